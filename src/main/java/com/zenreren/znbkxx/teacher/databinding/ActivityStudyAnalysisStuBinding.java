/*
 * Declares the typed view fields and the two bindable variables for the layout
 * activity_study_analysis_stu, and leaves change tracking to a subclass that implements setVm and
 * setPresenter. The constructor only stores views the subclass has already looked up. The static
 * inflate and bind methods create or attach a binding for that layout and cast the result to this
 * type. The getters return whatever was last set, null before any setter runs.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenreren.znbkxx.teacher.R;

public abstract class ActivityStudyAnalysisStuBinding extends ViewDataBinding {

	@NonNull
	public final com.zenreren.znbkxx.teacher.ui.mpAndroidChart.AnnularChartView acvAnalysis;
	@NonNull
	public final com.github.mikephil.charting.charts.BarChart chartClassScoring;
	@NonNull
	public final com.github.mikephil.charting.charts.CombinedChart chartScoring;
	@NonNull
	public final android.widget.ImageView ivEmpty;
	@NonNull
	public final android.widget.RelativeLayout rlTopbar;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rvAnalysis;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rvStatistic;
	@NonNull
	public final com.zenreren.znbkxx.teacher.widget.ScaleButton sbtnBack;
	@NonNull
	public final android.widget.TextView textView11;
	@NonNull
	public final android.widget.TextView textView15;
	@NonNull
	public final android.widget.TextView tvAll;
	@NonNull
	public final android.widget.TextView tvCartogram;
	@NonNull
	public final android.widget.TextView tvClassChart;
	@NonNull
	public final android.widget.TextView tvClassScore;
	@NonNull
	public final android.widget.TextView tvCount;
	@NonNull
	public final android.widget.TextView tvDistribution;
	@NonNull
	public final android.widget.TextView tvHighest;
	@NonNull
	public final android.widget.TextView tvLowest;
	@NonNull
	public final android.widget.TextView tvMonth;
	@NonNull
	public final android.widget.TextView tvPerformance;
	@NonNull
	public final android.widget.TextView tvStatistic;
	@NonNull
	public final android.widget.TextView tvTitle;
	@NonNull
	public final android.widget.TextView tvTotal;
	@NonNull
	public final android.widget.TextView tvWeek;
	@NonNull
	public final android.view.View vClassScore;
	@NonNull
	public final android.view.View vPerformance;
	@NonNull
	public final android.view.View vSpilt;
	/**
	 * Kept in this class so getVm can read it; this class never writes it, so it changes only
	 * through the subclass.
	 */
	@Bindable
	protected com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.StuStudyAnalysisViewModel mVm;
	@Bindable
	protected com.zenreren.znbkxx.teacher.ui.Presenter mPresenter;

	/**
	 * _localFieldCount is the number of observable slots the subclass tracks; each view argument
	 * is stored as given in the field of the same name.
	 */
	protected ActivityStudyAnalysisStuBinding(Object _bindingComponent, View _root, int _localFieldCount
		, com.zenreren.znbkxx.teacher.ui.mpAndroidChart.AnnularChartView acvAnalysis
		, com.github.mikephil.charting.charts.BarChart chartClassScoring
		, com.github.mikephil.charting.charts.CombinedChart chartScoring
		, android.widget.ImageView ivEmpty
		, android.widget.RelativeLayout rlTopbar
		, androidx.recyclerview.widget.RecyclerView rvAnalysis
		, androidx.recyclerview.widget.RecyclerView rvStatistic
		, com.zenreren.znbkxx.teacher.widget.ScaleButton sbtnBack
		, android.widget.TextView textView11
		, android.widget.TextView textView15
		, android.widget.TextView tvAll
		, android.widget.TextView tvCartogram
		, android.widget.TextView tvClassChart
		, android.widget.TextView tvClassScore
		, android.widget.TextView tvCount
		, android.widget.TextView tvDistribution
		, android.widget.TextView tvHighest
		, android.widget.TextView tvLowest
		, android.widget.TextView tvMonth
		, android.widget.TextView tvPerformance
		, android.widget.TextView tvStatistic
		, android.widget.TextView tvTitle
		, android.widget.TextView tvTotal
		, android.widget.TextView tvWeek
		, android.view.View vClassScore
		, android.view.View vPerformance
		, android.view.View vSpilt
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.acvAnalysis = acvAnalysis;
		this.chartClassScoring = chartClassScoring;
		this.chartScoring = chartScoring;
		this.ivEmpty = ivEmpty;
		this.rlTopbar = rlTopbar;
		this.rvAnalysis = rvAnalysis;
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
		this.tvHighest = tvHighest;
		this.tvLowest = tvLowest;
		this.tvMonth = tvMonth;
		this.tvPerformance = tvPerformance;
		this.tvStatistic = tvStatistic;
		this.tvTitle = tvTitle;
		this.tvTotal = tvTotal;
		this.tvWeek = tvWeek;
		this.vClassScore = vClassScore;
		this.vPerformance = vPerformance;
		this.vSpilt = vSpilt;
	}

	/**
	 * Abstract here; this class only keeps the field that getVm returns.
	 */
	public abstract void setVm(@Nullable com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.StuStudyAnalysisViewModel Vm);

	@Nullable
	public com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.StuStudyAnalysisViewModel getVm() {
		return mVm;
	}

	public abstract void setPresenter(@Nullable com.zenreren.znbkxx.teacher.ui.Presenter Presenter);

	@Nullable
	public com.zenreren.znbkxx.teacher.ui.Presenter getPresenter() {
		return mPresenter;
	}

	@NonNull
	public static ActivityStudyAnalysisStuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default component from DataBindingUtil; with attachToRoot true the inflated
		// view is added to root.
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ActivityStudyAnalysisStuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The cast assumes inflateInternal returns the binding registered for
		// activity_study_analysis_stu; a binding of another class would throw ClassCastException
		// here.
		return (ActivityStudyAnalysisStuBinding)inflateInternal(inflater, R.layout.activity_study_analysis_stu, root, attachToRoot, component);
	}
	@NonNull
	public static ActivityStudyAnalysisStuBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ActivityStudyAnalysisStuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Passing a null parent and false leaves the view unattached, with no parent layout params
		// applied.
		return (ActivityStudyAnalysisStuBinding)inflateInternal(inflater, R.layout.activity_study_analysis_stu, null, false, component);
	}
	/**
	 * The view is expected to be the root of a view inflated from
	 * R.layout.activity_study_analysis_stu.
	 */
	public static ActivityStudyAnalysisStuBinding bind(@NonNull View view) {
		// Wraps a hierarchy that is already inflated instead of inflating a new one, using the
		// default component.
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ActivityStudyAnalysisStuBinding bind(@NonNull View view, @Nullable Object component) {
		// The layout id tells the base bind which generated binding class to create for the view.
		return (ActivityStudyAnalysisStuBinding)bind(component, view, R.layout.activity_study_analysis_stu);
	}
}
