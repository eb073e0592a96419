/*
 * Declares final, typed references to the five views with ids in R.layout.activity_new_paper,
 * along with the static entry points that produce a binding for that layout. The inflate overloads
 * build a new view tree, and the bind overloads wrap a view that is already inflated. Overloads
 * without a component argument fill in DataBindingUtil's default component and forward to the
 * deprecated overloads, which pass the layout id to ViewDataBinding. A subclass hands the
 * looked-up views to the protected constructor.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenreren.znbkxx.teacher.R;

public abstract class ActivityNewPaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RecyclerView rvPaper;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the field names in alphabetical order, ivBack through tvTitle, not the order
   * of ids in the layout. Each final field is set exactly once, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityNewPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivFilter, RecyclerView rvPaper, SmartRefreshLayout swipeLayout,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.rvPaper = rvPaper;
    this.swipeLayout = swipeLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityNewPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<ActivityNewPaperBinding>inflateInternal(inflater, R.layout.activity_new_paper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and gets no layout
    // parameters from one.
    return ViewDataBinding.<ActivityNewPaperBinding>inflateInternal(inflater, R.layout.activity_new_paper, null, false, component);
  }

  public static ActivityNewPaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewPaperBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this layout id to
    // ActivityNewPaperBinding.
    return (ActivityNewPaperBinding)bind(component, view, R.layout.activity_new_paper);
  }
}
