/*
 * Gives typed access to the views of the fmt_comments_detail layout: a publish text view, two
 * fragment containers and a linear layout, with static factories that inflate that layout or bind
 * an existing view from it. Every path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fmt_comments_detail, and the constructor fills the final fields once.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zenreren.znbkxx.teacher.R;

public abstract class FmtCommentsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPublish;

  @NonNull
  public final FragmentContainerView fl;

  @NonNull
  public final FragmentContainerView flPublish;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Parameter order must match the subclass's casts: btnPublish from slot 5, fl from 2, flPublish
   * from 3, linearLayout2 from 4.
   */
  protected FmtCommentsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPublish, FragmentContainerView fl, FragmentContainerView flPublish,
      LinearLayout linearLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPublish = btnPublish;
    this.fl = fl;
    this.flPublish = flPublish;
    this.linearLayout2 = linearLayout2;
  }

  @NonNull
  public static FmtCommentsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmtCommentsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmtCommentsDetailBinding>inflateInternal(inflater, R.layout.fmt_comments_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FmtCommentsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmtCommentsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<FmtCommentsDetailBinding>inflateInternal(inflater, R.layout.fmt_comments_detail, null, false, component);
  }

  public static FmtCommentsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmtCommentsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fmt_comments_detail layout; the cast assumes the returned
    // binding is of this type.
    return (FmtCommentsDetailBinding)bind(component, view, R.layout.fmt_comments_detail);
  }
}
