/*
 * Robolectric tests of the two VIP paths reached from the activity that MineTest.mine() returns:
 * the free VIP review by screenshots and the paid purchase screen. Each test opens a screen by
 * clicking on main and gets it with AppRun.next. It then checks toasts, dialogs, SPUtils flags and
 * the requests that AppRun.server recorded (uploads, reviews, orders). freeVip logs in before
 * opening its screen. buyVip starts logged out and logs in through the LoginDialog that the buy
 * button shows.
 */
package com.draleto.ziyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.common.activity.VipActivity;
import com.calbevik.common.dialog.LoginDialog;
import com.calbevik.common.dialog.RewardAdDialog;
import com.calbevik.common.util.SPUtils;
import com.draleto.ziyi.activity.FreeVipActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class VipTest {
    /**
     * JUnit runs every test inside this rule and only accepts it as a public instance field.
     */
    @Rule
    public final TestRule backend = AppRun.backend();

    // Two screenshots required; both uploaded, review committed and listed with its status icon
    @Test
    public void freeVip() throws IOException {
        Activity main = MineTest.mine();
        // Logs in first; the review checked below must carry userId 10001, which comes from this
        // user.
        MineTest.login(main, R.id.ll_to_free);
        main.findViewById(R.id.ll_to_free).performClick();
        Activity f = AppRun.next(main);
        assertTrue(f instanceof FreeVipActivity);
        f.findViewById(R.id.btn_submit).performClick();
        // Submitting with no screenshots only shows this toast; the screen stays open, and the
        // clicks below continue on it.
        assertEquals("请添加截图", ShadowToast.getTextOfLatestToast());
        f.findViewById(R.id.img_1).performClick();
        // Each image click is followed by pick with a file, so good.png is uploaded first and
        // info.png second.
        FeedbackAboutTest.pick(f, "good.png");
        f.findViewById(R.id.img_2).performClick();
        FeedbackAboutTest.pick(f, "info.png");
        f.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppRun.until(f::isFinishing, 5000));
        assertEquals(2, AppRun.server.uploads().size());
        JsonObject review = AppRun.server.reviews().get(0);
        // Upload order maps to review fields: the first upload becomes goodScreenshot and the
        // second becomes userInfoUrl. Swapping the two picks would fail both checks.
        assertEquals(AppRun.server.uploads().get(0).get("url"), review.get("goodScreenshot"));
        assertEquals(AppRun.server.uploads().get(1).get("url"), review.get("userInfoUrl"));
        assertEquals(10001, review.get("userId").getAsLong());

        // A new activity is opened from main because f has finished.
        main.findViewById(R.id.ll_to_free).performClick();
        Activity g = AppRun.next(main);
        g.findViewById(R.id.ll_show_2).performClick();
        RecyclerView list = g.findViewById(R.id.rv_list);
        // Exactly one child, because this test committed only one review. Loading is polled
        // because the list fills after the click.
        assertTrue(AppRun.until(() -> list.getChildCount() == 1, 5000));
        ImageView status = list.getChildAt(0).findViewById(R.id.img_3);
        // getCreatedFromResId compares the drawable's source resource, which shows the status icon
        // of the new review is icon_daishenhe.
        assertEquals(R.mipmap.icon_daishenhe, shadowOf(status.getDrawable()).getCreatedFromResId());
    }

    // Products listed; buy logged out asks for login; the Alipay order fails unpaid; back closes
    @Test
    public void buyVip() {
        Activity main = MineTest.mine();
        main.findViewById(R.id.ll_to_buy_vip).performClick();
        Activity v = AppRun.next(main);
        assertTrue(v instanceof VipActivity);
        RecyclerView list = v.findViewById(com.calbevik.common.R.id.rv_list);
        // Three rows are expected before the text is read, so the check waits until the list has
        // loaded.
        assertTrue(AppRun.until(() -> list.getChildCount() == 3, 5000));
        String screen = AppRun.screen(v);
        // The screen text is the assertion message, so a failure prints what was actually shown.
        assertTrue(screen, screen.contains("月度会员") && screen.contains("年度会员") && screen.contains("终身会员"));

        v.findViewById(com.calbevik.common.R.id.btn_buy_vip).performClick();
        assertEquals("请登录后购买", ShadowToast.getTextOfLatestToast());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof LoginDialog && d.isShowing());
        // Logging in from the dialog continues the purchase; the order is placed and payment ends
        // with the 支付失败 toast.
        d.findViewById(com.calbevik.common.R.id.tv_tourist_login).performClick();
        assertTrue(AppRun.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(1, AppRun.server.orders().size());
        // No product was clicked, so the single order is for id 3, the one selected when buy was
        // pressed.
        assertEquals(3, AppRun.server.orders().get(0).get("productId").getAsLong());
        // The payment failed, so "isVip" was never written and reads as the default false.
        assertFalse((Boolean) SPUtils.getParam("isVip", false));

        v.findViewById(com.calbevik.common.R.id.img_back).performClick();
        assertTrue(v.isFinishing());
        // Closing the screen must not bring up a RewardAdDialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof RewardAdDialog);
    }
}
