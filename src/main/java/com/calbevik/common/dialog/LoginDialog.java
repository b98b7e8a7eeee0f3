/*
 * Guest login dialog. Tapping the guest button fetches the device oaid asynchronously, then posts
 * a JSON request with channel, app id, app label, package name and oaid. A convertible response
 * stores the token and user fields in SPUtils, calls LoginSuccess and closes the dialog. A network
 * error or an unconvertible response calls LoginFail and leaves the dialog open.
 */
package com.calbevik.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.calbevik.common.model.User;
import com.calbevik.common.model.loginwx.LoginWXData;
import com.calbevik.common.model.loginwx.LoginWXModel;
import com.calbevik.common.myinterface.LoginListener;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.ro.QQLoginRo;
import com.calbevik.common.util.PackageUtils;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.ToastUtil;
import com.google.gson.Gson;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import okhttp3.Call;

/**
 * 登录弹窗(游客登录)
 */
public class LoginDialog extends Dialog {
    private final Context context;
    /**
     * Must be non-null: both of its methods are called without a null check.
     */
    private final LoginListener listener;

    public LoginDialog(Context context, LoginListener listener) {
        super(context, R.style.BaseDialogStyle);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_layout);
        // Closing here calls neither listener method.
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_tourist_login).setOnClickListener(v -> touristLogin());
    }

    private void touristLogin() {
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                // The request is sent only after the oaid arrives, and the oaid is passed on
                // exactly as received.
                login(oaid);
            }
        });
    }

    private void login(String oaid) {
        QQLoginRo qqLoginRo = new QQLoginRo();
        qqLoginRo.setChannel(CApplication.getInstance().channel);
        qqLoginRo.setAppId(context.getString(R.string.app_id));
        // The app label with the channel appended: label Notes and channel ch01 give Notesch01,
        // and an empty channel leaves just the label.
        qqLoginRo.setMjName(context.getApplicationInfo().loadLabel(context.getPackageManager()) + CApplication.getInstance().channel);
        qqLoginRo.setPackageName(PackageUtils.getPackageName(context));
        qqLoginRo.setOaid(oaid);
        HttpBuiler.postStringBuilder("http://api.songapp.example/yg-api/wechatApp/visitorLogin")
                .content(new Gson().toJson(qqLoginRo))
                .build()
                .execute(new GenericsCallback<LoginWXModel>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure shows a toast and reports failure, and the dialog
                        // stays open for a retry.
                        ToastUtil.showShortToast("登录失败，请稍后重试");
                        listener.LoginFail();
                    }

                    @Override
                    public void onResponse(LoginWXModel response, int id) {
                        LoginWXData data = new ConvertUtil<LoginWXData>(context).convert(response);
                        // ConvertUtil returns null when the response cannot become login data;
                        // nothing is stored in that case.
                        if (data == null) {
                            listener.LoginFail();
                            return;
                        }
                        // The token is saved even when the response has no user object.
                        SPUtils.setParam("token", data.getAccessToken());
                        User user = data.getUser();
                        if (user != null) {
                            SPUtils.setParam("nickname", user.getNickName());
                            SPUtils.setParam("headimgurl", user.getAvator());
                            // Concatenating with an empty string stores the user number as text.
                            SPUtils.setParam("userNumber", user.getUserNumber() + "");
                            SPUtils.setParam("loginChannel", user.getLoginChannel());
                            SPUtils.setParam("userId", user.getUserId());
                        }
                        listener.LoginSuccess();
                        // The listener is told first, then the dialog closes.
                        dismiss();
                    }
                });
    }
}
