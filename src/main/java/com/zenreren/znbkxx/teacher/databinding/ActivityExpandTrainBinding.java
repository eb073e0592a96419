/*
 * Gives typed, non-null handles to the six id'd views of R.layout.activity_expand_train. Every
 * static inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and both
 * bind overloads wrap a view that is already inflated; the overloads without a component pass
 * DataBindingUtil's default one. ActivityExpandTrainBindingImpl supplies the views to the
 * protected constructor.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityExpandTrainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvAdd;

  @NonNull
  public final android.widget.TextView tvNum;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvTypeName;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpExpand;

  /**
   * The views arrive already cast by the subclass and are assigned once; _localFieldCount goes on
   * to ViewDataBinding.
   */
  protected ActivityExpandTrainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.TextView tvAdd,
      android.widget.TextView tvNum,
      android.widget.TextView tvTitle,
      android.widget.TextView tvTypeName,
      androidx.viewpager2.widget.ViewPager2 vpExpand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvAdd = tvAdd;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.tvTypeName = tvTypeName;
    this.vpExpand = vpExpand;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false only uses root for layout params.
   */
  @NonNull
  public static ActivityExpandTrainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpandTrainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExpandTrainBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.activity_expand_train, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the root view gets no parent layout params.
   */
  @NonNull
  public static ActivityExpandTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpandTrainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityExpandTrainBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.activity_expand_train, null, false, component);
  }

  public static ActivityExpandTrainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpandTrainBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for activity_expand_train on this view and casts it to this type.
    return (ActivityExpandTrainBinding)bind(component, view, com.zenreren.znbkxx.teacher.R.layout.activity_expand_train);
  }
}
