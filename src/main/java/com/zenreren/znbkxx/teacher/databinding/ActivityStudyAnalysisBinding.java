/*
 * Abstract binding for the activity_study_analysis layout. It holds final references to that
 * layout's charts, lists, text views and divider views, plus two bindable variables: a
 * StudyAnalysisViewModel and a Presenter. A subclass supplies the setters for those variables and
 * passes every view into the constructor. The static inflate and bind helpers pass the layout
 * resource ID to ViewDataBinding, and use the default component when the caller gives none.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.StudyAnalysisViewModel;
import com.zenreren.znbkxx.teacher.ui.Presenter;
import com.zenreren.znbkxx.teacher.ui.mpAndroidChart.AnnularChartView;
import com.zenreren.znbkxx.teacher.widget.ScaleButton;

public abstract class ActivityStudyAnalysisBinding extends ViewDataBinding {
    @NonNull
    public final AnnularChartView acvAnalysis;
    @NonNull
    public final BarChart chartClassScoring;
    @NonNull
    public final CombinedChart chartScoring;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final RelativeLayout rlTopbar;
    @NonNull
    public final RecyclerView rvAnalysis;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final RecyclerView rvStatistic;
    @NonNull
    public final ScaleButton sbtnBack;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView15;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvCartogram;
    @NonNull
    public final TextView tvClassChart;
    @NonNull
    public final TextView tvClassScore;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvDistribution;
    @NonNull
    public final TextView tvFinish;
    @NonNull
    public final TextView tvHighest;
    @NonNull
    public final TextView tvList;
    @NonNull
    public final TextView tvLowest;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPerformance;
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final TextView tvScoring;
    @NonNull
    public final TextView tvStatistic;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvWeek;
    @NonNull
    public final View vClassScore;
    @NonNull
    public final View vList;
    @NonNull
    public final View vPerformance;
    @NonNull
    public final View vSpilt;
    /**
     * Stays null until a subclass's setVm stores a value; getVm returns the field as it stands,
     * which may be null.
     */
    @Bindable
    protected StudyAnalysisViewModel mVm;
    /**
     * Same contract as mVm, written through setPresenter and read through getPresenter.
     */
    @Bindable
    protected Presenter mPresenter;

    /**
     * The view parameters are assigned field for field in the same order. A subclass must pass
     * them in exactly this order, or views end up in the wrong fields. _localFieldCount tells the
     * base class how many observable fields it tracks.
     */
    protected ActivityStudyAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AnnularChartView acvAnalysis, BarChart chartClassScoring, CombinedChart chartScoring
        , ImageView ivEmpty, RelativeLayout rlTopbar, RecyclerView rvAnalysis, RecyclerView rvList
        , RecyclerView rvStatistic, ScaleButton sbtnBack, TextView textView11, TextView textView15
        , TextView tvAll, TextView tvCartogram, TextView tvClassChart, TextView tvClassScore
        , TextView tvCount, TextView tvDistribution, TextView tvFinish, TextView tvHighest
        , TextView tvList, TextView tvLowest, TextView tvMonth, TextView tvName, TextView tvPerformance
        , TextView tvRank, TextView tvScoring, TextView tvStatistic, TextView tvTitle, TextView tvTotal
        , TextView tvWeek, View vClassScore, View vList, View vPerformance, View vSpilt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acvAnalysis = acvAnalysis;
        this.chartClassScoring = chartClassScoring;
        this.chartScoring = chartScoring;
        this.ivEmpty = ivEmpty;
        this.rlTopbar = rlTopbar;
        this.rvAnalysis = rvAnalysis;
        this.rvList = rvList;
        this.rvStatistic = rvStatistic;
        this.sbtnBack = sbtnBack;
        this.textView11 = textView11;
        this.textView15 = textView15;
        this.tvAll = tvAll;
        this.tvCartogram = tvCartogram;
        this.tvClassChart = tvClassChart;
        this.tvClassScore = tvClassScore;
        this.tvCount = tvCount;
        this.tvDistribution = tvDistribution;
        this.tvFinish = tvFinish;
        this.tvHighest = tvHighest;
        this.tvList = tvList;
        this.tvLowest = tvLowest;
        this.tvMonth = tvMonth;
        this.tvName = tvName;
        this.tvPerformance = tvPerformance;
        this.tvRank = tvRank;
        this.tvScoring = tvScoring;
        this.tvStatistic = tvStatistic;
        this.tvTitle = tvTitle;
        this.tvTotal = tvTotal;
        this.tvWeek = tvWeek;
        this.vClassScore = vClassScore;
        this.vList = vList;
        this.vPerformance = vPerformance;
        this.vSpilt = vSpilt;
    }

    /**
     * The implementation must write mVm for getVm to see the new value.
     */
    public abstract void setVm(@Nullable StudyAnalysisViewModel vm);

    @Nullable
    public StudyAnalysisViewModel getVm() {
        return mVm;
    }

    /**
     * The implementation must write mPresenter for getPresenter to see the new value.
     */
    public abstract void setPresenter(@Nullable Presenter presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * root and attachToRoot mean the same as in LayoutInflater: the parent supplies layout params,
     * and the view is added to it only when attachToRoot is true.
     */
    @NonNull
    public static ActivityStudyAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is passed through to inflateInternal together with this layout's resource ID.
     */
    @NonNull
    @Deprecated
    public static ActivityStudyAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityStudyAnalysisBinding>inflateInternal(inflater, R.layout.activity_study_analysis, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent by delegating to the overload below with the default component.
     */
    @NonNull
    public static ActivityStudyAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStudyAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the root gets no layout params from a
        // container and is left detached.
        return ViewDataBinding.<ActivityStudyAnalysisBinding>inflateInternal(inflater, R.layout.activity_study_analysis, null, false, component);
    }
    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static ActivityStudyAnalysisBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityStudyAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding, so the result is cast to this type.
        return (ActivityStudyAnalysisBinding)bind(component, view, R.layout.activity_study_analysis);
    }
}
