/*
 * Drives the account tab. It paints the login state kept in shared preferences onto the avatar,
 * nickname, ID and VIP widgets. It sends taps to login dialogs or other screens, and calls the
 * server to log out, delete the account or fetch VIP status. onResume and each LoginSuccess
 * callback repaint from the stored token, nickname, headimgurl and userNumber values and then call
 * getVipInfo, whose response rewrites the isVip preference and the VIP texts. initData starts a
 * self-reposting native ad load on a Handler, and onPause and the VIP checks remove the pending
 * post through the shared handler and runnable fields.
 */
package com.draleto.ziyi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.blankj.utilcode.util.LogUtils;
import com.draleto.ziyi.JXJLApplication;
import com.draleto.ziyi.R;
import com.draleto.ziyi.activity.AboutActivity;
import com.draleto.ziyi.activity.CommonActivity;
import com.draleto.ziyi.activity.FeedbackActivity;
import com.draleto.ziyi.activity.FreeVipActivity;
import com.draleto.ziyi.jy.AdJyUtils;
import com.calbevik.common.CApplication;
import com.calbevik.common.activity.VipActivity;
import com.calbevik.common.activity.WebActivity;
import com.calbevik.common.ad.NativeListener;
import com.calbevik.common.ad.util.NativeAdUtil;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.base.BaseFragment;
import com.calbevik.common.dialog.LoginDialog;
import com.calbevik.common.dialog.PublicTextDialog;
import com.calbevik.common.model.PublicData;
import com.calbevik.common.model.vip.UserVipData;
import com.calbevik.common.model.vip.UserVipModel;
import com.calbevik.common.myinterface.LoginListener;
import com.calbevik.common.myinterface.PublicTextDialogInterface;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.util.ImageLoaderManager;
import com.calbevik.common.util.JyUtil;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

public class MineFragment extends BaseFragment {

    /**
     * imgVip shows the non-VIP badge once the user is logged out, deleted or found not to be VIP;
     * imgPhoto is the avatar that the stored headimgurl fills.
     */
    private ImageView imgPhoto,imgVip;
    /**
     * tvBuyVip is bound to the tv_vip view and carries the buy or renew label, while tvVip is
     * bound to tv_vip_date and carries the expiry date or the upsell line.
     */
    private TextView tvNickname,tvVsersionName,tvUserId,tvVip,tvBeian,tvVipType,tvBuyVip;
    /**
     * cvLoginout and cvDeleteUser are shown only while a token is stored; llFreeVip follows the
     * promote-data switch.
     */
    private LinearLayout cvLoginout,cvDeleteUser,llFreeVip;
    private CircleImageView ivCar;
    private TextView tvTeamTitle,tvTeamContent;
    /**
     * Container for the native ad, and also the source of the size passed to each ad load; hidden
     * for VIP users.
     */
    private ATNativeAdView atNativeAdView;
    /**
     * Ad load task that reposts itself after each successful load; it is assigned in initData
     * together with handler, so a non-null handler means runnable is set too.
     */
    private Runnable runnable;

    /**
     * Created only when native ads are enabled at initData time; every call that removes callbacks
     * checks it for null first.
     */
    private Handler handler;

    /**
     * Binds the widget fields from the inflated layout; initData and initClick dereference these
     * fields, so this has to run before them.
     */
    @Override
    protected void initView() {
        // The view id and field name cross here: tv_vip goes to tvBuyVip, the label later set to
        // 立即购买 or 立即续费.
        tvBuyVip=fvbi(R.id.tv_vip);
        imgVip=fvbi(R.id.img_vip);
        imgPhoto=fvbi(R.id.img_user_photo);
        tvNickname=fvbi(R.id.tv_user_nickname);
        tvUserId=fvbi(R.id.tv_user_id);
        atNativeAdView = fvbi(R.id.native_ad_view);
        cvLoginout=fvbi(R.id.ll_user_loginout);
        cvDeleteUser=fvbi(R.id.ll_user_delete_user);
        tvVip=fvbi(R.id.tv_vip_date);
        tvVipType=fvbi(R.id.tv_vip_type);
        tvBeian=fvbi(R.id.tv_beian);
        llFreeVip=fvbi(R.id.ll_to_free);
    }

    /**
     * Sets the free-VIP row's visibility from the promote data, then schedules native ads if they
     * are enabled.
     */
    @Override
    protected void initData() {
        //显示免费送vip
        if(CApplication.getInstance().getPromoteWebData().getSendVipSwitch()==1){
            // A sendVipSwitch of 1 shows the free-VIP row; any other value removes it from the
            // layout with GONE.
            llFreeVip.setVisibility(View.VISIBLE);
        }else{
            llFreeVip.setVisibility(View.GONE);
        }
        // Size is read once here and captured by the runnable, so every later reload asks for an
        // ad of these same dimensions, even if the view is resized afterwards.
        int width = atNativeAdView.getWidth();
        int height = atNativeAdView.getHeight();
        //显示原生
        if(CApplication.getInstance().isShowAd("原生")){
            // new Handler() binds to the looper of the calling thread, so the runnable and its
            // reposts run on that thread.
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                        //要做的事情，延迟加载广告
                        NativeAdUtil nativeAdUtil=new NativeAdUtil();
                        // Each run builds a fresh NativeAdUtil that loads into atNativeAdView
                        // under the 原生 placement.
                        nativeAdUtil.loadNativeAd(mContext, "原生", width, height, atNativeAdView, new ATNativeNetworkListener() {
                            @Override
                            public void onNativeAdLoaded() {
                                // On success the ad is shown and the same runnable is posted again
                                // 20*1000 = 20000 ms later, so while loads keep succeeding a new
                                // ad replaces the old one every 20 seconds until removeCallbacks
                                // breaks the chain.
                                nativeAdUtil.showNativeAd("原生", new NativeListener() {
                                    @Override
                                    public void onCloseAd(ATNativeAdView adView, ATAdInfo atAdInfo) {

                                    }

                                });
                                //加载成功后刷新广告
                                handler.postDelayed(runnable,20*1000);
                            }

                            // A failed load posts nothing, so a single failure stops the refresh
                            // cycle; only a new call to initData starts it again.
                            @Override
                            public void onNativeAdLoadFail(AdError adError) {

                            }
                        });
                }
            };
            // The first load runs 10 ms later instead of inline, and goes through the same handler
            // that onPause clears.
            handler.postDelayed(runnable,10);

        }
    }

    /**
     * Attaches the tap handlers. The free-VIP row, the login row and tvVipType can each open a
     * LoginDialog whose success path repeats the onResume repaint, except that it leaves
     * tvVipType's logged-in visibility to getVipInfo.
     */
    @Override
    protected void initClick() {
        llFreeVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is read from the nickname label rather than from the token. With a
                // token but an empty stored nickname the label still reads 未登录, so this branch
                // opens the login dialog again.
                if(tvNickname.getText().toString().equals("未登录")){
                    //显示登录弹窗
                    new LoginDialog(mContext, new LoginListener() {
                        @Override
                        public void LoginSuccess() {
                            // The success callback re-reads the token from preferences, and an
                            // empty token falls through to the logged-out layout even though the
                            // dialog reported success.
                            if(!SPUtils.getParam("token","").toString().isEmpty()){
                                if(!SPUtils.getParam("nickname","")
                                        .toString().isEmpty()){
                                    tvNickname.setText(
                                            SPUtils.getParam("nickname","").toString());
                                }else{
                                    tvNickname.setText("未登录");
                                }
                                if(!SPUtils.getParam("headimgurl","")
                                        .toString().isEmpty()){

                                    // A stored headimgurl of "1" means the bundled logo image is
                                    // used; any other non-empty value is loaded as an image
                                    // address.
                                    if(SPUtils.getParam("headimgurl",
                                            "").toString().equals("1")){
                                        ImageLoaderManager.loadCircleImage(mContext, com.calbevik.common.R.mipmap.icon_logo_bg, imgPhoto);
                                    }else{
                                        ImageLoaderManager.loadCircleImage(mContext,
                                                SPUtils.getParam("headimgurl",
                                                        "").toString(), imgPhoto);
                                    }

                                }
                                if(!SPUtils.getParam("userNumber","")
                                        .toString().isEmpty()){
                                    // For example, a stored userNumber of 12345 shows as ID:12345;
                                    // an empty value leaves the previous label text in place.
                                    tvUserId.setText("ID:"+SPUtils.getParam("userNumber","").toString());
                                }
                                cvDeleteUser.setVisibility(View.VISIBLE);
                                cvLoginout.setVisibility(View.VISIBLE);
                                // Asynchronous: the VIP texts and the isVip preference change only
                                // when the response arrives.
                                getVipInfo();
                            }else{
                                tvNickname.setText("未登录");

                                tvVip.setText("开通VIP，畅享高级功能");
                                tvVipType.setVisibility(View.GONE);

                                cvDeleteUser.setVisibility(View.GONE);
                                cvLoginout.setVisibility(View.GONE);
                            }


                            //判断显示广告
                            if(JyUtil.INSTANCE.isVip()){
                                // This reads JyUtil's VIP state right away, before the getVipInfo
                                // call just started has answered. A VIP also cancels any pending
                                // reload, so the hidden ad view stops refreshing.
                                if (handler != null) {
                                    handler.removeCallbacks(runnable);
                                }
                                atNativeAdView.setVisibility(View.GONE);
                            }else{
                                atNativeAdView.setVisibility(View.VISIBLE);
                            }

                        }

                        @Override
                        public void LoginFail() {

                        }
                    }).show();

                }else{
                    //跳转免费领取
                    toClass(FreeVipActivity.class);
                }

            }
        });
        // Same login flow as the free-VIP row; when the label shows a logged-in user, a tap here
        // does nothing.
        fvbi(R.id.ll_to_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tvNickname.getText().toString().equals("未登录")){
                    //显示登录弹窗
                    new LoginDialog(mContext, new LoginListener() {
                        @Override
                        public void LoginSuccess() {
                            if(!SPUtils.getParam("token","").toString().isEmpty()){
                                if(!SPUtils.getParam("nickname","")
                                        .toString().isEmpty()){
                                    tvNickname.setText(
                                            SPUtils.getParam("nickname","").toString());
                                }else{
                                    tvNickname.setText("未登录");
                                }
                                if(!SPUtils.getParam("headimgurl","")
                                        .toString().isEmpty()){

                                    if(SPUtils.getParam("headimgurl",
                                            "").toString().equals("1")){
                                        ImageLoaderManager.loadCircleImage(mContext, com.calbevik.common.R.mipmap.icon_logo_bg, imgPhoto);
                                    }else{
                                        ImageLoaderManager.loadCircleImage(mContext,
                                                SPUtils.getParam("headimgurl",
                                                        "").toString(), imgPhoto);
                                    }

                                }
                                if(!SPUtils.getParam("userNumber","")
                                        .toString().isEmpty()){
                                    tvUserId.setText("ID:"+SPUtils.getParam("userNumber","").toString());
                                }
                                cvDeleteUser.setVisibility(View.VISIBLE);
                                cvLoginout.setVisibility(View.VISIBLE);
                                getVipInfo();
                            }else{
                                tvNickname.setText("未登录");

                                tvVip.setText("开通VIP，畅享高级功能");
                                tvVipType.setVisibility(View.GONE);

                                cvDeleteUser.setVisibility(View.GONE);
                                cvLoginout.setVisibility(View.GONE);
                            }


                            //判断显示广告
                            if(JyUtil.INSTANCE.isVip()){
                                if (handler != null) {
                                    handler.removeCallbacks(runnable);
                                }
                                atNativeAdView.setVisibility(View.GONE);
                            }else{
                                atNativeAdView.setVisibility(View.VISIBLE);
                            }

                        }

                        @Override
                        public void LoginFail() {

                        }
                    }).show();

                }
            }
        });

        fvbi(R.id.ll_user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the application's isBack flag before opening the page and
                // AdJyUtils.setBackFromSec(true) after it; the privacy, feedback and about rows
                // follow the same order.
                JXJLApplication.getInstance().isBack=true;
                // WebActivity gets the page title and address as the title and url bundle entries.
                Bundle mBundle=new Bundle();
                mBundle.putString("title","用户协议");
                mBundle.putString("url","http://privacy.example/prod-api/privacy/index/0512");
                toClass(WebActivity.class,mBundle);
                AdJyUtils.INSTANCE.setBackFromSec(true);
            }
        });
        fvbi(R.id.ll_user_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JXJLApplication.getInstance().isBack=true;
                Bundle mBundle=new Bundle();
                mBundle.putString("title","隐私政策");
                mBundle.putString("url","http://privacy.example/prod-api/privacy/index/0511");
                toClass(WebActivity.class,mBundle);
                AdJyUtils.INSTANCE.setBackFromSec(true);
            }
        });
        fvbi(R.id.ll_user_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JXJLApplication.getInstance().isBack=true;
                toClass(FeedbackActivity.class);
                AdJyUtils.INSTANCE.setBackFromSec(true);
            }
        });
        fvbi(R.id.ll_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JXJLApplication.getInstance().isBack=true;
                startActivity(new Intent(requireActivity(), AboutActivity.class));
                AdJyUtils.INSTANCE.setBackFromSec(true);
            }
        });

        // Logout goes through a confirmation dialog; cancel closes it and sends no request.
        cvLoginout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示确认弹窗
                new PublicTextDialog(mContext, "提示", "是否确认退出当前用户", new PublicTextDialogInterface() {
                    @Override
                    public void enterClick() {
                        loginOut();
                    }

                    @Override
                    public void cancleClick() {

                    }
                }).show();
            }
        });

        // Account deletion also goes through a confirmation dialog, whose text says it cannot be
        // undone; only enterClick reaches deleteUser.
        cvDeleteUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示确认弹窗
                new PublicTextDialog(mContext, "提示", "是否确认注销账户，注销后不可恢复", new PublicTextDialogInterface() {
                    @Override
                    public void enterClick() {
                        deleteUser();
                    }

                    @Override
                    public void cancleClick() {

                    }
                }).show();
            }
        });

        // Opens the VIP purchase screen directly, with no login check and without the isBack flags
        // the other rows set.
        fvbi(R.id.ll_to_buy_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toClass(VipActivity.class);
            }
        });

        // Acts only when loginChannel is "YK"; onResume and getVipInfo make this label visible
        // only for that channel, so other channels should not reach it.
        tvVipType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SPUtils.getParam("loginChannel", "").toString().equals("YK")){
                    new LoginDialog(mContext, new LoginListener() {
                        @Override
                        public void LoginSuccess() {
                            if(!SPUtils.getParam("token","").toString().isEmpty()){
                                if(!SPUtils.getParam("nickname","")
                                        .toString().isEmpty()){
                                    tvNickname.setText(
                                            SPUtils.getParam("nickname","").toString());
                                }else{
                                    tvNickname.setText("未登录");
                                }
                                if(!SPUtils.getParam("headimgurl","")
                                        .toString().isEmpty()){

                                    if(SPUtils.getParam("headimgurl",
                                            "").toString().equals("1")){
                                        ImageLoaderManager.loadCircleImage(mContext, com.calbevik.common.R.mipmap.icon_logo_bg, imgPhoto);
                                    }else{
                                        ImageLoaderManager.loadCircleImage(mContext,
                                                SPUtils.getParam("headimgurl",
                                                        "").toString(), imgPhoto);
                                    }

                                }
                                if(!SPUtils.getParam("userNumber","")
                                        .toString().isEmpty()){
                                    tvUserId.setText("ID:"+SPUtils.getParam("userNumber","").toString());
                                }
                                cvDeleteUser.setVisibility(View.VISIBLE);
                                cvLoginout.setVisibility(View.VISIBLE);
                                getVipInfo();
                            }else{
                                tvNickname.setText("未登录");

                                tvVip.setText("开通VIP，畅享高级功能");
                                tvVipType.setVisibility(View.GONE);

                                cvDeleteUser.setVisibility(View.GONE);
                                cvLoginout.setVisibility(View.GONE);
                            }


                            //判断显示广告
                            if(JyUtil.INSTANCE.isVip()){
                                if (handler != null) {
                                    handler.removeCallbacks(runnable);
                                }
                                atNativeAdView.setVisibility(View.GONE);
                            }else{
                                atNativeAdView.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void LoginFail() {

                        }
                    }).show();
                }

            }
        });

        // The collection, history and download rows all open CommonActivity and differ only in the
        // TYPE extra they pass.
        fvbi(R.id.iv_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString(CommonActivity.TYPE,CommonActivity.TYPE_COLLECTION);
                toClass(CommonActivity.class,bundle);
            }
        });

        fvbi(R.id.iv_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString(CommonActivity.TYPE,CommonActivity.TYPE_HISTORY);
                toClass(CommonActivity.class,bundle);
            }
        });

        fvbi(R.id.iv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString(CommonActivity.TYPE,CommonActivity.TYPE_DOWNLOAD);
                toClass(CommonActivity.class,bundle);
            }
        });
    }

    /**
     * Posts an empty body to the logout endpoint while a progress dialog is shown; a network error
     * only dismisses the dialog and shows a failure toast, and local state is kept.
     */
    private void loginOut(){
        showDialog("提示", "退出登录中，请稍后....");
        HttpBuiler.postStringBuilder("http://api.example/yg-api/wechatApp/userLogout")
                .content("")
                .build()
                .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dissmiss();
                        ToastUtil.showShortToast("退出失败");
                    }

                    @Override
                    public void onResponse(PublicData response, int id) {
                        dissmiss();
                        new ConvertUtil<PublicData>(mContext).convert(response);
                        // Only code 200 clears local state; any other code leaves the user logged
                        // in on this device.
                        if(response.getCode()==200){

                            // This check runs before the isVip preference is set to false below.
                            // The cast requires the host activity to be a BaseActivity.
                            if(CApplication.getInstance().getIsVip()){
                                ((BaseActivity)getActivity()).showFloat();
                            }

                            // Only token, isVip and loginChannel are blanked here. nickname,
                            // headimgurl and userNumber stay stored, but onResume and the login
                            // callbacks test the token first, so those values are not shown.
                            SPUtils.setParam("token","");

                            SPUtils.setParam("isVip", false);

                            SPUtils.setParam("loginChannel", "");

                            imgPhoto.setImageResource(R.mipmap.icon_user_photo_bg);
                            tvNickname.setText("未登录");
                            tvUserId.setText("");
                            tvVip.setText("开通VIP，畅享高级功能");
                            tvVipType.setVisibility(View.GONE);
                            ToastUtil.showShortToast("退出成功");


                            cvDeleteUser.setVisibility(View.GONE);
                            cvLoginout.setVisibility(View.GONE);
                            // The badge and buy label go back to the non-VIP state without waiting
                            // for a new getVipInfo call.
                            imgVip.setImageResource(R.mipmap.icon_un_vip_bg);
                            tvBuyVip.setText("立即购买");
                        }
                    }
                });
    }

    /**
     * Follows the same request pattern as loginOut against the delete endpoint, but on success it
     * wipes every preference with clearAll rather than only three keys.
     */
    private void deleteUser(){
        showDialog("提示", "注销用户中，请稍后....");
        HttpBuiler.postStringBuilder("http://api.example/yg-api/wechatApp/deleteUser")
                .content("")
                .build()
                .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dissmiss();
                        ToastUtil.showShortToast("注销失败");
                    }

                    @Override
                    public void onResponse(PublicData response, int id) {
                        dissmiss();
                        new ConvertUtil<PublicData>(mContext).convert(response);
                        // Any code other than 200 keeps the account on this device, with only the
                        // dismissed dialog and whatever ConvertUtil does with the response.
                        if(response.getCode()==200){
                            SPUtils.clearAll();
                            imgPhoto.setImageResource(R.mipmap.icon_user_photo_bg);
                            tvNickname.setText("未登录");
                            ToastUtil.showShortToast("注销成功");
                            cvDeleteUser.setVisibility(View.GONE);
                            cvLoginout.setVisibility(View.GONE);

                            tvVip.setText("开通VIP，畅享高级功能");
                            tvVipType.setVisibility(View.GONE);
                            tvUserId.setText("");
                            imgVip.setImageResource(R.mipmap.icon_un_vip_bg);
                            tvBuyVip.setText("立即购买");

                            // Runs after clearAll has emptied preferences, and, as in loginOut,
                            // the cast requires the host activity to be a BaseActivity.
                            if(CApplication.getInstance().getIsVip()){
                                ((BaseActivity)getActivity()).showFloat();
                            }
                        }
                    }
                });
    }

    /**
     * Removes the pending ad reload so it does not fire while the fragment is paused; onResume
     * does not post it again, only initData starts the chain.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Repaints the account area from stored preferences each time the fragment resumes; a
     * non-empty token counts as logged in and triggers getVipInfo.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!SPUtils.getParam("token","").toString().isEmpty()){
            if(!SPUtils.getParam("nickname","")
                    .toString().isEmpty()){
                tvNickname.setText(
                        SPUtils.getParam("nickname","").toString());
            }else{
                tvNickname.setText("未登录");
            }
            if(!SPUtils.getParam("headimgurl","")
                    .toString().isEmpty()){

                if(SPUtils.getParam("headimgurl",
                        "").toString().equals("1")){
                    ImageLoaderManager.loadCircleImage(mContext, com.calbevik.common.R.mipmap.icon_logo_bg, imgPhoto);
                }else{
                    ImageLoaderManager.loadCircleImage(mContext,
                            SPUtils.getParam("headimgurl",
                                    "").toString(), imgPhoto);
                }

            }
            if(!SPUtils.getParam("userNumber","")
                    .toString().isEmpty()){
                tvUserId.setText("ID:"+SPUtils.getParam("userNumber","").toString());
            }
            cvDeleteUser.setVisibility(View.VISIBLE);
            cvLoginout.setVisibility(View.VISIBLE);
            // The visitor-type label is made visible only for loginChannel "YK"; for other
            // channels it keeps whatever visibility it had.
            if(SPUtils.getParam("loginChannel", "").toString().equals("YK")){
                tvVipType.setVisibility(View.VISIBLE);
            }
            getVipInfo();
        }else{
            tvNickname.setText("未登录");

            tvVip.setText("开通VIP，畅享高级功能");
            // Logged out, tvVipType becomes INVISIBLE here and keeps its layout space, while the
            // login callbacks hide it with GONE.
            tvVipType.setVisibility(View.INVISIBLE);

            cvDeleteUser.setVisibility(View.GONE);
            cvLoginout.setVisibility(View.GONE);
        }


        //判断显示广告
        if(JyUtil.INSTANCE.isVip()){
            // Same ad rule as the login callbacks, read from JyUtil before any getVipInfo response
            // arrives.
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
            atNativeAdView.setVisibility(View.GONE);
        }else{
            atNativeAdView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches VIP status with an empty POST body. Both outcomes call dissmiss, which closes any
     * progress dialog still open, and a network error changes nothing else.
     */
    private void getVipInfo(){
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
                        // ConvertUtil pulls UserVipData out of the model; a null result is treated
                        // like a non-VIP user.
                        UserVipData data=new ConvertUtil<UserVipData>(mContext).convert(response);
                        if(data!=null){
                            LogUtils.json(data);
                            // Status 1 counts as active VIP; every other status takes the non-VIP
                            // branch.
                            if(data.getStatus()==1){
                                // Keeps the first ten characters of endTime, so a value shaped
                                // YYYY-MM-DD hh:mm:ss shows as YYYY-MM-DD到期; this needs endTime to
                                // be at least ten characters long.
                                tvVip.setText(data.getEndTime().substring(0,10)+"到期");
                                // This is the same isVip preference that loginOut resets to false.
                                SPUtils.setParam("isVip", true);
                                tvBuyVip.setText("立即续费");

                                //设置Vip
                                tvVip.setVisibility(View.VISIBLE);

                                // For VIP users the visitor-type label shows only for loginChannel
                                // "YK", and the host activity's float is detached right after.
                                if(SPUtils.getParam("loginChannel", "").toString().equals("YK")){
                                    tvVipType.setVisibility(View.VISIBLE);
                                }else{
                                    tvVipType.setVisibility(View.GONE);
                                }
                                ((BaseActivity)getActivity()).detachFloat();
                            }else{
                                // For non-VIP users the badge and buy label are reset, but the
                                // float is not reattached here.
                                SPUtils.setParam("isVip", false);
                                tvVip.setText("开通VIP，畅享高级功能");
                                imgVip.setImageResource(R.mipmap.icon_un_vip_bg);
                                tvBuyVip.setText("立即购买");

                                if(SPUtils.getParam("loginChannel", "").toString().equals("YK")){
                                    tvVipType.setVisibility(View.VISIBLE);
                                }else{
                                    tvVipType.setVisibility(View.GONE);
                                }
                            }
                        }else{
                            // With no usable data, tvVipType is hidden whatever the login channel
                            // is.
                            SPUtils.setParam("isVip", false);
                            tvVip.setText("开通VIP，畅享高级功能");
                            tvVipType.setVisibility(View.GONE);
                            imgVip.setImageResource(R.mipmap.icon_un_vip_bg);
                            tvBuyVip.setText("立即购买");
                        }
                    }
                });
    }

    /**
     * Supplies the layout whose ids initView binds.
     */
    @Override
    protected int setLayout() {
        return R.layout.fragment_mine;
    }
}
