/*
 * Provides the shared base for the app's screens: onCreate applies window and status-bar settings,
 * inflates the subclass layout and then calls the subclass hooks setView, setData and setClick in
 * that order. onResume renews the login token, refreshes VIP status into SPUtils, and may show an
 * interstitial or a splash ad, driven by flags on CApplication that onBackPressed and the app's
 * foreground tracking set. The VIP purchase path runs from showDisaccountDialog through an
 * optional login to createAliOrder, whose order body goes to startAlipay on a worker thread; the
 * result comes back through mHandler on the main thread and triggers getVipInfo1. Navigation
 * helpers, title-bar setters, keyboard hiding on outside taps and a double-back exit tip complete
 * the shared behaviour.
 */
package com.calbevik.common.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.PayTask;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.blankj.utilcode.util.LogUtils;
import com.bytedance.applog.AppLog;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.calbevik.common.activity.WebActivity;
import com.calbevik.common.ad.myinterface.IntersititialAdListener;
import com.calbevik.common.ad.util.InterstitialAdUtil;
import com.calbevik.common.ad.util.SplashAdUtil;
import com.calbevik.common.ad.util.UploadAdPriceUtil;
import com.calbevik.common.dialog.DisaccountDialog;
import com.calbevik.common.dialog.LoginDialog;
import com.calbevik.common.dialog.PublicProgressDialog;
import com.calbevik.common.model.PublicData;
import com.calbevik.common.model.WxPayOrderData;
import com.calbevik.common.model.WxPayOrderModel;
import com.calbevik.common.model.alipay.AliData;
import com.calbevik.common.model.alipay.AliModel;
import com.calbevik.common.model.vip.UserVipData;
import com.calbevik.common.model.vip.UserVipModel;
import com.calbevik.common.myinterface.BackListener;
import com.calbevik.common.myinterface.LoginListener;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.ro.PayRo;
import com.calbevik.common.util.AppManager;
import com.calbevik.common.util.ArithmeticUtils;
import com.calbevik.common.util.PackageUtils;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.StatusBarUtil;
import com.calbevik.common.util.ToastUtil;
import com.calbevik.common.view.FloatingWindow.CFloatingManager;
import com.calbevik.common.view.WelcomeDialog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 所有activity的基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate so that the anonymous callbacks below can pass the activity
     * as a Context.
     */
    protected Context mContext;
    /**
     * The single progress dialog that showDialog creates and dissmiss hides; the network callbacks
     * share it.
     */
    private PublicProgressDialog dialog;
    /**
     * Font scale read by getResources; while it stays at 0 or at most 0.5 the system font scale is
     * kept.
     */
    protected float fontSize;
    /**
     * When true, onCreate skips setContentView, and setView runs without a layout set by this
     * class.
     */
    public boolean isUseMvvm = false;
    private long duration = 3000;//两次返回退出的间隔，单位ms
    /**
     * Time of the last exit tip in milliseconds; it starts at 0, so the first call to exitWithTips
     * always shows the tip.
     */
    private long mExitTime;


    /**
     * 设置界面布局
     *
     * @return 布局文件ID
     */
    protected abstract int setLayout();

    /**
     * 初始化view
     */
    protected abstract void setView();

    /**
     * 初始化数据
     */
    protected abstract void setData();

    /**
     * 初始化事件
     */
    protected abstract void setClick();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The soft input mode is set before super.onCreate, so the window already pans rather than
        // resizes when a keyboard opens.
        getWindow ().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        // Requests sticky immersive mode with the navigation bar hidden for this window.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
        mContext = this;
        // Status-bar styling runs before the layout is set, so only the window state is touched
        // here.
        setStatusBar();
        if (!isUseMvvm) {
            // The layout must be set before setView, because setView and the fvbi helpers look up
            // views in it.
            setContentView(setLayout());
        }
        // Registered with AppManager here; onDestroy removes the same instance again.
        AppManager.getInstance().addActivity(this);
        // The three subclass hooks run in a fixed order: views first, then data, then listeners.
        setView();
        setData();
        setClick();
    }

    /**
     * Chooses a transparent bar or a solid color from the two overridable flags; with the defaults
     * the bar is transparent and its icons are dark.
     */
    private void setStatusBar() {
        if (isUseFullScreenMode()) {
            StatusBarUtil.transparencyBar(BaseActivity.this);
        } else {
            StatusBarUtil.setStatusBarColor(BaseActivity.this, getStatusBarColor());
        }
        if (isUseBlackFontWithStatusBar()) {
            // The full-screen flag is passed along so the light-bar setting matches the mode
            // chosen above.
            StatusBarUtil.setLightStatusBar(BaseActivity.this, true, isUseFullScreenMode());
        }
    }

    /**
     * 是否使用全透状态栏
     */
    protected boolean isUseFullScreenMode() {
        // Default true; subclasses override this to get a colored status bar instead.
        return true;
    }

    /**
     * 获取状态栏颜色
     */
    protected int getStatusBarColor() {
        // Read only when isUseFullScreenMode is overridden to return false.
        return 0xFFFFFF;
    }

    /**
     * 是否使用黑色字体和图标的状态栏
     */
    protected boolean isUseBlackFontWithStatusBar() {
        // Default true, so each screen gets dark status-bar icons unless it overrides this.
        return true;
    }


    /*********************************************广告***************************************************/

    protected abstract boolean isShowAd();

    protected abstract String getPlacementId();

    protected abstract String getScenarioId();

    /**
     * Called on every onResume; it returns at once when no token is stored, and otherwise posts an
     * empty body to the login endpoint.
     */
    private void tokenIsExpire() {//判断token过期，续期
        Object token = SPUtils.getParam("token", "");
        if (token.toString().isEmpty()) {
            return;
        }
        HttpBuiler.postStringBuilder("http://api.example/yg-api/wechatApp/userLogin")
                .content("")
                .build()
                .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Hides any progress dialog shown by this activity, on failure as well as
                        // on success.
                        dissmiss();
                    }

                    @Override
                    public void onResponse(PublicData response, int id) {
                        dissmiss();
                        // The converted result is not kept; the response is passed through
                        // ConvertUtil only.
                        new ConvertUtil<PublicData>(mContext).convert(response);
                    }
                });
    }

    /**
     * 支付宝支付业务
     *
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Bound to the main looper, so the payment result posted from the worker thread in startAlipay
     * is handled on the UI thread, where toasts and dialogs can be shown.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    LogUtils.e("5");

                    // Success is judged only by whether the result text contains this code; any
                    // other result, including an empty one, shows the failure toast.
                    if (msg.obj.toString().contains("9000")) {

                        // On success an analytics event is recorded and vipMoney, which
                        // createAliOrder set just before the order, is uploaded.
                        AppLog.onEventV3("growth_zhuce");
                        UploadAdPriceUtil.uploadPrice(mContext, CApplication.getInstance().vipMoney);

                        ToastUtil.showShortToast("支付成功");
                        // Refreshes VIP status from the server so the stored isVip flag reflects
                        // the purchase.
                        getVipInfo1();
                    } else {
                        ToastUtil.showShortToast("支付失败");
                    }
                    break;
                }

                default:
                    LogUtils.e("6");
                    break;
            }
        }
    };

    /**
     * Dismisses any dialog that is still showing before creating a new one, so only the newest
     * dialog is tracked in the field.
     */
    public void showDialog(String title, String message) {
        if (null != dialog) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialog = new PublicProgressDialog(this, title, message);
        dialog.show();
    }

    /**
     * The reference is kept after dismiss, so repeated calls, as from several callbacks, only
     * dismiss the same dialog again.
     */
    public void dissmiss() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    /**
     * 开通VIP
     */
    public void showDisaccountDialog() {
        // Does nothing when no product data is loaded in CApplication; price and discount both
        // come from allVipData.
        if (CApplication.getInstance().allVipData != null) {
            // This local dialog shadows the progress-dialog field, so notBuy below dismisses the
            // discount dialog and not the progress dialog.
            DisaccountDialog dialog = new DisaccountDialog(this, CApplication.getInstance().allVipData.getProductPrice(), CApplication.getInstance().allVipData.getDiscount());
            dialog.setListener(new DisaccountDialog.DisAccountListener() {
                @Override
                public void buy() {
                    Object token = SPUtils.getParam("token", "");
                    // Without a stored token the user is asked to log in first, and the order is
                    // created only after LoginSuccess; a failed login does nothing.
                    if (token.toString().isEmpty()) {
                        ToastUtil.showShortToast("请登录后购买");
                        LoginDialog loginDialog = new LoginDialog(mContext, new LoginListener() {
                            @Override
                            public void LoginSuccess() {
                                createAliOrder();
                            }

                            @Override
                            public void LoginFail() {

                            }
                        });
                        loginDialog.show();
                    } else {
                        createAliOrder();
                    }
                }

                @Override
                public void notBuy() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }

    /**
     * Places a WeChat H5 order for the current product, with the user id from SPUtils appended to
     * the path (0 when none is stored).
     */
    private void createWXOrder() {
        // vipMoney is derived from price and discount with ArithmeticUtils.sub before the request,
        // for the upload that follows a successful payment.
        CApplication.getInstance().vipMoney = ArithmeticUtils.sub(CApplication.getInstance().allVipData.getProductPrice(), CApplication.getInstance().allVipData.getDiscount());
        long productId = CApplication.getInstance().allVipData.getId();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("productId", productId);
        hashMap.put("channel", CApplication.getInstance().channel);
        hashMap.put("packageName", PackageUtils.getPackageName(mContext));
        HttpBuiler.postStringBuilder("http://api.example/yg-api/pay/placeWxOrderDiscountByH5/" + SPUtils.getParam("userId", 0L))
                .content(new Gson().toJson(hashMap))
                .build()
                .execute(new GenericsCallback<WxPayOrderModel>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(WxPayOrderModel response, int id) {
                        WxPayOrderData wxPayOrderData = new ConvertUtil<WxPayOrderData>(BaseActivity.this).convert(response);
                        if (wxPayOrderData != null) {
                            Intent intent = new Intent(BaseActivity.this, WebActivity.class);
                            // The order number is appended to the returned payment URL as an extra
                            // query parameter for WebActivity.
                            intent.putExtra("url", wxPayOrderData.getUrl() + "&orderNo=" + wxPayOrderData.getOrderNo());
                            // Request code 100 is matched in onActivityResult, where RESULT_OK
                            // triggers a VIP status refresh.
                            startActivityForResult(intent, 100);
                        } else {
                            ToastUtil.showShortToast("下单失败");
                        }
                    }
                });
    }

    /**
     * Same price computation as createWXOrder, but the order goes through Alipay and a progress
     * dialog covers the request.
     */
    private void createAliOrder() {
        CApplication.getInstance().vipMoney = ArithmeticUtils.sub(CApplication.getInstance().allVipData.getProductPrice(), CApplication.getInstance().allVipData.getDiscount());
        long productId = CApplication.getInstance().allVipData.getId();
        PayRo payRo = new PayRo();
        payRo.setProductId(productId + "");
        payRo.setPackageName(PackageUtils.getPackageName(mContext));
        // This dialog is dismissed in both callbacks before any toast or payment step starts.
        showDialog("提示", "获取订单中...");
        HttpBuiler.postStringBuilder("http://api.example/yg-api/pay/placeOrderAppStoreDiscountByAli")
                .content(new Gson().toJson(payRo))
                .build()
                .execute(new GenericsCallback<AliModel>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("zfb:e:" + e.getMessage());
                        dissmiss();
                        ToastUtil.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(AliModel response, int id) {
                        LogUtils.e("zfb:onResponse:" + new Gson().toJson(response));
                        dissmiss();
                        // Both a null converted result and a null order body end in the same
                        // failure toast, so startAlipay only ever receives a non-null string.
                        AliData aliData = new ConvertUtil<AliData>(mContext).convert(response);
                        if (aliData != null) {
                            String payInfo = aliData.getBody();
                            if (payInfo != null) {
                                startAlipay(payInfo);
                            } else {
                                ToastUtil.showShortToast("支付宝下单失败");
                            }
                        } else {
                            ToastUtil.showShortToast("支付宝下单失败");
                        }
                    }
                });
    }

    //支付宝支付逻辑
    private void startAlipay(String paydata) {
        // PayTask.pay blocks until the payment flow finishes, so it runs on a new thread instead
        // of the UI thread.
        Runnable payRunnable = () -> {
            LogUtils.e("1");
            // 构造PayTask 对象
            PayTask alipay = new PayTask(BaseActivity.this);
            // 调用支付接口，获取支付结果
            String result = alipay.pay(paydata, true);
            // The result string is wrapped in a SDK_PAY_FLAG message and posted to mHandler, which
            // handles it on the main thread.
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            LogUtils.e("2");
            mHandler.sendMessage(msg);
            LogUtils.e("3");
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        // A new thread is started for each payment; nothing in this class keeps a reference to it.
        payThread.start();
    }

    /**
     * 设置返回
     */
    protected void setBack() {
        // The layout must contain img_back; findViewById returns null when it is missing.
        ImageView img_back = fvbi(R.id.img_back);
        img_back.setVisibility(View.VISIBLE);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed, so isBack is set just as with the system back key.
                onBackPressed();
            }
        });
    }

    /**
     * 设置返回
     */
    protected void setBack(int imgback) {
        ImageView img_back = fvbi(R.id.img_back);
        // Same as setBack() but first replaces the icon with the given drawable resource.
        img_back.setImageResource(imgback);
        img_back.setVisibility(View.VISIBLE);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 设置返回
     */
    protected void setBack(BackListener backListener) {
        // Unlike the other overloads this one skips onBackPressed, so isBack is not set unless the
        // listener does it.
        ImageView img_back = fvbi(R.id.img_back);
        img_back.setVisibility(View.VISIBLE);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backListener.backListener();
            }
        });
    }

    /**
     * Requires tv_title in the layout; color is a color int, not a resource id.
     */
    protected void setTitle(String title, int color) {
        TextView tv_title = fvbi(R.id.tv_title);
        tv_title.setTextColor(color);
        tv_title.setText(title);
    }

    protected void setTitle(String title) {
        TextView tv_title = fvbi(R.id.tv_title);
        tv_title.setText(title);
    }

    /**
     * titleBg is applied as a color int, not as a drawable or color resource id.
     */
    protected void setTitleBg(int titleBg) {
        LinearLayout ll_title_bg = fvbi(R.id.ll_title_bg);
        ll_title_bg.setBackgroundColor(titleBg);
    }

    /**
     * 初始化View
     *
     * @param viewId
     * @param <T>
     * @return
     */
    protected <T extends View> T fvbi(int viewId) {
        // The generic type is inferred from the assignment; a view of a different class fails with
        // a ClassCastException where the result is assigned.
        return findViewById(viewId);
    }

    /**
     * 根据className 跳转Activity
     */
    public void toClass(String className) {
        // The class name is resolved inside this app's package, since the activity itself is
        // passed as the package context.
        Intent intent = new Intent();
        intent.setClassName(BaseActivity.this, className);
        startActivity(intent);
    }

    /**
     * 根据className跳转Activity
     */
    public void toClass(String className, Bundle bundle) {
        Intent intent = new Intent();
        // The bundle is added without a null check, unlike the Class-based overloads.
        intent.putExtras(bundle);
        intent.setClassName(BaseActivity.this, className);
        startActivity(intent);
    }

    /**
     * 根据className跳转Activity
     */
    public void toClass(Class<? extends BaseActivity> aClass) {
        // Delegates with a null bundle, which the two-argument overload skips.
        toClass(aClass, null);
    }

    /**
     * 根据className跳转Activity
     */
    public void toClass(Class<? extends BaseActivity> aClass, Bundle bundle) {
        Intent intent = new Intent(this, aClass);
        // A null bundle just starts the activity without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 根据className跳转Activity
     */
    public void toClass(Class<? extends BaseActivity> aClass, Bundle bundle, int code) {
        Intent intent = new Intent(this, aClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result arrives in onActivityResult under the caller's code.
        startActivityForResult(intent, code);
    }

    /**
     * Same behaviour as toClass(String).
     */
    public void toCalss(String className) {
        Intent intent = new Intent();
        intent.setClassName(BaseActivity.this, className);
        startActivity(intent);
    }

    /**
     * 根据className跳转Activity
     */
    public void toCalss(String className, int code) {
        Intent intent = new Intent();
        intent.setClassName(BaseActivity.this, className);
        // Starts by class name and delivers the result under the given code.
        startActivityForResult(intent, code);
    }

    /**
     * 根据className跳转Activity 携带参数
     */
    public void toCalss(String className, Bundle bundle) {
        // Same as toClass(String, Bundle); the bundle is added unconditionally.
        Intent intent = new Intent();
        intent.setClassName(BaseActivity.this, className);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 根据className跳转Activity
     */
    public void toClass(Class<? extends BaseActivity> aClass, int code) {
        // No extras are attached; the result arrives under the given code.
        Intent intent = new Intent(this, aClass);
        startActivityForResult(intent, code);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Umeng page session opened in onResume, under the same isSDKOpen check so the
        // calls stay paired.
        if (CApplication.getInstance().isSDKOpen()) {
            MobclickAgent.onPageEnd(getClass().getSimpleName());
        }
        // Removes this instance from AppManager, matching the addActivity call in onCreate.
        AppManager.getInstance().finishActivity(this);
    }

    /**
     * Called on every onResume; it returns at once when no token is stored.
     */
    private void getVipInfo() {
        Object token = SPUtils.getParam("token", "");
        if (token.toString().isEmpty()) {
            return;
        }
        HttpBuiler.postStringBuilder("http://api.example/yg-api/pay/getUserVipStatus")
                .content("")
                .build()
                .execute(new GenericsCallback<UserVipModel>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dissmiss();
                    }

                    @Override
                    public void onResponse(UserVipModel response, int id) {
                        dissmiss();
                        UserVipData userVipData = new ConvertUtil<UserVipData>(mContext).convert(response);
                        // A server response that converts to null stores isVip false.
                        Boolean isVip = false;
                        if (userVipData != null) {
                            // The stored flag is written only when endTime is non-null and longer
                            // than ten characters; a shorter endTime leaves the stored isVip value
                            // as it was.
                            if (userVipData.getEndTime() != null && !userVipData.getEndTime().isEmpty() && userVipData.getEndTime().length() > 10) {
                                // Status 1 stores true and any other status stores false; in both
                                // cases detachFloat runs.
                                if (userVipData.getStatus() == 1) {
                                    detachFloat();
                                    SPUtils.setParam("isVip", true);
                                } else {
                                    SPUtils.setParam("isVip", isVip);
                                }
                                detachFloat();
                            }
                        } else {
                            SPUtils.setParam("isVip", isVip);
                        }
                    }
                });
    }

    /**
     * Same request and storage rules as getVipInfo, but public, so the payment handler and
     * onActivityResult can call it.
     */
    public void getVipInfo1() {
        Object token = SPUtils.getParam("token", "");
        if (token.toString().isEmpty()) {
            return;
        }
        HttpBuiler.postStringBuilder("http://api.example/yg-api/pay/getUserVipStatus")
                .content("")
                .build()
                .execute(new GenericsCallback<UserVipModel>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dissmiss();
                    }

                    @Override
                    public void onResponse(UserVipModel response, int id) {
                        dissmiss();
                        UserVipData userVipData = new ConvertUtil<UserVipData>(mContext).convert(response);
                        Boolean isVip = false;
                        if (userVipData != null) {
                            // For example, an endTime of exactly ten characters fails this check
                            // and the stored flag is left unchanged.
                            if (userVipData.getEndTime() != null && !userVipData.getEndTime().isEmpty() && userVipData.getEndTime().length() > 10) {
                                if (userVipData.getStatus() == 1) {
                                    detachFloat();
                                    SPUtils.setParam("isVip", true);
                                } else {
                                    SPUtils.setParam("isVip", isVip);
                                }
                                detachFloat();
                            }
                        } else {
                            SPUtils.setParam("isVip", isVip);
                        }
                    }
                });
    }

    public CFloatingManager.FloatingImp floatingImp;

    /**
     * showFloat here and detachFloat in onStop form a pair around the visible part of the
     * lifecycle.
     */
    @Override
    public void onStart() {
        super.onStart();
        showFloat();
    }

    /**
     * Does nothing in this class; subclasses override it to attach their floating view.
     */
    public void showFloat() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Mirrors showFloat in onStart.
        detachFloat();
    }

    /**
     * Does nothing in this class; the VIP checks also call it once the user's status is known.
     */
    public void detachFloat() {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public Resources getResources() {
        // The configuration is updated on every call, so each resource lookup in this activity
        // uses the stored font scale.
        Resources res = super.getResources();
        //这里还可以获取系统字体尺寸大小
        Configuration config = res.getConfiguration();
        //根据保存的字体倍数来调整app显示的字体倍数
        if (fontSize > 0.5) {
            // For example, a fontSize of 1.2 makes text 1.2 times its base size, while 0.5 or
            // below keeps the system scale.
            config.fontScale = fontSize;
        }
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * 实现点击软键盘以外区域隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击的是输入框区域，保留点击EditText的事件
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the ACTION_DOWN event is checked, so each tap is judged once, when it begins.
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                // When the focused view is an EditText and the tap falls outside it, the keyboard
                // is hidden and its cursor turned off.
                hideKeyboard(view.getWindowToken());
                ((EditText) view).setCursorVisible(false);
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the tap.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Returns false for a null focus or any view that is not an EditText, so other views never
        // hide the keyboard.
        if (v != null && v instanceof EditText) {
            // The array receives the view's x and y position in the window.
            int[] l = {0, 0};
            //获得当前控件的位置，包括状态栏
            v.getLocationInWindow(l);
            //显示光标
            ((EditText) v).setCursorVisible(true);
            // For example, an EditText at (100, 200) of size 300 by 50 gives right 400 and bottom
            // 250; a tap at (50, 220) is outside, so the method returns true.
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a tap exactly on an edge counts as outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     *
     * @param token
     */
    private void hideKeyboard(IBinder token) {
        // A view without a window token has nothing to hide, so the call is skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the Umeng page session that onDestroy closes.
        if (CApplication.getInstance().isSDKOpen()) {
            MobclickAgent.onPageStart(getClass().getSimpleName());
        }
        // isBack, set in onBackPressed, makes the next resumed activity load an interstitial and
        // show it as soon as it loads; it is cleared at once so this happens one time per back
        // press.
        if (CApplication.getInstance().isBack) {
            InterstitialAdUtil.getInstance().loadAd(this, "插屏", new IntersititialAdListener() {
                @Override
                public void adLoadFail(AdError adError) {
                }

                @Override
                public void adLoaded() {
                    InterstitialAdUtil.getInstance().showAd();
                }

                @Override
                public void adClose() {
                }
            });
            CApplication.getInstance().isBack = false;
        }
        // Stores the resumed activity on CApplication, where other code can reach it.
        CApplication.getInstance().activity = this;
        // Token renewal and the VIP status refresh run on every resume, each returning early when
        // no token is stored.
        tokenIsExpire();
        getVipInfo();
        // The splash ad is tried only on screens whose isShowAd returns true, and only while
        // isForeground is set.
        if (isShowAd()) {//是否是主页面
            if (CApplication.getInstance().isForeground()) {//在前台
                // The welcome dialog stays up until the splash callbacks dismiss it.
                WelcomeDialog welcomeDialog = new WelcomeDialog(this);
                welcomeDialog.show();
                // Clearing the flag right away keeps later resumes from starting the splash ad
                // again until the flag is set once more.
                CApplication.getInstance().setForeground(false);
                SplashAdUtil.getInstance().initSplashAd(mContext, "热启动开屏1", new ATSplashExListener() {
                    @Override
                    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

                    }

                    @Override
                    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

                    }

                    @Override
                    public void onAdLoaded(boolean b) {
                        // Both branches dismiss the welcome dialog; only the false branch goes on
                        // to show the ad.
                        if (b) {
                            if (welcomeDialog.isShowing()) {
                                welcomeDialog.dismiss();
                            }
                        } else {
                            if (welcomeDialog.isShowing()) {
                                welcomeDialog.dismiss();
                            }
                            // The activity class name is passed as a string constant together with
                            // the flag and count shown.
                            SplashAdUtil.getInstance().showAd("com.moge.maoyu.activity.MainActivity", true, 2);
                        }
                    }

                    @Override
                    public void onAdLoadTimeout() {

                    }

                    @Override
                    public void onNoAdError(AdError adError) {
                        // With no ad, only the welcome dialog is closed.
                        if (welcomeDialog.isShowing()) {
                            welcomeDialog.dismiss();
                        }
                    }

                    @Override
                    public void onAdShow(ATAdInfo atAdInfo) {

                    }

                    @Override
                    public void onAdClick(ATAdInfo atAdInfo) {

                    }

                    @Override
                    public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {

                    }
                });
                // Loading starts only after the listener is registered in initSplashAd, so the
                // callbacks above receive the result.
                SplashAdUtil.getInstance().loadAd();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // These two request codes are forwarded to the Tencent SDK; its listener only logs the
        // outcome.
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    Log.e("qqlogin", o.toString());
                }

                @Override
                public void onError(UiError uiError) {
                    Log.e("qqlogin", uiError.toString());
                }

                @Override
                public void onCancel() {
                    Log.e("qqlogin", "cancel");
                }

                @Override
                public void onWarning(int i) {
                    Log.e("qqlogin", "warning");
                }
            });
        }
        // Code 100 is the WebActivity started by createWXOrder; a RESULT_OK there refreshes the
        // VIP status.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            getVipInfo1();
        }
        // super is called last so the activity's fragments still receive the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With a 3000 ms window, a second call 2000 ms after the tip leaves; a call 3500 ms after it
     * shows the tip again and restarts the window.
     */
    protected void exitWithTips() {
        if ((System.currentTimeMillis() - mExitTime) > duration) {
            ToastUtil.showShortToast("再次返回退出应用");
            mExitTime = System.currentTimeMillis();
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // The flag is set before super, so the activity resumed next sees it in onResume and loads
        // an interstitial.
        CApplication.getInstance().isBack = true;
        super.onBackPressed();
    }
}
