/*
 * Declares the typed binding for a reusable top bar layout with a relative layout, a back button
 * and a scrolling title. Besides the three views it holds two bindable variables, a Presenter and
 * a title string. Their setters are abstract, and their getters return the stored fields. The
 * static inflate and bind helpers all resolve to include_topbar_easy, and the shorter overloads
 * supply the default component.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.ui.Presenter;
import com.zenreren.znbkxx.teacher.widget.ScaleButton;
import com.zenreren.znbkxx.teacher.widget.ScrollingTextView;

public abstract class IncludeTopbarEasyBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlTopbar;

  @NonNull
  public final ScaleButton sbtnBack;

  @NonNull
  public final ScrollingTextView tvTitle;

  /**
   * Stays null until a presenter is set, and getPresenter returns it as stored.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * Stays null until a title is set, and getTitle returns it as stored.
   */
  @Bindable
  protected String mTitle;

  /**
   * _localFieldCount goes straight to the base class. The views are stored exactly as given.
   */
  protected IncludeTopbarEasyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlTopbar, ScaleButton sbtnBack, ScrollingTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTopbar = rlTopbar;
    this.sbtnBack = sbtnBack;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the concrete binding for this layout, which decides how a new presenter reaches
   * the views.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Implemented by the concrete binding for this layout, which decides how a new title reaches the
   * views.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static IncludeTopbarEasyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTopbarEasyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies layout parameters for the root, and attachToParent decides whether the root
    // is also added to it.
    return ViewDataBinding.<IncludeTopbarEasyBinding>inflateInternal(inflater, R.layout.include_topbar_easy, parent, attachToParent, component);
  }

  @NonNull
  public static IncludeTopbarEasyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTopbarEasyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the top bar detached, with no parent.
    return ViewDataBinding.<IncludeTopbarEasyBinding>inflateInternal(inflater, R.layout.include_topbar_easy, null, false, component);
  }

  public static IncludeTopbarEasyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTopbarEasyBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from include_topbar_easy. The cast assumes the binding found
    // for it is of this type.
    return (IncludeTopbarEasyBinding)bind(component, view, R.layout.include_topbar_easy);
  }
}
