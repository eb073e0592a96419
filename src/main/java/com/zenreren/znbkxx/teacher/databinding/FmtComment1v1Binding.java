/*
 * Exposes the ten views of the fmt_comment_1v1 layout as public final fields: a LineChart, a
 * RecyclerView, a SmartRefreshLayout and seven TextViews. Callers get an instance from inflate or
 * from bind. inflate builds R.layout.fmt_comment_1v1 through inflateInternal, and bind wraps a
 * view already inflated from that layout. The short overloads fill in DataBindingUtil's default
 * component and forward to the deprecated overloads that take the component explicitly. The fields
 * are assigned once, in the constructor, from views the concrete subclass extracts.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FmtComment1v1Binding extends ViewDataBinding {
  /**
   * MPAndroidChart line chart. This class sets no data or styling on it, so callers must configure
   * it.
   */
  @NonNull
  public final com.github.mikephil.charting.charts.LineChart chart;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvComment;

  /**
   * SmartRefreshLayout container. Any refresh or load-more listeners must be attached by the
   * caller.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout swipeLayout;

  @NonNull
  public final android.widget.TextView tvCommented;

  @NonNull
  public final android.widget.TextView tvNewNum;

  @NonNull
  public final android.widget.TextView tvRecommend;

  @NonNull
  public final android.widget.TextView tvStuname;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvUncommented;

  @NonNull
  public final android.widget.TextView tvWrongNum;

  /**
   * Parameters run alphabetically by field name. Seven share the TextView type, so the subclass
   * must pair each array slot with the right parameter; a swap would compile and show text in the
   * wrong place.
   */
  protected FmtComment1v1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      com.github.mikephil.charting.charts.LineChart chart,
      androidx.recyclerview.widget.RecyclerView rvComment,
      com.scwang.smartrefresh.layout.SmartRefreshLayout swipeLayout,
      android.widget.TextView tvCommented,
      android.widget.TextView tvNewNum,
      android.widget.TextView tvRecommend,
      android.widget.TextView tvStuname,
      android.widget.TextView tvTitle,
      android.widget.TextView tvUncommented,
      android.widget.TextView tvWrongNum) {
    // The base constructor must run first, so the final fields can only be assigned after it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.rvComment = rvComment;
    this.swipeLayout = swipeLayout;
    this.tvCommented = tvCommented;
    this.tvNewNum = tvNewNum;
    this.tvRecommend = tvRecommend;
    this.tvStuname = tvStuname;
    this.tvTitle = tvTitle;
    this.tvUncommented = tvUncommented;
    this.tvWrongNum = tvWrongNum;
  }

  @NonNull
  public static FmtComment1v1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. attachToRoot true adds the inflated tree to root; false
    // only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtComment1v1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding that the library
    // associates with it, typed by the explicit type argument.
    return ViewDataBinding.<FmtComment1v1Binding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.fmt_comment_1v1, root, attachToRoot, component);
  }

  @NonNull
  public static FmtComment1v1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtComment1v1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<FmtComment1v1Binding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.fmt_comment_1v1, null, false, component);
  }

  public static FmtComment1v1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmtComment1v1Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned for layout id fmt_comment_1v1 to this type.
    return (FmtComment1v1Binding)bind(component, view, com.zenreren.znbkxx.teacher.R.layout.fmt_comment_1v1);
  }
}
