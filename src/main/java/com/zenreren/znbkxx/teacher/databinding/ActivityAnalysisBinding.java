/*
 * Gives typed access to the views of the activity_analysis layout, including a WebView and a
 * ScaleButton. The inflate overloads create the tree together with its binding, and bind wraps a
 * tree that already exists. ViewDataBinding creates the concrete subclass, which extracts the
 * views and passes them in order to the protected constructor. No bindable variables are declared,
 * so the binding is purely a view holder.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.widget.ScaleButton;

/**
 * Holds one typed reference per view with an id in R.layout.activity_analysis, set once in the
 * constructor.
 */
public abstract class ActivityAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final ScaleButton sbtnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wv;

  /**
   * The argument order is fixed and shared with the concrete subclass's super call, so any layout
   * change must update both places together.
   */
  protected ActivityAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeLayout4, ScaleButton sbtnBack, TextView tvTitle, WebView wv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout4 = relativeLayout4;
    this.sbtnBack = sbtnBack;
    this.tvTitle = tvTitle;
    this.wv = wv;
  }

  @NonNull
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless the app installed
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root argument only supplies layout params unless attachToRoot is true, in which case the
    // inflated tree is added to it.
    return ViewDataBinding.<ActivityAnalysisBinding>inflateInternal(inflater, R.layout.activity_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved until the
    // caller adds the view somewhere.
    return ViewDataBinding.<ActivityAnalysisBinding>inflateInternal(inflater, R.layout.activity_analysis, null, false, component);
  }

  public static ActivityAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding through the layout id and narrows the result to this class.
    return (ActivityAnalysisBinding)bind(component, view, R.layout.activity_analysis);
  }
}
