/*
 * Full-screen dialog that the back key and outside touches can't close, so the code that shows it
 * must also dismiss it.
 */
package com.calbevik.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.calbevik.common.R;

/**
 * 热启动开屏广告加载时的遮盖
 */
public class WelcomeDialog extends Dialog {

    public WelcomeDialog(Context context) {
        super(context, R.style.BaseDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_welcome_layout);
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            // Sizing comes after setContentView, and the window fills the screen in both
            // directions.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
}
