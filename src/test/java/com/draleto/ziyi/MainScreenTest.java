package com.draleto.ziyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calbevik.common.dialog.UpdateDialog;
import com.calbevik.common.util.SPUtils;
import com.draleto.ziyi.activity.MainActivity;
import com.draleto.ziyi.fragment.HomeFragment;
import com.draleto.ziyi.fragment.MineFragment;
import com.draleto.ziyi.fragment.MusicLocalFragment;

import org.junit.Before;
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
public class MainScreenTest {
    @Rule
    public final TestRule backend = AppRun.backend();

    @Before
    public void up() {
        SPUtils.setParam("isFirst", true);
    }

    // Each tab shows its fragment and selected icon; back once warns, twice closes
    @Test
    public void tabsAndBackTwiceExit() {
        Activity m = StartTest.start(false);
        int[] tabs = {R.id.ll_1, R.id.ll_2, R.id.ll_3}, icons = {R.id.iv_1, R.id.iv_2, R.id.iv_3};
        int[] selected = {R.mipmap.icon_home_select, R.mipmap.icon_ring_select, R.mipmap.icon_mine_select};
        int[] normal = {R.mipmap.icon_home_normal, R.mipmap.icon_ring_normal, R.mipmap.icon_mine_normal};
        Class<?>[] fragments = {HomeFragment.class, MusicLocalFragment.class, MineFragment.class};
        // Visiting tabs 1, 2, then 0 checks each tab after leaving a different one and ends on
        // home.
        for (int t : new int[] {1, 2, 0}) {
            m.findViewById(tabs[t]).performClick();
            AppRun.pass(300);
            for (int i = 0; i < 3; i++) {
                Fragment f = null;
                // Fragments are found by class rather than by the manager's list order; a tab
                // whose fragment was never added would leave f null and fail.
                for (Fragment x : ((FragmentActivity) m).getSupportFragmentManager().getFragments()) if (fragments[i].isInstance(x)) f = x;
                assertEquals("tab " + t + " fragment " + i, i == t, f.isVisible());
                ImageView iv = m.findViewById(icons[i]);
                // The icon's resource id is read back from its drawable to tell selected from
                // normal.
                assertEquals("tab " + t + " icon " + i, i == t ? selected[i] : normal[i], shadowOf(iv.getDrawable()).getCreatedFromResId());
            }
        }
        // The first back press only shows the toast; the second one, right after, closes the
        // activity.
        m.onBackPressed();
        assertEquals("再次返回退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());
        m.onBackPressed();
        assertTrue(m.isFinishing());
    }

    // Recreated after rotation or restore, the main screen keeps one fragment per tab and shows the chosen one alone
    @Test
    public void recreatedKeepsOneFragmentPerTab() {
        StartTest.start(false);
        // recreate() saves state and rebuilds the activity, so the tabs are set up again over
        // restored fragments; a count of three shows that no tab's fragment was added twice.
        FragmentActivity m = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        m.findViewById(R.id.ll_3).performClick();
        AppRun.pass(300);
        assertEquals(3, m.getSupportFragmentManager().getFragments().size());
        for (Fragment f : m.getSupportFragmentManager().getFragments()) assertEquals(f instanceof MineFragment, f.isVisible());
    }

    // Server announces a forced update -> dialog; update opens the server's URL
    @Test
    public void forcedUpdateOpensServerUrl() {
        AppRun.server.setUpdate(true);
        Activity m = StartTest.start(false);
        // The update check answers on network threads, so app time runs until the latest dialog is
        // the update dialog.
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog, 5000));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) d.findViewById(com.calbevik.common.R.id.tv_content)).getText().toString().startsWith("1. 修复已知问题"));
        d.findViewById(com.calbevik.common.R.id.btn_update).performClick();
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(AppRun.server.url() + "/files/update.html", i.getDataString());
        // After the update tap, the forced-update dialog stays up.
        assertTrue(d.isShowing());
    }

    // A main screen closed before the server's update answer shows no dialog
    @Test
    public void updateAfterClosingShowsNoDialog() {
        StartTest.start(false);
        // Lets the first start's own update check finish while the flag is still off.
        AppRun.pass(1000);
        AppRun.server.setUpdate(true);
        // Only created, then finished and destroyed, so the activity is gone before its update
        // request is answered.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).create();
        c.get().finish();
        c.destroy();
        AppRun.pass(2000);
        // Checks every dialog shown during the test, not only the latest one.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof UpdateDialog);
    }
}
