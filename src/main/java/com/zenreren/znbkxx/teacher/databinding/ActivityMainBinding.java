/*
 * Produces an ActivityMainBinding for R.layout.activity_main, either by inflating the layout or by
 * attaching to a view already inflated from it. Each public overload fills in
 * DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload that takes the
 * component; ActivityMainBindingImpl supplies the AlphaTabsIndicator, ivPoint and ViewPager to the
 * protected constructor.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.utils.alphatabs.AlphaTabsIndicator;

/**
 * Holds one typed reference per view with an id in R.layout.activity_main, set once in the
 * constructor.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AlphaTabsIndicator alphaIndicator;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ViewPager vp;

  /**
   * ActivityMainBindingImpl passes its slots in this parameter order: indicator, then image, then
   * pager.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaTabsIndicator alphaIndicator,
      ImageView ivPoint,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alphaIndicator = alphaIndicator;
    this.ivPoint = ivPoint;
    this.vp = vp;
  }

  /**
   * root may be null; with attachToRoot true and a non-null root, the layout is added to that
   * root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding looked up for activity_main on the given view.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
