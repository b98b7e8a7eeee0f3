/*
 * Two-button text dialog: the constructor keeps a title, body text and callback, and onCreate puts
 * the text into the layout and wires cancel and confirm to the callback. Each button reports its
 * click and then closes the dialog.
 */
package com.calbevik.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.calbevik.common.R;
import com.calbevik.common.myinterface.PublicTextDialogInterface;

/**
 * 通用提示弹窗(取消/确定)
 */
public class PublicTextDialog extends Dialog {
    private final String title;
    private final String content;
    private final PublicTextDialogInterface listener;

    /**
     * No views are touched here; the texts reach the layout in onCreate when the dialog is first
     * shown.
     */
    public PublicTextDialog(Context context, String title, String content, PublicTextDialogInterface listener) {
        super(context, R.style.BaseDialogStyle);
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_public_text_layout);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(content);
        // The callback runs before dismiss, so it still sees the dialog open; listener must not be
        // null, since both buttons call it.
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> {
            listener.cancleClick();
            dismiss();
        });
        findViewById(R.id.tv_dialog_enter).setOnClickListener(v -> {
            listener.enterClick();
            dismiss();
        });
    }
}
