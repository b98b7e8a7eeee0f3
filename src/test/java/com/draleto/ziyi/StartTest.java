/*
 * Robolectric tests of the launch flow: WelcomeActivity with its privacy dialog on a first run,
 * the hand-off to MainActivity, and the next button of GuideActivity. The static start helper
 * builds WelcomeActivity, clicks agree when asked to, polls until an activity has been started,
 * checks that it is MainActivity and returns what AppRun.next gives for the welcome screen. The
 * tests share state through SPUtils keys ("isFirst", "isGuide", "isDownloadMusic") and the LitePal
 * song table. A test that needs an earlier agreement must store "isFirst" before launching,
 * because WelcomeActivity reads it during setup.
 */
package com.draleto.ziyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.calbevik.common.util.SPUtils;
import com.calbevik.common.view.dialog.PrivacyPolicyDialog;
import com.draleto.ziyi.activity.GuideActivity;
import com.draleto.ziyi.activity.MainActivity;
import com.draleto.ziyi.activity.WelcomeActivity;
import com.draleto.ziyi.model.MusicDetailData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * JUnit applies this rule around every test method, and it only accepts a public instance
     * field of type TestRule.
     */
    @Rule
    public final TestRule backend = AppRun.backend();

    /** Launches WelcomeActivity (agreeing to the privacy dialog on a first run) and returns the MainActivity it opens. */
    static Activity start(boolean firstRun) {
        // setup() takes the activity through create, start, resume and visible, so a dialog shown
        // on launch already exists when this returns.
        Activity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        if (firstRun) {
            // getLatestDialog gives only the most recently shown dialog, so any other dialog shown
            // after the privacy dialog makes the check below fail.
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d instanceof PrivacyPolicyDialog && d.isShowing());
            // Without this click nothing is started on a first run, and the poll below fails after
            // its timeout.
            d.findViewById(com.calbevik.common.R.id.tv_agree).performClick();
        }
        // The start can come after setup returns, so the check is polled. peek leaves the intent
        // queued, so the next line reads the same one.
        assertTrue(AppRun.until(() -> shadowOf(w).peekNextStartedActivity() != null, 20000));
        assertEquals(MainActivity.class.getName(), shadowOf(w).peekNextStartedActivity().getComponent().getClassName());
        assertTrue(w.isFinishing());
        return AppRun.next(w);
    }

    // Privacy dialog, agree -> songs stored with mm:ss times, main screen
    @Test
    public void firstStartAgreeStoresSongsAndOpensMain() {
        assertTrue(start(true) instanceof MainActivity);
        List<String> times = new ArrayList<>();
        // The rows are read in the order findAll returns them, so the expected string fixes both
        // the order of the four songs and the mm:ss form, e.g. 03:05 for 3 minutes 5 seconds.
        for (MusicDetailData m : LitePal.findAll(MusicDetailData.class)) times.add(m.getName() + " " + m.getMp3Time());
        assertEquals("[晨光小调 03:05, 午后微风 01:35, 夜空星河 04:00, 雨后彩虹 01:02]", times.toString());
        // The default false is returned when the key is absent, so true here proves that agreeing
        // wrote "isFirst". The cast works because the default is a Boolean.
        assertTrue((Boolean) SPUtils.getParam("isFirst", false));
    }

    // Disagree closes the app, nothing agreed, fetched or opened
    @Test
    public void firstStartDisagreeClosesApp() {
        // The activity is built directly rather than through start, because start asserts that an
        // activity is started, which disagreeing must not do.
        Activity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(com.calbevik.common.R.id.tv_disagree).performClick();
        // Lets pending work run first, so that a late start or a late preference write is caught
        // by the checks below.
        AppRun.pass(3000);
        assertFalse(d.isShowing());
        assertTrue(w.isFinishing());
        // Null means no activity was started at all, not just a different one.
        assertNull(shadowOf(w).peekNextStartedActivity());
        assertFalse((Boolean) SPUtils.getParam("isFirst", false));
        assertFalse((Boolean) SPUtils.getParam("isDownloadMusic", false));
    }

    // Policy agreed before -> no privacy dialog, straight to the main screen
    @Test
    public void laterStartOpensMainWithoutDialog() {
        // Must come before the launch; WelcomeActivity reads this key while it is being set up.
        SPUtils.setParam("isFirst", true);
        assertTrue(start(false) instanceof MainActivity);
        // getShownDialogs holds every dialog shown so far, so this rules out a privacy dialog at
        // any point, not only as the latest.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof PrivacyPolicyDialog);
    }

    // Guide next stores isGuide and opens the main screen
    @Test
    public void guideNextOpensMain() {
        Activity g = Robolectric.buildActivity(GuideActivity.class).setup().get();
        g.findViewById(R.id.btn_guide_next).performClick();
        assertTrue((Boolean) SPUtils.getParam("isGuide", false));
        // Unlike peek, getNextStartedActivity removes the intent it returns. No polling is needed
        // because the click starts MainActivity at once.
        assertEquals(MainActivity.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
        assertTrue(g.isFinishing());
    }
}
