/*
 * Shows the membership products, lets the user pick one and a payment channel, and places the
 * order with the server before handing off to the Alipay SDK or to a web page for WeChat. setData
 * loads the product list, which sets both the selected product and the discount product that later
 * orders read. The click handlers set payType, and clickBuy or the leave dialog route to
 * createAliOrder or createWXOrder, asking for login first when no token is stored. Alipay results
 * come back from a background thread through mHandler, while WeChat results return through
 * onActivityResult or an application-wide flag checked in onResume. Leaving by back key or back
 * button passes through showReward, which may offer a rewarded ad and a discounted-offer dialog
 * before the screen closes.
 */
package com.calbevik.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.blankj.utilcode.util.LogUtils;
import com.bytedance.applog.AppLog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.calbevik.common.ad.myinterface.IntersititialAdListener;
import com.calbevik.common.ad.myinterface.RewardVideoExListener;
import com.calbevik.common.ad.util.InterstitialAdUtil;
import com.calbevik.common.ad.util.RewardVideoAdUtil;
import com.calbevik.common.ad.util.UploadAdPriceUtil;
import com.calbevik.common.adapter.VipAdapter;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.dialog.DisaccountDialog;
import com.calbevik.common.dialog.LoginDialog;
import com.calbevik.common.dialog.RewardAdDialog;
import com.calbevik.common.model.WxPayOrderData;
import com.calbevik.common.model.WxPayOrderModel;
import com.calbevik.common.model.alipay.AliData;
import com.calbevik.common.model.alipay.AliModel;
import com.calbevik.common.model.vip.UserVipData;
import com.calbevik.common.model.vip.UserVipModel;
import com.calbevik.common.model.vip.VipData;
import com.calbevik.common.model.vip.VipModel;
import com.calbevik.common.myinterface.BackListener;
import com.calbevik.common.myinterface.LoginListener;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.ro.PayRo;
import com.calbevik.common.ro.VipRo;
import com.calbevik.common.util.ArithmeticUtils;
import com.calbevik.common.util.PackageUtils;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.ToastUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class VipActivity extends BaseActivity {
    private VipAdapter adapter;
    private RecyclerView rvList;
    /**
     * Copies of the fetched products whose prices getProduct overrides; the adapter shows this
     * list only when wechatSwitch is 1 and the WeChat option is chosen.
     */
    List<VipData> wXVipDataList = new ArrayList<>();
    /**
     * Holds the same product objects as the list handed to the adapter, so prices here are the
     * ones the server returned.
     */
    List<VipData> aLiVipDataList = new ArrayList<>();
    private TextView tvContent;
    /**
     * Product the next normal order is placed for; set by getProduct and replaced on each grid
     * item click.
     */
    private VipData vipData;
    /**
     * Product used for discounted orders and the leave dialog; only set when getProduct finds the
     * product named "终身会员".
     */
    private VipData allVipData;
    private LinearLayout llWXPay, llAliPay;
    private Button btn_buy_vip;
    /**
     * 0 sends orders to createWXOrder and anything else to createAliOrder; starts at 1 so Alipay
     * is the default channel.
     */
    private int payType = 1;
    private ImageView iv_wx, iv_zfb;
    /**
     * Set by the rewarded-ad callbacks and read when the ad closes or the reward dialog is
     * cancelled; it is an instance field so it outlives one ad run.
     */
    private boolean isReward;
    private Banner banner;
    /**
     * Read once in setData from stored preferences; 1 shows the tips text and lets the channel
     * buttons swap the grid between the two price lists.
     */
    private int wechatSwitch;
    private TextView tv_tips;
    private boolean isFromVideo;
    private View view;
    private ScrollView scrollView;
    private boolean isBottomViewVisible = false;

    @Override
    protected int setLayout() {
        return R.layout.activity_vip;
    }

    @Override
    protected void setView() {
        // The toolbar back button takes the same route as the hardware back key, so both can show
        // the reward and leave dialogs instead of closing at once.
        setBack(new BackListener() {
            @Override
            public void backListener() {
                checkAdType();
            }
        });
        rvList = fvbi(R.id.rv_list);
        tvContent = fvbi(R.id.tv_content);
        llWXPay = fvbi(R.id.ll_wx_pay);
        llAliPay = fvbi(R.id.ll_ali_pay);
        btn_buy_vip = fvbi(R.id.btn_buy_vip);
        iv_wx = fvbi(R.id.iv_vx);
        iv_zfb = fvbi(R.id.iv_zfb);
        banner = fvbi(R.id.banner);
        tv_tips = fvbi(R.id.tv_tips);
    }

    @Override
    protected String getPlacementId() {
        return "";
    }

    @Override
    protected String getScenarioId() {
        return "";
    }

    @Override
    protected void setData() {
        // The extras decide how leaving behaves: isFromVideo picks the leave dialog over closing,
        // isShowReward is stored, and isShow both triggers the interstitial here and allows the
        // rewarded-ad offer in showReward.
        wechatSwitch = (int) SPUtils.getParam("wechatPaySwitch", 0);
        isFromVideo = getIntent().getBooleanExtra("isFromVideo", false);
        isShowReward = getIntent().getBooleanExtra("isShowReward", false);
        // The product request is asynchronous, so vipData and allVipData stay null until its
        // response arrives; a buy click before then reaches createAliOrder or createWXOrder with
        // no product.
        getProduct();
        isShow = getIntent().getBooleanExtra("isShow", false);
        if (isShow) {
            // The interstitial is shown as soon as it loads; close and load failure need no
            // handling because the page stays usable either way.
            InterstitialAdUtil.getInstance().loadAd(this, "插屏", new IntersititialAdListener() {
                @Override
                public void adLoaded() {
                    InterstitialAdUtil.getInstance().showAd();
                }

                @Override
                public void adClose() {
                }

                @Override
                public void adLoadFail(AdError error) {

                }
            });
        }
        initPrivacyTv(tvContent);
        if (wechatSwitch == 1) {
            tv_tips.setVisibility(View.VISIBLE);
        } else {
            tv_tips.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setClick() {
        llWXPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two channel rows and the two check icons below are separate controls that
                // set the same payType, and each pair only restyles its own views.
                payType = 0;
                llWXPay.setBackgroundResource(R.drawable.btn_vip_wechart_check_bg);
                llAliPay.setBackgroundResource(R.drawable.btn_vip_ali_normal_bg);
                // setList replaces the adapter's data, so the grid shows the WeChat prices; with
                // the switch off both channels show the same list.
                if (wechatSwitch == 1) {
                    adapter.setList(wXVipDataList);
                }
            }
        });
        llAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                llWXPay.setBackgroundResource(R.drawable.btn_vip_wechart_normal_bg);
                llAliPay.setBackgroundResource(R.drawable.btn_vip_ali_check_bg);
                if (wechatSwitch == 1) {
                    adapter.setList(aLiVipDataList);
                }
            }
        });

        iv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 0;
                iv_wx.setImageResource(R.mipmap.icon_check_1);
                iv_zfb.setImageResource(R.mipmap.icon_check_0);
                if (wechatSwitch == 1) {
                    adapter.setList(wXVipDataList);
                }
            }
        });
        iv_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                iv_wx.setImageResource(R.mipmap.icon_check_0);
                iv_zfb.setImageResource(R.mipmap.icon_check_1);
                if (wechatSwitch == 1) {
                    adapter.setList(aLiVipDataList);
                }
            }
        });
        fvbi(R.id.btn_buy_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickBuy();
            }
        });
    }

    /**
     * Without a stored token the login dialog is shown and the order is placed only on
     * LoginSuccess, using the payType at that moment; a failed login does nothing.
     */
    public void clickBuy() {
        if (SPUtils.getParam("token", "").toString().isEmpty()) {
            ToastUtil.showShortToast("请登录后购买");
            new LoginDialog(mContext, new LoginListener() {
                @Override
                public void LoginSuccess() {
                    if (payType == 0) {
                        createWXOrder(false);
                    } else {
                        createAliOrder(false);
                    }
                }

                @Override
                public void LoginFail() {

                }
            }).show();
        } else {
            if (payType == 0) {
                createWXOrder(false);
            } else {
                createAliOrder(false);
            }
        }
    }

    /**
     * With discount the product and amount come from allVipData instead of vipData, and a separate
     * endpoint is used; for a price of 51.9 and a discount of 10 the amount kept in vipMoney is
     * 41.9.
     */
    private void createAliOrder(boolean discount) {
        // vipMoney is kept on the application object so the Alipay success path in mHandler can
        // upload the amount actually charged.
        CApplication.getInstance().vipMoney = vipData.getProductPrice();
        long id = vipData.getId();
        String startStr = "http://api.vipapp.example/yg-api/pay/placeOrderAppStoreByAli";
        if (discount) {
            CApplication.getInstance().vipMoney = ArithmeticUtils.sub(allVipData.getProductPrice(), allVipData.getDiscount());
            id = allVipData.getId();
            startStr = "http://api.vipapp.example/yg-api/pay/placeOrderAppStoreDiscountByAli";
        }
        PayRo ro = new PayRo();
        ro.setProductId(id + "");
        ro.setPackageName(PackageUtils.getPackageName(mContext));
        // The progress dialog is dismissed in both callbacks, so it never stays up after the
        // request ends.
        showDialog("提示", "获取订单中...");
        HttpBuiler.postStringBuilder(startStr)
                .content(new Gson().toJson(ro))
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
                        // A null converted result and a missing order body both end in the same
                        // failure toast; only a body reaches the Alipay SDK.
                        AliData data = new ConvertUtil<AliData>(mContext).convert(response);
                        if (data != null) {
                            String body = data.getBody();
                            if (body != null) {
                                startAlipay(body);
                            } else {
                                ToastUtil.showShortToast("支付宝下单失败");
                            }
                        } else {
                            ToastUtil.showShortToast("支付宝下单失败");
                        }
                    }
                });
    }

    private boolean isShow;
    private boolean isShowReward;

    private void checkAdType() {
        showReward();
    }

    /**
     * A stored VIP closes the page at once; for others, when the rewarded ad is not allowed or
     * isShow is false, the page either shows the leave dialog or closes depending on isFromVideo.
     */
    private void showReward() {
        Boolean isVip = (Boolean) SPUtils.getParam("isVip", false);
        if (!isVip) {
            if (!CApplication.getInstance().isShowAd("激励视频")||!isShow) {
                if (isFromVideo) {
                    showLeaveDialog();
                } else {
                    onBackPressed();
                }
            } else {
                // Confirm loads and plays a rewarded ad; cancel skips it and then goes the same
                // way as the no-ad case, leave dialog or close.
                new RewardAdDialog(mContext, new RewardAdDialog.IConfirm() {
                    @Override
                    public void confirm() {
                        // Cleared before each ad run so a reward earned by an earlier ad does not
                        // count for this one.
                        isReward = false;
                        showDialog("提示", "获取资源中，请稍后...");
                        RewardVideoAdUtil.getInstance().loadAd("激励视频", mContext, new RewardVideoExListener() {

                            @Override
                            public void onRewardFailed(ATAdInfo adInfo) {
                                // A failed reward only hides the progress dialog, leaving the user
                                // on this page to try back again.
                                dissmiss();
                            }

                            @Override
                            public void onRewardedVideoAdLoaded() {
                                dissmiss();
                                RewardVideoAdUtil.getInstance().showAd(VipActivity.this);
                            }

                            @Override
                            public void onReward(ATAdInfo adInfo) {
                                isReward = true;
                            }

                            @Override
                            public void onClose(ATAdInfo adInfo) {
                                // Only an earned reward sets the isOne and isVipBack flags on the
                                // application object; an ad closed early always closes the page,
                                // skipping the leave dialog.
                                if (isReward) {
                                    CApplication.getInstance().isOne = true;
                                    CApplication.getInstance().isVipBack = true;
                                    if (isFromVideo) {
                                        showLeaveDialog();
                                    } else {
                                        onBackPressed();
                                    }
                                } else {
                                    onBackPressed();
                                }
                            }
                        });
                    }

                    @Override
                    public void cancel() {
                        // isVipBack mirrors isReward here, which is true only if an earlier ad in
                        // this activity paid out its reward.
                        if (isReward) {
                            CApplication.getInstance().isVipBack = true;
                        } else {
                            CApplication.getInstance().isVipBack = false;
                        }
                        if (isFromVideo) {
                            showLeaveDialog();
                        } else {
                            onBackPressed();
                        }
                    }
                }).show();
            }

        } else {
            onBackPressed();
        }
    }

    /**
     * Offers allVipData at its discount; buying goes through login when needed and places a
     * discounted order, while declining returns RESULT_OK to the caller and closes the page.
     */
    private void showLeaveDialog() {
        // allVipData must be set, which only happens when getProduct found the matching product.
        DisaccountDialog disaccountDialog = new DisaccountDialog(this, allVipData.getProductPrice(), allVipData.getDiscount());
        disaccountDialog.setListener(new DisaccountDialog.DisAccountListener() {
            @Override
            public void buy() {
                if (SPUtils.getParam("token", "").toString().isEmpty()) {
                    ToastUtil.showShortToast("请登录后购买");
                    new LoginDialog(mContext, new LoginListener() {
                        @Override
                        public void LoginSuccess() {
                            if (payType == 0) {
                                createWXOrder(true);
                            } else {
                                createAliOrder(true);
                            }
                        }

                        @Override
                        public void LoginFail() {

                        }
                    }).show();
                } else {
                    if (payType == 0) {
                        createWXOrder(true);
                    } else {
                        createAliOrder(true);
                    }
                }
            }

            @Override
            public void notBuy() {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        });
        disaccountDialog.show();
    }

    /**
     * Same offer as showLeaveDialog, but declining goes back to showReward instead of closing, so
     * the reward-ad choice follows the discount offer.
     */
    private void showLeaveDialogShow() {
        DisaccountDialog disaccountDialog = new DisaccountDialog(this, allVipData.getProductPrice(), allVipData.getDiscount());
        disaccountDialog.setListener(new DisaccountDialog.DisAccountListener() {
            @Override
            public void buy() {
                if (SPUtils.getParam("token", "").toString().isEmpty()) {
                    ToastUtil.showShortToast("请登录后购买");
                    new LoginDialog(mContext, new LoginListener() {
                        @Override
                        public void LoginSuccess() {
                            if (payType == 0) {
                                createWXOrder(true);
                            } else {
                                createAliOrder(true);
                            }
                        }

                        @Override
                        public void LoginFail() {

                        }
                    }).show();
                } else {
                    if (payType == 0) {
                        createWXOrder(true);
                    } else {
                        createAliOrder(true);
                    }
                }
            }

            @Override
            public void notBuy() {
                showReward();
            }
        });
        disaccountDialog.show();
    }

    /**
     * Only the first back event of a press is handled, so holding the key does not open the
     * dialogs again; returning true stops the default finish, and checkAdType decides when to
     * leave.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            checkAdType();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tags the message posted by startAlipay so handleMessage can tell the pay result apart.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Bound to the main looper because the pay result arrives from a worker thread, while toasts,
     * preferences and onBackPressed are run here on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            LogUtils.e("4");
            LogUtils.e("zfb:handleMessage:" + msg.obj);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    LogUtils.e("5");
                    // The result string from the SDK is checked by substring, so any result
                    // containing "9000" counts as paid.
                    String resultStatus = msg.obj.toString();
                    if (resultStatus.contains("9000")) {
                        // A paid result marks the user as VIP locally, records an analytics event,
                        // uploads the stored vipMoney and closes the page; anything else only
                        // shows a failure toast and leaves the user here.
                        SPUtils.setParam("isVip", true);
                        AppLog.onEventV3("growth_zhuce");
                        UploadAdPriceUtil.uploadPrice(mContext, CApplication.getInstance().vipMoney);
                        ToastUtil.showShortToast("支付成功");
                        onBackPressed();
                    } else {
                        ToastUtil.showShortToast("支付失败");
                    }
                    break;
                default:
                    LogUtils.e("6");
                    break;
            }
        }
    };

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and hands its
     * result to mHandler instead of touching views itself.
     */
    private void startAlipay(final String orderInfo) {
        Runnable payRunnable = () -> {
            LogUtils.e("1");
            PayTask alipay = new PayTask(VipActivity.this);
            String result = alipay.pay(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            LogUtils.e("2");
            mHandler.sendMessage(msg);
            LogUtils.e("3");
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Picks product, amount and endpoint the same way as createAliOrder, but the stored userId is
     * added to the URL path, with 0 when none is saved.
     */
    private void createWXOrder(boolean discount) {
        CApplication.getInstance().vipMoney = vipData.getProductPrice();
        long id = vipData.getId();
        String oderUrl = "http://api.vipapp.example/yg-api/pay/placeWxOrderByH5/";
        if (discount) {
            CApplication.getInstance().vipMoney = ArithmeticUtils.sub(allVipData.getProductPrice(), allVipData.getDiscount());
            id = allVipData.getId();
            oderUrl = "http://api.vipapp.example/yg-api/pay/placeWxOrderDiscountByH5/";
        }
        // The request body is a map holding the product id, the channel from the application
        // object and the package name.
        Map<String, Object> map = new HashMap<>();
        map.put("productId", id);
        map.put("channel", CApplication.getInstance().channel);
        map.put("packageName", PackageUtils.getPackageName(mContext));
        HttpBuiler.postStringBuilder(oderUrl + SPUtils.getParam("userId", 0L))
                .content(new Gson().toJson(map))
                .build()
                .execute(new GenericsCallback<WxPayOrderModel>(new JsonGenericsSerializator()) {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // No progress dialog is shown for this request, so errors only need a
                        // toast.
                        ToastUtil.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(WxPayOrderModel response, int id) {
                        WxPayOrderData data = new ConvertUtil<WxPayOrderData>(VipActivity.this).convert(response);
                        if (data != null) {
                            Intent intent = new Intent(VipActivity.this, WebActivity.class);
                            // The order page opens in WebActivity with the order number appended
                            // to the returned URL; request code 100 links its result to
                            // onActivityResult.
                            intent.putExtra("url", data.getUrl() + "&orderNo=" + data.getOrderNo());
                            startActivityForResult(intent, 100);
                        } else {
                            ToastUtil.showShortToast("下单失败");
                        }
                    }
                });
    }

    /**
     * Only request 100 with RESULT_OK triggers a status check; any other result leaves the page
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    getVipInfo(true);
                }
                break;
        }
    }

    /**
     * Skips the request when no token is stored; otherwise shows progress and asks the server for
     * the user's VIP status.
     */
    private void getVipInfo(boolean isShowResult) {
        String url = "http://api.vipapp.example/yg-api/pay/getUserVipStatus";
        String token = SPUtils.getParam("token", "").toString();
        if (token.isEmpty()) {
            return;
        }
        showDialog("title", "正在更新VIP状态...");
        HttpBuiler.postStringBuilder(url)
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
                        UserVipData data = new ConvertUtil<UserVipData>(mContext).convert(response);
                        if (data != null) {
                            // An end time that is null, empty or at most 10 characters counts as
                            // not VIP but leaves the stored flag untouched; an 11-character or
                            // longer value stores isVip true and calls detachFloat.
                            if (data.getEndTime() == null || data.getEndTime().isEmpty() || data.getEndTime().length() <= 10) {
                                ToastUtil.showShortToast("您还不是VIP");
                            } else {
                                SPUtils.setParam("isVip", true);
                                detachFloat();
                                ToastUtil.showShortToast("您已是VIP");
                            }
                        } else {
                            // Only a null converted response clears the stored VIP flag.
                            SPUtils.setParam("isVip", false);
                            ToastUtil.showShortToast("您还不是VIP");
                        }
                    }
                });
    }


    /**
     * Fetches the product list for this package; on error only the progress dialog is hidden,
     * leaving the grid empty and no adapter created.
     */
    private void getProduct() {
        VipRo vipRo = new VipRo();
        vipRo.setPackageName(PackageUtils.getPackageName(mContext));
        showDialog("提示", "获取会员价格中，请稍后...");
        HttpBuiler.postStringBuilder("http://api.vipapp.example/yg-api/pay/getProductList")
                .content(new Gson().toJson(vipRo))
                .build()
                .execute(new GenericsCallback<VipModel>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dissmiss();
                    }

                    @Override
                    public void onResponse(VipModel response, int id) {
                        dissmiss();
                        List<VipData> dataList = new ConvertUtil<List<VipData>>(mContext).convert(response);
                        if (dataList != null) {
                            boolean haveCheck = false;
                            // Both lists are cleared first so a repeated response does not append
                            // duplicates.
                            wXVipDataList.clear();
                            aLiVipDataList.clear();
                            // Iteration stops at the first product named "终身会员", so both lists
                            // hold only the products up to and including it.
                            for (VipData datum : dataList) {
                                // WeChat list gets its own copy so its prices can be overridden below
                                VipData data = new Gson().fromJson(new Gson().toJson(datum), VipData.class);
                                wXVipDataList.add(data);
                                aLiVipDataList.add(datum);
                                // The matched product becomes both the selected and the discount
                                // product, is marked checked with its copy at index 2 of the
                                // WeChat list, and sets the default amount.
                                if (datum.getProductName().equals("终身会员")) {
                                    wXVipDataList.get(2).setCheck(true);
                                    datum.setCheck(true);
                                    vipData = datum;
                                    allVipData = datum;
                                    CApplication.getInstance().vipMoney = datum.getProductPrice();
                                    haveCheck = true;
                                    break;
                                }
                            }
                            // The first three WeChat copies get fixed prices of 15.9, 21.9 and
                            // 51.9, replacing the prices the server sent for those entries.
                            wXVipDataList.get(0).setProductPrice(15.9);
                            wXVipDataList.get(1).setProductPrice(21.9);
                            wXVipDataList.get(2).setProductPrice(51.9);
                            // Without a match the first product is checked and selected, while
                            // allVipData stays null.
                            if (!haveCheck) {
                                if (dataList.size() > 0) {
                                    dataList.get(0).setCheck(true);
                                    vipData = dataList.get(0);
                                }
                            }
                            // The grid starts with the list from the response, whose entries are
                            // the same objects as in aLiVipDataList.
                            initAdapter(dataList);
                        }
                    }
                });
    }

    /**
     * Shows the products in a three-column grid; a tap clears the check on every entry of
     * dataList, checks the tapped one, makes it the selected product and redraws the grid.
     */
    private void initAdapter(List<VipData> dataList) {
        adapter = new VipAdapter(dataList);
        rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (VipData datum : dataList) {
                    datum.setCheck(false);
                }
                dataList.get(position).setCheck(true);
                vipData = dataList.get(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the agreement text as plain text followed by one clickable span that opens the
     * agreement page.
     */
    private void initPrivacyTv(TextView tv) {
        //设置文本的行间距
        tv.setLineSpacing(8, 1);
        //声明TextView具有移动特性
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        //设置文本内容
        tv.setText("支付即同意");
        tv.append(generateSpan("《会员服务协议》", "http://privacy.vipapp.example/prod-api/privacy/index/0513"));
    }

    /**
     * The span covers the whole text, from 0 to its length, and opens WebActivity with the given
     * URL and with the span text as the title.
     */
    private SpannableString generateSpan(String text, String url) {
        SpannableString spannable = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", text);
                toClass(WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                try {
                    // Draws the link in grey without underline; any error while styling is printed
                    // and drawing goes on.
                    ds.setColor(0xff9c9c9c);
                    ds.setUnderlineText(false);//不显示下划线
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        };
        //开始的位置和结束的位置
        spannable.setSpan(clickableSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }


    /**
     * isWXPaySuccess lives on the application object and this activity never sets it; it is
     * cleared before closing so a later resume does not close the page again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (CApplication.getInstance().isWXPaySuccess) {
            CApplication.getInstance().isWXPaySuccess = false;
            onBackPressed();
        }
    }

    @Override
    protected boolean isShowAd() {
        return false;
    }

}
