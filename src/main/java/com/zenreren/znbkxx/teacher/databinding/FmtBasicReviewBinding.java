/*
 * Declares the binding type for R.layout.fmt_basic_review. It holds ten typed view references,
 * including a SmartRefreshLayout and a RecyclerView, and has no bindable variables. The static
 * inflate overloads without a component pass DataBindingUtil.getDefaultComponent(), and the others
 * call inflateInternal with the layout id. bind wraps a view that was already inflated from that
 * layout. Each entry point returns the concrete subclass, which fills these fields from its mapped
 * views.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenreren.znbkxx.teacher.R;

/**
 * Holds one typed reference per view with an id in R.layout.fmt_basic_review, set once in the
 * constructor.
 */
public abstract class FmtBasicReviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnEndTimeEdit;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvJudge;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvViewReport;

  /**
   * The parameters follow the alphabetical order of the field names, not the order of the views in
   * the layout. The subclass must pass each view in the matching position, because two TextViews
   * swapped here would still compile.
   */
  protected FmtBasicReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnEndTimeEdit,
      ImageView ivEmpty,
      LinearLayout linearLayout7,
      RecyclerView rv,
      SmartRefreshLayout swipeLayout,
      TextView textView18,
      TextView tvEndTime,
      TextView tvJudge,
      TextView tvProgress,
      TextView tvViewReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEndTimeEdit = btnEndTimeEdit;
    this.ivEmpty = ivEmpty;
    this.linearLayout7 = linearLayout7;
    this.rv = rv;
    this.swipeLayout = swipeLayout;
    this.textView18 = textView18;
    this.tvEndTime = tvEndTime;
    this.tvJudge = tvJudge;
    this.tvProgress = tvProgress;
    this.tvViewReport = tvViewReport;
  }

  @NonNull
  public static FmtBasicReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtBasicReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; with a null root nothing is attached.
    return ViewDataBinding.<FmtBasicReviewBinding>inflateInternal(inflater, R.layout.fmt_basic_review, root, attachToRoot, component);
  }

  @NonNull
  public static FmtBasicReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtBasicReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached view, so its XML root layout
    // params are not applied.
    return ViewDataBinding.<FmtBasicReviewBinding>inflateInternal(inflater, R.layout.fmt_basic_review, null, false, component);
  }

  public static FmtBasicReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmtBasicReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fmt_basic_review.
    return (FmtBasicReviewBinding)bind(component, view, R.layout.fmt_basic_review);
  }
}
