// Stand-in for the data-binding runtime's DataBindingUtil: binds views through the app's generated-style mapper.
package androidx.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {

    private static DataBinderMapper sMapper;

    private DataBindingUtil() {
    }

    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    /** 已经绑定过的根视图返回原来的绑定；未知的根标签返回 null */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        if (tag instanceof ViewDataBinding) {
            return (T) tag;
        }
        // A tag that is not a string, or one the mapper maps to layout id 0 below, yields null in
        // this stub, while the library throws IllegalArgumentException because the view is not a
        // binding layout.
        if (!(tag instanceof String)) {
            return null;
        }
        int layoutId = mapper(root.getContext()).getLayoutId((String) tag);
        return layoutId == 0 ? null : (T) ViewDataBinding.bind(null, root, layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, layoutId, parent, attachToParent, null);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return (T) ViewDataBinding.bind(null, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    static synchronized DataBinderMapper mapper(Context context) {
        if (sMapper == null) {
            try {
                sMapper = (DataBinderMapper) Class.forName(context.getPackageName() + ".DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("DataBinderMapperImpl not found for " + context.getPackageName(), e);
            }
        }
        return sMapper;
    }
}
