/*
 * Holds the card, ivHastencall and the two LinearLayouts of R.layout.activity_homework as final,
 * non-null fields set once by the constructor. Static inflate and bind methods are the way in: the
 * short overloads add DataBindingUtil's default component and call the deprecated ones, which
 * inflate with the layout id or look up the binding for an existing view.
 * ActivityHomeworkBindingImpl calls the constructor with the mapped views.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeworkBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView card;

  @NonNull
  public final android.widget.ImageView ivHastencall;

  @NonNull
  public final android.widget.LinearLayout llayoutAnalyse;

  @NonNull
  public final android.widget.LinearLayout llayoutMark;

  /**
   * Stores the views exactly as passed; _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected ActivityHomeworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView card,
      android.widget.ImageView ivHastencall,
      android.widget.LinearLayout llayoutAnalyse,
      android.widget.LinearLayout llayoutMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.ivHastencall = ivHastencall;
    this.llayoutAnalyse = llayoutAnalyse;
    this.llayoutMark = llayoutMark;
  }

  /**
   * attachToRoot false with a non-null root keeps root's layout params but leaves adding the view
   * to the caller.
   */
  @NonNull
  public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeworkBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.activity_homework, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached.
   */
  @NonNull
  public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeworkBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.activity_homework, null, false, component);
  }

  public static ActivityHomeworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeworkBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for activity_homework found on this view, cast to this type.
    return (ActivityHomeworkBinding)bind(component, view, com.zenreren.znbkxx.teacher.R.layout.activity_homework);
  }
}
