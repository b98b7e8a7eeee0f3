/*
 * Single-method callback invoked for back handling.
 */
package com.calbevik.common.myinterface;

/**
 * 返回监听
 */
public interface BackListener {
    void backListener();
}
