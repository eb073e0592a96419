/*
 * Declares the typed binding for a layout with a web view, a loading animation view and a bottom
 * bar, holding the three views as final fields set once by the constructor. The layout has no
 * bindable variables. Every static inflate or bind helper resolves to fragment_st_view_tkt_new,
 * and the shorter overloads supply the default component.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.widget.GifView;

public abstract class FragmentStViewTktNewBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomBar;

  @NonNull
  public final GifView gifLoading;

  @NonNull
  public final WebView wvAsk;

  /**
   * _localFieldCount goes straight to the base class. The views are stored exactly as given.
   */
  protected FragmentStViewTktNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomBar, GifView gifLoading, WebView wvAsk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.gifLoading = gifLoading;
    this.wvAsk = wvAsk;
  }

  @NonNull
  public static FragmentStViewTktNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStViewTktNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies layout parameters for the root, and attachToParent decides whether the root
    // is also added to it.
    return ViewDataBinding.<FragmentStViewTktNewBinding>inflateInternal(inflater, R.layout.fragment_st_view_tkt_new, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentStViewTktNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStViewTktNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the root detached, with no parent.
    return ViewDataBinding.<FragmentStViewTktNewBinding>inflateInternal(inflater, R.layout.fragment_st_view_tkt_new, null, false, component);
  }

  public static FragmentStViewTktNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStViewTktNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from fragment_st_view_tkt_new. The cast assumes the binding
    // found for it is of this type.
    return (FragmentStViewTktNewBinding)bind(component, view, R.layout.fragment_st_view_tkt_new);
  }
}
