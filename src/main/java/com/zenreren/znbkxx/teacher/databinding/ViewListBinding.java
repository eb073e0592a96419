/*
 * Inflates or binds R.layout.view_list without exposing any view fields or variables, so callers
 * reach its views through getRoot().
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewListBinding extends ViewDataBinding {
  /**
   * Nothing is stored; only the component, root and observable-field count go to ViewDataBinding.
   */
  protected ViewListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.view_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<ViewListBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.view_list, null, false, component);
  }

  public static ViewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding resolved for view against view_list.
    return (ViewListBinding)bind(component, view, com.zenreren.znbkxx.teacher.R.layout.view_list);
  }
}
