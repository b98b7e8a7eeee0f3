/*
 * Main shell in which three tab fragments share one container. Tabs are switched by hiding all
 * three and showing one, and the bottom icons are repainted to match. setData builds the
 * fragments, requests an interstitial and a banner, checks for an update and, when the
 * application's promote data enables it, shows the promo entrance image. onResume loads the
 * promote web view when its media switch is on. Back presses go through exitWithTips, guarded by
 * isExiting so that a nested call reaches the base implementation.
 */
package com.draleto.ziyi.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.draleto.ziyi.R;
import com.draleto.ziyi.fragment.HomeFragment;
import com.draleto.ziyi.fragment.MineFragment;
import com.draleto.ziyi.fragment.MusicLocalFragment;
import com.draleto.ziyi.jy.AdJyUtils;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.util.BannerAdUtil;
import com.calbevik.common.ad.util.WebAdUtil;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.dialog.UpdateDialog;
import com.calbevik.common.model.UpdateData;
import com.calbevik.common.model.UpdateModel;
import com.calbevik.common.myinterface.UpdateListener;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.util.AppManager;
import com.calbevik.common.util.ImageLoaderManager;
import com.calbevik.common.util.PackageUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MainActivity extends BaseActivity {
    /**
     * Created in initFragment and kept for the activity's lifetime; checkFragment hides and shows
     * these same instances, so it needs initFragment to have run first.
     */
    private Fragment homeFragment, ringFragment, mineFragment;
    private ImageView iv1, iv2, iv3;
    private WebView webView;
    private FrameLayout banner;
    private ImageView imgWebView;
    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void setView() {
        webView = fvbi(R.id.webview);
        imgWebView = fvbi(R.id.img_start_webView);
        iv1 = fvbi(R.id.iv_1);
        iv2 = fvbi(R.id.iv_2);
        iv3 = fvbi(R.id.iv_3);
        banner = fvbi(R.id.banner);
    }

    @Override
    protected void setClick() {
        fvbi(R.id.ll_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkFragment(1);
            }
        });
        fvbi(R.id.ll_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkFragment(2);
            }
        });
        fvbi(R.id.ll_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkFragment(3);
            }
        });
    }

    @Override
    protected void setData() {
        initFragment();

        AdJyUtils.INSTANCE.showInsert(this,"插屏");
        BannerAdUtil.getInstance().showAd(this,"Banner",banner);
        update();
        // If the promote data is null, the entrance image keeps its layout visibility. Otherwise
        // an entranceSwitch of 1 loads and shows the photo, and any other value hides it.
        if (CApplication.getInstance().getPromoteWebData()!=null){
            if (CApplication.getInstance().getPromoteWebData().getEntranceSwitch() == 1){
                ImageLoaderManager.loadImage(mContext,CApplication.getInstance().getPromoteWebData().getPhoto(),imgWebView);
                imgWebView.setVisibility(View.VISIBLE);
            }else imgWebView.setVisibility(View.GONE);
        }
    }

    /**
     * Queries the promote endpoint with the app id, channel, package name and a fixed appVersion
     * of 1. It shows UpdateDialog only when the answer carries a usable force flag, and network
     * errors are ignored, so the screen works without this check.
     */
    private void update() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", getString(R.string.app_id));
        map.put("channelCode", CApplication.getInstance().channel);
        map.put("packageName", PackageUtils.getPackageName(mContext));
        map.put("appVersion", 1);
        HttpBuiler
                .getBuilder("http://api.example/yg-api/app/promote/getPromote", map)
                .build()
                .execute(new GenericsCallback<UpdateModel>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(UpdateModel objRoot, int id) {
                        UpdateData updateData = new ConvertUtil<UpdateData>(mContext).convert(objRoot);
                        // The activity may have been left or finished before the answer came.
                        if (updateData == null || updateData.getIsForce() == null || isFinishing() || isDestroyed())
                            return;
                        int isForce = updateData.getIsForce();
                        // Only force values 0 and 1 open the dialog; a value of 2 or -1, for
                        // example, returns without showing anything.
                        if (isForce != 0 && isForce != 1) {
                            return;
                        }

                        new UpdateDialog(mContext, updateData, new UpdateListener() {
                            @Override
                            public void exit() {
                                // exit closes the whole app through AppManager, while update opens
                                // the returned URL with ACTION_VIEW and lets the system choose the
                                // handler.
                                AppManager.getInstance().appExit();
                            }

                            @Override
                            public void update() {
                                Uri uri = Uri.parse(updateData.getUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }

                            @Override
                            public void dismiss() {
                            }
                        }).show();
                    }
                });
    }

    private void initFragment() {
        homeFragment = new HomeFragment();
        ringFragment = new MusicLocalFragment();
        mineFragment = new MineFragment();

        // All three fragments are added in one transaction and only homeFragment is left visible,
        // matching the initially selected home icon.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Fragments restored after recreation are replaced by the new ones, so each tab has one.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.fragment_container) ft.remove(restored);
        }
        ft.add(R.id.fragment_container, homeFragment);
        ft.add(R.id.fragment_container, ringFragment);
        ft.add(R.id.fragment_container, mineFragment);
        ft.hide(ringFragment);
        ft.hide(mineFragment);
        ft.commit();
    }

    /**
     * Type 2 selects the ring tab, type 3 the mine tab, and any other value, including 1, the home
     * tab. Because all three are hidden before one is shown, exactly one stays visible: type 3,
     * for example, shows only mineFragment and marks only iv3 as selected. An interstitial is
     * requested on every call, even when the current tab is tapped again.
     */
    private void checkFragment(int type) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(homeFragment);
        ft.hide(ringFragment);
        ft.hide(mineFragment);
        Fragment fragment;
        switch (type) {
            case 2:
                fragment = ringFragment;
                iv1.setImageResource(R.mipmap.icon_home_normal);
                iv2.setImageResource(R.mipmap.icon_ring_select);
                iv3.setImageResource(R.mipmap.icon_mine_normal);
                break;
            case 3:
                fragment = mineFragment;
                iv1.setImageResource(R.mipmap.icon_home_normal);
                iv2.setImageResource(R.mipmap.icon_ring_normal);
                iv3.setImageResource(R.mipmap.icon_mine_select);
                break;
            default:
                fragment = homeFragment;
                iv1.setImageResource(R.mipmap.icon_home_select);
                iv2.setImageResource(R.mipmap.icon_ring_normal);
                iv3.setImageResource(R.mipmap.icon_mine_normal);
                break;
        }
        ft.show(fragment);
        ft.commit();
        AdJyUtils.INSTANCE.showInsert(this,"插屏");
    }

    @Override
    protected String getPlacementId() {
        return CApplication.getInstance().getPlacementId("热启动开屏1");
    }

    @Override
    protected String getScenarioId() {
        return CApplication.getInstance().getSceneId("热启动开屏1");
    }

    @Override
    protected boolean isShowAd() {
        return CApplication.getInstance().isShowAd("热启动开屏1");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the web view is initialised again each time the screen returns.
        // With null promote data or a media switch other than 1, nothing happens.
        if (CApplication.getInstance().getPromoteWebData()!=null)
        if (CApplication.getInstance().getPromoteWebData().getMediaSwitch() == 1){
            WebAdUtil.getInstance().initWebView(webView, mContext, new DisplayMetrics(), CApplication.getInstance().getPromoteWebData().getPutLink(),
                    getString(R.string.app_id), CApplication.getInstance().channel, getString(R.string.topon_app_key));
        }
    }

    private boolean isExiting;//exitWithTips第二次返回时会再调onBackPressed，此时走父类退出

    /**
     * isExiting is true only while exitWithTips runs. If exitWithTips calls onBackPressed during
     * that time, the nested call sees the flag and goes straight to the base implementation.
     * Afterwards the flag resets, so the next press shows the tips again.
     */
    @Override
    public void onBackPressed() {
        if (isExiting) {
            super.onBackPressed();
            return;
        }
        isExiting = true;
        exitWithTips();
        isExiting = false;
    }
}
