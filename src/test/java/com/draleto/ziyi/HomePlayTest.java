package com.draleto.ziyi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.draleto.ziyi.activity.PlayDetailActivity;
import com.draleto.ziyi.fragment.HomeFragment;
import com.draleto.ziyi.model.MusicDetailData;
import com.draleto.ziyi.util.AudioPlayerManager;
import com.google.android.exoplayer2.Player;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomePlayTest {
    @Rule
    public final TestRule backend = AppRun.backend();

    /** The phone's speaker takes the written audio in real time (16-bit PCM). */
    private final ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, data, format) -> {
        // 16-bit PCM is 2 bytes a sample, so the sleep is bytes * 500 / rate / channels ms: 176400
        // bytes at 44100 Hz stereo sleeps 1000 ms. An interrupt just ends the sleep early.
        try { Thread.sleep(data.length * 500L / format.getSampleRate() / format.getChannelCount()); } catch (InterruptedException e) { }
    };

    @After
    public void down() {
        // The listener list is static, so it is removed or later tests would keep sleeping.
        ShadowAudioTrack.removeAudioDataListener(speaker);
        AudioPlayerManager.INSTANCE.release();
    }

    static String playing() {
        // Throws when no item is loaded.
        return AudioPlayerManager.INSTANCE.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
    }

    static HomeFragment home(Activity main) {
        AppRun.pass(300);
        // The first fragment added is the home tab's.
        return (HomeFragment) ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
    }

    /** The song page opened from the first home row, as the user taps it. */
    static Activity songPage(Activity main) {
        home(main).getMBinding().rv.getChildAt(0).performClick();
        Activity page = AppRun.next(main);
        AppRun.pass(300);
        return page;
    }

    /** The song page for a song the store lacks, opened with its JSON as the lists open songs. */
    static Activity unstoredSongPage(Activity main, String name, String url) {
        MusicDetailData song = new MusicDetailData();
        song.setName(name);
        song.setMp3Url(url);
        Intent i = new Intent(main, PlayDetailActivity.class).putExtra(PlayDetailActivity.RING_DATA, new com.google.gson.Gson().toJson(song));
        Activity page = Robolectric.buildActivity(PlayDetailActivity.class, i).setup().get();
        AppRun.pass(300);
        return page;
    }

    /** The page's button row: like, previous, play, next, list, download. */
    static View button(Activity page, int i) {
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // Child 5 of the root is the button row; indexes follow the order listed above.
        return ((ViewGroup) root.getChildAt(5)).getChildAt(i);
    }

    private static ImageView rowPlay(HomeFragment home) {
        // The row's views are looked up again after time passes, since rebinding can replace them.
        AppRun.pass(300);
        return home.getMBinding().rv.getChildAt(0).findViewById(R.id.iv_play);
    }

    // Stored songs listed; a row's play button plays the song's URL and marks the row, again pauses.
    @Test
    public void homeRowPlaysAndPauses() {
        ShadowAudioTrack.addAudioDataListener(speaker);
        HomeFragment home = home(AppRun.laterStart());
        List<MusicDetailData> rows = home.getMAdapter().getData();
        assertEquals(4, rows.size());
        rowPlay(home).performClick();
        ImageView play = rowPlay(home);
        assertTrue(rows.get(0).isPlaying());
        assertEquals(AppRun.server.url() + "/files/song1.wav", playing());
        assertEquals(R.mipmap.icon_item_playing, shadowOf(play.getDrawable()).getCreatedFromResId());
        // The user taps again while it plays: the stand-in's clip is short, so right when playing starts.
        boolean[] tapped = {false};
        // The tap happens inside the player's callback on the first start of playing, before the
        // clip can end; the array lets the lambda set the flag.
        AudioPlayerManager.INSTANCE.getPlayer().addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying && !tapped[0]) {
                    tapped[0] = true;
                    play.performClick();
                }
            }
        });
        assertTrue(AppRun.until(() -> tapped[0], 20000));
        // The second tap pauses: the row is unmarked and playWhenReady is off.
        assertFalse(rows.get(0).isPlaying());
        assertFalse(AudioPlayerManager.INSTANCE.getPlayer().getPlayWhenReady());
        assertEquals(R.mipmap.icon_item_pause, shadowOf(rowPlay(home).getDrawable()).getCreatedFromResId());
    }

    // The song page plays, moves through the list with the end toasts, toggles like, picks from the sheet.
    @Test
    public void songPageMovesLikesAndPicks() {
        Activity page = songPage(AppRun.laterStart());
        String song = AppRun.server.url() + "/files/song";
        assertEquals(song + "1.wav", playing());
        assertTrue(AppRun.screen(page).contains("晨光小调"));
        button(page, 1).performClick();
        // On the first song, previous only toasts and does not move.
        assertEquals("已经到头啦~", ShadowToast.getTextOfLatestToast());
        // Three nexts go from song 1 to song 4; a fourth toasts.
        for (int i = 0; i < 3; i++) button(page, 3).performClick();
        AppRun.pass(300);
        assertEquals(song + "4.wav", playing());
        assertTrue(AppRun.screen(page).contains("雨后彩虹"));
        button(page, 3).performClick();
        assertEquals("已经到底啦~", ShadowToast.getTextOfLatestToast());
        button(page, 0).performClick();
        // Likes are stored on the row with this mp3Url and toggle on each tap.
        assertTrue(LitePal.where("mp3Url = ?", song + "4.wav").findFirst(MusicDetailData.class).isCollection());
        button(page, 0).performClick();
        assertFalse(LitePal.where("mp3Url = ?", song + "4.wav").findFirst(MusicDetailData.class).isCollection());
        button(page, 4).performClick();
        AppRun.pass(300);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("4", ((TextView) sheet.findViewById(R.id.tv_total_song)).getText().toString());
        RecyclerView list = sheet.findViewById(R.id.rv_songlist);
        // The sheet's rows are read only after a rebind and some looper time.
        list.getAdapter().notifyDataSetChanged();
        AppRun.pass(300);
        // Indexes shown start at 1.
        for (int i = 0; i < 4; i++) assertEquals("" + (i + 1), ((TextView) list.getChildAt(i).findViewById(R.id.song_list_index)).getText().toString());
        list.getChildAt(1).performClick();
        AppRun.pass(300);
        // Picking a row closes the sheet and plays that song.
        assertFalse(sheet.isShowing());
        assertEquals(song + "2.wav", playing());
        assertTrue(AppRun.screen(page).contains("午后微风"));
    }

    // A song the store lacks, opened as the home list opens songs, is stored when liked.
    @Test
    public void songPageLikesUnstoredSong() {
        Activity main = AppRun.laterStart();
        // The query makes the URL differ from the stored song2, so the store has no row for it.
        String url = AppRun.server.url() + "/files/song2.wav?from=net";
        button(unstoredSongPage(main, "网络歌曲", url), 0).performClick();
        assertTrue(LitePal.where("mp3Url = ?", url).findFirst(MusicDetailData.class).isCollection());
    }

    // A phone song's previous and next pick a stored song at random; with none stored the song stays.
    @Test
    public void phoneSongWithNoStoredSongsStays() {
        Activity main = AppRun.laterStart();
        try (android.database.sqlite.SQLiteDatabase db = main.openOrCreateDatabase("litepal.db", 0, null)) {
            // All stored songs are removed through the raw database, leaving previous and next
            // nothing to pick.
            db.delete("MusicDetailData", null, null);
        }
        Activity page = unstoredSongPage(main, "本地歌曲", "/storage/emulated/0/Music/local.mp3");
        button(page, 1).performClick();
        button(page, 3).performClick();
        AppRun.pass(300);
        // The title stays that of the phone song.
        assertTrue(AppRun.screen(page).contains("本地歌曲"));
    }
}
