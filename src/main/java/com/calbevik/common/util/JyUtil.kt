/*
 * Reads the stored isVip flag, which is false when it was never set.
 */
package com.calbevik.common.util

object JyUtil {

    /**
     * 是否是会员
     */
    fun isVip(): Boolean = SPUtils.getParam("isVip", false) as Boolean
}
