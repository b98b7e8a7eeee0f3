/*
 * Product list request carrying only the package name.
 */
package com.calbevik.common.ro;

/**
 * 会员商品列表
 */
public class VipRo {
    private String packageName;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
