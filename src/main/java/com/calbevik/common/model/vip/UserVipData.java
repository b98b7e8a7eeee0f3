/*
 * Membership state: end time as text and status as an int code.
 */
package com.calbevik.common.model.vip;

/**
 * 会员状态
 */
public class UserVipData {
    private String endTime;
    private int status;

    public String getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }
}
