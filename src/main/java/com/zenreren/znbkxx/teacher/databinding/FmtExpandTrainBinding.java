/*
 * Declares typed, non-null handles to the RecyclerView and the TextView of the fmt_expand_train
 * layout, and the static ways to get them. Every inflate variant inflates
 * R.layout.fmt_expand_train through ViewDataBinding.inflateInternal. Every bind variant wraps a
 * view that has already been inflated. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the views to the protected
 * constructor.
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

public abstract class FmtExpandTrainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvExpand;

  /**
   * Takes the views already found by the subclass and stores them once. The fields are final, so
   * the references never change for the life of the binding.
   */
  protected FmtExpandTrainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TextView tvExpand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvExpand = tvExpand;
  }

  @NonNull
  public static FmtExpandTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtExpandTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies the layout params for the inflated view. The view is added
    // to root only if attachToRoot is true.
    return ViewDataBinding.<FmtExpandTrainBinding>inflateInternal(inflater, R.layout.fmt_expand_train, root, attachToRoot, component);
  }

  @NonNull
  public static FmtExpandTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtExpandTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so parent layout params are not applied until
    // the caller adds the view somewhere.
    return ViewDataBinding.<FmtExpandTrainBinding>inflateInternal(inflater, R.layout.fmt_expand_train, null, false, component);
  }

  public static FmtExpandTrainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmtExpandTrainBinding bind(@NonNull View view, @Nullable Object component) {
    // The general bind returns a ViewDataBinding keyed on the layout id, so it is narrowed to this
    // type here.
    return (FmtExpandTrainBinding)bind(component, view, R.layout.fmt_expand_train);
  }
}
