/*
 * Envelope whose data parses as a list of FreeVipData records.
 */
package com.calbevik.common.model;

import java.util.List;

public class FreeVipModel extends PublicData<List<FreeVipData>> {
}
