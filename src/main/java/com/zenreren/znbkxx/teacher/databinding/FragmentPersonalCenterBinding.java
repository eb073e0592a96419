/*
 * Declares the typed binding for the personal center fragment layout. Six views are held as final
 * fields set once by the constructor, and a UserInfoViewModel is held as the bindable model
 * variable. Every static inflate and bind helper ends in the library's inflateInternal or bind
 * with the fragment_personal_center layout id, and the shorter overloads pass the library's
 * default component.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.viewmodel.UserInfoViewModel;
import com.zenreren.znbkxx.teacher.widget.CircleImageView;

public abstract class FragmentPersonalCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnExit;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvStuName;

  /**
   * Written by the concrete setModel. getModel returns it, or null before any model is set.
   */
  @Bindable
  protected UserInfoViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete binding watches.
   */
  protected FragmentPersonalCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnExit, ImageView imageView25, CircleImageView ivHead, RecyclerView rv,
      TextView tvMore, TextView tvStuName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.imageView25 = imageView25;
    this.ivHead = ivHead;
    this.rv = rv;
    this.tvMore = tvMore;
    this.tvStuName = tvStuName;
  }

  /**
   * Abstract so that the concrete binding can both store the model and schedule a rebind.
   */
  public abstract void setModel(@Nullable UserInfoViewModel model);

  @Nullable
  public UserInfoViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component set through DataBindingUtil, if any.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies layout parameters for the root, and attachToParent decides whether the root
    // is also added to it.
    return ViewDataBinding.<FragmentPersonalCenterBinding>inflateInternal(inflater, R.layout.fragment_personal_center, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the root is inflated detached, and the caller must
    // add it to a view hierarchy.
    return ViewDataBinding.<FragmentPersonalCenterBinding>inflateInternal(inflater, R.layout.fragment_personal_center, null, false, component);
  }

  public static FragmentPersonalCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from fragment_personal_center. The cast assumes the binding
    // found for that layout is of this type.
    return (FragmentPersonalCenterBinding)bind(component, view, R.layout.fragment_personal_center);
  }
}
