/*
 * Holds typed references to the RecyclerView and SmartRefreshLayout of the fmt_paper_list layout,
 * and offers static factories that create or attach a binding for it. Each inflate overload
 * funnels into ViewDataBinding.inflateInternal with R.layout.fmt_paper_list, and each bind
 * overload into ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The layout declares no bindable variable, so there are no
 * model accessors.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.znbkxx.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FmtPaperListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPaper;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  /**
   * The parameter order is rvPaper then swipeLayout. A subclass must pass them in this order,
   * whatever their slot order in the layout.
   */
  protected FmtPaperListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPaper, SmartRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPaper = rvPaper;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FmtPaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtPaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmtPaperListBinding>inflateInternal(inflater, R.layout.fmt_paper_list, root, attachToRoot, component);
  }

  @NonNull
  public static FmtPaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtPaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root that the caller must attach.
    return ViewDataBinding.<FmtPaperListBinding>inflateInternal(inflater, R.layout.fmt_paper_list, null, false, component);
  }

  @NonNull
  public static FmtPaperListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtPaperListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library lookup for R.layout.fmt_paper_list to this type.
    return (FmtPaperListBinding)bind(component, view, R.layout.fmt_paper_list);
  }
}
