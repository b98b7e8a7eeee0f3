// Stand-in for the data-binding runtime's DataBinderMapper: the app's DataBinderMapperImpl extends it.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    /**
     * Only the single-view form is declared here; the library also declares one for a View array.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** "layout/item_ring_0" -> R.layout.item_ring; 0 when the tag is unknown */
    public abstract int getLayoutId(String tag);
}
