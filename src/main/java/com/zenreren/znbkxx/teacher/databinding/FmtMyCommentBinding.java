/*
 * Declares typed, non-null handles to the eight id-tagged views of the fmt_my_comment layout, and
 * the static factories that produce them. The views include a CardView, a DampScrollView, an
 * EditText, a RecyclerView, two TextViews and two plain Views. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fmt_my_comment. Each bind overload wraps an
 * existing view for the same layout id. The overloads without a component argument fill it with
 * DataBindingUtil.getDefaultComponent().
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.widget.DampScrollView;

public abstract class FmtMyCommentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cv;

  @NonNull
  public final DampScrollView dsv;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView16;

  /**
   * view12 and view13 are typed only as View, so no widget-specific methods are available on them
   * without a cast.
   */
  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  /**
   * The arguments follow the declared field order, not the slot order of the concrete subclass.
   * The subclass does the reordering, and any new view must be added in both places in matching
   * positions.
   */
  protected FmtMyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cv, DampScrollView dsv, EditText edtContent, RecyclerView rv, TextView textView13,
      TextView textView16, View view12, View view13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cv = cv;
    this.dsv = dsv;
    this.edtContent = edtContent;
    this.rv = rv;
    this.textView13 = textView13;
    this.textView16 = textView16;
    this.view12 = view12;
    this.view13 = view13;
  }

  @NonNull
  public static FmtMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a caller only supplies the parent and the attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout params; the new view is added to it only when attachToRoot is true.
    return ViewDataBinding.<FmtMyCommentBinding>inflateInternal(inflater, R.layout.fmt_my_comment, root, attachToRoot, component);
  }

  @NonNull
  public static FmtMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the view comes back detached and has no parent layout
    // params.
    return ViewDataBinding.<FmtMyCommentBinding>inflateInternal(inflater, R.layout.fmt_my_comment, null, false, component);
  }

  public static FmtMyCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmtMyCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned for this layout id.
    return (FmtMyCommentBinding)bind(component, view, R.layout.fmt_my_comment);
  }
}
