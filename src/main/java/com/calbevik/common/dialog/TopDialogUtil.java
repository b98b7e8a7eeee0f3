/*
 * Shows one notice strip pinned to the top of the screen through a shared instance that remembers
 * the current dialog. showTopDialog first removes any previous strip before building a new one,
 * and dimissTopDialog closes and forgets it, so this class shows at most one strip at a time.
 */
package com.calbevik.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calbevik.common.R;

/**
 * 顶部权限说明提示
 */
public class TopDialogUtil {
    private static final TopDialogUtil instance = new TopDialogUtil();
    /**
     * Holds the Context it was built with until dimissTopDialog clears it.
     */
    private Dialog dialog;

    public static TopDialogUtil getInstance() {
        return instance;
    }

    public void showTopDialog(String text, Context context) {
        dimissTopDialog();
        dialog = new Dialog(context, R.style.BaseDialogStyle);
        dialog.setContentView(R.layout.top_notice_layout);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(text);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Full width, content height and no dimming, so the screen below stays visible.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.show();
    }

    public void dimissTopDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
