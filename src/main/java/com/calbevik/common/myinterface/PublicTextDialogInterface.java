/*
 * Button callback for PublicTextDialog, called before the dialog closes.
 */
package com.calbevik.common.myinterface;

/**
 * 文本弹窗按钮回调
 */
public interface PublicTextDialogInterface {
    void enterClick();
    void cancleClick();
}
