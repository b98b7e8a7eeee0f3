package com.draleto.ziyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.draleto.ziyi.activity.AboutActivity;
import com.draleto.ziyi.activity.FeedbackActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FeedbackAboutTest {
    @Rule
    public final TestRule backend = AppRun.backend();

    /** Answers the open PictureSelector as the picker does when the user picks these files. */
    static void pick(Activity from, String... names) throws IOException {
        // The picker must already have been started from this activity; reading the intent also
        // takes it off the started list.
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (String n : names) {
            File f = new File(from.getCacheDir(), n);
            // Writes a tiny file beginning with the PNG signature, so a real file exists at the
            // path the upload reads.
            Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) n.length()});
            LocalMedia media = LocalMedia.generateLocalMedia(f.getAbsolutePath(), "image/png");
            media.setRealPath(f.getAbsolutePath());
            result.add(media);
        }
        // Calls the result listener the page set on the picker's shared config, as the picker does
        // with a selection; the pass then lets the list update.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        AppRun.pass(700);
    }

    static Activity feedback(Activity main) {
        main.findViewById(R.id.ll_user_feedback).performClick();
        Activity f = AppRun.next(main);
        assertTrue(f instanceof FeedbackActivity);
        return f;
    }

    // Empty refused; text sent and page closed; picked images uploaded first, their URLs sent
    @Test
    public void feedback() throws IOException {
        Activity main = MineTest.mine();
        Activity f = feedback(main);
        f.findViewById(R.id.tv_submit_feedback).performClick();
        // An empty submit is refused with a toast and the page stays open.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) f.findViewById(R.id.edt_feedback_content)).setText("播放很流畅");
        f.findViewById(R.id.tv_submit_feedback).performClick();
        assertTrue(AppRun.until(f::isFinishing, 5000));
        assertEquals("播放很流畅", AppRun.server.feedback().get(0).get("feedback").getAsString());

        Activity g = feedback(main);
        RecyclerView list = g.findViewById(R.id.rv_list);
        // The list's first cell opens the picker, as pick() then asserts.
        list.getChildAt(0).performClick();
        pick(g, "a.png", "b.png");
        // Three cells: the two picked images plus the cell that opens the picker.
        assertEquals(3, list.getAdapter().getItemCount());
        ((EditText) g.findViewById(R.id.edt_feedback_content)).setText("见截图");
        g.findViewById(R.id.tv_submit_feedback).performClick();
        assertTrue(AppRun.until(g::isFinishing, 5000));
        // Both images are uploaded before the feedback is sent, so the second feedback can carry
        // their URLs.
        assertEquals(2, AppRun.server.uploads().size());
        JsonObject sent = AppRun.server.feedback().get(1);
        assertEquals(AppRun.server.uploads().get(0).get("url").getAsString() + ","
                + AppRun.server.uploads().get(1).get("url").getAsString(), sent.get("url").getAsString());
        assertEquals("a.png", AppRun.server.uploads().get(0).get("name").getAsString());
    }

    // About shows the version with the filing number; back closes it
    @Test
    public void about() {
        Activity main = MineTest.mine();
        main.findViewById(R.id.ll_about).performClick();
        Activity a = AppRun.next(main);
        assertTrue(a instanceof AboutActivity);
        assertTrue(AppRun.screen(a).contains("版本号: V1.0 备案号：京ICP备00000000号-1A"));
        // The back control is reached by position, as the layout's first child, because it is not
        // looked up by id here.
        ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(0).performClick();
        assertTrue(a.isFinishing());
    }
}
