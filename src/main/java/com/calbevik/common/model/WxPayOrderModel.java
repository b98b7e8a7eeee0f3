/*
 * Envelope whose data parses as one WxPayOrderData order.
 */
package com.calbevik.common.model;

public class WxPayOrderModel extends PublicData<WxPayOrderData> {
}
