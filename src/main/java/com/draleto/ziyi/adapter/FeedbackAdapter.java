/*
 * Lists feedback photos, binding each non-empty string as an image source with rounded corners and
 * each empty string as the upload placeholder.
 */
package com.draleto.ziyi.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draleto.ziyi.R;
import com.calbevik.common.util.ImageLoaderManager;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class FeedbackAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FeedbackAdapter(@Nullable List<String> data) {
        super(R.layout.item_feedback_layout, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.img_1);
        if (item.isEmpty()){
            imageView.setImageResource(R.mipmap.icon_upload_photo_bg);
        }else {
            ImageLoaderManager.loadRoundImage(getContext(), item,imageView,10);
        }
    }

    /**
     * Replaces the list with datas and appends one empty placeholder while fewer than six items
     * remain, so 3 photos give 4 tiles and 6 photos give 6 with no placeholder.
     */
    public void addAdatper(List<String> datas){
        getData().clear();
        getData().addAll(datas);
        if (getData().size() <6){
            getData().add("");
        }
        notifyDataSetChanged();
    }
}
