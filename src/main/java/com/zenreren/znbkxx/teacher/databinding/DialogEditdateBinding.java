/*
 * Declares the binding type for R.layout.dialog_editdate: four buttons, a confirm text, start and
 * end time texts, and a bindable PaperViewModel. The static inflate overloads without a component
 * use the default component and end in inflateInternal with the layout id. bind wraps a view that
 * was already inflated. The concrete subclass implements setModel and fills the time texts from
 * the model's LiveData values.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel;

/**
 * Holds one typed reference per view with an id in R.layout.dialog_editdate, set once in the
 * constructor.
 */
public abstract class DialogEditdateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnLeftDisable;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final Button btnRightDisable;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndtime;

  @NonNull
  public final TextView tvStarttime;

  /**
   * Read once at the start of each of the subclass's bind passes. A null model clears the bound
   * texts.
   */
  @Bindable
  protected PaperViewModel mModel;

  /**
   * The view arguments come in alphabetical order of field name, not layout order. The subclass
   * picks each one from its own bindings slot.
   */
  protected DialogEditdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLeft,
      Button btnLeftDisable,
      Button btnRight,
      Button btnRightDisable,
      TextView tvConfirm,
      TextView tvEndtime,
      TextView tvStarttime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnLeftDisable = btnLeftDisable;
    this.btnRight = btnRight;
    this.btnRightDisable = btnRightDisable;
    this.tvConfirm = tvConfirm;
    this.tvEndtime = tvEndtime;
    this.tvStarttime = tvStarttime;
  }

  /**
   * Implementations store the model and request a rebind so the time texts follow it.
   */
  public abstract void setModel(@Nullable PaperViewModel model);

  @Nullable
  public PaperViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static DialogEditdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; a null root attaches nothing.
    return ViewDataBinding.<DialogEditdateBinding>inflateInternal(inflater, R.layout.dialog_editdate, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached view, and its XML root layout
    // params are not applied.
    return ViewDataBinding.<DialogEditdateBinding>inflateInternal(inflater, R.layout.dialog_editdate, null, false, component);
  }

  public static DialogEditdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_editdate.
    return (DialogEditdateBinding)bind(component, view, R.layout.dialog_editdate);
  }
}
