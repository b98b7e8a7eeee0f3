/*
 * Update prompt whose behaviour depends on whether UpdateData.getIsForce equals 1. In forced mode
 * the dialog can't be cancelled, the update button leaves it open and cancel calls exit; otherwise
 * update and cancel both close it.
 */
package com.calbevik.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.calbevik.common.R;
import com.calbevik.common.model.UpdateData;
import com.calbevik.common.myinterface.UpdateListener;

/**
 * 版本更新弹窗，isForce为1时强制更新
 */
public class UpdateDialog extends Dialog {
    private final UpdateData updateData;
    private final UpdateListener listener;

    public UpdateDialog(Context context, UpdateData updateData, UpdateListener listener) {
        super(context, R.style.BaseDialogStyle);
        this.updateData = updateData;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_layout);
        // Example: isForce 1 gives forced mode; 0 or any other number gives optional mode.
        boolean isForce = updateData.getIsForce() == 1;
        setCancelable(!isForce);
        ((TextView) findViewById(R.id.tv_content)).setText(updateData.getContent());
        // Forced mode keeps the dialog on screen after update, so the user can't get past it.
        findViewById(R.id.btn_update).setOnClickListener(v -> {
            listener.update();
            if (!isForce) {
                dismiss();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            if (isForce) {
                listener.exit();
            } else {
                listener.dismiss();
                dismiss();
            }
        });
    }
}
