/*
 * Exposes the RecyclerView and change text view of the fmt_example_wrong_ques layout, with static
 * factories that either inflate that layout or bind an existing view from it. The non-deprecated
 * overloads delegate to their deprecated counterparts with DataBindingUtil's default component,
 * and all of them end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fmt_example_wrong_ques.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.znbkxx.teacher.R;

public abstract class FmtExampleWrongQuesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvChange;

  /**
   * Both views are stored once and never replaced; the concrete subclass supplies them in this
   * order.
   */
  protected FmtExampleWrongQuesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TextView tvChange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvChange = tvChange;
  }

  @NonNull
  public static FmtExampleWrongQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmtExampleWrongQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only has an effect when root is non-null; with a null root the inflated view is
    // returned unattached.
    return ViewDataBinding.<FmtExampleWrongQuesBinding>inflateInternal(inflater, R.layout.fmt_example_wrong_ques, root, attachToRoot, component);
  }

  @NonNull
  public static FmtExampleWrongQuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmtExampleWrongQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FmtExampleWrongQuesBinding>inflateInternal(inflater, R.layout.fmt_example_wrong_ques, null, false, component);
  }

  public static FmtExampleWrongQuesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmtExampleWrongQuesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fmt_example_wrong_ques layout; the cast assumes the returned
    // binding is of this type.
    return (FmtExampleWrongQuesBinding)bind(component, view, R.layout.fmt_example_wrong_ques);
  }
}
