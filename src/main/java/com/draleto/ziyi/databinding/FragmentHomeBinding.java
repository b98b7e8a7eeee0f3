/*
 * Abstract binding for the home fragment layout. It holds the history icon, the ad view and the
 * list as public final fields, set once in the constructor from views the generated subclass
 * locates, so fragment code can use them without findViewById.
 */
package com.draleto.ziyi.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeAdView;

/**
 * Binding for fragment_home: history icon, native ad slot and the song list; no variables.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ATNativeAdView nativeAdView;

  @NonNull
  public final RecyclerView rv;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHistory, ATNativeAdView nativeAdView, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHistory = ivHistory;
    this.nativeAdView = nativeAdView;
    this.rv = rv;
  }
}
