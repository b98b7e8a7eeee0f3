/*
 * Callback for agreement; PrivacyPolicyDialog calls it before closing.
 */
package com.calbevik.common.myinterface;

/**
 * 同意隐私政策回调
 */
public interface PrivacyPolicyInterface {
    void onPrivacyPolicy();
}
