/*
 * Exposes six views of the fmt_recording layout: a Button, a CirclePercentBar, three ImageViews
 * and a RecyclerView. Static inflate overloads build R.layout.fmt_recording through
 * inflateInternal, and bind wraps a view already inflated from that layout. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated overloads that take one.
 * The constructor only stores the views a subclass supplies.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FmtRecordingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnConfirm;

  /**
   * Custom widget from this app's widget package, exposed as a field for the caller to drive.
   */
  @NonNull
  public final com.zenreren.znbkxx.teacher.widget.CirclePercentBar cpb;

  /**
   * Typed as a plain ImageView, so any animated content must be loaded into it by the caller.
   */
  @NonNull
  public final android.widget.ImageView gifView;

  @NonNull
  public final android.widget.ImageView ivDelete;

  @NonNull
  public final android.widget.ImageView ivRecording;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * Parameters are alphabetical by field name. Three ImageView parameters sit together, so a
   * subclass that swaps them would still compile.
   */
  protected FmtRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnConfirm,
      com.zenreren.znbkxx.teacher.widget.CirclePercentBar cpb,
      android.widget.ImageView gifView,
      android.widget.ImageView ivDelete,
      android.widget.ImageView ivRecording,
      androidx.recyclerview.widget.RecyclerView rv) {
    // The base constructor must run before the final fields can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.cpb = cpb;
    this.gifView = gifView;
    this.ivDelete = ivDelete;
    this.ivRecording = ivRecording;
    this.rv = rv;
  }

  @NonNull
  public static FmtRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. attachToRoot true adds the tree to root; false only
    // uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fmt_recording and returns the binding typed by the
    // explicit type argument.
    return ViewDataBinding.<FmtRecordingBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.fmt_recording, root, attachToRoot, component);
  }

  @NonNull
  public static FmtRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root stays detached, so the caller must add it to a container.
    return ViewDataBinding.<FmtRecordingBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.fmt_recording, null, false, component);
  }

  public static FmtRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmtRecordingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding looked up for this layout id to this type.
    return (FmtRecordingBinding)bind(component, view, com.zenreren.znbkxx.teacher.R.layout.fmt_recording);
  }
}
