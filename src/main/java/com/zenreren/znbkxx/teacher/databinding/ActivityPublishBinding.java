/*
 * Gives typed access to the four id'd views of R.layout.activity_publish and creates such
 * bindings. Each inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin calls into
 * ViewDataBinding with the activity_publish layout id. The view references are final, are set once
 * in the constructor, and only a subclass can call that constructor.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPublishBinding extends ViewDataBinding {
  /**
   * Each view field is non-null and refers to the view with the matching id; for example, sbtnBack
   * gets the sbtn_back view from slot 1.
   */
  @NonNull
  public final android.widget.FrameLayout flContent;

  @NonNull
  public final android.widget.ImageView ivDetail;

  @NonNull
  public final com.zenreren.znbkxx.teacher.widget.ScaleButton sbtnBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected ActivityPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flContent,
      android.widget.ImageView ivDetail,
      com.zenreren.znbkxx.teacher.widget.ScaleButton sbtnBack,
      android.widget.TextView tvTitle) {
    // _localFieldCount tells the base class how many observable fields the subclass watches,
    // before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.ivDetail = ivDetail;
    this.sbtnBack = sbtnBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaches it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<ActivityPublishBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.activity_publish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false returns an unattached root whose layout params are not taken
    // from any parent.
    return ViewDataBinding.<ActivityPublishBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.activity_publish, null, false, component);
  }

  public static ActivityPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast relies on that view having been inflated from
    // activity_publish.
    return (ActivityPublishBinding)bind(component, view, com.zenreren.znbkxx.teacher.R.layout.activity_publish);
  }
}
