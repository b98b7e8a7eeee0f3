/*
 * Runs a feedback screen: the user fills in a title, a contact and the required content, may pick
 * up to six gallery images, and the form is sent as JSON to a feedback endpoint. If images were
 * picked, they are first uploaded one at a time, in picker order, by the self-chaining
 * `upload(i)`. It keeps each returned URL in `urls` as a comma-separated string and calls
 * `feedback()` after the last one. `paths` and `urls` are the state shared by the picker callback,
 * the submit click, the upload chain and `feedback()`. An interstitial ad and, when enabled, a
 * native ad are shown; `setData` relies on views that `setView` assigns.
 */
package com.draleto.ziyi.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.draleto.ziyi.R;
import com.draleto.ziyi.adapter.FeedbackAdapter;
import com.draleto.ziyi.jy.AdJyUtils;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.NativeListener;
import com.calbevik.common.ad.util.NativeAdUtil;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.dialog.TopDialogUtil;
import com.calbevik.common.model.PublicData;
import com.calbevik.common.model.UploadData;
import com.calbevik.common.model.UploadModel;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.ro.FeedbackRo;
import com.calbevik.common.util.GlideEngine;
import com.calbevik.common.util.PackageUtils;
import com.calbevik.common.util.StatusBarUtil;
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
import java.util.List;

import okhttp3.Call;

public class FeedbackActivity extends BaseActivity {

    /**
     * Created only when the native ad is enabled in `setData`, so it stays null otherwise;
     * `onDestroy` checks for that.
     */
    private NativeAdUtil nativeAdUtil;
    private ATNativeAdView atNativeAdView;

    private RecyclerView rvList;
    private FeedbackAdapter feedbackAdapter;

    /**
     * `edtContract` supplies the phone field of the request, and `edtContent` is the only field
     * that must be non-empty.
     */
    private EditText edtTitle,edtContract,edtContent;

    /**
     * Local file paths of picked images, added in picker order; `upload` reads them by index from
     * 0 to size-1.
     */
    private List<String> paths;
    /**
     * Comma-separated upload URLs, such as "u0,u1" after two images; it stays empty when no image
     * is picked.
     */
    private String urls = "";

    @Override
    protected void setView() {

        rvList = fvbi(R.id.rv_list);
        atNativeAdView = fvbi(R.id.native_ad_view);
        edtTitle = fvbi(R.id.edt_feedback_title);
        edtContract = fvbi(R.id.edt_feedback_constract);
        edtContent = fvbi(R.id.edt_feedback_content);

        setBack(com.calbevik.common.R.mipmap.img_back_black_bg);
        setTitle("意见反馈", Color.BLACK);
        StatusBarUtil.setLightStatusBar(FeedbackActivity.this, true, isUseFullScreenMode());
    }

    @Override
    protected void setData() {
        paths = new ArrayList<>();
        AdJyUtils.INSTANCE.showInsert(FeedbackActivity.this, "插屏");
        // The view's size is read once here and passed to the native ad loader.
        final int width = atNativeAdView.getWidth();
        final int height = atNativeAdView.getHeight();

        // The native ad is shown from inside the load callback, so showing happens only after
        // loading succeeds; a failed load shows nothing.
        if (CApplication.getInstance().isShowAd("原生")){
            nativeAdUtil = new NativeAdUtil();
            nativeAdUtil.loadNativeAd(mContext, "原生",width,height,atNativeAdView, new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {
                    nativeAdUtil.showNativeAd("原生", new NativeListener() {
                        @Override
                        public void onCloseAd(ATNativeAdView nativeAdView, ATAdInfo adInfo) {

                        }
                    });
                }

                @Override
                public void onNativeAdLoadFail(AdError adError) {

                }
            });
        }
        // Runs after `paths` is created, because the picker callback set up here appends to it.
        initAdapter();
    }
    @Override
    protected void setClick() {
        fvbi(R.id.tv_submit_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the content is checked; an empty title or contact is sent as an empty
                // string.
                if (edtContent.getText().toString().isEmpty()){
                    ToastUtil.showShortToast("内容不能为空");
                    return;
                }
                // With images, `feedback()` is reached through the end of the upload chain;
                // without them, it is called directly and `urls` keeps its current value.
                if (paths.size() > 0){
                    // A new submit gathers the URLs afresh.
                    urls = "";
                    upload(0);
                }else {
                    feedback();
                }
            }
        });
    }

    /**
     * Uploads `paths[i]` and, on a parsed response, moves to i+1. For three paths the calls go
     * upload(0), upload(1), upload(2), then `feedback()` with `urls` set to "u0,u1,u2". A missing
     * file or a network error stops the chain with a toast, and no feedback is sent. A null
     * converted result sends feedback at once, with only the URLs gathered so far.
     */
    private void upload(int i){
        PostFormBuilder builder = OkHttpUtils.post();
        File file = new File(paths.get(i));
        if (!file.exists()) {
            ToastUtil.showShortToast("照片不存在");
            return;
        }
        try {
            // The file name is URL-encoded as UTF-8. Java requires every platform to support
            // UTF-8, so the catch only wraps a checked exception.
            builder.addFile("file", URLEncoder.encode(file.getName(), "UTF-8"), file);
            // The progress dialog is opened for each file and closed in both callbacks below.
            showDialog("提示","上传中...");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        builder.url("https://api.example/yg-api/common/file/upload")
                .build().execute(new GenericsCallback<UploadModel>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShortToast("上传失败");
                        dissmiss();
                    }

                    @Override
                    public void onResponse(UploadModel response, int id) {
                        dissmiss();
                        UploadData data = new ConvertUtil<UploadData>(mContext).convert(response);
                        if (data != null){
                            // The first URL is stored without a leading comma, so the string never
                            // starts with ",".
                            if (urls.isEmpty()){
                                urls = data.getUrl();
                            }else {
                                urls = urls+","+data.getUrl();
                            }

                            // With 2 paths, i=0 passes the test and uploads index 1, and i=1 fails
                            // it and submits.
                            if (i<paths.size()-1){
                                upload(i+1);
                            }else {
                                feedback();
                            }
                        }else {
                            feedback();
                        }
                    }
                });
    }

    private  void initAdapter() {
        // The list starts with one empty string, which stands for the add-image cell; a click
        // handler opens the picker only for empty entries.
        List<String> iamges = new ArrayList<>();
        iamges.add("");
        feedbackAdapter = new FeedbackAdapter(iamges);
        rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvList.setAdapter(feedbackAdapter);
        feedbackAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Clicks on entries that hold an image path do nothing.
                if (iamges.get(i).isEmpty()){
                    // The limit is 6 minus the images already picked. With 2 picked, up to 4 more
                    // can be chosen, which keeps the total at no more than 6.
                    PictureSelector.create(FeedbackActivity.this)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setMaxSelectNum(6 - paths.size())
                            .setImageSpanCount(3)
                            .setSelectionMode(SelectModeConfig.MULTIPLE)//单/多选 (默认单选)
                            .isDisplayCamera(false)// 是否显示拍照按钮
                            // 动态自定义相机权限
                            .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                                @Override
                                public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                                    TopDialogUtil.getInstance().showTopDialog("相机权限说明\n开启后才能进行拍摄",fragment.getContext());
                                }

                                @Override
                                public void onDismiss(Fragment fragment) {
                                    TopDialogUtil.getInstance().dimissTopDialog();
                                }
                            })
                            .isPreviewImage(true)// 是否可预览图片
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    // New paths are appended to the shared list, and the whole
                                    // list is then handed to the adapter.
                                    if (result.size() > 0){
                                        for (LocalMedia media : result){
                                            paths.add(media.getRealPath());
                                        }
                                        feedbackAdapter.addAdatper(paths);
                                    }
                                }
                                @Override
                                public void onCancel() {

                                }
                            });
                }
            }
        });
    }

    /**
     * Builds the request from the current field values and `urls`, which is empty when no image
     * was uploaded.
     */
    private void feedback(){
        FeedbackRo feedbackRo = new FeedbackRo();
        feedbackRo.setAppName(getString(R.string.app_name));
        feedbackRo.setChannel(CApplication.getInstance().channel);
        feedbackRo.setFeedback(edtContent.getText().toString());
        feedbackRo.setPhone(edtContract.getText().toString());
        feedbackRo.setTitle(edtTitle.getText().toString());
        feedbackRo.setPackageName(PackageUtils.getPackageName(mContext));
        feedbackRo.setUrl(urls);

        String json = new Gson().toJson(feedbackRo);
        // The dialog is closed in both callbacks, whatever the result.
        showDialog("提示","提交反馈中，请稍后...");
        HttpBuiler.postStringBuilder("https://api.example/yg-api/validate/app/submitFeedback")
                .content(json)
                .build().execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dissmiss();
                        // The exception's own message is what the user sees.
                        ToastUtil.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(PublicData response, int id) {
                        dissmiss();
                        new ConvertUtil<>(mContext).convert(response);
                        // Only code 200 shows success and leaves the screen. Any other code keeps
                        // the form open, and a new submit resets `urls` before uploading again.
                        if (response.getCode() == 200){
                            ToastUtil.showShortToast("提交成功");
                            onBackPressed();
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 200, the first denied permission shows a toast and opens this app's
        // system settings page. The early return then skips dismissing the top dialog. If all
        // permissions are granted, or the code differs, the dialog is dismissed.
        if (requestCode == 200) {//判断请求码
            for (int i = 0; i < permissions.length; i++) {//判断该权限是否已被允许
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "请在设置中打开摄像头和存储权限", Toast.LENGTH_SHORT).show();
                    //引导用户到设置中去进行设置
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);//注意就是"package",不用改成自己的包名
                    intent.setData(uri);
                    startActivityForResult(intent, 200);
                    return;
                }
            }
        }
        TopDialogUtil.getInstance().dimissTopDialog();
    }

    @Override
    protected String getPlacementId() {
        // All three overrides read the same "热启动开屏1" configuration key, so the placement, scenario
        // and show flag come from one entry.
        return CApplication.getInstance().getPlacementId("热启动开屏1");
    }

    @Override
    protected String getScenarioId() {
        return CApplication.getInstance().getSceneId("热启动开屏1");
    }

    @Override
    protected boolean isShowAd() {
        return CApplication.getInstance().isShowAd("热启动开屏1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the native ad only if it was created.
        if (nativeAdUtil != null)nativeAdUtil.destroyAd();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected int setLayout() {
        // Supplies the layout whose ids `setView` looks up.
        return R.layout.activity_feedback;
    }
}
