/*
 * One ad slot's configuration. name is the lookup key used by CApplication, and a status of
 * exactly 1 counts as enabled there.
 */
package com.calbevik.common.ad.model;

/**
 * 广告位配置
 */
public class AdData {
    private String name;
    private String placementId;
    private String sceneId;
    private int status;

    public String getName() {
        return name;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public int getStatus() {
        return status;
    }
}
