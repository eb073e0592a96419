/*
 * Declares typed references to the twelve views with ids in R.layout.activity_paper_basic_review,
 * and the static inflate and bind entry points that produce a binding for that layout. The inflate
 * overloads build a new view tree, and the bind overloads wrap an existing one. The forms without
 * a component add DataBindingUtil's default component and forward to the deprecated forms, which
 * call ViewDataBinding with the layout id. A subclass supplies the views through the protected
 * constructor.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenreren.znbkxx.teacher.R;

/**
 * Holds one typed reference per view with an id in R.layout.activity_paper_basic_review, set once in the
 * constructor.
 */
public abstract class ActivityPaperBasicReviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fcvPaper;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivFilterShow;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPaperNum;

  @NonNull
  public final TextView tvPaperPublish;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes 12 views in field name order, fcvPaper through tvTitle, and assigns each final field
   * once. The caller must keep this order, since several parameters share a type and a swap would
   * still compile.
   */
  protected ActivityPaperBasicReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fcvPaper,
      ImageView ivBack,
      ImageView ivEmpty,
      ImageView ivFilter,
      ImageView ivFilterShow,
      ImageView ivSearch,
      TextView tvAnalysis,
      TextView tvEmpty,
      TextView tvOk,
      TextView tvPaperNum,
      TextView tvPaperPublish,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvPaper = fcvPaper;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivFilter = ivFilter;
    this.ivFilterShow = ivFilterShow;
    this.ivSearch = ivSearch;
    this.tvAnalysis = tvAnalysis;
    this.tvEmpty = tvEmpty;
    this.tvOk = tvOk;
    this.tvPaperNum = tvPaperNum;
    this.tvPaperPublish = tvPaperPublish;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPaperBasicReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot true adds the tree to root, and false
    // only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaperBasicReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's component and the layout id straight to ViewDataBinding.inflateInternal.
    return ViewDataBinding.<ActivityPaperBasicReviewBinding>inflateInternal(inflater, R.layout.activity_paper_basic_review, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaperBasicReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaperBasicReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the root of the result is not attached anywhere.
    return ViewDataBinding.<ActivityPaperBasicReviewBinding>inflateInternal(inflater, R.layout.activity_paper_basic_review, null, false, component);
  }

  public static ActivityPaperBasicReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaperBasicReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_paper_basic_review and casts the result to this
    // type.
    return (ActivityPaperBasicReviewBinding)bind(component, view, R.layout.activity_paper_basic_review);
  }
}
