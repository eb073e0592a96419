/*
 * Exposes the ten views of the fmt_publish_new layout: a CardView, three TextViews, two
 * ImageViews, a LinearLayout and three RecyclerViews. Static inflate overloads create
 * R.layout.fmt_publish_new via inflateInternal, and bind wraps a view already inflated from it.
 * The overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated overloads that take one. The fields are final and assigned once in the constructor
 * from views supplied by the concrete subclass.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FmtPublishNewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cv;

  /**
   * Typed as TextView, so only TextView methods are available through this field.
   */
  @NonNull
  public final android.widget.TextView edtContent;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivCommit;

  /**
   * Typed as TextView, unlike the two ImageView fields above it; text and click handling go
   * through the TextView API.
   */
  @NonNull
  public final android.widget.TextView ivZsdAdd;

  /**
   * LinearLayout kept as a field so callers can change its visibility or children as a group.
   */
  @NonNull
  public final android.widget.LinearLayout llClassic;

  /**
   * Three RecyclerViews sit side by side; each needs its own adapter and layout manager from the
   * caller.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvClassical;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvZsd;

  @NonNull
  public final android.widget.TextView tvEmpty;

  /**
   * Parameter order is alphabetical by field name. Among the three RecyclerView parameters and the
   * three TextViews, a swap would compile unnoticed.
   */
  protected FmtPublishNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cv,
      android.widget.TextView edtContent,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivCommit,
      android.widget.TextView ivZsdAdd,
      android.widget.LinearLayout llClassic,
      androidx.recyclerview.widget.RecyclerView rv,
      androidx.recyclerview.widget.RecyclerView rvClassical,
      androidx.recyclerview.widget.RecyclerView rvZsd,
      android.widget.TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cv = cv;
    this.edtContent = edtContent;
    this.ivClose = ivClose;
    this.ivCommit = ivCommit;
    this.ivZsdAdd = ivZsdAdd;
    this.llClassic = llClassic;
    this.rv = rv;
    this.rvClassical = rvClassical;
    this.rvZsd = rvZsd;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static FmtPublishNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. attachToRoot true adds the tree to root; false uses
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtPublishNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fmt_publish_new and returns the binding typed by the
    // explicit type argument.
    return ViewDataBinding.<FmtPublishNewBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.fmt_publish_new, root, attachToRoot, component);
  }

  @NonNull
  public static FmtPublishNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtPublishNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach getRoot() to its container.
    return ViewDataBinding.<FmtPublishNewBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.fmt_publish_new, null, false, component);
  }

  public static FmtPublishNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmtPublishNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding looked up for this layout id to this type.
    return (FmtPublishNewBinding)bind(component, view, com.zenreren.znbkxx.teacher.R.layout.fmt_publish_new);
  }
}
