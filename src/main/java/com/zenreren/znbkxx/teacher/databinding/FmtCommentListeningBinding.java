/*
 * Holds typed references to the views of the fmt_comment_listening layout and gives static
 * factories that inflate that layout or attach to a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fmt_comment_listening, and bind
 * ends in ViewDataBinding.bind with the same resource, so both paths yield this binding type. The
 * fields are final and set once by the constructor, from views the concrete subclass finds in the
 * hierarchy.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.znbkxx.teacher.R;

public abstract class FmtCommentListeningBinding extends ViewDataBinding {
  @NonNull
  public final View include;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvQuestionname;

  @NonNull
  public final TextView tvQuestionnum;

  @NonNull
  public final WebView wv;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, passed straight to
   * ViewDataBinding; the view arguments must arrive in this order.
   */
  protected FmtCommentListeningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View include, RelativeLayout relativeLayout, RecyclerView rv, TextView tvContent,
      TextView tvFrom, TextView tvQuestionname, TextView tvQuestionnum, WebView wv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.relativeLayout = relativeLayout;
    this.rv = rv;
    this.tvContent = tvContent;
    this.tvFrom = tvFrom;
    this.tvQuestionname = tvQuestionname;
    this.tvQuestionnum = tvQuestionnum;
    this.wv = wv;
  }

  @NonNull
  public static FmtCommentListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmtCommentListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmtCommentListeningBinding>inflateInternal(inflater, R.layout.fmt_comment_listening, root, attachToRoot, component);
  }

  @NonNull
  public static FmtCommentListeningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmtCommentListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FmtCommentListeningBinding>inflateInternal(inflater, R.layout.fmt_comment_listening, null, false, component);
  }

  public static FmtCommentListeningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmtCommentListeningBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fmt_comment_listening layout; the cast assumes the returned
    // binding is of this type.
    return (FmtCommentListeningBinding)bind(component, view, R.layout.fmt_comment_listening);
  }
}
