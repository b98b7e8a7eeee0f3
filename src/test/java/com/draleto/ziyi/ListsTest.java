/*
 * Opens the liked, history and download lists from the mine tab after editing the stored songs
 * directly. Also shows a TipsDialog and a RingFragment on the main activity. Lists are checked
 * through the screen text, so a title's presence, absence and order stand for the rows shown.
 */
package com.draleto.ziyi;

import static org.junit.Assert.*;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.draleto.ziyi.dialog.TipsDialog;
import com.draleto.ziyi.fragment.RingFragment;
import com.draleto.ziyi.model.MusicDetailData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    @Rule
    public final TestRule backend = AppRun.backend();

    /** Opens a list from the mine tab's icon, as MineFragment does. */
    static Activity open(Activity main, int icon) {
        main.findViewById(R.id.ll_3).performClick();
        ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(2).requireView().findViewById(icon).performClick();
        Activity list = AppRun.next(main);
        AppRun.pass(300);
        return list;
    }

    // Liked, history (newest first) and downloads show their rows and titles; empty shows the empty view.
    @Test
    public void likedHistoryDownloads() {
        Activity main = AppRun.laterStart();
        // The songs stored by the later start, in the store's order; the titles checked below
        // depend on which index gets which flag.
        List<MusicDetailData> songs = LitePal.findAll(MusicDetailData.class);
        songs.get(3).setCollection(true);
        songs.get(1).setHistory(true);
        // The larger timestamp given to songs.get(2) should put its title ahead of songs.get(1)'s
        // in the newest-first history.
        songs.get(1).setTimestamp(1000L);
        songs.get(2).setHistory(true);
        songs.get(2).setTimestamp(2000L);
        for (MusicDetailData s : songs) s.save();
        String liked = AppRun.screen(open(main, R.id.iv_like));
        assertTrue(liked, liked.contains("我的收藏") && liked.contains("雨后彩虹") && !liked.contains("晨光小调"));
        String history = AppRun.screen(open(main, R.id.iv_history));
        // The liked song has no history flag, so it must be absent here.
        assertTrue(history, history.contains("历史记录") && !history.contains("雨后彩虹"));
        assertTrue(history.indexOf("夜空星河") >= 0 && history.indexOf("夜空星河") < history.indexOf("午后微风"));
        String downloads = AppRun.screen(open(main, R.id.iv_download));
        // No song is marked downloaded, so the list shows its empty view.
        assertTrue(downloads, downloads.contains("我的下载") && downloads.contains("暂无数据"));
    }

    // TipsDialog on an activity closes on its image; RingFragment shows with its view model bound.
    @Test
    public void tipsDialogAndRingFragment() {
        FragmentActivity main = (FragmentActivity) AppRun.laterStart();
        TipsDialog tips = new TipsDialog();
        tips.show(main.getSupportFragmentManager(), "tips");
        AppRun.pass(300);
        assertTrue(tips.requireDialog().isShowing());
        tips.requireDialog().findViewById(R.id.iv).performClick();
        AppRun.pass(300);
        assertFalse(tips.isAdded());
        RingFragment ring = new RingFragment();
        // commitNow creates the fragment's view and binding at once, before the asserts read them.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ring).commitNow();
        assertSame(ring.getMViewModel(), ring.getMBinding().getVm());
        assertSame(ring, ring.getMViewModel().getFragment().invoke());
        assertTrue(AppRun.screen(main).contains("详情"));
    }
}
