/*
 * Holds the public view fields and the static factories for the activity_composition_comment
 * layout. inflate creates that layout and returns its binding, and bind attaches to a tree already
 * inflated from it. The fields are set once through the protected constructor, which a concrete
 * subclass calls with the views it finds in the tree. Callers then read them directly, as in
 * binding.tvScore, instead of looking views up by id.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.widget.CirclePercentBar;
import com.zenreren.znbkxx.teacher.widget.ScaleButton;

public abstract class ActivityCompositionCommentBinding extends ViewDataBinding {
  /**
   * Typed as the app's CirclePercentBar widget, so the subclass must pass a view of that exact
   * class.
   */
  @NonNull
  public final CirclePercentBar cb;

  @NonNull
  public final ProgressBar pbAbout;

  @NonNull
  public final ProgressBar pbSections;

  @NonNull
  public final ProgressBar pbSentence;

  @NonNull
  public final ProgressBar pbVocab;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ScaleButton sbtnBack;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView113;

  @NonNull
  public final TextView textView114;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvFullSore;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreAbout;

  @NonNull
  public final TextView tvScoreSections;

  @NonNull
  public final TextView tvScoreSentence;

  @NonNull
  public final TextView tvScoreVocab;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * view, view2 and view20 are typed only as View, so only View methods can be used on them
   * without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view20;

  /**
   * Takes the views in alphabetical field order and hands _localFieldCount to the base class as
   * the number of observable slots. Each argument is stored as given.
   */
  protected ActivityCompositionCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CirclePercentBar cb, ProgressBar pbAbout, ProgressBar pbSections,
      ProgressBar pbSentence, ProgressBar pbVocab, RelativeLayout rl, RecyclerView rv,
      ScaleButton sbtnBack, TextView textView, TextView textView112, TextView textView113,
      TextView textView114, TextView textView115, TextView tvComment, TextView tvFullSore,
      TextView tvScore, TextView tvScoreAbout, TextView tvScoreSections, TextView tvScoreSentence,
      TextView tvScoreVocab, TextView tvTitle, TextView tvUnit, View view, View view2,
      View view20) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.pbAbout = pbAbout;
    this.pbSections = pbSections;
    this.pbSentence = pbSentence;
    this.pbVocab = pbVocab;
    this.rl = rl;
    this.rv = rv;
    this.sbtnBack = sbtnBack;
    this.textView = textView;
    this.textView112 = textView112;
    this.textView113 = textView113;
    this.textView114 = textView114;
    this.textView115 = textView115;
    this.tvComment = tvComment;
    this.tvFullSore = tvFullSore;
    this.tvScore = tvScore;
    this.tvScoreAbout = tvScoreAbout;
    this.tvScoreSections = tvScoreSections;
    this.tvScoreSentence = tvScoreSentence;
    this.tvScoreVocab = tvScoreVocab;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.view = view;
    this.view2 = view2;
    this.view20 = view20;
  }

  @NonNull
  public static ActivityCompositionCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompositionCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding attached to the new
    // views.
    return ViewDataBinding.<ActivityCompositionCommentBinding>inflateInternal(inflater, R.layout.activity_composition_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompositionCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompositionCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the new root is left unattached and gets no layout params from
    // a parent.
    return ViewDataBinding.<ActivityCompositionCommentBinding>inflateInternal(inflater, R.layout.activity_composition_comment, null, false, component);
  }

  public static ActivityCompositionCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompositionCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_composition_comment.
    return (ActivityCompositionCommentBinding)bind(component, view, R.layout.activity_composition_comment);
  }
}
