/*
 * Abstract binding for the tips dialog layout. It exposes the layout's two id views as public
 * fields for dialog code, and the generated subclass finds them and passes them to this
 * constructor.
 */
package com.draleto.ziyi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;


/**
 * Binding for dialog_tips: the banner container and the tip image; no variables.
 */
public abstract class DialogTipsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final ImageView iv;

  protected DialogTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout banner, ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.iv = iv;
  }
}
