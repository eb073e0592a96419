/*
 * Gives typed access to the id'd views of the activity_check_score layout and holds two bindable
 * variables, a Presenter and a CheckScoreViewModel. The views are fixed at construction, when the
 * concrete subclass passes them by position to the protected constructor. The variables work
 * differently: setPresenter and setVm are abstract, so the subclass decides how a new value is
 * stored and when views refresh. getPresenter and getVm only read the protected fields. Instances
 * come from the static inflate overloads or from bind on a tree already inflated from this layout.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.ui.Presenter;
import com.zenreren.znbkxx.teacher.widget.ScaleButton;
import com.zenreren.znbkxx.teacher.widget.newBarChart.CheckScoreBarChart;

import brideZa.CheckScoreViewModel;

/**
 * Binds R.layout.activity_check_score and, unlike the plain view bindings, carries two bindable
 * variables: a Presenter and a CheckScoreViewModel.
 */
public abstract class ActivityCheckScoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView analysisIv;

  @NonNull
  public final TextView analysisTv;

  @NonNull
  public final TextView avgTv;

  @NonNull
  public final ImageView cognitionIv;

  @NonNull
  public final LinearLayout cognitionLl;

  @NonNull
  public final TextView cognitionTv;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final RelativeLayout emptyNodata;

  @NonNull
  public final TextView goodRateTv;

  @NonNull
  public final TextView outputTv;

  @NonNull
  public final ImageView overviewIv;

  @NonNull
  public final TextView overviewMsgTv;

  @NonNull
  public final TextView overviewTv;

  @NonNull
  public final TextView passRateTv;

  @NonNull
  public final RelativeLayout rlTopbar;

  @NonNull
  public final RecyclerView rvAnalysis;

  @NonNull
  public final RecyclerView rvCognition;

  @NonNull
  public final RecyclerView rvSubject;

  @NonNull
  public final ScaleButton sbtnBack;

  @NonNull
  public final LinearLayout scoreLl;

  @NonNull
  public final CheckScoreBarChart statisticalChart;

  @NonNull
  public final ImageView statisticalIv;

  @NonNull
  public final TextView statisticalTv;

  @NonNull
  public final ImageView subjectIv;

  @NonNull
  public final LinearLayout subjectLl;

  @NonNull
  public final TextView subjectTv;

  @NonNull
  public final TextView topTv;

  @NonNull
  public final ScaleButton tvComment;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView unitTv;

  @Bindable
  protected Presenter mPresenter;

  /**
   * Follows the same pattern as mPresenter: this class never writes the field, and a value arrives
   * only through the subclass's setVm.
   */
  @Bindable
  protected CheckScoreViewModel mVm;

  /**
   * Views arrive in a fixed positional order that the subclass's super call must reproduce
   * exactly. With many ImageView and TextView parameters side by side, a swapped argument compiles
   * without complaint and binds a field to the wrong view.
   */
  protected ActivityCheckScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView analysisIv, TextView analysisTv, TextView avgTv, ImageView cognitionIv,
      LinearLayout cognitionLl, TextView cognitionTv, TextView emptyHint, ImageView emptyImage,
      ImageView emptyIv, RelativeLayout emptyNodata, TextView goodRateTv, TextView outputTv,
      ImageView overviewIv, TextView overviewMsgTv, TextView overviewTv, TextView passRateTv,
      RelativeLayout rlTopbar, RecyclerView rvAnalysis, RecyclerView rvCognition,
      RecyclerView rvSubject, ScaleButton sbtnBack, LinearLayout scoreLl,
      CheckScoreBarChart statisticalChart, ImageView statisticalIv, TextView statisticalTv,
      ImageView subjectIv, LinearLayout subjectLl, TextView subjectTv, TextView topTv,
      ScaleButton tvComment, TextView tvTitle, TextView unitTv) {
    // _localFieldCount tells the parent how many observable fields the subclass tracks for change
    // callbacks; the layouts without variables pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.analysisIv = analysisIv;
    this.analysisTv = analysisTv;
    this.avgTv = avgTv;
    this.cognitionIv = cognitionIv;
    this.cognitionLl = cognitionLl;
    this.cognitionTv = cognitionTv;
    this.emptyHint = emptyHint;
    this.emptyImage = emptyImage;
    this.emptyIv = emptyIv;
    this.emptyNodata = emptyNodata;
    this.goodRateTv = goodRateTv;
    this.outputTv = outputTv;
    this.overviewIv = overviewIv;
    this.overviewMsgTv = overviewMsgTv;
    this.overviewTv = overviewTv;
    this.passRateTv = passRateTv;
    this.rlTopbar = rlTopbar;
    this.rvAnalysis = rvAnalysis;
    this.rvCognition = rvCognition;
    this.rvSubject = rvSubject;
    this.sbtnBack = sbtnBack;
    this.scoreLl = scoreLl;
    this.statisticalChart = statisticalChart;
    this.statisticalIv = statisticalIv;
    this.statisticalTv = statisticalTv;
    this.subjectIv = subjectIv;
    this.subjectLl = subjectLl;
    this.subjectTv = subjectTv;
    this.topTv = topTv;
    this.tvComment = tvComment;
    this.tvTitle = tvTitle;
    this.unitTv = unitTv;
  }

  /**
   * The concrete subclass implements this and owns how the value reaches mPresenter and the views.
   * The annotation permits null.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    // Returns the field as it stands, without triggering a rebind, and gives null before any
    // presenter has been stored.
    return mPresenter;
  }

  /**
   * Like setPresenter, the storing and any refresh of views belong to the subclass's
   * implementation.
   */
  public abstract void setVm(@Nullable CheckScoreViewModel vm);

  @Nullable
  public CheckScoreViewModel getVm() {
    // A plain read of mVm with no side effects, so it returns null until a view model has been
    // stored.
    return mVm;
  }

  @NonNull
  public static ActivityCheckScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root argument supplies layout params only; the inflated tree is added to root just when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityCheckScoreBinding>inflateInternal(inflater, R.layout.activity_check_score, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until the caller
    // attaches the returned view.
    return ViewDataBinding.<ActivityCheckScoreBinding>inflateInternal(inflater, R.layout.activity_check_score, null, false, component);
  }

  public static ActivityCheckScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding creates for the view, and the cast
    // narrows that result to this class.
    return (ActivityCheckScoreBinding)bind(component, view, R.layout.activity_check_score);
  }
}
