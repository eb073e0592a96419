/*
 * Base type for the fmt_tutor layout binding. It holds final references to that layout's eight
 * id'd views: image views, a rating bar, a RecyclerView and text views. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fmt_tutor, and bind wraps a view that was
 * already inflated from that layout. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the protected
 * constructor.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.znbkxx.teacher.R;

public abstract class FmtTutorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView tvConclusion;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNewbuilt;

  /**
   * Views are matched to fields only by parameter position. The four TextViews share a type, so
   * passing two of them in swapped order would compile and silently wire the wrong view to a
   * field.
   */
  protected FmtTutorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView10, ImageView ivIcon, RatingBar ratingBar, RecyclerView rv,
      TextView textView30, TextView tvConclusion, TextView tvInfo, TextView tvNewbuilt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView10 = imageView10;
    this.ivIcon = ivIcon;
    this.ratingBar = ratingBar;
    this.rv = rv;
    this.textView30 = textView30;
    this.tvConclusion = tvConclusion;
    this.tvInfo = tvInfo;
    this.tvNewbuilt = tvNewbuilt;
  }

  @NonNull
  public static FmtTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmtTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<FmtTutorBinding>inflateInternal(inflater, R.layout.fmt_tutor, root, attachToRoot, component);
  }

  @NonNull
  public static FmtTutorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmtTutorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container until it is added
    // somewhere.
    return ViewDataBinding.<FmtTutorBinding>inflateInternal(inflater, R.layout.fmt_tutor, null, false, component);
  }

  public static FmtTutorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmtTutorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding looked up for view being of this layout's type.
    return (FmtTutorBinding)bind(component, view, R.layout.fmt_tutor);
  }
}
