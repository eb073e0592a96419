/*
 * Declares the binding type for R.layout.fmt_add_ques. It holds typed references to a FrameLayout
 * and two text views, each set once in the constructor. It has no bindable variables. The inflate
 * overloads without a component pass the default one and end in inflateInternal with the layout
 * id; bind wraps a view that was already inflated from that layout.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Callers get instances from the static factories below, which return the concrete subclass.
 */
public abstract class FmtAddQuesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fcv;

  @NonNull
  public final android.widget.TextView tvLostPercent;

  @NonNull
  public final android.widget.TextView tvWeakNum;

  /**
   * The views are passed in by the subclass, which takes them from the array built by mapBindings.
   */
  protected FmtAddQuesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout fcv,
      android.widget.TextView tvLostPercent,
      android.widget.TextView tvWeakNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcv = fcv;
    this.tvLostPercent = tvLostPercent;
    this.tvWeakNum = tvWeakNum;
  }

  @NonNull
  public static FmtAddQuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtAddQuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; with a null root nothing is attached.
    return ViewDataBinding.<FmtAddQuesBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.fmt_add_ques, root, attachToRoot, component);
  }

  @NonNull
  public static FmtAddQuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtAddQuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view unattached, and its XML root layout
    // params are not applied.
    return ViewDataBinding.<FmtAddQuesBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.fmt_add_ques, null, false, component);
  }

  public static FmtAddQuesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmtAddQuesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fmt_add_ques.
    return (FmtAddQuesBinding)bind(component, view, com.zenreren.znbkxx.teacher.R.layout.fmt_add_ques);
  }
}
