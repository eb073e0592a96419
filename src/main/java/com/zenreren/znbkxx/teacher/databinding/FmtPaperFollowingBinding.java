/*
 * Holds typed references to the nine identified views of the fmt_paper_following layout, plus a
 * bindable UserInfoViewModel. It also offers the static entry points that create or attach a
 * binding for that layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fmt_paper_following, and every bind overload ends in ViewDataBinding.bind. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() instead. A concrete
 * subclass supplies the views through the constructor and implements setModel.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.viewmodel.UserInfoViewModel;

public abstract class FmtPaperFollowingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageButton ibnSearch;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TabLayout tbl;

  @NonNull
  public final TextView tvClassname;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Backing field for the model. It stays null until a subclass's setModel stores a value, and
   * getModel returns it unchanged.
   */
  @Bindable
  protected UserInfoViewModel mModel;

  /**
   * Views arrive by position and are stored under the matching parameter names. Two arguments
   * share the TextView type, so a caller that swaps tvClassname and tvSearch still compiles but
   * binds the wrong widgets.
   */
  protected FmtPaperFollowingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout cons, EditText edtSearch, ImageButton ibnSearch,
      ImageView ivSwitch, TabLayout tbl, TextView tvClassname, TextView tvSearch, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cons = cons;
    this.edtSearch = edtSearch;
    this.ibnSearch = ibnSearch;
    this.ivSwitch = ivSwitch;
    this.tbl = tbl;
    this.tvClassname = tvClassname;
    this.tvSearch = tvSearch;
    this.vp = vp;
  }

  public abstract void setModel(@Nullable UserInfoViewModel model);

  @Nullable
  public UserInfoViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FmtPaperFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths share one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtPaperFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmtPaperFollowingBinding>inflateInternal(inflater, R.layout.fmt_paper_following, root, attachToRoot, component);
  }

  @NonNull
  public static FmtPaperFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtPaperFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<FmtPaperFollowingBinding>inflateInternal(inflater, R.layout.fmt_paper_following, null, false, component);
  }

  @NonNull
  public static FmtPaperFollowingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtPaperFollowingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the library lookup keyed by R.layout.fmt_paper_following to this type.
    return (FmtPaperFollowingBinding)bind(component, view, R.layout.fmt_paper_following);
  }
}
