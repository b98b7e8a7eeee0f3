/*
 * Typed handle to the activity_play_detail layout that exposes its image view and progress seek
 * bar and holds the PlayDetailVM the layout's expressions read through mVm. Every inflate and bind
 * overload reaches ViewDataBinding.inflateInternal or bind with that layout id, and the shorter
 * overloads supply DataBindingUtil.getDefaultComponent(). A subclass implements setVm.
 */
package com.draleto.ziyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draleto.ziyi.R;
import com.draleto.ziyi.vm.PlayDetailVM;

public abstract class ActivityPlayDetailBinding extends ViewDataBinding {

  /**
   * Both views are located by the concrete binding and passed in through the constructor.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatSeekBar seekbarProgress;

  /**
   * Null until setVm is called; getVm just returns it.
   */
  @Bindable
  protected PlayDetailVM mVm;

  protected ActivityPlayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, AppCompatSeekBar seekbarProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.seekbarProgress = seekbarProgress;
  }

  public abstract void setVm(@Nullable PlayDetailVM vm);

  @Nullable
  public PlayDetailVM getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is returned
   * unattached.
   */
  @NonNull
  public static ActivityPlayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayDetailBinding>inflateInternal(inflater, R.layout.activity_play_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayDetailBinding>inflateInternal(inflater, R.layout.activity_play_detail, null, false, component);
  }

  /**
   * Expects the root view of an activity_play_detail layout and uses the default binding
   * component.
   */
  public static ActivityPlayDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayDetailBinding)bind(component, view, R.layout.activity_play_detail);
  }
}
