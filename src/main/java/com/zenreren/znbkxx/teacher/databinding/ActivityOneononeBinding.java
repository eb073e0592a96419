/*
 * Exposes the bottom navigation bar and the ViewPager2 of R.layout.activity_oneonone, together
 * with the static inflate and bind entry points that produce a binding for that layout. The
 * overloads without a component argument add DataBindingUtil's default component and forward. The
 * deprecated overloads call ViewDataBinding with the layout id and cast or type the result as this
 * class.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenreren.znbkxx.teacher.R;

/**
 * Holds one typed reference per view with an id in R.layout.activity_oneonone, set once in the
 * constructor.
 */
public abstract class ActivityOneononeBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ViewPager2 vp;

  /**
   * bottomNav comes before vp because the parameters follow field name order. The subclass passes
   * slot 2 and then slot 1 to match.
   */
  protected ActivityOneononeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav,
      ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.vp = vp;
  }

  @NonNull
  public static ActivityOneononeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. root and attachToRoot keep their LayoutInflater
    // meaning: attach the tree to root, or only borrow root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneononeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOneononeBinding>inflateInternal(inflater, R.layout.activity_oneonone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOneononeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneononeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree with no parent layout
    // parameters.
    return ViewDataBinding.<ActivityOneononeBinding>inflateInternal(inflater, R.layout.activity_oneonone, null, false, component);
  }

  public static ActivityOneononeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOneononeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated from activity_oneonone and casts the result to this
    // type.
    return (ActivityOneononeBinding)bind(component, view, R.layout.activity_oneonone);
  }
}
