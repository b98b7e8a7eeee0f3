/*
 * Screen where a user submits two screenshots to claim a membership reward and can browse a list
 * of earlier review submissions. Two header tabs switch between the submission panel and that
 * list. Tapping an image slot records the slot in imageType and opens a single-image gallery
 * picker, which fills path1 or path2. Submitting uploads path1, then uploads path2 from the first
 * upload's success callback, collecting the returned URLs in uploadPath. Only after both uploads
 * succeed are the URLs posted with the stored user id.
 */
package com.draleto.ziyi.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.draleto.ziyi.adapter.FreeVipAdater;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.calbevik.common.ad.NativeListener;
import com.calbevik.common.ad.util.NativeAdUtil;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.dialog.TopDialogUtil;
import com.calbevik.common.model.FreeVipData;
import com.calbevik.common.model.FreeVipModel;
import com.calbevik.common.model.PublicData;
import com.calbevik.common.model.UploadData;
import com.calbevik.common.model.UploadModel;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.util.GlideEngine;
import com.calbevik.common.util.ImageLoaderManager;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.ToastUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Layout, data loading and click wiring run through the BaseActivity hooks setView, setData and
 * setClick, and the base class reads the three ad getters.
 */
public class FreeVipActivity extends BaseActivity {

    private LinearLayout llView1;
    private ImageView img1, img2;
    private TextView tvShow1, tvShow2;
    private RecyclerView rvList;
    /**
     * Chooses which slot the next picker result fills: 0 means the first screenshot and img1, and
     * any other value means the second and img2.
     */
    private int imageType = 0;
    /**
     * Local file paths of the picked screenshots; both start empty, and submit does nothing until
     * both are non-empty.
     */
    private String path1 = "", path2 = "";
    /**
     * Server URLs returned by the uploads, kept in order: index 0 comes from path1 and index 1
     * from path2. Its size drives the upload chain, and commitReview reads both entries.
     */
    private List<String> uploadPath = new ArrayList<>();
    private NativeAdUtil nativeAdUtil;

    @Override
    protected int setLayout() {
        return com.draleto.ziyi.R.layout.activity_free_vip;
    }

    private ATNativeAdView atNativeAdView;

    @Override
    protected void setView() {
        setBack(R.mipmap.img_back_white_bg);
        setTitle("免费领会员", Color.WHITE);
        setTitleBg(Color.TRANSPARENT);
        llView1 = fvbi(com.draleto.ziyi.R.id.ll_view_1);
        img1 = fvbi(com.draleto.ziyi.R.id.img_1);
        img2 = fvbi(com.draleto.ziyi.R.id.img_2);
        tvShow1 = fvbi(com.draleto.ziyi.R.id.tv_show_1);
        tvShow2 = fvbi(com.draleto.ziyi.R.id.tv_show_2);
        rvList = fvbi(com.draleto.ziyi.R.id.rv_list);
        atNativeAdView = fvbi(com.draleto.ziyi.R.id.native_ad_view);
    }

    @Override
    protected void setData() {
        // The review list request runs independently of the ad logic below, and its answer fills
        // rvList whenever it arrives.
        getList();

        // The ad view's size at this moment is passed to the loader as the requested ad size.
        int loadWidth = atNativeAdView.getWidth();
        int loadHeight =  atNativeAdView.getHeight();

        // When the application reports this placement key as disabled, no ad is loaded and
        // nativeAdUtil stays null.
        if (CApplication.getInstance().isShowAd("原生")) {
            nativeAdUtil = new NativeAdUtil();

            nativeAdUtil.loadNativeAd(mContext, "原生",
                    loadWidth, loadHeight,atNativeAdView,
                    new ATNativeNetworkListener() {

                        @Override
                        public void onNativeAdLoaded() {
                            // Display starts only from the loaded callback, so showNativeAd never
                            // runs before an ad is available; a load failure is ignored.
                            nativeAdUtil.showNativeAd("原生", new NativeListener() {
                                @Override
                                public void onCloseAd(ATNativeAdView view, ATAdInfo entity) {

                                }
                            });
                        }

                        @Override
                        public void onNativeAdLoadFail(AdError adError) {
                        }
                    });
        }
    }

    @Override
    protected void setClick() {
        fvbi(com.draleto.ziyi.R.id.ll_show_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two tab handlers mirror each other. Each shows its own panel, hides the
                // other, and paints its own label in the opaque ARGB color 0xFF30B8AB while
                // resetting the other label to opaque black.
                llView1.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
                tvShow1.setTextColor(0xFF30B8AB);
                tvShow2.setTextColor(0xFF000000);
            }
        });
        fvbi(com.draleto.ziyi.R.id.ll_show_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llView1.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
                tvShow2.setTextColor(0xFF30B8AB);
                tvShow1.setTextColor(0xFF000000);
            }
        });
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imageType must be set before checkPhoto, because the picker's result callback
                // reads it later to pick the path and view to fill.
                imageType = 0;
                checkPhoto();
            }
        });
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageType = 1;
                checkPhoto();
            }
        });
        fvbi(com.draleto.ziyi.R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both screenshots are required; if either path is still empty, nothing is
                // uploaded.
                if (path1.isEmpty() || path2.isEmpty()){
                    ToastUtil.showShortToast("请添加截图");
                    return;
                }
                // start a fresh upload round so results of an earlier attempt are not reused
                uploadPath.clear();
                // Only the first upload starts here; upload itself starts the second one after
                // this one succeeds.
                upload(path1);
            }
        });
        fvbi(com.draleto.ziyi.R.id.img_pingfen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMarket(mContext,getPackageName());
            }
        });
    }

    /**
     * Opens the store details page for packageName through an ACTION_VIEW intent with a
     * market-scheme URI. If no installed app handles that URI, startActivity throws
     * ActivityNotFoundException and a toast is shown instead of a crash.
     */
    public static void goMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShortToast("尚未安装应用市场，无法评分");
        }
    }

    @Override
    protected String getPlacementId() {
        // Returns the raw key string, whereas the other screens look up placement and scene ids
        // through CApplication.
        return "热启动开屏1";
    }

    @Override
    protected String getScenarioId() {
        return "热启动开屏1";
    }

    @Override
    protected boolean isShowAd() {
        return CApplication.getInstance().isShowAd("热启动开屏1");
    }

    /**
     * Posts the stored user id as a JSON body, defaulting to 0L when none is saved, and converts
     * the response to a FreeVipData list via ConvertUtil. A null result leaves rvList without an
     * adapter, and a network error only dismisses the dialog.
     */
    private void getList(){
        Map<String,Object> map = new HashMap<>();
        map.put("userId", SPUtils.getParam("userId",0L));
        HttpBuiler.postStringBuilder("http://api.example/yg-api/validate/app/getCommitReviewList")
                .content(new Gson().toJson(map))
                .build().execute(new GenericsCallback<FreeVipModel>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dissmiss();
            }

            @Override
            public void onResponse(FreeVipModel response, int id) {
                dissmiss();
                List<FreeVipData> data = new ConvertUtil<List<FreeVipData>>(mContext).convert(response);
                if (data != null) {
                    initAdapter(data);
                }
            }
        });
    }
    /**
     * Sets a new layout manager and adapter each time, so calling it again simply shows the new
     * list.
     */
    private void initAdapter(List<FreeVipData> freeVipData) {
        FreeVipAdater freeVipAdater = new FreeVipAdater(freeVipData);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(freeVipAdater);
    }

    /**
     * Uploads one image as a multipart part named file, then either continues with path2 or
     * submits. Trace: once the path1 upload succeeds, uploadPath holds one URL; since 1 < 2, path2
     * is uploaded. Once that succeeds, the size is 2 and commitReview runs. A failed request or
     * null converted data ends the chain with uploadPath partly filled, and the next submit clears
     * it.
     */
    private void upload(String path) {
        PostFormBuilder builder = OkHttpUtils.post();
        File file = new File(path);
        // A missing file stops here with a toast, before the progress dialog is opened.
        if (!file.exists()) {
            ToastUtil.showShortToast("照片不存在");
            return;
        }
        try {
            // The file name is URL-encoded before it is sent as the part's file name. Every Java
            // platform must support UTF-8, so the catch below is not expected to run.
            builder.addFile("file", URLEncoder.encode(file.getName(), "UTF-8"), file);
            // The progress dialog opens once per upload, and each callback below closes it.
            showDialog("提示", "上传中...");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        builder.url("http://api.example/yg-api/common/file/upload")
                .build()
                .execute(new GenericsCallback<UploadModel>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShortToast("上传失败");
                        dissmiss();
                    }

                    @Override
                    public void onResponse(UploadModel response, int id) {
                        dissmiss();
                        UploadData data = new ConvertUtil<UploadData>(mContext).convert(response);
                        if (data != null) {
                            uploadPath.add(data.getUrl());
                            // The size is read after the add, so it counts finished uploads
                            // including this one.
                            if (uploadPath.size() < 2) {
                                upload(path2);
                                return;
                            }
                            commitReview();
                        }
                    }
                });
    }
    /**
     * Requires uploadPath to hold at least two URLs; upload guarantees this by calling here only
     * when the size reaches 2. Index 0, from path1, is sent as goodScreenshot and index 1, from
     * path2, as userInfoUrl.
     */
    private void commitReview() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.getParam("userId", 0L));
        map.put("goodScreenshot", uploadPath.get(0));
        map.put("userInfoUrl", uploadPath.get(1));
        HttpBuiler.postStringBuilder("http://api.example/yg-api/validate/app/commitReview")
                .content(new Gson().toJson(map))
                .build().execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShortToast("上传失败");
                dissmiss();
            }

            @Override
            public void onResponse(PublicData response, int id) {
                dissmiss();
                // Only code 200 counts as success and closes the screen; any other code just
                // dismisses the dialog.
                if (response.getCode() == 200) {
                    ToastUtil.showShortToast("提交成功");
                    onBackPressed();
                }
            }
        });
    }
    /**
     * Opens an image-only gallery that allows one selection, shows no camera tile and enables
     * previews. The result is written into path1 or path2 according to imageType and loaded into
     * the matching view; cancelling changes nothing.
     */
    private void checkPhoto() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setImageSpanCount(3)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(false)
                .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                    // While the picker asks for a permission, a top dialog explains the request,
                    // and onDismiss closes it again.
                    @Override
                    public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                        TopDialogUtil.getInstance().showTopDialog("相机权限说明\n开启后才能进行拍摄", fragment.getContext());
                    }

                    @Override
                    public void onDismiss(Fragment fragment) {
                        TopDialogUtil.getInstance().dimissTopDialog();
                    }
                })
                .isPreviewImage(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // With single selection and a maximum of one, this loop handles at most
                        // one item; an empty result leaves both paths unchanged.
                        if (result.size() > 0) {
                            for (LocalMedia localMedia : result) {
                                if (imageType == 0) {
                                    path1 = localMedia.getRealPath();
                                    ImageLoaderManager.loadImage(mContext, path1, img1);
                                } else {
                                    path2 = localMedia.getRealPath();
                                    ImageLoaderManager.loadImage(mContext, path2, img2);
                                }
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
