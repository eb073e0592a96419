/*
 * Gives typed access to the close image, number text and ViewPager2 of R.layout.dialog_classical
 * and creates such bindings. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those pass the
 * dialog_classical layout id to ViewDataBinding. The protected constructor stores each view once
 * in a final field.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogClassicalBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvNum;

  /**
   * vp is a ViewPager2, so its pages come from a RecyclerView.Adapter set through setAdapter.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vp;

  protected DialogClassicalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.TextView tvNum,
      androidx.viewpager2.widget.ViewPager2 vp) {
    // _localFieldCount tells the base class how many observable fields a subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvNum = tvNum;
    this.vp = vp;
  }

  @NonNull
  public static DialogClassicalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogClassicalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_classical into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<DialogClassicalBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.dialog_classical, root, attachToRoot, component);
  }

  @NonNull
  public static DialogClassicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogClassicalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the inflated root is returned unattached.
    return ViewDataBinding.<DialogClassicalBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.dialog_classical, null, false, component);
  }

  public static DialogClassicalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogClassicalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from dialog_classical.
    return (DialogClassicalBinding)bind(component, view, com.zenreren.znbkxx.teacher.R.layout.dialog_classical);
  }
}
