/*
 * Gives typed access to the reminder dialog's two TextView buttons and a Presenter variable.
 * Instances come from inflate for a new view tree or from bind for an existing one. Either way a
 * subclass fills the button fields in its constructor. The presenter is held in mPresenter, set
 * through setPresenter and read back by getPresenter.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.ui.Presenter;

/**
 * Binding of remind_dialog: the cancel and confirm buttons, and the presenter their clicks go to.
 */
public abstract class RemindDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView betaCancelButton;

  @NonNull
  public final TextView betaConfirmButton;

  /**
   * Stays null until a presenter is set; getPresenter returns it unchanged.
   */
  @Bindable
  protected Presenter mPresenter;

  protected RemindDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView betaCancelButton, TextView betaConfirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.betaCancelButton = betaCancelButton;
    this.betaConfirmButton = betaConfirmButton;
  }

  /**
   * The subclass also marks the binding dirty and reports the change under the presenter's
   * property id.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static RemindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RemindDialogBinding>inflateInternal(inflater, R.layout.remind_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RemindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the dialog's root detached.
    return ViewDataBinding.<RemindDialogBinding>inflateInternal(inflater, R.layout.remind_dialog, null, false, component);
  }

  public static RemindDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemindDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding resolved for view with remind_dialog.
    return (RemindDialogBinding)bind(component, view, R.layout.remind_dialog);
  }
}
