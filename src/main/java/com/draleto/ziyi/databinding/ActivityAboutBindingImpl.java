/*
 * Keeps the activity_about views in step with an AboutActivity: the back button forwards clicks to
 * the activity's onClickBack, and the version text mirrors the activity's versionDes LiveData.
 * Changes are recorded as bits in mDirtyFlags by setPage, by the LiveData observer through
 * onFieldChange, and by invalidateAll. executeBindings later applies only the updates those bits
 * call for, then clears them.
 */
package com.draleto.ziyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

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
    private final TextView versionText;
    private OnClickListenerImpl mPageOnClickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 so the first
     * bind performs the full refresh.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): page.versionDes
        flag 1 (0x2L): page
        flag 2 (0x4L): null
    flag mapping end*/
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots by tag: 0 the root layout, 1 the back button, 2 the
        // version text; no views are looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed local field, slot 0, used for the versionDes LiveData.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.versionText = (TextView) bindings[2];
        this.versionText.setTag(null);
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
        // Id 2 is the page variable, the same id setPage passes to notifyPropertyChanged; any
        // other id is rejected with false.
        if (2 == variableId) {
            setPage((com.draleto.ziyi.activity.AboutActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.draleto.ziyi.activity.AboutActivity Page) {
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
                return onChangePageVersionDes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageVersionDes(androidx.lifecycle.MutableLiveData<java.lang.String> PageVersionDes, int fieldId) {
        // Only field id 0, a change of the LiveData's value, marks the text dirty.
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
        // Flags are taken and cleared under the lock, so a change arriving during the bind sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pageVersionDesValue = null;
        com.draleto.ziyi.activity.AboutActivity page = mPage;
        androidx.lifecycle.MutableLiveData<java.lang.String> pageVersionDes = null;
        OnClickListenerImpl pageOnClickBackAndroidViewViewOnClickListener = null;

        // Any dirty bit re-reads versionDes from the current page and re-registers the observer,
        // so setting a new page moves the observation to that page's LiveData; a null page or
        // LiveData yields null text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (page != null) {
                    // read page.versionDes
                    pageVersionDes = page.getVersionDes();
                }
                updateLiveDataRegistration(0, pageVersionDes);


                if (pageVersionDes != null) {
                    // read page.versionDes.getValue()
                    pageVersionDesValue = pageVersionDes.getValue();
                }
        }
        // For example, a LiveData update sets only 0x1, and 0x1 & 0x6 is 0, so the listener is
        // left alone and only the text is updated.
        if ((dirtyFlags & 0x6L) != 0) {

                if (page != null) {
                    // read (page)::onClickBack
                    pageOnClickBackAndroidViewViewOnClickListener = (((mPageOnClickListener == null) ? (mPageOnClickListener = new OnClickListenerImpl()) : mPageOnClickListener).setValue(page));
                }
        }
        // Runs only on a full refresh, normally once after construction, and not on setPage.
        if ((dirtyFlags & 0x4L) != 0) {

            com.draleto.ziyi.jy.ext.AdapterExtKt.clickDefault(this.backButton, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.backButton.setOnClickListener(pageOnClickBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, pageVersionDesValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * One instance is reused across binds; setValue returns null for a null page, which clears
         * the button's click listener.
         */
        private com.draleto.ziyi.activity.AboutActivity value;
        public OnClickListenerImpl setValue(com.draleto.ziyi.activity.AboutActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBack(arg0); 
        }
    }
}
