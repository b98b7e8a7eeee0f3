/*
 * Envelope whose data parses as one AliData reply.
 */
package com.calbevik.common.model.alipay;

import com.calbevik.common.model.PublicData;

public class AliModel extends PublicData<AliData> {
}
