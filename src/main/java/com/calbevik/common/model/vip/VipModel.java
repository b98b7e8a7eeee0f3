/*
 * Envelope whose data parses as a list of VipData products.
 */
package com.calbevik.common.model.vip;

import com.calbevik.common.model.PublicData;

import java.util.List;

public class VipModel extends PublicData<List<VipData>> {
}
