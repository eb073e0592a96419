/*
 * Declares the typed view references of R.layout.activity_paper_basic, one bindable
 * PaperViewModel, and the static inflate and bind entry points for that layout. A subclass passes
 * all eighteen views to the protected constructor and implements setModel. getModel reads back the
 * stored field. The overloads without a component argument fill in DataBindingUtil's default
 * component and forward to the deprecated overloads, which hand the layout id to ViewDataBinding.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel;
import com.zenreren.znbkxx.teacher.widget.CircleProgress;

/**
 * Holds one typed reference per view with an id in R.layout.activity_paper_basic, set once in the
 * constructor.
 */
public abstract class ActivityPaperBasicBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgress circleProgress;

  @NonNull
  public final FrameLayout fcvPaper;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivPaperIcon;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearch1;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMarkNum;

  @NonNull
  public final TextView tvPaperNum;

  @NonNull
  public final TextView tvPaperPublish;

  @NonNull
  public final TextView tvScoreRate;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected PaperViewModel mModel;

  /**
   * Takes the 18 views in field name order, circleProgress through tvTitle, and each final field
   * is assigned once. The subclass maps slot numbers onto this order; for example, slot 18 becomes
   * circleProgress.
   */
  protected ActivityPaperBasicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgress circleProgress,
      FrameLayout fcvPaper,
      Group group,
      ImageView ivBack,
      ImageView ivEmpty,
      ImageView ivFilter,
      ImageView ivPaperIcon,
      ImageView ivSearch,
      ImageView ivSearch1,
      ImageView ivSwitch,
      TextView tvCommentNum,
      TextView tvDelete,
      TextView tvEmpty,
      TextView tvMarkNum,
      TextView tvPaperNum,
      TextView tvPaperPublish,
      TextView tvScoreRate,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.fcvPaper = fcvPaper;
    this.group = group;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivFilter = ivFilter;
    this.ivPaperIcon = ivPaperIcon;
    this.ivSearch = ivSearch;
    this.ivSearch1 = ivSearch1;
    this.ivSwitch = ivSwitch;
    this.tvCommentNum = tvCommentNum;
    this.tvDelete = tvDelete;
    this.tvEmpty = tvEmpty;
    this.tvMarkNum = tvMarkNum;
    this.tvPaperNum = tvPaperNum;
    this.tvPaperPublish = tvPaperPublish;
    this.tvScoreRate = tvScoreRate;
    this.tvTitle = tvTitle;
  }

  /**
   * In ActivityPaperBasicBindingImpl this stores the model, sets dirty bit 0x1, notifies property
   * id 2 and requests a rebind. Null is accepted.
   */
  public abstract void setModel(@Nullable PaperViewModel model);

  @Nullable
  public PaperViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityPaperBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaperBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id and the caller's component to ViewDataBinding. attachToRoot decides
    // whether the tree is added to root or root only lends layout parameters.
    return ViewDataBinding.<ActivityPaperBasicBinding>inflateInternal(inflater, R.layout.activity_paper_basic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaperBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaperBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false yield a detached view tree.
    return ViewDataBinding.<ActivityPaperBasicBinding>inflateInternal(inflater, R.layout.activity_paper_basic, null, false, component);
  }

  public static ActivityPaperBasicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaperBasicBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding on an existing view of this layout and casts it to
    // ActivityPaperBasicBinding.
    return (ActivityPaperBasicBinding)bind(component, view, R.layout.activity_paper_basic);
  }
}
