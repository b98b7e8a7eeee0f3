package com.draleto.ziyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.calbevik.common.activity.WebActivity;
import com.calbevik.common.dialog.LoginDialog;
import com.calbevik.common.util.SPUtils;
import com.draleto.ziyi.activity.MainActivity;
import com.draleto.ziyi.activity.WelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Set by each mine() call; tests use it to drive the lifecycle of the activity that mine()
     * returned.
     */
    static ActivityController<MainActivity> main;

    @Rule
    public final TestRule backend = AppRun.backend();

    /** A later start up to MainActivity, then the Mine tab tapped. */
    static Activity mine() {
        SPUtils.setParam("isFirst", true);
        Activity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent[] i = new Intent[1];
        // The array lets the lambda hand the intent out; getNextStartedActivity also removes the
        // intent, so it is read only once.
        assertTrue(AppRun.until(() -> (i[0] = shadowOf(w).getNextStartedActivity()) != null, 20000));
        // Built with the welcome activity's own intent, so MainActivity starts with the extras it
        // was actually sent.
        main = Robolectric.buildActivity(MainActivity.class, i[0]).setup();
        Activity m = main.get();
        m.findViewById(R.id.ll_3).performClick();
        AppRun.pass(300);
        return m;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a row that opens the login dialog and signs in as a visitor. */
    static void login(Activity a, int row) {
        a.findViewById(row).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof LoginDialog && d.isShowing());
        d.findViewById(com.calbevik.common.R.id.tv_tourist_login).performClick();
        // Login goes over the network, so the dialog closes only after the answer arrives.
        assertTrue(AppRun.until(() -> !d.isShowing(), 5000));
        // Extra time for the tab to show the new user.
        AppRun.pass(500);
    }

    static void confirm(Activity a, int row, String toast) {
        a.findViewById(row).performClick();
        // Confirms the dialog the row opens; the expected toast shows which server call succeeded.
        ShadowDialog.getLatestDialog().findViewById(com.calbevik.common.R.id.tv_dialog_enter).performClick();
        assertTrue(AppRun.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    // Visitor login, unpaid status, paid end date, logout, delete account
    @Test
    public void loginVipLogoutDelete() {
        Activity m = mine();
        assertEquals("未登录", text(m, R.id.tv_user_nickname));
        login(m, R.id.ll_to_login);
        assertEquals("游客10001", text(m, R.id.tv_user_nickname));
        assertEquals("ID:10001", text(m, R.id.tv_user_id));
        assertTrue(AppRun.until(() -> m.findViewById(R.id.tv_vip_type).getVisibility() == View.VISIBLE, 5000));
        assertEquals("开通VIP，畅享高级功能", text(m, R.id.tv_vip_date));
        assertEquals("立即购买", text(m, R.id.tv_vip));

        AppRun.server.markPaid("10001", "2030-06-30 12:00:00");
        main.pause().resume();
        // Only the date part of the stored end time is shown, followed by the expiry wording.
        assertTrue(AppRun.until(() -> text(m, R.id.tv_vip_date).equals("2030-06-30到期"), 5000));
        assertEquals("立即续费", text(m, R.id.tv_vip));

        confirm(m, R.id.ll_user_loginout, "退出成功");
        assertEquals("未登录", text(m, R.id.tv_user_nickname));
        assertEquals("", text(m, R.id.tv_user_id));
        assertEquals("开通VIP，畅享高级功能", text(m, R.id.tv_vip_date));
        // Logout also clears the stored token.
        assertEquals("", SPUtils.getParam("token", ""));

        login(m, R.id.ll_to_login);
        assertEquals("ID:10002", text(m, R.id.tv_user_id));
        confirm(m, R.id.ll_user_delete_user, "注销成功");
        assertEquals("未登录", text(m, R.id.tv_user_nickname));
        assertEquals("", text(m, R.id.tv_user_id));
        assertEquals("", SPUtils.getParam("token", ""));
    }

    // The agreement and privacy rows open WebActivity with their title and URL
    @Test
    public void agreementAndPrivacy() {
        Activity m = mine();
        int[] rows = {R.id.ll_user_agreement, R.id.ll_user_privacy};
        // Each row's expected title and the last path segment of its URL.
        String[][] want = {{"用户协议", "0512"}, {"隐私政策", "0511"}};
        for (int k = 0; k < 2; k++) {
            m.findViewById(rows[k]).performClick();
            Activity web = AppRun.next(m);
            assertTrue(web instanceof WebActivity);
            assertEquals(want[k][0], text(web, com.calbevik.common.R.id.tv_title));
            WebView v = web.findViewById(com.calbevik.common.R.id.webview1);
            // Robolectric's WebView loads nothing; its shadow records the last URL requested.
            assertEquals("http://privacy.example/prod-api/privacy/index/" + want[k][1], shadowOf(v).getLastLoadedUrl());
        }
    }

    // A session the server no longer knows takes the no-data branch and clears the stored VIP flag
    @Test
    public void staleSession() {
        SPUtils.setParam("token", "stale");
        SPUtils.setParam("nickname", "游客9");
        SPUtils.setParam("loginChannel", "YK");
        SPUtils.setParam("isVip", true);
        Activity m = mine();
        // The stored name is shown before the server replies.
        assertEquals("游客9", text(m, R.id.tv_user_nickname));
        assertTrue(AppRun.until(() -> m.findViewById(R.id.tv_vip_type).getVisibility() == View.GONE, 5000));
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        // The default true would come back if the key were missing, so reading false shows the
        // flag was written as false.
        assertEquals(false, SPUtils.getParam("isVip", true));
        assertEquals("开通VIP，畅享高级功能", text(m, R.id.tv_vip_date));
    }
}
