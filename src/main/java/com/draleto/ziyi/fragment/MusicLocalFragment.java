/*
 * Lists the audio files found in the device's media store and opens a tapped one in the play
 * detail screen. A scan fills one list shared with the adapter. It switches between an empty panel
 * and the list, and saves whether anything was found so the next start scans by itself. Scans
 * start from four places: startup when the saved flag and the audio permission are both present,
 * the scan button, a granted permission request, and refresh events from the event bus. Two native
 * ad views are filled when data is first set up and again on every resume.
 */
package com.draleto.ziyi.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.draleto.ziyi.R;
import com.draleto.ziyi.activity.PlayDetailActivity;
import com.draleto.ziyi.adapter.MusicAdapter;
import com.draleto.ziyi.model.MusicDetailData;
import com.draleto.ziyi.util.NewAdJyUtils;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.NativeListener;
import com.calbevik.common.ad.util.NativeAdUtil;
import com.calbevik.common.base.BaseFragment;
import com.calbevik.common.dialog.PublicTextDialog;
import com.calbevik.common.model.EventData;
import com.calbevik.common.myinterface.PublicTextDialogInterface;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.ToastUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.PopNotification;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicLocalFragment extends BaseFragment {

    private ImageView ivScanMusic;
    private RecyclerView rvList;


    private FrameLayout llNoLocalMusic;
    private LinearLayout llShowLocalMusic;

    /**
     * This single list instance is handed to the adapter and refilled in place by each scan, so
     * item positions in the click handler match it.
     */
    private List<MusicDetailData> list;
    private MusicAdapter adapter;

    private boolean ishaveLocalMusic;
    private NativeAdUtil nativeAdUtil;
    private ATNativeAdView atNativeAdView1;
    private ATNativeAdView atNativeAdView2;
    @Override
    protected int setLayout() {
        return R.layout.fragment_music_local;
    }

    @Override
    protected void initView() {
        ivScanMusic = fvbi(R.id.iv_scan_local_music);
        rvList = fvbi(R.id.rv_local_music_list);
        list = new ArrayList<>();
        adapter = new MusicAdapter(list,"local");
        llNoLocalMusic = fvbi(R.id.ll_no_local_music);
        llShowLocalMusic = fvbi(R.id.ll_show_local_music);
        atNativeAdView1 = fvbi(R.id.native_ad_view_1);
        atNativeAdView2 = fvbi(R.id.native_ad_view_2);
    }

    @Override
    protected void initData() {
        initNative();
        // The stored flag means a scan has found music before, so the list is rebuilt on start
        // without a button tap while the audio permission is still granted.
        ishaveLocalMusic = (boolean)SPUtils.getParam("isHaveLocalMusic",false);
        // Either a missing flag or a missing permission shows the empty panel; the scan runs only
        // when both hold.
        if (!ishaveLocalMusic || !XXPermissions.isGranted(mContext, Permission.READ_MEDIA_AUDIO)){
            llNoLocalMusic.setVisibility(View.VISIBLE);
            llShowLocalMusic.setVisibility(View.GONE);
        }else {
            scanLocalMusic();
        }

    }

    @Override
    protected void initClick() {

        ivScanMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With permission already granted the tap rescans directly; otherwise it starts
                // the explain-then-request flow.
                if (XXPermissions.isGranted(mContext, Permission.READ_MEDIA_AUDIO)){
                    scanLocalMusic();
                }else {
                    permissionsRequest();
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                MusicDetailData ring = list.get(i);
                Bundle bundle = new Bundle();
                // The tapped song is passed as JSON under the RING_DATA key, so the detail screen
                // gets a copy rather than this object.
                bundle.putString(PlayDetailActivity.RING_DATA, new Gson().toJson(ring));
                toClass(PlayDetailActivity.class,bundle);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Ads are requested again on each resume, in addition to the request made in initData.
        initNative();
    }

    private void scanLocalMusic() {
        // Queries all columns with no filter, ordered by the IS_MUSIC column. A null cursor leaves
        // the list empty, which shows the empty panel.
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null,
                null, MediaStore.Audio.Media.IS_MUSIC);

        // a new scan replaces the previous results
        list.clear();
        if (cursor!=null){
            while (cursor.moveToNext()){
                MusicDetailData data = new MusicDetailData();

                // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent,
                // which ends the scan.
                data.setName(cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)));
                data.setMp3Url(cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
                // The duration column is in milliseconds; SongTime turns it into mm:ss text on the
                // item.
                SongTime(data,cursor.getInt(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)));

                list.add(data);
            }
            cursor.close();
        }

        // The layout manager and adapter are set again on every scan, which makes the RecyclerView
        // redraw from the refilled list.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setAutoMeasureEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        llNoLocalMusic.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        llShowLocalMusic.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        // Set only when music was found, so later starts rescan automatically.
        SPUtils.setParam("isHaveLocalMusic",!list.isEmpty());
    }


    private void permissionsRequest() {
        // Runs only while the permission is missing. The notification stays up for the whole
        // dialog and is hidden on cancel, grant or denial.
        if (!XXPermissions.isGranted(mContext, Permission.READ_MEDIA_AUDIO)) {
            popNotification.show();
            new PublicTextDialog(mContext, "提示",
                    "此功能需要获取存储权限",
                    new PublicTextDialogInterface() {
                        @Override
                        public void cancleClick() {
                            popNotification.hide();
                        }

                        @Override
                        public void enterClick() {
                            //申请权限

                            toRequest(new IToRequest() {
                                @Override
                                public void onGranted() {
                                    popNotification.hide();
                                    // Scanning right after the grant fills the list without
                                    // another tap on the scan button.
                                    scanLocalMusic();
                                    NewAdJyUtils.showInsert(requireActivity());
                                }

                                @Override
                                public void onDenied() {
                                    popNotification.hide();
                                }
                            });
                        }
                    }).show();
        }

    }

    /**
     * Wraps the permission library callback so callers see only granted or denied. Only
     * READ_MEDIA_AUDIO is requested.
     */
    private void toRequest(IToRequest iToRequest){
        XXPermissions.with(this)

                .permission(Permission.READ_MEDIA_AUDIO)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        iToRequest.onGranted();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Every denial hides the notification; only a permanent one also opens
                        // the system settings page.
                        iToRequest.onDenied();
                        if (never) {
                            ToastUtil.showShortToast("被永久拒绝授权，请手动授予读取文件权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        }
                    }
                });
    }

    interface IToRequest{
        void onGranted();
        void onDenied();
    }

    /**
     * Built once per fragment instance and reused by every request. noAutoDismiss keeps it visible
     * until a hide call.
     */
    PopNotification popNotification = PopNotification.build()
            .setMessage("此功能需要存储权限是否同意")
            .noAutoDismiss();

    private void SongTime(MusicDetailData musicData,int duration){
        // Example: 185000 ms gives 185 s, so m = 3 and s = 5, which becomes "03:05". Minutes are
        // not wrapped into hours, so 3725000 ms becomes "62:05".
        int allTime = duration / 1000;

        int m =  allTime / 60;
        int s = allTime % 60;
        // Pads minutes below 10 with a leading zero; seconds get the same padding below.
        String mm = m < 10 ? "0" + m : "" + m;
        if (s == 0) musicData.setMp3Time(mm+":" + "00");
        else musicData.setMp3Time(mm+":" + (s < 10 ? "0" + s : "" + s));
    }

    private void initNative(){
        nativeAdUtil = new NativeAdUtil();
        // The size of the first ad view is used for both ad loads.
        int width = atNativeAdView1.getWidth();
        int height = atNativeAdView1.getHeight();

        // Both views load only when the application allows ads for this placement; otherwise
        // nothing is requested.
        if (CApplication.getInstance().isShowAd("原生")){
            nativeAdUtil.loadNativeAd(mContext, "原生",width,height,atNativeAdView1, new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {
                    nativeAdUtil.showNativeAd("原生", new NativeListener() {
                        @Override
                        public void onCloseAd(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {

                        }
                    });
                }

                @Override
                public void onNativeAdLoadFail(AdError adError) {

                }
            });

            nativeAdUtil.loadNativeAd(mContext, "原生",width,height,atNativeAdView2, new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {
                    nativeAdUtil.showNativeAd("原生", new NativeListener() {
                        @Override
                        public void onCloseAd(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {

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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy, so refresh events arrive for the fragment's whole
        // lifetime, even while its view is gone.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Delivered on the main thread because a scan updates the RecyclerView and panel visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventData event) {
        if (event.isRefresh()){
            // A refresh without the permission is ignored, with no prompt.
            if (XXPermissions.isGranted(mContext, Permission.READ_MEDIA_AUDIO)){
                scanLocalMusic();
            }
        }
    }
}
