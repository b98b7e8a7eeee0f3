/*
 * Binds the play-detail screen to a PlayDetailVM: the song name, cover, play and like icons, seek
 * bar and time texts follow the view model's LiveData, and seven image buttons forward clicks to
 * it. Changes travel as dirty bits: setVm or a LiveData update sets bits, requestRebind schedules
 * executeBindings, and executeBindings takes and clears the bits under the lock and refreshes only
 * the groups whose mask they hit. Each group also re-registers its LiveData, so a new view model
 * is observed in place of the old one.
 */
package com.draleto.ziyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.draleto.ziyi.R;
import com.draleto.ziyi.adapter.AdapterKt;
import com.draleto.ziyi.jy.ext.AdapterExtKt;
import com.draleto.ziyi.model.MusicDetailData;
import com.draleto.ziyi.vm.PlayDetailVM;

/**
 * Observes vm.musicDetailData, vm.progress, vm.duration and vm.isShowLike as local fields 0 to 3;
 * the buttons call the view model's click methods.
 */
public class ActivityPlayDetailBindingImpl extends ActivityPlayDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final ImageView mboundView9;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final ImageView mboundView12;
    /* flag mapping
        flag 0 (0x1L): vm.musicDetailData
        flag 1 (0x2L): vm.progress
        flag 2 (0x4L): vm.duration
        flag 3 (0x8L): vm.isShowLike
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPlayDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 13 tagged views of the layout into an array, indexed as the casts below
        // expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPlayDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots; views 3 and 5 are the cover image and the
        // seek bar, held by the base class.
        super(bindingComponent, root, 4
            , (ImageView) bindings[3]
            , (AppCompatSeekBar) bindings[5]
            );
        this.imageView.setTag(null);
        this.seekbarProgress.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; no data shows until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set; every mask below includes it, so a full rebind runs every part.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, whether from invalidation, a new vm or a LiveData change, means
            // executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the "vm" variable
        if (3 == variableId) {
            setVm((PlayDetailVM) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PlayDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in all four LiveData masks but not in 0x20, so a new vm refreshes every
            // data view while the click listeners stay as they are, since they read mVm at click
            // time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A new value of one of the four LiveData (field id 0) marks its own flag.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 4) {
            synchronized(this) {
                    // For example, a progress change gives localFieldId 1 and bit 0x2, so only the
                    // 0x32 group below runs.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Other notifications are not handled, and returning false asks for no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a change that arrives during
            // the refresh sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayDetailVM vm = mVm;

        if ((dirtyFlags & 0x31L) != 0) {
            MutableLiveData<MusicDetailData> vmMusicDetailData = vm == null ? null : vm.getMusicDetailData();
            // Re-registering moves the observer to the current LiveData; with a null vm, slot 0 is
            // registered with nothing.
            updateLiveDataRegistration(0, vmMusicDetailData);
            MusicDetailData data = vmMusicDetailData == null ? null : vmMusicDetailData.getValue();
            // With no song the texts are empty and both icons show their "off" state.
            boolean isPlaying = data != null && data.isPlaying();
            boolean isCollection = data != null && data.isCollection();
            TextViewBindingAdapter.setText(this.mboundView2, data == null ? null : data.getName());
            AdapterKt.loadRoundUrl(this.imageView, data == null ? null : data.getPictureUrl());
            AdapterKt.loadRes(this.mboundView9, isPlaying ? R.mipmap.icon_pd_playing : R.mipmap.icon_pd_pause);
            // mboundView7 is the like button: its image follows isCollection here, while its
            // visibility follows isShowLike in the 0x38 group.
            AdapterKt.loadRes(this.mboundView7, isCollection ? R.mipmap.icon_pd_like : R.mipmap.icon_pd_not_like);
        }
        // Max is set before progress, so a full rebind never clamps progress to an old max.
        if ((dirtyFlags & 0x34L) != 0) {
            MutableLiveData<Integer> vmDuration = vm == null ? null : vm.getDuration();
            updateLiveDataRegistration(2, vmDuration);
            Integer value = vmDuration == null ? null : vmDuration.getValue();
            // A missing value counts as 0, so with no vm the seek bar max is 0 and the total-time
            // text is given 0.
            int duration = value == null ? 0 : value;
            this.seekbarProgress.setMax(duration);
            AdapterKt.convertTime(this.mboundView6, duration);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            MutableLiveData<Integer> vmProgress = vm == null ? null : vm.getProgress();
            updateLiveDataRegistration(1, vmProgress);
            Integer value = vmProgress == null ? null : vmProgress.getValue();
            // With no value, progress is 0, which fits any max, including 0.
            int progress = value == null ? 0 : value;
            this.seekbarProgress.setProgress(progress);
            AdapterKt.convertTime(this.mboundView4, progress);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            MutableLiveData<Boolean> vmIsShowLike = vm == null ? null : vm.isShowLike();
            updateLiveDataRegistration(3, vmIsShowLike);
            Boolean show = vmIsShowLike == null ? null : vmIsShowLike.getValue();
            // Only TRUE shows the like icon; false or null hides it and frees its space.
            this.mboundView7.setVisibility(Boolean.TRUE.equals(show) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are set only on a full rebind, and they stay valid across vm changes
            // because onBoundClick reads mVm on each click.
            View.OnClickListener callback = this::onBoundClick;
            // Gives the back button the press zoom animation.
            AdapterExtKt.clickDefault(this.mboundView1, true);
            this.mboundView1.setOnClickListener(callback);
            this.mboundView7.setOnClickListener(callback);
            this.mboundView8.setOnClickListener(callback);
            this.mboundView9.setOnClickListener(callback);
            this.mboundView10.setOnClickListener(callback);
            this.mboundView11.setOnClickListener(callback);
            this.mboundView12.setOnClickListener(callback);
        }
    }
    // one listener for every button, dispatched by view
    private void onBoundClick(View v) {
        PlayDetailVM vm = mVm;
        // Clicks that come before a vm is set, or after it is cleared, are dropped.
        if (vm == null) {
            return;
        }
        if (v == mboundView1) {
            vm.onClickBack();
        } else if (v == mboundView7) {
            vm.onClickCollection();
        } else if (v == mboundView8) {
            vm.onClickLast();
        } else if (v == mboundView9) {
            vm.onClickPlay();
        } else if (v == mboundView10) {
            vm.onClickNext();
        } else if (v == mboundView11) {
            vm.onClickList();
        } else if (v == mboundView12) {
            vm.onClickDownload();
        }
    }
}
