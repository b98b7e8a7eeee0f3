/*
 * Response type whose payload is the list of ad-slot configurations.
 */
package com.calbevik.common.ad.model;

import com.calbevik.common.model.PublicData;

import java.util.List;

public class AdModel extends PublicData<List<AdData>> {
}
