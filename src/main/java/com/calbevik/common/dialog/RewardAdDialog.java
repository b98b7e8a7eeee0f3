/*
 * Prompt with one button that confirms and one close image that cancels; either click closes the
 * dialog and then reports to the IConfirm callback.
 */
package com.calbevik.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.calbevik.common.R;

/**
 * 看激励视频弹窗
 */
public class RewardAdDialog extends Dialog {
    private final IConfirm iConfirm;

    public RewardAdDialog(Context context, IConfirm iConfirm) {
        super(context, R.style.BaseDialogStyle);
        this.iConfirm = iConfirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reward_ad_layout);
        // Back key and outside touches do nothing, so only the two views can close it.
        setCancelable(false);
        findViewById(R.id.btn_open_ad).setOnClickListener(v -> {
            // Closing first means confirm runs with this dialog already gone.
            dismiss();
            iConfirm.confirm();
        });
        findViewById(R.id.img_close_dialog).setOnClickListener(v -> {
            dismiss();
            iConfirm.cancel();
        });
    }

    public interface IConfirm {
        void confirm();

        void cancel();
    }
}
