/*
 * Exposes the views of the fmt_comments layout and the CommentViewModel bound to it, plus static
 * factories that inflate that layout or bind an existing view from it. The constructor stores 23
 * view references once; the concrete subclass supplies them from its mapped view array. The model
 * is read through getModel and written only through the abstract setModel, whose implementation
 * records the change and schedules a rebind so the count text views follow the model's values.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.viewmodel.CommentViewModel;
import com.zenreren.znbkxx.teacher.widget.CirclePercentBar;

public abstract class FmtCommentsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Group group;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * A CirclePercentBar from the app's widget package, not a platform ProgressBar, so platform
   * progress methods do not apply to it.
   */
  @NonNull
  public final CirclePercentBar progressBar;

  @NonNull
  public final TabLayout tbl;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvClassname;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFinished;

  @NonNull
  public final TextView tvFinishedNum;

  @NonNull
  public final TextView tvProblemNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeHigh;

  @NonNull
  public final TextView tvUnfinished;

  @NonNull
  public final TextView tvUnfinishedNum;

  @NonNull
  public final View viewEmpty;

  @NonNull
  public final ViewPager2 vp;

  @Bindable
  protected CommentViewModel mModel;

  /**
   * Argument order must match the casts in the subclass constructor; swapping two TextView
   * arguments would still compile but bind the wrong views.
   */
  protected FmtCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, Group group, Guideline guideline3, Guideline guideline4, ImageView imageView,
      ImageView ivEmpty, CirclePercentBar progressBar, TabLayout tbl, TextView textView2,
      TextView textView3, TextView textView5, TextView textView6, TextView tvClassname,
      TextView tvEmpty, TextView tvFinished, TextView tvFinishedNum, TextView tvProblemNum,
      TextView tvTitle, TextView tvTypeHigh, TextView tvUnfinished, TextView tvUnfinishedNum,
      View viewEmpty, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.group = group;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.imageView = imageView;
    this.ivEmpty = ivEmpty;
    this.progressBar = progressBar;
    this.tbl = tbl;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvClassname = tvClassname;
    this.tvEmpty = tvEmpty;
    this.tvFinished = tvFinished;
    this.tvFinishedNum = tvFinishedNum;
    this.tvProblemNum = tvProblemNum;
    this.tvTitle = tvTitle;
    this.tvTypeHigh = tvTypeHigh;
    this.tvUnfinished = tvUnfinished;
    this.tvUnfinishedNum = tvUnfinishedNum;
    this.viewEmpty = viewEmpty;
    this.vp = vp;
  }

  /**
   * Null is accepted; the bound counters then show 0.
   */
  public abstract void setModel(@Nullable CommentViewModel Model);

  @Nullable
  public CommentViewModel getModel() {
    // Returns whatever was last passed to setModel, or null before the first call.
    return mModel;
  }

  @NonNull
  public static FmtCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmtCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmtCommentsBinding>inflateInternal(inflater, R.layout.fmt_comments, root, attachToRoot, component);
  }

  @NonNull
  public static FmtCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmtCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<FmtCommentsBinding>inflateInternal(inflater, R.layout.fmt_comments, null, false, component);
  }

  public static FmtCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmtCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fmt_comments layout; the cast assumes the returned binding is
    // of this type.
    return (FmtCommentsBinding)bind(component, view, R.layout.fmt_comments);
  }
}
