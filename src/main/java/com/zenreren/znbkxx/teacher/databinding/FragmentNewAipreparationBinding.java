/*
 * Base binding type for fragment_new_aipreparation. It holds final references to the layout's id'd
 * views, including many image views, two ConstraintLayout groups, a LinearLayout, a
 * NestedScrollView, a SmartRefreshLayout and a RecyclerView, plus a @Bindable PaperViewModel. The
 * concrete binding fills the views by position through the protected constructor and implements
 * setModel; getModel only returns the stored field. The static inflate and bind overloads load or
 * wrap R.layout.fragment_new_aipreparation, and the short forms supply
 * DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentNewAipreparationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  /**
   * Group and groupEmpty draw nothing themselves; setting either one's visibility applies to every
   * view it references in the ConstraintLayout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final ImageView ivA;

  @NonNull
  public final ImageView ivB;

  @NonNull
  public final ImageView ivC;

  @NonNull
  public final ImageView ivD;

  @NonNull
  public final ImageView ivE;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivRing;

  @NonNull
  public final ImageView ivTutor;

  @NonNull
  public final ImageView ivXxzlk;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvPaper;

  /**
   * SmartRefreshLayout is a pull-to-refresh container from a third-party library; only the
   * reference is held here.
   */
  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvClassname;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTutor;

  @NonNull
  public final TextView tvXxzlk;

  @NonNull
  public final View vAlpha;

  @NonNull
  public final View vFxzlk;

  @NonNull
  public final View vXxzlk;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Same model type as in FragmentAipreparationBinding. It stays null until setModel is called,
   * and subclasses write it directly.
   */
  @Bindable
  protected PaperViewModel mModel;

  /**
   * Assignment is purely positional. With many ImageView and View parameters in a row, two swapped
   * arguments would compile and bind the wrong view to a field.
   */
  protected FragmentNewAipreparationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView banner, Group group, Group groupEmpty, ImageView imageView28,
      ImageView imageView29, ImageView ivA, ImageView ivB, ImageView ivC, ImageView ivD,
      ImageView ivE, ImageView ivEmpty, ImageView ivRing, ImageView ivTutor, ImageView ivXxzlk,
      LinearLayout llSearch, NestedScrollView nsv, RecyclerView rvPaper,
      SmartRefreshLayout swipeLayout, TextView textView2, TextView tvClassname, TextView tvEmpty,
      TextView tvTitle, TextView tvTutor, TextView tvXxzlk, View vAlpha, View vFxzlk, View vXxzlk,
      View view, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.group = group;
    this.groupEmpty = groupEmpty;
    this.imageView28 = imageView28;
    this.imageView29 = imageView29;
    this.ivA = ivA;
    this.ivB = ivB;
    this.ivC = ivC;
    this.ivD = ivD;
    this.ivE = ivE;
    this.ivEmpty = ivEmpty;
    this.ivRing = ivRing;
    this.ivTutor = ivTutor;
    this.ivXxzlk = ivXxzlk;
    this.llSearch = llSearch;
    this.nsv = nsv;
    this.rvPaper = rvPaper;
    this.swipeLayout = swipeLayout;
    this.textView2 = textView2;
    this.tvClassname = tvClassname;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    this.tvTutor = tvTutor;
    this.tvXxzlk = tvXxzlk;
    this.vAlpha = vAlpha;
    this.vFxzlk = vFxzlk;
    this.vXxzlk = vXxzlk;
    this.view = view;
    this.view2 = view2;
  }

  /**
   * Left to the concrete binding; the model passed in may be null.
   */
  public abstract void setModel(@Nullable PaperViewModel model);

  @Nullable
  public PaperViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentNewAipreparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewAipreparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and wraps it; attachToRoot decides whether the view is added to root or
    // root only lends layout parameters.
    return ViewDataBinding.<FragmentNewAipreparationBinding>inflateInternal(inflater, R.layout.fragment_new_aipreparation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewAipreparationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewAipreparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is created unattached and without container layout parameters.
    return ViewDataBinding.<FragmentNewAipreparationBinding>inflateInternal(inflater, R.layout.fragment_new_aipreparation, null, false, component);
  }

  public static FragmentNewAipreparationBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewAipreparationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from fragment_new_aipreparation.
    return (FragmentNewAipreparationBinding)bind(component, view, R.layout.fragment_new_aipreparation);
  }
}
