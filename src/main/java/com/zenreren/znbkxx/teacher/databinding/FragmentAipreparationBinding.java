/*
 * Base binding type for fragment_aipreparation. It exposes final references to the layout's id'd
 * views and a @Bindable PaperViewModel held in mModel. The concrete subclass fills the views by
 * position through the protected constructor and implements setModel; getModel simply returns the
 * stored field. The static inflate overloads load R.layout.fragment_aipreparation through
 * ViewDataBinding.inflateInternal, and bind wraps a view that already exists. The short forms pass
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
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
import com.zenreren.znbkxx.teacher.widget.CircleProgress;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentAipreparationBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of every view it references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group group2;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final GridLayout ll;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvPaper;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView tvAiReview;

  @NonNull
  public final TextView tvClassname;

  @NonNull
  public final TextView tvCoverrate;

  @NonNull
  public final TextView tvDifficulty;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmu;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvLibrary;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvPaperNum;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTextbook;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopic;

  /**
   * A progress widget from the app's widget package; the concrete binding writes the model's
   * progress value into it.
   */
  @NonNull
  public final CircleProgress vProgress;

  @NonNull
  public final View view;

  @NonNull
  public final View view19;

  @NonNull
  public final View view5;

  @Bindable
  protected PaperViewModel mModel;

  /**
   * Views arrive purely by position. Several parameters share the TextView or View type, so a
   * misordered argument would still compile but bind the wrong view.
   */
  protected FragmentAipreparationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group group, Group group2, ImageView iv, GridLayout ll, NestedScrollView nsv,
      RecyclerView rvPaper, SmartRefreshLayout swipeLayout, TextView textView2, TextView textView59,
      TextView textView61, TextView tvAiReview, TextView tvClassname, TextView tvCoverrate,
      TextView tvDifficulty, TextView tvEmpty, TextView tvEmu, TextView tvFilter,
      TextView tvLibrary, TextView tvLocal, TextView tvPaperNum, TextView tvTest,
      TextView tvTextbook, TextView tvTitle, TextView tvTopic, CircleProgress vProgress, View view,
      View view19, View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.group2 = group2;
    this.iv = iv;
    this.ll = ll;
    this.nsv = nsv;
    this.rvPaper = rvPaper;
    this.swipeLayout = swipeLayout;
    this.textView2 = textView2;
    this.textView59 = textView59;
    this.textView61 = textView61;
    this.tvAiReview = tvAiReview;
    this.tvClassname = tvClassname;
    this.tvCoverrate = tvCoverrate;
    this.tvDifficulty = tvDifficulty;
    this.tvEmpty = tvEmpty;
    this.tvEmu = tvEmu;
    this.tvFilter = tvFilter;
    this.tvLibrary = tvLibrary;
    this.tvLocal = tvLocal;
    this.tvPaperNum = tvPaperNum;
    this.tvTest = tvTest;
    this.tvTextbook = tvTextbook;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
    this.vProgress = vProgress;
    this.view = view;
    this.view19 = view19;
    this.view5 = view5;
  }

  /**
   * The concrete binding stores the model, flags it dirty, announces the change and schedules a
   * rebind.
   */
  public abstract void setModel(@Nullable PaperViewModel model);

  @Nullable
  public PaperViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentAipreparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAipreparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_aipreparation and returns its binding; the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentAipreparationBinding>inflateInternal(inflater, R.layout.fragment_aipreparation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAipreparationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAipreparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root view gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentAipreparationBinding>inflateInternal(inflater, R.layout.fragment_aipreparation, null, false, component);
  }

  public static FragmentAipreparationBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAipreparationBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from this layout and casts it to this type.
    return (FragmentAipreparationBinding)bind(component, view, R.layout.fragment_aipreparation);
  }
}
