/*
 * Envelope whose data parses as one LoginWXData reply.
 */
package com.calbevik.common.model.loginwx;

import com.calbevik.common.model.PublicData;

public class LoginWXModel extends PublicData<LoginWXData> {
}
