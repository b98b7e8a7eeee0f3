/*
 * Declares the binding for the ring list row layout: it exposes the row's root container and play
 * button and holds the bound music item. Every inflate and bind entry point funnels into the data
 * binding library with the same layout resource. The concrete subclass supplies setItem, which
 * stores the item and schedules a rebind.
 */
package com.draleto.ziyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draleto.ziyi.R;
import com.draleto.ziyi.model.MusicDetailData;

public abstract class ItemRingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView ivPlay;

  @Bindable
  protected MusicDetailData mItem;

  protected ItemRingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemView, ImageView ivPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.ivPlay = ivPlay;
  }

  /**
   * Each implementation stores the item and queues a rebind, so views change on the next binding
   * pass rather than immediately.
   */
  public abstract void setItem(@Nullable MusicDetailData item);

  @Nullable
  public MusicDetailData getItem() {
    // Returns the last item passed to setItem, or null before any call.
    return mItem;
  }

  @NonNull
  public static ItemRingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemRingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_ring and returns its binding, attaching to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemRingBinding>inflateInternal(inflater, R.layout.item_ring, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemRingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller adds the root view itself.
    return ViewDataBinding.<ItemRingBinding>inflateInternal(inflater, R.layout.item_ring, null, false, component);
  }

  public static ItemRingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemRingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from item_ring; the cast assumes that
    // layout.
    return (ItemRingBinding)bind(component, view, R.layout.item_ring);
  }
}
