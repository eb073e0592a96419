/*
 * Wraps R.layout.fmt_stu_progress, whose only exposed view is the RecyclerView rv. inflate and
 * bind both yield a subclass instance with rv already set and no bindable variables.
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

public abstract class FmtStuProgressBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * The subclass passes the view it found for rv; the field is final and is set only here.
   */
  protected FmtStuProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FmtStuProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root with LayoutInflater's usual rules: root supplies layout params, and
    // attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmtStuProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmtStuProgressBinding>inflateInternal(inflater, R.layout.fmt_stu_progress, root, attachToRoot, component);
  }

  @NonNull
  public static FmtStuProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmtStuProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FmtStuProgressBinding>inflateInternal(inflater, R.layout.fmt_stu_progress, null, false, component);
  }

  public static FmtStuProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmtStuProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found or created for view with fmt_stu_progress.
    return (FmtStuProgressBinding)bind(component, view, R.layout.fmt_stu_progress);
  }
}
