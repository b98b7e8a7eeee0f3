/*
 * Lists songs and, on the adapter's first bind, may place one native ad in the ad slot of the row
 * being bound. The where string chosen at construction decides which of the index number, profile
 * image and download icon each row shows. Because index counts binds, the ad request runs only
 * once for the life of the adapter, and later binds show the ad area only at position 0.
 */
package com.draleto.ziyi.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draleto.ziyi.R;
import com.draleto.ziyi.model.MusicDetailData;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.NativeListener;
import com.calbevik.common.ad.util.NativeAdUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Objects;

public class MusicAdapter extends BaseQuickAdapter<MusicDetailData, BaseViewHolder> {

    /**
     * Display mode, compared against "picture", "index", "collection" and "local"; null or any
     * other value leaves the visibility of those views untouched.
     */
    private String where;

    /**
     * Counts binds; the ad is requested only on the first one. Row numbers come from the position.
     */
    private int index=1;
    private int length;

    /**
     * When false, the first bind skips the ad request and goes through the same visibility rule as
     * later binds.
     */
    private boolean isShowATNativeAd;
    /**
     * The one- and two-argument constructors turn the ad on; only the three-argument one can turn
     * it off.
     */
    public MusicAdapter(@Nullable List<MusicDetailData> data) {
        super(R.layout.music_list_item, data);
        isShowATNativeAd = true;
        if (data != null) {
            length = data.size();
        }
    }

    public MusicAdapter(@Nullable List<MusicDetailData> data, String where) {
        super(R.layout.music_list_item, data);
        isShowATNativeAd = true;
        this.where = where;
        if (data != null) {
            length = data.size();
        }
    }

    public MusicAdapter(@Nullable List<MusicDetailData> data, String where, boolean isShowATNativeAd) {
        super(R.layout.music_list_item, data);
        this.where = where;
        if (data != null) {
            length = data.size();
        }
        this.isShowATNativeAd = isShowATNativeAd;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MusicDetailData item) {


        ATNativeAdView adView = helper.getView(R.id.native_ad_view);
        ImageView headView = helper.getView(R.id.iv_local_profile);

        // Runs on the first bind only, since index is incremented after every bind and never
        // reset.
        if (index == 1 && isShowATNativeAd){
            // Width and height are read from the view as it stands at bind time and passed to the
            // ad loader as the requested size.
            int width = adView.getWidth();
            int height= adView.getHeight();
            helper.setGone(R.id.native_ad_view,false);
                // The ad is loaded only if the application allows the "原生" placement, and shown
                // only after the load succeeds; a failed load does nothing more.
                if (CApplication.getInstance().isShowAd("原生")) {
                NativeAdUtil nativeAdUtil = new NativeAdUtil();
                nativeAdUtil.loadNativeAd(getContext(), "原生", width, height, adView, new ATNativeNetworkListener() {
                    @Override
                    public void onNativeAdLoaded() {
                        nativeAdUtil.showNativeAd("原生", new NativeListener() {
                            @Override
                            public void onCloseAd(ATNativeAdView nativeAdView, ATAdInfo atAdInfo) {

                            }
                        });
                    }

                    @Override
                    public void onNativeAdLoadFail(AdError adError) {

                    }
                });
            }
        } else {
            // A recycled holder shows the ad area only in the first row.
            helper.setGone(R.id.native_ad_view, helper.getLayoutPosition() != 0);
        }
        // Objects.equals keeps a null where from throwing here.
        if (Objects.equals(where, "picture")){
            helper.setGone(R.id.song_list_index, true);
            helper.setGone(R.id.iv_local_profile, false);
            Glide.with(this.getContext())
                    .load(item.getPictureUrl())
                    .into(headView);


        }  else if (Objects.equals(where, "index")) {
            helper.setGone(R.id.song_list_index, false);
            helper.setGone(R.id.iv_local_profile, true);
        }else if (Objects.equals(where, "collection")) {
            // Collection and local rows are set up the same way.
            helper.setGone(R.id.song_list_index, true);
            helper.setGone(R.id.iv_local_profile, false);
            helper.setGone(R.id.iv_download_icon, true);
        }else if (Objects.equals(where, "local")) {
            helper.setGone(R.id.song_list_index, true);
            helper.setGone(R.id.iv_local_profile, false);
            helper.setGone(R.id.iv_download_icon, true);
        }
        // The number follows the row's position, so rebinding or scrolling back shows the same one.
        helper.setText(R.id.song_list_index, ""+(helper.getLayoutPosition()+1));
        index++;
        helper.setText(R.id.song_list_name, item.getName());
        helper.setText(R.id.song_list_long, item.getMp3Time());

    }
}
