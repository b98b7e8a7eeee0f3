/*
 * Immutable event carrying one flag that tells receivers whether to refresh.
 */
package com.calbevik.common.model;

/**
 * 刷新事件
 */
public class EventData {
    private boolean refresh;

    public EventData(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
