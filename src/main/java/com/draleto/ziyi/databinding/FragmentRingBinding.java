/*
 * Abstract binding for the ring fragment that holds the RingVM variable. The generated subclass
 * implements setVm to store the model in mVm and schedule a rebind, and getVm returns whatever was
 * last set, possibly null.
 */
package com.draleto.ziyi.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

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
}
