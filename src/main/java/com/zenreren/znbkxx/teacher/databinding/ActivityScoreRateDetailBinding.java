/*
 * Creates bindings for R.layout.activity_score_rate_detail and exposes its three chart views, back
 * button and five text views. The inflate and bind overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * pass the layout id to ViewDataBinding's inflateInternal or bind. Only a subclass can call the
 * constructor, which receives the views in the order of its parameters.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.github.mikephil.charting.charts.LineChart;
import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.cognitivediagnosis.SingleBarChart;
import com.zenreren.znbkxx.teacher.widget.ScaleButton;

/**
 * Holds one typed reference per view with an id in R.layout.activity_score_rate_detail, set once in the
 * constructor.
 */
public abstract class ActivityScoreRateDetailBinding extends ViewDataBinding {
  /**
   * The three chart fields come from two chart libraries plus the project's SingleBarChart, so
   * each is filled through its own library's API.
   */
  @NonNull
  public final LineChart chartLine;

  @NonNull
  public final SingleBarChart chartPaperScoreRate;

  @NonNull
  public final AAChartView chartScoreRate;

  @NonNull
  public final ScaleButton sbtnBack;

  @NonNull
  public final TextView tvExcellent;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvPaperInfo;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvUnqualified;

  protected ActivityScoreRateDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chartLine,
      SingleBarChart chartPaperScoreRate,
      AAChartView chartScoreRate,
      ScaleButton sbtnBack,
      TextView tvExcellent,
      TextView tvGood,
      TextView tvPaperInfo,
      TextView tvPass,
      TextView tvUnqualified) {
    // Hands the observed-field count to the base class; each view is then stored once in its final
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.chartLine = chartLine;
    this.chartPaperScoreRate = chartPaperScoreRate;
    this.chartScoreRate = chartScoreRate;
    this.sbtnBack = sbtnBack;
    this.tvExcellent = tvExcellent;
    this.tvGood = tvGood;
    this.tvPaperInfo = tvPaperInfo;
    this.tvPass = tvPass;
    this.tvUnqualified = tvUnqualified;
  }

  @NonNull
  public static ActivityScoreRateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScoreRateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_score_rate_detail into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityScoreRateDetailBinding>inflateInternal(inflater, R.layout.activity_score_rate_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScoreRateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScoreRateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated root is returned unattached.
    return ViewDataBinding.<ActivityScoreRateDetailBinding>inflateInternal(inflater, R.layout.activity_score_rate_detail, null, false, component);
  }

  public static ActivityScoreRateDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScoreRateDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_score_rate_detail.
    return (ActivityScoreRateDetailBinding)bind(component, view, R.layout.activity_score_rate_detail);
  }
}
