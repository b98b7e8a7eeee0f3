/*
 * Envelope whose data parses as one PromoteWebData configuration.
 */
package com.calbevik.common.model.promote;

import com.calbevik.common.model.PublicData;

public class PromoteModel extends PublicData<PromoteWebData> {
}
