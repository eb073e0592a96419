/*
 * Exposes five views of the fmt_comment_cloze_selection layout: a RecyclerView, three TextViews
 * and a WebView. Static inflate overloads build R.layout.fmt_comment_cloze_selection through
 * inflateInternal, and the bind overloads wrap an existing view of that layout. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated ones
 * that accept it. The constructor only stores the views its subclass extracts.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FmtCommentClozeSelectionBinding extends ViewDataBinding {
  /**
   * RecyclerView without an adapter or layout manager set here; the caller must provide both
   * before it shows items.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final android.widget.TextView tvFrom;

  @NonNull
  public final android.widget.TextView tvQuestionname;

  @NonNull
  public final android.widget.TextView tvQuestionnum;

  /**
   * WebView whose settings and content are left entirely to the caller.
   */
  @NonNull
  public final android.webkit.WebView wv;

  /**
   * Parameters follow alphabetical field order. Three adjacent TextView parameters mean a swapped
   * argument would compile.
   */
  protected FmtCommentClozeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rv,
      android.widget.TextView tvFrom,
      android.widget.TextView tvQuestionname,
      android.widget.TextView tvQuestionnum,
      android.webkit.WebView wv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvFrom = tvFrom;
    this.tvQuestionname = tvQuestionname;
    this.tvQuestionnum = tvQuestionnum;
    this.wv = wv;
  }

  @NonNull
  public static FmtCommentClozeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. attachToRoot true adds the tree to root; false only
    // uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtCommentClozeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by resource id, so renaming the layout file changes
    // R.layout.fmt_comment_cloze_selection and must be matched here.
    return ViewDataBinding.<FmtCommentClozeSelectionBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.fmt_comment_cloze_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FmtCommentClozeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtCommentClozeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent is null and attachToRoot false, so the returned root is detached until the caller
    // adds it.
    return ViewDataBinding.<FmtCommentClozeSelectionBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.fmt_comment_cloze_selection, null, false, component);
  }

  public static FmtCommentClozeSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmtCommentClozeSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding found for this layout id to this class.
    return (FmtCommentClozeSelectionBinding)bind(component, view, com.zenreren.znbkxx.teacher.R.layout.fmt_comment_cloze_selection);
  }
}
