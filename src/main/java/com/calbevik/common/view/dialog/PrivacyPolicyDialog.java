/*
 * Consent dialog that can't be cancelled. Its text embeds two links built by link, each opening
 * WebActivity with a url and title. Agreeing runs the callback and closes the dialog, and refusing
 * closes it and finishes every activity known to AppManager.
 */
package com.calbevik.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.calbevik.common.R;
import com.calbevik.common.activity.WebActivity;
import com.calbevik.common.myinterface.PrivacyPolicyInterface;
import com.calbevik.common.util.AppManager;

/**
 * 首次启动的用户协议和隐私政策弹窗
 */
public class PrivacyPolicyDialog extends Dialog {
    /**
     * Kept so the span clicks can start WebActivity from it.
     */
    private final Context context;
    private final PrivacyPolicyInterface listener;

    public PrivacyPolicyDialog(Context context, PrivacyPolicyInterface listener) {
        super(context, R.style.BaseDialogStyle);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_policy_layout);
        setCancelable(false);
        TextView tvContent = findViewById(R.id.tv_content);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links stay inert
        // text.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText("欢迎使用本应用！我们非常重视您的个人信息和隐私保护。在使用前，请您仔细阅读");
        // Spans survive append, so each link keeps its click behaviour inside the longer text.
        tvContent.append(link("《用户协议》", "http://privacy.example/prod-api/privacy/index/0512", "用户协议"));
        tvContent.append("和");
        tvContent.append(link("《隐私政策》", "http://privacy.example/prod-api/privacy/index/0511", "隐私政策"));
        tvContent.append("，点击“同意”即表示您已阅读并同意全部条款。");
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            listener.onPrivacyPolicy();
            dismiss();
        });
        //不同意则退出应用
        findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dismiss();
            // The exit finishes only activities registered with AppManager.
            AppManager.getInstance().appExit();
        });
    }

    private SpannableString link(String text, String url, String title) {
        SpannableString spannable = new SpannableString(text);
        // The span covers the whole link text, and SPAN_EXCLUSIVE_EXCLUSIVE keeps it from
        // spreading to text appended right beside it.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Fixes the link colour and turns the underline off, replacing the default link
                // style.
                ds.setColor(0xff3a7cff);
                ds.setUnderlineText(false);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
