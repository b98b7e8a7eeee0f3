package com.draleto.ziyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draleto.ziyi.R;
import com.draleto.ziyi.vm.RingVM;

/**
 * Binding for fragment_ring with the view model variable.
 */
public abstract class FragmentRingBinding extends ViewDataBinding {
  @Bindable
  protected RingVM mVm;

  protected FragmentRingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable RingVM vm);

  @Nullable
  public RingVM getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentRingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRingBinding>inflateInternal(inflater, R.layout.fragment_ring, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRingBinding>inflateInternal(inflater, R.layout.fragment_ring, null, false, component);
  }

  public static FragmentRingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRingBinding)bind(component, view, R.layout.fragment_ring);
  }
}
