/*
 * Progress dialog whose title and message are fixed at construction and applied when the dialog is
 * created.
 */
package com.calbevik.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.calbevik.common.R;

/**
 * 加载中弹窗
 */
public class PublicProgressDialog extends Dialog {
    private final String title;
    private final String message;

    public PublicProgressDialog(Context context, String title, String message) {
        super(context, R.style.BaseDialogStyle);
        this.title = title;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress_layout);
        // Outside taps do not close it, but the back key still can, since the dialog stays
        // cancellable.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_progress_title)).setText(title);
        ((TextView) findViewById(R.id.tv_progress_content)).setText(message);
    }
}
