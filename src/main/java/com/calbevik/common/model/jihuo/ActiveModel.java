/*
 * Envelope whose data parses as one ActiveData record.
 */
package com.calbevik.common.model.jihuo;

import com.calbevik.common.model.PublicData;

public class ActiveModel extends PublicData<ActiveData> {
}
