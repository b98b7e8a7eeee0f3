/*
 * Shows a bottom sheet listing every MusicDetailData row stored in the LitePal database, with the
 * row count in a header. Tapping a row passes that item to the caller's callback and then closes
 * the sheet. The list is read once in the constructor, so rows saved later appear only in a new
 * dialog.
 */
package com.draleto.ziyi.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.draleto.ziyi.R;
import com.draleto.ziyi.adapter.MusicAdapter;
import com.draleto.ziyi.model.MusicDetailData;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import org.litepal.LitePal;

public class PlaySongListDialog extends BottomSheetDialog {
    IOnItemClick iOnItemClick;
    TextView tvTotalSong;
    RecyclerView rvContent;
    MusicAdapter adapter;
    List<MusicDetailData> musicList;

    /**
     * Content and views must be set before init() reads them.
     */
    public PlaySongListDialog(@NonNull Context context, IOnItemClick iOnItemClick) {
        super(context, com.calbevik.common.R.style.mydialog);
        setContentView(R.layout.dialog_play_song_list);
        this.iOnItemClick = iOnItemClick;
        tvTotalSong = findViewById(R.id.tv_total_song);
        rvContent = findViewById(R.id.rv_songlist);
        init();
        click();
    }

    private void init() {
        // Loads all stored rows. The count shown is the size of this list, for example "12" for
        // twelve rows.
        musicList  = LitePal.findAll(MusicDetailData.class);
        tvTotalSong.setText(musicList.size()+"");
        // The adapter is built on this same list object, so adapter.getData() in the click handler
        // returns these rows.
        adapter = new MusicAdapter(musicList, "index");
        adapter.addChildClickViewIds(R.id.iv_download_icon);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setAutoMeasureEnabled(true);
        rvContent.setLayoutManager(mLayoutManager);
        rvContent.setAdapter(adapter);
    }
    private void click() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The callback runs before dismiss, so it receives the item while the sheet is
                // still showing. The cast relies on the adapter holding MusicDetailData.
                iOnItemClick.onItemClick((MusicDetailData)adapter.getData().get(position));
                dismiss();
            }
        });
    }
    /**
     * Lets the opener decide what to do with the chosen song; the dialog only reports it and
     * closes.
     */
    public interface IOnItemClick {
        public void onItemClick(MusicDetailData musicData);
    }
}
