/*
 * Lets callers get a binding for R.layout.activity_help either by inflating it or from an existing
 * view. The public overloads without a component use DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones, which call inflateInternal or bind with the layout id;
 * ActivityHelpBindingImpl builds the instance and fills the two ScaleButtons and the WebView.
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
import com.zenreren.znbkxx.teacher.widget.ScaleButton;

/**
 * Holds one typed reference per view with an id in R.layout.activity_help, set once in the
 * constructor.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final ScaleButton sbtnAgree;

  @NonNull
  public final ScaleButton sbtnBack;

  @NonNull
  public final WebView wv;

  /**
   * Protected and reached through ActivityHelpBindingImpl's constructor; the three views are
   * stored as given.
   */
  protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScaleButton sbtnAgree,
      ScaleButton sbtnBack,
      WebView wv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbtnAgree = sbtnAgree;
    this.sbtnBack = sbtnBack;
    this.wv = wv;
  }

  /**
   * With root null, attachToRoot has no effect and the view gets no parent params.
   */
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
  }

  /**
   * Same result as inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
  }

  public static ActivityHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_help.
    return (ActivityHelpBinding)bind(component, view, R.layout.activity_help);
  }
}
