/*
 * Declares the binding type for R.layout.fmt_answer_detail. It exposes a single RecyclerView, set
 * once in the constructor, and has no bindable variables. The inflate overloads without a
 * component pass the default one, and the others call inflateInternal or bind with the layout id.
 * Each returns the concrete subclass.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FmtAnswerDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * The subclass supplies rv from slot 1 of its mapped views.
   */
  protected FmtAnswerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FmtAnswerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtAnswerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; a null root attaches nothing.
    return ViewDataBinding.<FmtAnswerDetailBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.fmt_answer_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FmtAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtAnswerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view unattached, and its XML root layout
    // params are not applied.
    return ViewDataBinding.<FmtAnswerDetailBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.fmt_answer_detail, null, false, component);
  }

  public static FmtAnswerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmtAnswerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fmt_answer_detail.
    return (FmtAnswerDetailBinding)bind(component, view, com.zenreren.znbkxx.teacher.R.layout.fmt_answer_detail);
  }
}
