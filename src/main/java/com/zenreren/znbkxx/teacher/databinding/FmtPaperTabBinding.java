/*
 * Holds typed references to the TabLayout and ViewPager2 of the fmt_paper_tab layout and offers
 * static factories for it. All inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.fmt_paper_tab, and both bind overloads reach ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() fills in when no component is given. No bindable variable
 * is declared.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenreren.znbkxx.teacher.R;

public abstract class FmtPaperTabBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tbl;

  @NonNull
  public final ViewPager2 vpPaper;

  /**
   * Views are taken by position: tbl first, then vpPaper.
   */
  protected FmtPaperTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tbl, ViewPager2 vpPaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbl = tbl;
    this.vpPaper = vpPaper;
  }

  @NonNull
  public static FmtPaperTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtPaperTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmtPaperTabBinding>inflateInternal(inflater, R.layout.fmt_paper_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FmtPaperTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtPaperTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root is not attached, so the caller must add it.
    return ViewDataBinding.<FmtPaperTabBinding>inflateInternal(inflater, R.layout.fmt_paper_tab, null, false, component);
  }

  @NonNull
  public static FmtPaperTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtPaperTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library lookup for R.layout.fmt_paper_tab to this type.
    return (FmtPaperTabBinding)bind(component, view, R.layout.fmt_paper_tab);
  }
}
