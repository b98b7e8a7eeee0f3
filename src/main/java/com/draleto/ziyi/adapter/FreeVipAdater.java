/*
 * Binds one row per FreeVipData record. The record supplies the creation time, two screenshots and
 * a review status, while the nickname and avatar come from SPUtils, so every row shows the same
 * stored user. Status codes "1", "2" and "3" each choose one of three status icons.
 */
package com.draleto.ziyi.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draleto.ziyi.R;
import com.calbevik.common.model.FreeVipData;
import com.calbevik.common.util.ImageLoaderManager;
import com.calbevik.common.util.SPUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class FreeVipAdater extends BaseQuickAdapter<FreeVipData, BaseViewHolder> {
    public FreeVipAdater(@Nullable List<FreeVipData> data) {
        super(R.layout.item_free_vip_layout, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FreeVipData item) {
        ImageView userPhoto = helper.getView(R.id.img_user_photo);
        // The nickname here and the avatar below are read from SPUtils with "" as the default, not
        // from item.
        helper.setText(R.id.tv_user_nickname,SPUtils.getParam("nickname","").toString() );
        helper.setText(R.id.tv_date,item.getCreateTime() );
        ImageView adIcon = helper.getView(R.id.img_1);
        ImageView personIcon = helper.getView(R.id.img_2);
        ImageView statusIcon = helper.getView(R.id.img_3);

        ImageLoaderManager.loadCircleImage(getContext(), SPUtils.getParam("headimgurl","").toString(),userPhoto);
        // The screenshot and user-info images share the 10-unit corner radius; only the avatar is
        // cropped to a circle.
        ImageLoaderManager.loadRoundImage(getContext(), item.getGoodScreenshot(),adIcon,10);
        ImageLoaderManager.loadRoundImage(getContext(), item.getUserInfoUrl(),personIcon,10);
        switch (item.getStatus()){
            case "1":
                statusIcon.setImageResource(R.mipmap.icon_daishenhe);
                break;
            case "2":
                statusIcon.setImageResource(R.mipmap.icon_tongg);
                break;
            case "3":
                statusIcon.setImageResource(R.mipmap.icon_jujue);
                break;
        }


    }
}
