/*
 * Typed handle on the activity_show_list_zsd layout that exposes four of its views as final public
 * fields and offers static ways to obtain the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument just supply DataBindingUtil's
 * default component. The fields are set once by the protected constructor, which a subclass calls
 * with views it has already found in the hierarchy.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.widget.ScaleButton;

public abstract class ActivityShowListZsdBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RecyclerView rvKnowledge;

  @NonNull
  public final ScaleButton sbtnBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track;
   * ActivityShowListZsdBindingImpl passes 0 because the layout observes nothing.
   */
  protected ActivityShowListZsdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeLayout5, RecyclerView rvKnowledge, ScaleButton sbtnBack,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout5 = relativeLayout5;
    this.rvKnowledge = rvKnowledge;
    this.sbtnBack = sbtnBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityShowListZsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params and the new tree is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowListZsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShowListZsdBinding>inflateInternal(inflater, R.layout.activity_show_list_zsd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowListZsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowListZsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated root gets no parent layout params and stays
    // detached.
    return ViewDataBinding.<ActivityShowListZsdBinding>inflateInternal(inflater, R.layout.activity_show_list_zsd, null, false, component);
  }

  public static ActivityShowListZsdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowListZsdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding looked up for this layout id being this type, so the view
    // should come from activity_show_list_zsd.
    return (ActivityShowListZsdBinding)bind(component, view, R.layout.activity_show_list_zsd);
  }
}
