/*
 * Drives the app's launch screen: it waits for privacy consent, then runs a chain of asynchronous
 * HTTP calls whose callbacks pick the next step, ending in MainActivity. The main path is
 * getPromote, then optionally laiyuan, then jihuo, getAliyunSdkSwitch, getAliyunTime, an optional
 * device check through the security SDK, and getAdInfo with a splash ad; most failures skip ahead
 * to toMain. Two side requests run alongside: the music catalogue download and the WeChat pay
 * switch. The steps share state through SPUtils preferences (OAID, one-time flags, the last check
 * time) and fields on the CApplication singleton such as channel and the device status. A progress
 * bar ticks on its own Runnable until the activity is destroyed.
 */
package com.draleto.ziyi.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.draleto.ziyi.JXJLApplication;
import com.draleto.ziyi.R;
import com.draleto.ziyi.model.MusicDetailData;
import com.draleto.ziyi.model.MusicDetailModel;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.model.AdModel;
import com.calbevik.common.ad.ro.UpoloadPrice;
import com.calbevik.common.ad.util.ActiveDataUtil;
import com.calbevik.common.ad.util.SplashAdUtil;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.model.PublicData;
import com.calbevik.common.model.User;
import com.calbevik.common.model.aliyun.AliyunTime;
import com.calbevik.common.model.aliyun.AliyunTimeModel;
import com.calbevik.common.model.jihuo.ActiveData;
import com.calbevik.common.model.jihuo.ActiveModel;
import com.calbevik.common.model.loginwx.LoginWXData;
import com.calbevik.common.model.loginwx.LoginWXModel;
import com.calbevik.common.model.promote.PromoteModel;
import com.calbevik.common.model.promote.PromoteWebData;
import com.calbevik.common.myinterface.AliyunDeviceListener;
import com.calbevik.common.myinterface.PrivacyPolicyInterface;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.ro.QQLoginRo;
import com.calbevik.common.util.DeviceIdUtil;
import com.calbevik.common.util.PackageUtils;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.SystemUtil;
import com.calbevik.common.util.ToastUtil;
import com.calbevik.common.view.dialog.PrivacyPolicyDialog;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityToken;

import okhttp3.Call;

/**
 * Launch activity whose callbacks run in a fixed order; each step is started only from the
 * callback of the one before it, so calling a later step directly skips the flags and state the
 * earlier steps set.
 */
public class WelcomeActivity extends BaseActivity {
    /**
     * Counter shown on the progress bar; it goes up by one every 100 ms and has no upper bound in
     * this class.
     */
    private int progress = 0;

    private NumberProgressBar npb;
    private Handler handler;
    /**
     * Self-reposting tick task; kept as a field so onDestroy can remove the exact instance that
     * was posted.
     */
    private Runnable runnable;

    @Override
    protected int setLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void setView() {
        npb = fvbi(R.id.npb_welcome);
    }

    @Override
    protected void setClick() {

    }

    /**
     * Nothing past the privacy gate runs until consent: the stored "isFirst" flag is true only
     * after the user accepts the dialog. On first launch init runs from the dialog's callback, and
     * later launches call it directly.
     */
    @Override
    protected void setData() {
        boolean isFirst = (boolean) SPUtils.getParam("isFirst", false);
        if (!isFirst) {
            PrivacyPolicyDialog policyDialog = new PrivacyPolicyDialog(mContext, new PrivacyPolicyInterface() {

                @Override
                public void onPrivacyPolicy() {
                    // The flag is written before init so that a relaunch after acceptance skips
                    // the dialog even if the startup chain below never finishes.
                    SPUtils.setParam("isFirst", true);
                    init();
                }
            });
            policyDialog.show();
        } else {
            init();
        }
    }

    /**
     * Starts the progress ticker, sets up the database and the device number, then fires two
     * independent requests: the promotion chain and the WeChat pay switch. Their callbacks can
     * arrive in either order.
     */
    private void init() {
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                progress++;
                npb.setProgress(progress);
                // Each run posts itself again, so the bar keeps advancing every 100 ms until
                // onDestroy removes the callback.
                handler.postDelayed(runnable, 100);
            }
        };
        handler.postDelayed(runnable, 100);

        //创建数据库
        JXJLApplication.getInstance().initLitePal();
        // Uses only the first 11 characters of the device id, so the id must be at least 11
        // characters long or substring throws StringIndexOutOfBoundsException.
        JXJLApplication.getInstance().setDeviceNo(DeviceIdUtil.getDeviceId(mContext).substring(0, 11));

        //推广推广
        getPromote();
        // Runs alongside getPromote; its result only updates a stored preference and does not
        // affect the navigation chain.
        getIsWeChatPaySwitch();
    }

    /**
     * Visitor login: a stored non-empty token means the user is already logged in, so the method
     * goes straight to getPromote. Otherwise it fetches the OAID and posts it with the channel and
     * app identifiers to get a token.
     */
    private void touristLogin() {
        Object token = SPUtils.getParam("token", "");
        if (!"".equals(token)) {
            getPromote();
            return;
        }

        // The OAID arrives through a callback, so the request is built inside it rather than right
        // after this call.
        UMConfigure.getOaid(mContext, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                LogUtils.e("oaidoaidoaid:" + oaid);
                QQLoginRo qqLoginRo = new QQLoginRo();
                qqLoginRo.setChannel(CApplication.getInstance().channel);
                qqLoginRo.setAppId(getString(R.string.app_id));
                qqLoginRo.setMjName(getString(R.string.app_name) + CApplication.getInstance().channel);
                qqLoginRo.setPackageName(PackageUtils.getPackageName(WelcomeActivity.this));
                qqLoginRo.setOaid(oaid);
                String ro = new Gson().toJson(qqLoginRo);
                Log.e("qqlogin1", ro);

                HttpBuiler.postStringBuilder("http://api.songapp.example/yg-api/wechatApp/visitorLogin")
                        .content(ro)
                        .build()
                        .execute(new GenericsCallback<LoginWXModel>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // With no token the rest of the startup cannot continue, so the
                                // user sees a toast and the screen closes one second later on the
                                // main looper.
                                ToastUtils.showShort("服务器异常,请重新打开本应用");
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1000);
                            }

                            @Override
                            public void onResponse(LoginWXModel response, int id) {
                                Log.e("qqlogin1", new Gson().toJson(response));
                                // ConvertUtil unwraps the response into its data payload; a null
                                // result is handled as failure in the else branch below.
                                LoginWXData data = new ConvertUtil<LoginWXData>(WelcomeActivity.this).convert(response);
                                if (data != null) {
                                    SPUtils.setParam("token", data.getAccessToken());
                                    User user = data.getUser();
                                    if (user != null) {
                                        SPUtils.setParam("nickname", user.getNickName());
                                        SPUtils.setParam("headimgurl", user.getAvator());
                                        SPUtils.setParam("userNumber", user.getUserNumber() + "");
                                        SPUtils.setParam("loginChannel", user.getLoginChannel());
                                        SPUtils.setParam("userId", user.getUserId());
                                        com.blankj.utilcode.util.SPUtils.getInstance().getBoolean("isLogout", false);
                                    }
                                    // The promotion chain starts only once the token and user
                                    // fields are stored, so later requests can read them from
                                    // preferences.
                                    getPromote();
                                } else {
                                    // On a null payload only a toast is shown and the chain stops,
                                    // leaving the activity open.
                                    ToastUtils.showShort("服务器异常,请重新打开本应用");
                                }
                            }
                        });
            }
        });
    }

    // ================================== 推广配置 ===========================================================
    public void getPromote() {
        // Loads the promotion configuration for this app id, channel, package and OAID, then picks
        // the next step. If baiduSwitch is 1, attribution runs first (laiyuan); otherwise, and on
        // any error or empty payload, it goes straight to jihuo.
        UMConfigure.getOaid(mContext, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                Map<String, Object> map = new HashMap<>();
                map.put("appId", getResources().getString(R.string.app_id));
                map.put("channelCode", CApplication.getInstance().channel);
                map.put("packageName", PackageUtils.getPackageName(mContext));
                map.put("oaid", oaid);
                // The OAID is saved here because checkUserDeviceInfo later reads "OAID" from
                // preferences instead of fetching it again.
                SPUtils.setParam("OAID", oaid);
                HttpBuiler.getBuilder("http://api.songapp.example/yg-api/advertising/configuration/list", map).build()
                        .execute(new GenericsCallback<PromoteModel>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                jihuo();
                            }

                            @Override
                            public void onResponse(PromoteModel response, int id) {
                                // The music download starts on any successful response, before the
                                // payload is checked, and runs in parallel with the rest of the
                                // chain. On onError it is not started on this launch.
                                getMusicDetailData();
                                PromoteWebData promoteWebData = new ConvertUtil<PromoteWebData>(mContext).convert(response);
                                if (promoteWebData != null) {
                                    CApplication.getInstance().setPromoteWebData(promoteWebData);
                                    CApplication.getInstance().setPromoteActionLists(promoteWebData.getPromoteActionList());
                                    // Only the value 1 sends the user through source attribution;
                                    // any other value goes directly to activation.
                                    if (promoteWebData.isBaiduSwitch() == 1) {
                                        laiyuan();
                                    } else {
                                        jihuo();
                                    }
                                } else {
                                    jihuo();
                                }
                            }
                        });
            }
        });
    }

    /**
     * One-time download of the music catalogue into the local database, guarded by
     * "isDownloadMusic". It shows a blocking dialog while the request runs and converts each
     * track's remark (a length in seconds) into an mm:ss string before saving.
     */
    private void getMusicDetailData() {
        boolean isDownloadMusic = (boolean) SPUtils.getParam("isDownloadMusic", false);
        // After a successful download the method does nothing, so the catalogue is fetched at most
        // once per install unless the flag is cleared. A failed or empty fetch leaves the flag
        // false, so the next launch tries again.
        if (!isDownloadMusic) {
            showDialog("提示", "获取基础数据中，请稍后...");
            Map<String, Object> params = new HashMap<>();
            params.put("type", 1);
            HttpBuiler.postStringBuilder("http://api.songapp.example/yg-api/common/music/getMusicData")
                    .content(new Gson().toJson(params))
                    .build()
                    .execute(new GenericsCallback<MusicDetailModel>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dissmiss();
                            ToastUtil.showShortToast("获取数据失败");
                        }

                        @Override
                        public void onResponse(MusicDetailModel response, int id) {
                            dissmiss();
                            List<MusicDetailData> musicList = new ConvertUtil<List<MusicDetailData>>(mContext).convert(response);
                            if (musicList != null && musicList.size() > 0) {
                                // The flag is set as soon as a non-empty list arrives, before the
                                // rows are saved in the loop below.
                                SPUtils.setParam("isDownloadMusic", true);
                                for (MusicDetailData music : musicList) {
                                    // 时长，秒数
                                    int musicLong = music.getRemark();
                                    Log.d("sjyecho", "musicLong: " + music.getRemark());
                                    // Example: a remark of 185 gives minutes 3 and seconds 5,
                                    // which formats as "03:05". A remark of 45 gives "00:45".
                                    // Minutes of 100 or more are printed in full, for example 6000
                                    // gives "100:00".
                                    int minutes = musicLong / 60;
                                    int seconds = musicLong % 60;
                                    String mm = minutes < 10 ? "0" + minutes : "" + minutes;
                                    // Whole minutes get an explicit ":00". For example, 120 gives
                                    // "02:00".
                                    if (seconds == 0) {
                                        music.setMp3Time(mm + ":00");
                                    } else {
                                        music.setMp3Time(mm + ":" + (seconds < 10 ? "0" + seconds : seconds));
                                    }

                                    Log.d("sjyecho", "musicLongtime: " + music.getMp3Time());
                                    music.save();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Attribution step: posts the OAID and package name. Any reply message other than the server's
     * success text "操作成功" is taken as the channel name and replaces CApplication's channel for
     * every later request. The chain then moves to jihuo whether the call succeeds or fails.
     */
    public void laiyuan() {
        UMConfigure.getOaid(mContext, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                Map<String, Object> param = new HashMap<>();
                param.put("oaid", oaid);
                param.put("packageName", PackageUtils.getPackageName(WelcomeActivity.this));
                HttpBuiler.postStringBuilder("http://api.songapp.example/yg-api/advertisementController/prefix/active")
                        .content(new Gson().toJson(param))
                        .build()
                        .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                jihuo();
                            }

                            @Override
                            public void onResponse(PublicData response, int id) {
                                // Assumes the response and its message are present. A null message
                                // fails the equals test and would become the channel.
                                if (!"操作成功".equals(response.getMessage())) {
                                    CApplication.getInstance().channel = response.getMessage();
                                }
                                jihuo();
                            }
                        });
            }
        });

    }

    /**
     * One-time activation report guarded by "uploadPriceFirst". It posts the OAID, channel, device
     * brand and model, package and app name. The response data, if any, goes to ActiveDataUtil,
     * and the chain then continues to getAliyunSdkSwitch.
     */
    public void jihuo() {
        boolean isFirst = (boolean) SPUtils.getParam("uploadPriceFirst", false);
        // After a response has once been received, later launches skip the report and go straight
        // to the switch check.
        if (isFirst) {
            getAliyunSdkSwitch();
            return;
        }

        UMConfigure.getOaid(mContext, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                UpoloadPrice upoloadPrice = new UpoloadPrice();
                upoloadPrice.setOaid(oaid);
                upoloadPrice.setChannel(CApplication.getInstance().channel);
                upoloadPrice.setIphoneName(SystemUtil.getDeviceBrand());
                upoloadPrice.setIphoneNumber(SystemUtil.getSystemModel());
                upoloadPrice.setVersion(1);
                upoloadPrice.setPackageName(PackageUtils.getPackageName(WelcomeActivity.this));
                upoloadPrice.setAppName(getString(R.string.app_name));
                String param = new Gson().toJson(upoloadPrice);

                HttpBuiler
                        .postStringBuilder("http://api.songapp.example/yg-api/advertisementController/user/active")
                        .content(param)
                        .build()
                        .execute(new GenericsCallback<ActiveModel>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                getAliyunSdkSwitch();
                            }

                            @Override
                            public void onResponse(ActiveModel response, int id) {
                                ActiveData activeData = new ConvertUtil<ActiveData>(mContext).convert(response);
                                if (activeData != null) {
                                    ActiveDataUtil.getInstance().setData(activeData);
                                }
                                // The flag is set on any response, even with a null payload, but
                                // not in onError, so a network failure means the report is sent
                                // again on the next launch.
                                SPUtils.setParam("uploadPriceFirst", true);
                                getAliyunSdkSwitch();
                            }
                        });
            }
        });
    }

    /**
     * Asks the server whether the device-risk check is enabled for this channel, version and
     * package. Only code 200 with data true leads to getAliyunTime and sets isAliyunDeviceOpen;
     * every other outcome clears or leaves the flag and goes to toMain.
     */
    private void getAliyunSdkSwitch() {
        Map<String, Object> map = new HashMap<>();
        map.put("channel", CApplication.getInstance().channel);
        map.put("version", PackageUtils.getVersionCode(mContext));
        map.put("packageName", CApplication.getInstance().getPackageName());
        HttpBuiler.postStringBuilder("http://api.songapp.example/yg-api/cheating/getAliyunSdkSwitch")
                .content(new Gson().toJson(map))
                .build()
                .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        toMain();
                    }

                    @Override
                    public void onResponse(PublicData response, int id) {
                        if (response.getCode() == 200) {
                            // Requires data to be a Boolean when code is 200. Any other type
                            // throws ClassCastException at this cast.
                            boolean isAliyunDeviceOpen = (boolean) response.getData();
                            if (isAliyunDeviceOpen) {
                                CApplication.getInstance().isAliyunDeviceOpen = true;
                                getAliyunTime();
                            } else {
                                CApplication.getInstance().isAliyunDeviceOpen = false;
                                toMain();
                            }
                        } else {
                            toMain();
                        }
                    }
                });
    }

    /**
     * Reads a list of dictionary entries to decide whether the device check must run again. Entry
     * 0 is the recheck interval in hours, entry 1 the VIP notice time, and entry 2 a key that is
     * only read when the list has exactly three entries. Within the interval the cached device
     * status picks toMain (flagged) or getAdInfo (not flagged).
     */
    private void getAliyunTime() {
        HttpBuiler.getBuilder("http://api.songapp.example/yg-api/cheating/getAliyunTime", null).build()
                .execute(new GenericsCallback<AliyunTimeModel>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        toMain();
                    }

                    @Override
                    public void onResponse(AliyunTimeModel response, int id) {
                        List<AliyunTime> aliyunTimeList = new ConvertUtil<List<AliyunTime>>(mContext).convert(response);
                        // Requires exactly three entries. A list of two still sets the interval
                        // and notice time but leaves aliyunKey as it was.
                        if (aliyunTimeList != null && aliyunTimeList.size() == 3) {
                            CApplication.getInstance().aliyunKey = aliyunTimeList.get(2).getDictValue();
                        }
                        if (aliyunTimeList != null && aliyunTimeList.size() > 0) {
                            String aliyunTime = aliyunTimeList.get(0).getDictValue();
                            //获取会员提示时间
                            if (aliyunTimeList.size() >= 2) {
                                // parseInt throws NumberFormatException if this entry is not a
                                // plain integer, and the callback stops there.
                                CApplication.getInstance().vipNoticeTime = Integer.parseInt(aliyunTimeList.get(1).getDictValue());
                            }
                            // An empty interval means no caching, so the device is checked on
                            // every launch.
                            if (aliyunTime == null || aliyunTime.isEmpty()) {
                                initAliyunDievice();
                            } else {
                                // A stored 0 means checkUserDeviceInfo has never received a
                                // response, so a first check is forced.
                                long oldTime = (long) SPUtils.getParam("aliyunTime", 0l);
                                if (oldTime == 0) {
                                    initAliyunDievice();
                                } else {
                                    // Long.parseLong makes the product a long, so large hour
                                    // counts do not overflow int. Example: an interval of "24"
                                    // gives 86,400,000 ms; a last check 25 hours ago is 90,000,000
                                    // ms old, which is larger, so the device is checked again.
                                    if ((System.currentTimeMillis() - oldTime) > (Long.parseLong(aliyunTime)) * 60 * 60 * 1000) {
                                        initAliyunDievice();
                                    } else {
                                        // A true status was stored by checkUserDeviceInfo for a
                                        // device that failed the check; such devices skip ad
                                        // loading and go straight to main.
                                        boolean aliyunDeviceStatus = CApplication.getInstance().getAliyunDeviceStatus();
                                        if (aliyunDeviceStatus) {
                                            toMain();
                                        } else {
                                            getAdInfo();
                                        }
                                    }
                                }
                            }
                        } else {
                            toMain();
                        }
                    }
                });
    }

    /**
     * Starts the security SDK through CApplication. Status 10000 leads to a device token request
     * after a 4-second delay; any other status goes to toMain.
     */
    private void initAliyunDievice() {
        CApplication.getInstance().initAliyunDeivice(new AliyunDeviceListener() {
            @Override
            public void initDevice(int status) {
                if (status == 10000) {
                    // Running this on the UI thread gives the no-argument Handler below the main
                    // looper, whatever thread delivers this callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The token is fetched on a new worker thread so the call does
                                    // not run on the main thread.
                                    new Thread() {
                                        public void run() {
                                            // A null token or a code other than 10000 ends the
                                            // check with toMain. toMain posts to the main looper,
                                            // so it works from this worker thread.
                                            SecurityToken token = SecurityDevice.getInstance().getDeviceToken();
                                            if (token != null) {
                                                if (10000 == (token.code)) {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // Goes back to the UI thread before starting the
                                                            // HTTP request and the steps that follow it.
                                                            checkUserDeviceInfo(token.token);
                                                        }
                                                    });
                                                } else {
                                                    toMain();
                                                }
                                            } else {
                                                toMain();
                                            }
                                        }
                                    }.start();
                                }
                            }, 4000);
                        }
                    });
                } else {
                    toMain();
                }
            }
        });
    }

    // 检测用户机型
    private void checkUserDeviceInfo(String deviceToken) {
        Map<String, Object> map = new HashMap<>();
        // Relies on the OAID that getPromote stored. If it is missing, the value sent is the empty
        // default.
        String oaid = SPUtils.getParam("OAID", "").toString();
        map.put("oaid", oaid);
        map.put("deviceToken", deviceToken);
        map.put("packageName", CApplication.getInstance().getPackageName());
        map.put("channel", CApplication.getInstance().channel);
        HttpBuiler.postStringBuilder("http://api.songapp.example/yg-api/cheating/checkUserInfo")
                .content(new Gson().toJson(map))
                .build()
                .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        toMain();
                    }

                    @Override
                    public void onResponse(PublicData response, int id) {
                        // The check time is stored on any response, which starts the interval that
                        // getAliyunTime compares against. An onError stores nothing, so the next
                        // launch checks again.
                        SPUtils.setParam("aliyunTime", System.currentTimeMillis());
                        // Only code 200 with an empty message counts as a pass (status false),
                        // which leads to ad loading. Anything else marks the device as flagged
                        // (status true) and skips ads. The message must be non-null for isEmpty to
                        // be called.
                        if (response.getCode() == 200 && response.getMessage().isEmpty()) {
                            CApplication.getInstance().setAliyunDeviceStatus(false);
                            getAdInfo();
                        } else {
                            CApplication.getInstance().setAliyunDeviceStatus(true);
                            toMain();
                        }
                    }
                });
    }

    // 获取广告数据
    private void getAdInfo() {
        // Fetches the ad configuration for this app, channel, package and OAID. A non-empty list
        // is stored in CApplication, may start the SDKs, and may show the cold-start splash ad. An
        // empty list, an error, or a disabled placement goes to toMain.
        UMConfigure.getOaid(mContext, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                Map<String, Object> map = new HashMap<>();
                map.put("appId", getResources().getString(R.string.app_id));
                map.put("channelCode", CApplication.getInstance().channel);
                map.put("packageName", PackageUtils.getPackageName(mContext));
                map.put("appVersion", 1);
                map.put("oaid", oaid);
                HttpBuiler.getBuilder("http://api.songapp.example/yg-api/app/common/getAdvertOaid", map).build()
                        .execute(new GenericsCallback<AdModel>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                toMain();
                            }

                            @Override
                            public void onResponse(AdModel response, int id) {
                                // The list is raw; its entries are whatever type ConvertUtil
                                // produces, and CApplication stores them without checking.
                                List adList = new ConvertUtil<List>(mContext).convert(response);
                                if (adList != null && adList.size() > 0) {
                                    CApplication.getInstance().setAdDataList(adList);

                                    // The ad SDK, WebView settings and Umeng are set up here
                                    // rather than at app start, only after an ad list exists and
                                    // the SDK switch is on.
                                    if (CApplication.getInstance().isSDKOpen()) {
                                        //初始化广告sdk
                                        JXJLApplication.getInstance().initAdSDK();
                                        JXJLApplication.getInstance().initWebViewSet();
                                        //初始化友盟sdk
                                        JXJLApplication.getInstance().initUmeng();
                                    }

                                    // The placement name "冷启动开屏1" must match the name used in the
                                    // ad list for the splash ad to load; otherwise the chain goes
                                    // straight to main.
                                    if (CApplication.getInstance().isShowAd("冷启动开屏1")) {
                                        //加载开屏页面广告
                                        SplashAdUtil.getInstance().initSplashAd(mContext, "冷启动开屏1", new ATSplashExListener() {
                                            @Override
                                            public void onAdLoaded(boolean b) {
                                                // A true flag goes straight to main; a false flag
                                                // hands the screen to SplashAdUtil and closes this
                                                // activity.
                                                if (b) {
                                                    toMain();
                                                } else {
                                                    // The target class name is built from the runtime
                                                    // package name plus ".activity.MainActivity", so it
                                                    // only resolves when the application id matches the
                                                    // Java package that holds MainActivity.
                                                    SplashAdUtil.getInstance().showAd(PackageUtils.getPackageName(WelcomeActivity.this) + ".activity.MainActivity", false, 1);
                                                    WelcomeActivity.this.finish();
                                                }
                                            }

                                            @Override
                                            public void onNoAdError(AdError adError) {
                                                // If no ad fills, the chain falls back to the normal
                                                // navigation to main.
                                                toMain();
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

                                            @Override
                                            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

                                            }

                                            @Override
                                            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

                                            }

                                            // Left empty, so a load timeout by itself starts no
                                            // navigation from this listener.
                                            @Override
                                            public void onAdLoadTimeout() {

                                            }
                                        });
                                        SplashAdUtil.getInstance().loadAd();
                                    } else {
                                        toMain();
                                    }
                                } else {
                                    toMain();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Last step of every path that is not handled by the splash ad: after 500 ms it opens
     * MainActivity and closes this screen.
     */
    private void toMain() {
        // may be called from a worker thread, so bind to the main looper
        Handler handler = new Handler(Looper.getMainLooper());
        // The delay is on a Handler bound to the main looper, so the navigation runs on the UI
        // thread even when toMain is called from the token worker thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                toClass(MainActivity.class);
                finish();
            }
        }, 500);
    }

    /**
     * Returns false so the base class's ad hook stays off for this screen; the splash ad here is
     * driven by getAdInfo instead, which is why the two ids below are null.
     */
    @Override
    protected boolean isShowAd() {
        return false;
    }

    @Override
    protected String getPlacementId() {
        return null;
    }

    @Override
    protected String getScenarioId() {
        return null;
    }

    /**
     * Fetches the login info for this package and stores "wechatPaySwitch" as an int preference.
     * The navigation chain does not wait for this request.
     */
    private void getIsWeChatPaySwitch() {
        Map<String, Object> map = new HashMap<>();
        map.put("packageName", mContext.getPackageName());
        HttpBuiler.postStringBuilder("http://api.songapp.example/yg-api/base/team/getLoginInfo")
                .content(new Gson().toJson(map))
                .build()
                .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(PublicData response, int id) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            // Assumes data is a JSON object mapped to a Map; any other shape
                            // throws ClassCastException here.
                            Map<String, Object> dataMap = (Map<String, Object>) response.getData();
                            // Going through Number accepts any numeric type; for example, a parsed
                            // Double 1.0 becomes 1. A missing "wechatSwitch" key would throw
                            // NullPointerException.
                            SPUtils.setParam("wechatPaySwitch", ((Number) dataMap.get("wechatSwitch")).intValue());
                        }
                    }

                    // Errors are ignored, so the stored switch keeps its previous value or stays
                    // absent.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                });
    }

    /**
     * Cleans up what this activity started; it can run while requests are still in flight, and
     * their callbacks may still fire afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the splash ad held by the SplashAdUtil singleton so it does not keep this
        // activity's context after it closes.
        SplashAdUtil.getInstance().destroyAd();
        // The handler is null when init never ran, for example if the privacy dialog was never
        // accepted. Removing the runnable stops the 100 ms ticks from touching the progress bar
        // after destruction.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
