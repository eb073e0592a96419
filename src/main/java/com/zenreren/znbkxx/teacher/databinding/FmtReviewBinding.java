/*
 * Gives typed access to the review screen's views and its UserInfoViewModel variable. The static
 * inflate overloads inflate R.layout.fmt_review, and bind attaches to a view tree that already
 * exists. Both routes end in a concrete subclass whose constructor sets the view fields before the
 * caller receives the binding. The model is kept in mModel, written through the subclass's
 * setModel and read back by getModel.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.viewmodel.UserInfoViewModel;

/**
 * Holds one typed reference per view with an id in R.layout.fmt_review, set once in the
 * constructor.
 */
public abstract class FmtReviewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageButton ibnSearch;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tvClassname;

  @NonNull
  public final TextView tvSearch;

  @Bindable
  protected UserInfoViewModel mModel;

  protected FmtReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar,
      ConstraintLayout cons,
      EditText edtSearch,
      FrameLayout frame,
      ImageButton ibnSearch,
      ImageView ivSwitch,
      TextView tvClassname,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cons = cons;
    this.edtSearch = edtSearch;
    this.frame = frame;
    this.ibnSearch = ibnSearch;
    this.ivSwitch = ivSwitch;
    this.tvClassname = tvClassname;
    this.tvSearch = tvSearch;
  }

  public abstract void setModel(@Nullable UserInfoViewModel model);

  /**
   * Returns the value last stored in mModel, or null before any setModel call.
   */
  @Nullable
  public UserInfoViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FmtReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not pass one; root and attachToRoot
    // keep their LayoutInflater meaning, and root also supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmtReviewBinding>inflateInternal(inflater, R.layout.fmt_review, root, attachToRoot, component);
  }

  @NonNull
  public static FmtReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated detached (null root, attachToRoot false), so layout
    // params declared on its root element are not applied until the view is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FmtReviewBinding>inflateInternal(inflater, R.layout.fmt_review, null, false, component);
  }

  public static FmtReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmtReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view against fmt_review and narrows it to this type.
    return (FmtReviewBinding)bind(component, view, R.layout.fmt_review);
  }
}
