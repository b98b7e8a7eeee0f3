/*
 * Holder for the empty FloatingImp interface, with no behaviour of its own.
 */
package com.calbevik.common.view.FloatingWindow;

/**
 * 悬浮窗管理
 */
public class CFloatingManager {

    public interface FloatingImp {
    }
}
