/*
 * Exposes typed references to the chart, refresh layout, list and text views of
 * R.layout.fmt_skillcomment, with no bindable variables. Callers get an instance from inflate,
 * which creates the view tree, or from bind, which wraps a tree already inflated from this layout.
 * Both use a DataBindingComponent, the default one unless a component is given, and return a
 * subclass whose constructor has set every field.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FmtSkillcommentBinding extends ViewDataBinding {
  @NonNull
  public final com.github.mikephil.charting.charts.BarChart chart;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSkill;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout swipeLayout;

  @NonNull
  public final android.widget.TextView textView22;

  @NonNull
  public final android.widget.TextView tvLostPercent;

  @NonNull
  public final android.widget.TextView tvRecommend;

  @NonNull
  public final android.widget.TextView tvStuname;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Receives views the subclass has already looked up, in this fixed order. Five parameters share
   * the TextView type, so a swapped argument would still compile and silently point a field at the
   * wrong view.
   */
  protected FmtSkillcommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.github.mikephil.charting.charts.BarChart chart,
      androidx.recyclerview.widget.RecyclerView rvSkill,
      com.scwang.smartrefresh.layout.SmartRefreshLayout swipeLayout,
      android.widget.TextView textView22,
      android.widget.TextView tvLostPercent,
      android.widget.TextView tvRecommend,
      android.widget.TextView tvStuname,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.rvSkill = rvSkill;
    this.swipeLayout = swipeLayout;
    this.textView22 = textView22;
    this.tvLostPercent = tvLostPercent;
    this.tvRecommend = tvRecommend;
    this.tvStuname = tvStuname;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FmtSkillcommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The overloads that take a component are deprecated; these forms supply DataBindingUtil's
    // default instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtSkillcommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmtSkillcommentBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.fmt_skillcomment, root, attachToRoot, component);
  }

  @NonNull
  public static FmtSkillcommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtSkillcommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is detached and the
    // caller adds it to a parent.
    return ViewDataBinding.<FmtSkillcommentBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.fmt_skillcomment, null, false, component);
  }

  public static FmtSkillcommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmtSkillcommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for view against fmt_skillcomment and narrows it to this type.
    return (FmtSkillcommentBinding)bind(component, view, com.zenreren.znbkxx.teacher.R.layout.fmt_skillcomment);
  }
}
