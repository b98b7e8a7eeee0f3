/*
 * Binds one music item to a list row: a round cover image, the title, the duration text and a play
 * or pause icon on the play button. A bit mask of dirty flags records what changed: setItem marks
 * the item bit and invalidateAll marks the full-refresh bit. executeBindings reads and clears the
 * mask under the object lock, then applies the changes. Item fields are reapplied whenever either
 * bit is set, but the play button's click setup runs only on a full refresh. The constructor ends
 * with a full invalidate, so the first pass fills every view.
 */
package com.draleto.ziyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draleto.ziyi.R;

public class ItemRingBindingImpl extends ItemRingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemRingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks the framework for five views. Slot 0 is the root, slots 1 to 3 are the cover and
        // the two texts, and slot 4 is the play button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            );
        // Clearing the tags removes the markers used to find these views during mapping, so they
        // do not linger on the views.
        this.itemView.setTag(null);
        this.ivPlay.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with only the full-refresh bit. That bit also passes the item
                // test (mask 0x3), so every view is set on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. The mask is cleared only at the start of
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "item" variable
        if (1 == variableId) {
            setItem((com.draleto.ziyi.model.MusicDetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.draleto.ziyi.model.MusicDetailData Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets only the item bit, so a later pass updates the item views without redoing the
            // play button's click setup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setItem during the pass sets fresh
            // bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPictureUrl = null;
        int itemIsPlayingMipmapIconItemPlayingMipmapIconItemPause = 0;
        com.draleto.ziyi.model.MusicDetailData item = mItem;
        java.lang.String itemMp3Time1 = null;
        java.lang.String itemName1 = null;
        boolean itemIsPlaying = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the locals keep their defaults: null text and image URL, and
                // false for playing, which picks the pause icon.
                if (item != null) {
                    // read item.pictureUrl
                    itemPictureUrl = item.getPictureUrl();
                    // read item.name
                    itemName1 = item.getName();
                    // read item.isPlaying
                    itemIsPlaying = item.isPlaying();
                    // read item.mp3Time
                    itemMp3Time1 = item.getMp3Time();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsPlaying) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.isPlaying ? @mipmap/icon_item_playing : @mipmap/icon_item_pause
                itemIsPlayingMipmapIconItemPlayingMipmapIconItemPause = ((itemIsPlaying) ? (R.mipmap.icon_item_playing) : (R.mipmap.icon_item_pause));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full refresh (bit 0x2). Once after construction is enough, because
            // setItem never sets this bit.
            com.draleto.ziyi.jy.ext.AdapterExtKt.clickDefault(this.ivPlay, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Icon, cover and both texts are all rewritten together whenever the item or a full
            // refresh is dirty.
            com.draleto.ziyi.adapter.AdapterKt.loadRes(this.ivPlay, itemIsPlayingMipmapIconItemPlayingMipmapIconItemPause);
            com.draleto.ziyi.adapter.AdapterKt.loadRoundUrl(this.mboundView1, itemPictureUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemMp3Time1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.isPlaying ? @mipmap/icon_item_playing : @mipmap/icon_item_pause == false
        flag 3 (0x8L): item.isPlaying ? @mipmap/icon_item_playing : @mipmap/icon_item_pause == true
    flag mapping end*/
}
