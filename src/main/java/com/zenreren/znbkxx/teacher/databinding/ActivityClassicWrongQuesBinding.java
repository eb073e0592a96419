/*
 * Holds the view references and the static factories for the activity_classic_wrong_ques layout.
 * inflate builds the view tree from that layout and returns its binding, and bind wraps a tree
 * that was already inflated from it. A concrete subclass finds the views and passes them in
 * through the protected constructor.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenreren.znbkxx.teacher.R;

public abstract class ActivityClassicWrongQuesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTopbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final ViewPager2 vpWrong;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. Each view argument is
   * stored as given, so the subclass must pass them in this order.
   */
  protected ActivityClassicWrongQuesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RelativeLayout rlTopbar, TextView tvAdd,
      TextView tvNum, TextView tvTitle, TextView tvTypeName, ViewPager2 vpWrong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlTopbar = rlTopbar;
    this.tvAdd = tvAdd;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.tvTypeName = tvTypeName;
    this.vpWrong = vpWrong;
  }

  @NonNull
  public static ActivityClassicWrongQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. root and attachToRoot have their usual LayoutInflater
    // meaning, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassicWrongQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassicWrongQuesBinding>inflateInternal(inflater, R.layout.activity_classic_wrong_ques, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassicWrongQuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassicWrongQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is not attached to any parent.
    return ViewDataBinding.<ActivityClassicWrongQuesBinding>inflateInternal(inflater, R.layout.activity_classic_wrong_ques, null, false, component);
  }

  public static ActivityClassicWrongQuesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassicWrongQuesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityClassicWrongQuesBinding)bind(component, view, R.layout.activity_classic_wrong_ques);
  }
}
