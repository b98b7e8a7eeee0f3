/*
 * Guide screen that requests an interstitial for the placement key on entry. Its next button
 * records in SPUtils that the guide was seen, opens MainActivity and then closes itself. The ad
 * getters look up placement and scene ids through CApplication.
 */
package com.draleto.ziyi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.draleto.ziyi.R;
import com.draleto.ziyi.jy.AdJyUtils;
import com.calbevik.common.CApplication;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.util.SPUtils;

public class GuideActivity extends BaseActivity {

    private Button btnNext;
    private int postion = 0;

    @Override
    protected int setLayout() {
        return R.layout.activity_guide;
    }

    private FrameLayout fl;

    @Override
    protected void setView() {
        btnNext = fvbi(R.id.btn_guide_next);
        fl = fvbi(R.id.fl);
    }

    @Override
    protected void setData() {
        AdJyUtils.INSTANCE.showInsert(this, "插屏");
    }

    @Override
    protected void setClick() {
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before navigating, and onBackPressed is then used to close
                // this screen after MainActivity has been started.
                SPUtils.setParam("isGuide", true);
                toClass(MainActivity.class);
                onBackPressed();
            }
        });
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
}
