/*
 * Binding for the activity_splash layout, which exposes no view fields and carries one bindable
 * CommentViewModel held in mModel. setModel is abstract, so ActivitySplashBindingImpl decides how
 * a new model is stored, and getModel returns whatever was stored last. The inflate and bind
 * overloads all resolve to ViewDataBinding calls with the activity_splash layout id. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.viewmodel.CommentViewModel;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * Null until setModel, or setVariable with the model's id, stores a value; getModel can return
   * null.
   */
  @Bindable
  protected CommentViewModel mModel;

  /**
   * The parent constructor receives no view arguments because this layout exposes no views with
   * ids.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * ActivitySplashBindingImpl only assigns the field; it does not mark the binding dirty.
   */
  public abstract void setModel(@Nullable CommentViewModel model);

  @Nullable
  public CommentViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated binding starts with mModel null until a caller sets it.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_splash.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
