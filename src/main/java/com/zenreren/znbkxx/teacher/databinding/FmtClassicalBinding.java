/*
 * Holds direct references to the four views of the fmt_classical layout: two TextView buttons, a
 * TextView label and a RecyclerView. It also offers static factories that return an instance. Each
 * inflate overload ends in inflateInternal with R.layout.fmt_classical, and the non-deprecated
 * overloads first supply DataBindingUtil's default component. The bind pair wraps a view that was
 * already inflated from that layout instead of inflating a new one.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FmtClassicalBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnDelete;

  @NonNull
  public final android.widget.TextView btnEdit;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStuAnswer;

  @NonNull
  public final android.widget.TextView tvStuName;

  /**
   * Subclasses must pass the views in this parameter order, which is alphabetical by field name
   * and not the order of their slots in the layout. Three parameters share the TextView type, so a
   * swapped argument would still compile.
   */
  protected FmtClassicalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnDelete,
      android.widget.TextView btnEdit,
      androidx.recyclerview.widget.RecyclerView rvStuAnswer,
      android.widget.TextView tvStuName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.rvStuAnswer = rvStuAnswer;
    this.tvStuName = tvStuName;
  }

  @NonNull
  public static FmtClassicalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true the new tree is added to root;
    // with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtClassicalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmtClassicalBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.fmt_classical, root, attachToRoot, component);
  }

  @NonNull
  public static FmtClassicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtClassicalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false the view tree stays detached, so the caller must
    // add getRoot() to a container itself.
    return ViewDataBinding.<FmtClassicalBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.fmt_classical, null, false, component);
  }

  public static FmtClassicalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmtClassicalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the base bind returns; the layout id ties
    // the lookup to fmt_classical.
    return (FmtClassicalBinding)bind(component, view, com.zenreren.znbkxx.teacher.R.layout.fmt_classical);
  }
}
