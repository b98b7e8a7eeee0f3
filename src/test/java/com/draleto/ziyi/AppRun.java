package com.draleto.ziyi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The host's part in tests and in the start command: the backend stand-in, app time passing, started activities. */
public final class AppRun {
    public static BackendServer server;

    public static void startBackend() {
        server = BackendServer.start();
        // Published as the "ziyi.api" property; stopBackend clears it again so no later test is
        // pointed at a stopped server.
        System.setProperty("ziyi.api", server.url());
        // Robolectric's clock starts again each test while library statics stay: clear the picker's double-click guard
        try {
            java.lang.reflect.Field f = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            // The field is static, hence the null target; zero makes the next tap look long after
            // the last one.
            f.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // ...and the player singleton: an earlier test's song page, never closed, would still get its progress
        com.draleto.ziyi.util.AudioPlayerManager.INSTANCE.setProgressListener(null);
    }

    /** Each test runs against a backend stand-in of its own. */
    public static TestRule backend() {
        return new ExternalResource() {
            @Override
            protected void before() {
                startBackend();
            }

            @Override
            protected void after() {
                stopBackend();
            }
        };
    }

    public static void stopBackend() {
        System.clearProperty("ziyi.api");
        // Null only when no backend was started yet in this JVM.
        if (server != null) server.stop();
    }

    /** Lets app time pass: the main looper runs its clock while the network threads answer. */
    public static void pass(long ms) {
        // The condition never holds, so this always runs the full time.
        until(() -> false, ms);
    }

    public static boolean until(BooleanSupplier done, long ms) {
        // Steps of 50 ms looper time, each followed by 15 ms real sleep for the network threads to
        // post answers; 20000 ms is 400 steps, about 6 s of real sleep. Returns at the first step
        // where done holds.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            try { Thread.sleep(15); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // One last check catches an answer posted during the final sleep.
        return done.getAsBoolean();
    }

    /** The activity that {@code from} started last, launched as the phone would, or null. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume, as a real launch does.
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** What a person sees: the activity, the texts of its visible views and the open dialog. */
    public static String screen(Activity a) {
        StringBuilder sb = new StringBuilder("activity: ").append(a.getClass().getName()).append('\n');
        texts(a.getWindow().getDecorView(), sb);
        // The latest dialog may already be dismissed, so only a showing one is listed.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            sb.append("dialog: ").append(d.getClass().getName()).append('\n');
            texts(d.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    /** A later start (policy agreed before): WelcomeActivity stores the server's songs, then the main screen it opens. */
    public static Activity laterStart() {
        phone();
        com.calbevik.common.util.SPUtils.setParam("isFirst", true);
        Activity w = Robolectric.buildActivity(com.draleto.ziyi.activity.WelcomeActivity.class).setup().get();
        // Up to 20 s of looper time for the welcome screen to start the next one; if none starts,
        // next returns null.
        until(() -> shadowOf(w).peekNextStartedActivity() != null, 20000);
        return next(w);
    }

    /** What a phone has that Robolectric leaves out: the manifest's content providers created at start, free storage. */
    public static void phone() {
        // 1 << 20 = 1,048,576 blocks, total, free and available alike.
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        try {
            for (android.content.pm.ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PROVIDERS).providers) {
                // Asking for the authority makes Robolectric create and attach that provider.
                org.robolectric.shadows.ShadowContentResolver.getProvider(android.net.Uri.parse("content://" + p.authority));
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void texts(View v, StringBuilder sb) {
        // A hidden view hides its whole subtree, children included.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts give no line; each text is indented two spaces, which tests match ("本地一\n
        // 03:05").
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append("  ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
