/*
 * Keeps the activity_common views in step with a CommonActivity: the back button forwards clicks
 * to onClickBack, and the title text mirrors the activity's type LiveData, while the list and ad
 * view are only handed to the superclass. setPage, the LiveData observer and invalidateAll record
 * pending work as bits in mDirtyFlags. executeBindings applies just the updates those bits
 * require, then clears them.
 */
package com.draleto.ziyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draleto.ziyi.R;

public class ActivityCommonBindingImpl extends ActivityCommonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final TextView typeText;
    private OnClickListenerImpl mPageOnClickListener;

    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x4 so the first
     * bind runs every update.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): page.type
        flag 1 (0x2L): page
        flag 2 (0x4L): null
    flag mapping end*/
    static {
        sIncludes = null;
        // The list and ad view carry ids, so mapBindings finds them by id into slots 3 and 4;
        // slots 0 to 2, the root, back button and title, are found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.native_ad_view, 4);
    }

    public ActivityCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, is reserved for the type LiveData.
        super(bindingComponent, root, 1
            , (com.anythink.nativead.api.ATNativeAdView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.typeText = (TextView) bindings[2];
        this.typeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the page variable, matching the id notified by setPage; other ids return false.
        if (2 == variableId) {
            setPage((com.draleto.ziyi.activity.CommonActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.draleto.ziyi.activity.CommonActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageType(androidx.lifecycle.MutableLiveData<java.lang.String> PageType, int fieldId) {
        // Only field id 0, a new value in the LiveData, marks the title dirty with 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a change during the bind queue its own
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draleto.ziyi.activity.CommonActivity page = mPage;
        androidx.lifecycle.MutableLiveData<java.lang.String> pageType = null;
        java.lang.String pageTypeValue = null;
        OnClickListenerImpl pageOnClickBackAndroidViewViewOnClickListener = null;

        // Any dirty bit re-reads type from the current page and moves the LiveData registration to
        // it; a null page or LiveData leaves the title null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (page != null) {
                    // read page.type
                    pageType = page.getType();
                }
                updateLiveDataRegistration(0, pageType);


                if (pageType != null) {
                    // read page.type.getValue()
                    pageTypeValue = pageType.getValue();
                }
        }
        // Only a new page or a full refresh rebuilds the listener: a type update sets 0x1, and 0x1
        // & 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {

                if (page != null) {
                    // read (page)::onClickBack
                    pageOnClickBackAndroidViewViewOnClickListener = (((mPageOnClickListener == null) ? (mPageOnClickListener = new OnClickListenerImpl()) : mPageOnClickListener).setValue(page));
                }
        }
        // Runs on a full refresh only, so a later setPage does not repeat this call.
        if ((dirtyFlags & 0x4L) != 0) {

            com.draleto.ziyi.jy.ext.AdapterExtKt.clickDefault(this.backButton, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.backButton.setOnClickListener(pageOnClickBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, pageTypeValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The single instance is reused; setValue returns null for a null page, so the back button
         * loses its listener.
         */
        private com.draleto.ziyi.activity.CommonActivity value;
        public OnClickListenerImpl setValue(com.draleto.ziyi.activity.CommonActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBack(arg0); 
        }
    }
}
