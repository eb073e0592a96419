/*
 * Exposes seven views of the fmt_ques_analysis layout: a LinearLayout, an ImageView, a SeekBar,
 * two TextViews, a RecyclerView and a WebView. Static inflate overloads build
 * R.layout.fmt_ques_analysis through inflateInternal, and bind wraps a view already inflated from
 * it. The overloads without a component supply DataBindingUtil's default component and forward to
 * the deprecated overloads that take it. The constructor only stores the views its subclass
 * provides.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FmtQuesAnalysisBinding extends ViewDataBinding {
  /**
   * A plain LinearLayout, not a nested binding (the subclass passes null for included layouts), so
   * its children must be found by the caller.
   */
  @NonNull
  public final android.widget.LinearLayout include;

  @NonNull
  public final android.widget.ImageView ivAudioIcon;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * SeekBar with no listener or range set here; the caller must supply both.
   */
  @NonNull
  public final android.widget.SeekBar sbMusicProgress;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvMusicTime;

  /**
   * WebView left unconfigured by this class.
   */
  @NonNull
  public final android.webkit.WebView wv;

  /**
   * Parameters are alphabetical by field name, so the subclass maps slots out of order. The two
   * TextView parameters, tvContent and tvMusicTime, are adjacent and easy to swap.
   */
  protected FmtQuesAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout include,
      android.widget.ImageView ivAudioIcon,
      androidx.recyclerview.widget.RecyclerView rv,
      android.widget.SeekBar sbMusicProgress,
      android.widget.TextView tvContent,
      android.widget.TextView tvMusicTime,
      android.webkit.WebView wv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivAudioIcon = ivAudioIcon;
    this.rv = rv;
    this.sbMusicProgress = sbMusicProgress;
    this.tvContent = tvContent;
    this.tvMusicTime = tvMusicTime;
    this.wv = wv;
  }

  @NonNull
  public static FmtQuesAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. attachToRoot true adds the tree to root; false only
    // borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtQuesAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by resource id and returns the binding typed by the explicit type argument.
    return ViewDataBinding.<FmtQuesAnalysisBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.fmt_ques_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static FmtQuesAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtQuesAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false leave the view detached for the caller to add.
    return ViewDataBinding.<FmtQuesAnalysisBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.fmt_ques_analysis, null, false, component);
  }

  public static FmtQuesAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmtQuesAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding for this layout id to this class.
    return (FmtQuesAnalysisBinding)bind(component, view, com.zenreren.znbkxx.teacher.R.layout.fmt_ques_analysis);
  }
}
