/*
 * Configuration made of int switches, text fields and an action list, filled by field name.
 */
package com.calbevik.common.model.promote;

import java.util.List;

/**
 * 推广配置
 */
public class PromoteWebData {
    /**
     * PromoteAction has no fields, so each parsed element is an empty object; only the list length
     * carries data, and the list is null when the key is absent.
     */
    private List<PromoteAction> promoteActionList;
    /**
     * Switches are ints, not booleans; isBaiduSwitch returns the raw int despite its prefix.
     */
    private int baiduSwitch;
    private int entranceSwitch;
    private String photo;
    private int mediaSwitch;
    private String putLink;
    private int sendVipSwitch;

    public List<PromoteAction> getPromoteActionList() {
        return promoteActionList;
    }

    public int isBaiduSwitch() {
        return baiduSwitch;
    }

    public int getEntranceSwitch() {
        return entranceSwitch;
    }

    public String getPhoto() {
        return photo;
    }

    public int getMediaSwitch() {
        return mediaSwitch;
    }

    public String getPutLink() {
        return putLink;
    }

    public int getSendVipSwitch() {
        return sendVipSwitch;
    }
}
