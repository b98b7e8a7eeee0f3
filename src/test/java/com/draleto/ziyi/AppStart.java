package com.draleto.ziyi;

import android.app.Activity;

import com.draleto.ziyi.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start command (README): runs the app from its launcher activity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        AppRun.startBackend();
        try {
            Activity a = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            // The system property ziyi.time sets how much app time each screen gets; without it
            // each step gets 3000 ms.
            AppRun.pass(Long.getLong("ziyi.time", 3000));
            for (Activity n = AppRun.next(a); n != null; n = AppRun.next(a)) {
                a = n;
                AppRun.pass(Long.getLong("ziyi.time", 3000));
            }
            System.out.println(AppRun.screen(a));
        } finally {
            AppRun.stopBackend();
        }
    }
}
