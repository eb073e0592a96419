/*
 * Holds typed references to the twenty identified views of the fmt_personalcenter layout, plus a
 * bindable UserInfoViewModel. It provides the static factories that inflate the layout or attach
 * to an existing root. Every inflate overload resolves to ViewDataBinding.inflateInternal with
 * R.layout.fmt_personalcenter, and every bind overload to ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() is used when no component is passed. A concrete subclass
 * hands the views to the constructor and implements setModel, while getModel reads back whatever
 * was stored.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.viewmodel.UserInfoViewModel;
import com.zenreren.znbkxx.teacher.widget.CircleImageView;
import com.zenreren.znbkxx.teacher.widget.ToggleButton;

public abstract class FmtPersonalcenterBinding extends ViewDataBinding {
  /**
   * Despite its name, callTv is held as a LinearLayout, not a TextView.
   */
  @NonNull
  public final LinearLayout callTv;

  /**
   * civHead uses the app's own CircleImageView type from its widget package.
   */
  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final FrameLayout flExit;

  @NonNull
  public final ImageView ivAnalysis;

  @NonNull
  public final ImageView ivAssess;

  @NonNull
  public final ImageView ivHealthEye;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivPrivacyPolicy;

  @NonNull
  public final ImageView ivServiceAgreement;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RelativeLayout rlAnalysis;

  @NonNull
  public final RelativeLayout rlAssess;

  @NonNull
  public final RelativeLayout rlHealthEye;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlServiceAgreement;

  @NonNull
  public final RelativeLayout rlSet;

  /**
   * tbHealthEye uses the app's own ToggleButton from its widget package, imported in place of
   * android.widget.ToggleButton.
   */
  @NonNull
  public final ToggleButton tbHealthEye;

  @NonNull
  public final TextView tvStuName;

  /**
   * Declared as an ImageView although it is named view.
   */
  @NonNull
  public final ImageView view;

  /**
   * Null until setModel is called on the concrete binding.
   */
  @Bindable
  protected UserInfoViewModel mModel;

  /**
   * Twenty views arrive by position, and many share the ImageView or RelativeLayout type. A caller
   * that swaps two of them, such as ivHelp and ivSetting, still compiles but binds the wrong
   * widgets.
   */
  protected FmtPersonalcenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout callTv, CircleImageView civHead, FrameLayout flExit, ImageView ivAnalysis,
      ImageView ivAssess, ImageView ivHealthEye, ImageView ivHelp, ImageView ivPrivacyPolicy,
      ImageView ivServiceAgreement, ImageView ivSetting, RelativeLayout rlAnalysis,
      RelativeLayout rlAssess, RelativeLayout rlHealthEye, RelativeLayout rlHelp,
      RelativeLayout rlPrivacyPolicy, RelativeLayout rlServiceAgreement, RelativeLayout rlSet,
      ToggleButton tbHealthEye, TextView tvStuName, ImageView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callTv = callTv;
    this.civHead = civHead;
    this.flExit = flExit;
    this.ivAnalysis = ivAnalysis;
    this.ivAssess = ivAssess;
    this.ivHealthEye = ivHealthEye;
    this.ivHelp = ivHelp;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivServiceAgreement = ivServiceAgreement;
    this.ivSetting = ivSetting;
    this.rlAnalysis = rlAnalysis;
    this.rlAssess = rlAssess;
    this.rlHealthEye = rlHealthEye;
    this.rlHelp = rlHelp;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlServiceAgreement = rlServiceAgreement;
    this.rlSet = rlSet;
    this.tbHealthEye = tbHealthEye;
    this.tvStuName = tvStuName;
    this.view = view;
  }

  /**
   * Each subclass decides how the model is stored and whether setting it schedules a rebind.
   */
  public abstract void setModel(@Nullable UserInfoViewModel model);

  @Nullable
  public UserInfoViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FmtPersonalcenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtPersonalcenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant, both keyed by
    // R.layout.fmt_personalcenter.
    return ViewDataBinding.<FmtPersonalcenterBinding>inflateInternal(inflater, R.layout.fmt_personalcenter, root, attachToRoot, component);
  }

  @NonNull
  public static FmtPersonalcenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtPersonalcenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, so the caller must add
    // it.
    return ViewDataBinding.<FmtPersonalcenterBinding>inflateInternal(inflater, R.layout.fmt_personalcenter, null, false, component);
  }

  @NonNull
  public static FmtPersonalcenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtPersonalcenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library lookup for R.layout.fmt_personalcenter to this type. This overload is
    // deprecated; the one-argument form supplies the default component.
    return (FmtPersonalcenterBinding)bind(component, view, R.layout.fmt_personalcenter);
  }
}
