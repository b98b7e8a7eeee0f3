/*
 * Robolectric tests of ad placements against the test backend rule. They start the app under
 * different ad settings and VIP states, then check whether a banner is added, how many activations
 * the server records and how an expired token is handled.
 */
package com.draleto.ziyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.calbevik.common.CApplication;
import com.calbevik.common.util.SPUtils;
import com.draleto.ziyi.activity.GuideActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Rule
    public final TestRule backend = AppRun.backend();

    /**
     * After AppRun.pass(500), checks that the screen stayed open, then returns how many children
     * the banner container holds, where 0 means no banner was added.
     */
    private static int banners(Activity main) {
        FrameLayout banner = main.findViewById(R.id.banner);
        AppRun.pass(500);
        assertFalse(main.isFinishing());
        return banner.getChildCount() == 1 && banner.getChildAt(0) instanceof ATBannerView ? 1 : banner.getChildCount();
    }

    // Off or VIP -> no banner requested; on -> requested, no-fill and the screen goes on; startup reports reach the server
    @Test
    public void placementsFollowConfigAndVip() throws Exception {
        Activity m = StartTest.start(true);
        assertEquals(0, banners(m));
        assertEquals(1, AppRun.server.activations().size());
        assertEquals("com.draleto.ziyi", AppRun.server.activations().get(0).get("packageName").getAsString());
        assertEquals(View.VISIBLE, m.findViewById(R.id.img_start_webView).getVisibility());

        // Turns the banner placement on in the backend before the second start.
        AppRun.server.setAd("Banner", 1);
        m = StartTest.start(false);
        assertEquals(1, banners(m));

        // Walks to the login dialog and logs in as a tourist so that a token is stored.
        m.findViewById(R.id.ll_3).performClick();
        m.findViewById(R.id.ll_to_login).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.calbevik.common.R.id.tv_tourist_login).performClick();
        assertTrue(AppRun.until(() -> !SPUtils.getParam("token", "").toString().isEmpty(), 5000));
        AppRun.pass(500);
        // A far-future paid date makes the account VIP on the next start, and that start must then
        // add no banner.
        AppRun.server.markPaid(SPUtils.getParam("token", "").toString(), "2099-12-31 00:00:00");
        m = StartTest.start(false);
        assertTrue(CApplication.getInstance().getIsVip());
        assertEquals(0, banners(m));
        // After three starts the server still lists one activation.
        assertEquals(1, AppRun.server.activations().size());
    }

    // rules: error envelope -> backend message toasted, null (VIP reset); no ad config -> placement unknown, not shown
    @Test
    public void expiredTokenAndUnknownPlacement() {
        SPUtils.setParam("token", "expired");
        SPUtils.setParam("isVip", true);
        Robolectric.buildActivity(GuideActivity.class).setup();
        // Polls, with 5000 as the limit, until the error reply has cleared the VIP flag.
        assertTrue(AppRun.until(() -> !CApplication.getInstance().getIsVip(), 5000));
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(CApplication.getInstance().isShowAd("插屏"));
    }
}
