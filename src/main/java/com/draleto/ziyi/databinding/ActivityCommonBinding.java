/*
 * Typed handle to the activity_common layout that exposes its RecyclerView and native ad view as
 * public fields and holds the CommonActivity the layout's expressions read. The inflate and bind
 * overloads all go through ViewDataBinding.inflateInternal or bind with that layout id, and the
 * shorter ones fill in DataBindingUtil.getDefaultComponent(). The concrete subclass implements
 * setPage and applies updates.
 */
package com.draleto.ziyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeAdView;
import com.draleto.ziyi.R;
import com.draleto.ziyi.activity.CommonActivity;

public abstract class ActivityCommonBinding extends ViewDataBinding {

  /**
   * Found by view id rather than by tag, so callers can reach the ad container and the list
   * directly.
   */
  @NonNull
  public final ATNativeAdView nativeAdView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Null until setPage is called on the concrete binding.
   */
  @Bindable
  protected CommonActivity mPage;

  /**
   * Subclasses pass in views they have already located; this constructor only stores them.
   */
  protected ActivityCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ATNativeAdView nativeAdView, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdView = nativeAdView;
    this.rv = rv;
  }

  public abstract void setPage(@Nullable CommonActivity page);

  @Nullable
  public CommonActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonBinding>inflateInternal(inflater, R.layout.activity_common, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonBinding>inflateInternal(inflater, R.layout.activity_common, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_common layout.
   */
  public static ActivityCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommonBinding)bind(component, view, R.layout.activity_common);
  }
}
