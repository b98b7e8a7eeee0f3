package com.draleto.ziyi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import com.draleto.ziyi.model.MusicDetailData;
import com.draleto.ziyi.util.AudioPlayerManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DownloadLocalTest {
    @Rule
    public final TestRule backend = AppRun.backend();

    @After
    public void down() {
        // The player is a singleton that outlives the test; releasing it keeps one test's playback
        // out of the next.
        AudioPlayerManager.INSTANCE.release();
    }

    /** The explanation dialog is up; the user cancels it, then grants the audio permission in settings. */
    private static void askedThenGrant(Activity a) {
        AppRun.pass(300);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.screen(a).contains("此功能需要获取存储权限"));
        ask.findViewById(com.calbevik.common.R.id.tv_dialog_cancel).performClick();
        // The grant comes after the cancel, so the next tap of the same button finds the
        // permission already held.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
    }

    /** The explanation dialog is up; the user agrees, then denies the audio permission once: the notification goes. */
    private static void agreedThenDeniedOnce(Activity a) {
        AppRun.pass(300);
        ShadowDialog.getLatestDialog().findViewById(com.calbevik.common.R.id.tv_dialog_enter).performClick();
        AppRun.pass(300);
        // Set before the result is delivered, so the app sees a denial after which Android would
        // still show the rationale.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO, true);
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        // Robolectric only records the permission request, so the denial is handed to the activity
        // directly with the recorded request code.
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        AppRun.pass(1000);
        assertFalse(AppRun.screen(a).contains("此功能需要存储权限是否同意"));
    }

    // Without permission the dialog; with it the server's file is saved, stored isDownload and listed.
    @Test
    public void downloadSavesAndLists() throws Exception {
        Activity main = AppRun.laterStart();
        Activity page = HomePlayTest.songPage(main);
        // Index 5 of the page's button row is download.
        HomePlayTest.button(page, 5).performClick();
        agreedThenDeniedOnce(page);
        HomePlayTest.button(page, 5).performClick();
        askedThenGrant(page);
        // Nothing is marked downloaded before the third tap, so the row found afterwards can only
        // come from this download.
        assertNull(LitePal.where("isDownload = 1").findFirst(MusicDetailData.class));
        HomePlayTest.button(page, 5).performClick();
        // The download runs on network threads, so app time is advanced until the stored row
        // appears, for up to 15 s.
        assertTrue(AppRun.until(() -> LitePal.where("isDownload = 1").findFirst(MusicDetailData.class) != null, 15000));
        MusicDetailData row = LitePal.where("isDownload = 1").findFirst(MusicDetailData.class);
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/data/files/song1.wav").toPath()),
                Files.readAllBytes(new File(row.getPath()).toPath()));
        Activity list = ListsTest.open(main, R.id.iv_download);
        assertTrue(AppRun.screen(list).contains("我的下载"));
        assertTrue(AppRun.screen(list).contains(row.getName()));
    }

    /** An audio file the phone's MediaStore holds. */
    private static void audio(Activity a, String title, int ms) {
        ContentValues v = new ContentValues();
        v.put(MediaStore.Audio.Media.TITLE, title);
        v.put(MediaStore.Audio.Media.DISPLAY_NAME, title + ".mp3");
        v.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
        v.put(MediaStore.Audio.Media.DURATION, ms);
        a.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
    }

    // Without permission the dialog; after a scan the phone's audio rows are listed with mm:ss times.
    @Test
    public void localMusicScanLists() {
        Activity main = AppRun.laterStart();
        // ll_2 is the second tab, the one that holds the scan button.
        main.findViewById(R.id.ll_2).performClick();
        main.findViewById(R.id.iv_scan_local_music).performClick();
        agreedThenDeniedOnce(main);
        main.findViewById(R.id.iv_scan_local_music).performClick();
        askedThenGrant(main);
        // Rows are inserted after the grant and before the scan that reads them. 185000 ms is 185
        // s, shown as 03:05. 95500 ms shows as 01:35, so the extra half second is dropped, not
        // rounded up.
        audio(main, "本地一", 185000);
        audio(main, "本地二", 240000);
        audio(main, "本地三", 95500);
        main.findViewById(R.id.iv_scan_local_music).performClick();
        AppRun.pass(300);
        String s = AppRun.screen(main);
        // The screen walk prints a row's texts in order, so each title is followed directly by its
        // time.
        assertTrue(s, s.contains("本地一\n  03:05") && s.contains("本地二\n  04:00") && s.contains("本地三\n  01:35"));
    }
}
