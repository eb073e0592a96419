/*
 * Typed handle on the activity_studignosis layout, exposing 74 of its views as final public
 * fields. Among them are ConstraintLayout sections, FragmentContainerViews, ImageViews,
 * RatingBars, TextViews, a NestedScrollView, a CirclePercentBar and a WaveView. Nothing here binds
 * data: the binding only holds references, and the class using it sets text, ratings and fragments
 * itself. Every inflate overload reaches ViewDataBinding.inflateInternal with the
 * activity_studignosis id, and both bind overloads reach ViewDataBinding.bind. The overloads
 * without a component argument supply DataBindingUtil's default component. A subclass supplies all
 * views at once through the protected constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.widget.CirclePercentBar;
import com.zenreren.znbkxx.teacher.widget.WaveView;

public abstract class ActivityStudignosisBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPredictChange;

  @NonNull
  public final CirclePercentBar cb;

  /**
   * One of six ConstraintLayout fields, clAdvice through clWrong; changes to the views inside them
   * should go through these references rather than new lookups.
   */
  @NonNull
  public final ConstraintLayout clAdvice;

  @NonNull
  public final ConstraintLayout clGrammar;

  @NonNull
  public final ConstraintLayout clSkill;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final ConstraintLayout clVocabulary;

  @NonNull
  public final ConstraintLayout clWrong;

  /**
   * First of six FragmentContainerView fields; the binding holds only the containers and attaches
   * no fragment to any of them.
   */
  @NonNull
  public final FragmentContainerView fcvGrammar;

  @NonNull
  public final FragmentContainerView fcvLanguage;

  @NonNull
  public final FragmentContainerView fcvPlates;

  @NonNull
  public final FragmentContainerView fcvStudyTrait;

  @NonNull
  public final FragmentContainerView fcvTrait;

  @NonNull
  public final FragmentContainerView fcvWords;

  /**
   * ImageView fields named imageView followed by a number keep the names of their layout ids, so
   * renaming an id in the XML renames the field and breaks callers.
   */
  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final ImageView imageView42;

  /**
   * ImageView fields starting with iv follow the same rule: each name comes from its layout id and
   * is fixed once the constructor assigns it.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHintGrammar;

  @NonNull
  public final ImageView ivHintLanguage;

  @NonNull
  public final ImageView ivHintPlate;

  @NonNull
  public final ImageView ivHintScore;

  @NonNull
  public final ImageView ivHintStudyTrait;

  @NonNull
  public final ImageView ivHintTrait;

  @NonNull
  public final ImageView ivHintWords;

  @NonNull
  public final ImageView ivVocabulary;

  /**
   * A NestedScrollView reference; scrolling the screen's contents, for example back to the top,
   * goes through this field.
   */
  @NonNull
  public final NestedScrollView nsv;

  /**
   * First of five RatingBar fields; the binding never sets a rating, so each shows the XML default
   * until a caller changes it.
   */
  @NonNull
  public final RatingBar rbGrammar;

  @NonNull
  public final RatingBar rbSkill;

  @NonNull
  public final RatingBar rbType;

  @NonNull
  public final RatingBar rbVocabulary;

  @NonNull
  public final RatingBar rbWrong;

  /**
   * TextView fields run from textView12 to tvWrong; none has text set here, so each starts with
   * its XML value.
   */
  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView tvAdviceWords;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmptyTotal;

  @NonNull
  public final TextView tvGrammar;

  @NonNull
  public final TextView tvGrammar1;

  @NonNull
  public final TextView tvHintA;

  @NonNull
  public final TextView tvHintB;

  @NonNull
  public final TextView tvHintC;

  @NonNull
  public final TextView tvKlg;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLastweekUp;

  @NonNull
  public final TextView tvPlates;

  @NonNull
  public final TextView tvPredict;

  @NonNull
  public final TextView tvSkill;

  @NonNull
  public final TextView tvStudyTrait;

  @NonNull
  public final TextView tvStuname;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalUp;

  @NonNull
  public final TextView tvTotalscore;

  @NonNull
  public final TextView tvTrait;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWords;

  @NonNull
  public final TextView tvWrong;

  /**
   * Typed only as View, so callers needing anything more specific must cast it themselves.
   */
  @NonNull
  public final View view9;

  @NonNull
  public final WaveView waveView;

  /**
   * The parameters come in the same alphabetical order as the fields, and a subclass must pass its
   * views in exactly this order. Many neighbours share a type, such as the TextViews or
   * ImageViews, so swapping two of them would still compile but wire the wrong view to a field.
   * _localFieldCount goes to ViewDataCategory tracking in the parent.
   */
  protected ActivityStudignosisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPredictChange, CirclePercentBar cb, ConstraintLayout clAdvice,
      ConstraintLayout clGrammar, ConstraintLayout clSkill, ConstraintLayout clType,
      ConstraintLayout clVocabulary, ConstraintLayout clWrong, FragmentContainerView fcvGrammar,
      FragmentContainerView fcvLanguage, FragmentContainerView fcvPlates,
      FragmentContainerView fcvStudyTrait, FragmentContainerView fcvTrait,
      FragmentContainerView fcvWords, ImageView imageView23, ImageView imageView30,
      ImageView imageView32, ImageView imageView33, ImageView imageView34, ImageView imageView35,
      ImageView imageView36, ImageView imageView37, ImageView imageView38, ImageView imageView40,
      ImageView imageView42, ImageView ivBack, ImageView ivHintGrammar, ImageView ivHintLanguage,
      ImageView ivHintPlate, ImageView ivHintScore, ImageView ivHintStudyTrait,
      ImageView ivHintTrait, ImageView ivHintWords, ImageView ivVocabulary, NestedScrollView nsv,
      RatingBar rbGrammar, RatingBar rbSkill, RatingBar rbType, RatingBar rbVocabulary,
      RatingBar rbWrong, TextView textView12, TextView textView32, TextView textView33,
      TextView textView34, TextView textView35, TextView textView36, TextView textView37,
      TextView textView39, TextView textView41, TextView tvAdviceWords, TextView tvEmpty,
      TextView tvEmptyTotal, TextView tvGrammar, TextView tvGrammar1, TextView tvHintA,
      TextView tvHintB, TextView tvHintC, TextView tvKlg, TextView tvLanguage,
      TextView tvLastweekUp, TextView tvPlates, TextView tvPredict, TextView tvSkill,
      TextView tvStudyTrait, TextView tvStuname, TextView tvTitle, TextView tvTotalUp,
      TextView tvTotalscore, TextView tvTrait, TextView tvType, TextView tvWords, TextView tvWrong,
      View view9, WaveView waveView) {
    // Each field is assigned once, directly from its argument, so a null argument would be stored
    // as null despite the @NonNull annotation on the field.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPredictChange = btnPredictChange;
    this.cb = cb;
    this.clAdvice = clAdvice;
    this.clGrammar = clGrammar;
    this.clSkill = clSkill;
    this.clType = clType;
    this.clVocabulary = clVocabulary;
    this.clWrong = clWrong;
    this.fcvGrammar = fcvGrammar;
    this.fcvLanguage = fcvLanguage;
    this.fcvPlates = fcvPlates;
    this.fcvStudyTrait = fcvStudyTrait;
    this.fcvTrait = fcvTrait;
    this.fcvWords = fcvWords;
    this.imageView23 = imageView23;
    this.imageView30 = imageView30;
    this.imageView32 = imageView32;
    this.imageView33 = imageView33;
    this.imageView34 = imageView34;
    this.imageView35 = imageView35;
    this.imageView36 = imageView36;
    this.imageView37 = imageView37;
    this.imageView38 = imageView38;
    this.imageView40 = imageView40;
    this.imageView42 = imageView42;
    this.ivBack = ivBack;
    this.ivHintGrammar = ivHintGrammar;
    this.ivHintLanguage = ivHintLanguage;
    this.ivHintPlate = ivHintPlate;
    this.ivHintScore = ivHintScore;
    this.ivHintStudyTrait = ivHintStudyTrait;
    this.ivHintTrait = ivHintTrait;
    this.ivHintWords = ivHintWords;
    this.ivVocabulary = ivVocabulary;
    this.nsv = nsv;
    this.rbGrammar = rbGrammar;
    this.rbSkill = rbSkill;
    this.rbType = rbType;
    this.rbVocabulary = rbVocabulary;
    this.rbWrong = rbWrong;
    this.textView12 = textView12;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView39 = textView39;
    this.textView41 = textView41;
    this.tvAdviceWords = tvAdviceWords;
    this.tvEmpty = tvEmpty;
    this.tvEmptyTotal = tvEmptyTotal;
    this.tvGrammar = tvGrammar;
    this.tvGrammar1 = tvGrammar1;
    this.tvHintA = tvHintA;
    this.tvHintB = tvHintB;
    this.tvHintC = tvHintC;
    this.tvKlg = tvKlg;
    this.tvLanguage = tvLanguage;
    this.tvLastweekUp = tvLastweekUp;
    this.tvPlates = tvPlates;
    this.tvPredict = tvPredict;
    this.tvSkill = tvSkill;
    this.tvStudyTrait = tvStudyTrait;
    this.tvStuname = tvStuname;
    this.tvTitle = tvTitle;
    this.tvTotalUp = tvTotalUp;
    this.tvTotalscore = tvTotalscore;
    this.tvTrait = tvTrait;
    this.tvType = tvType;
    this.tvWords = tvWords;
    this.tvWrong = tvWrong;
    this.view9 = view9;
    this.waveView = waveView;
  }

  @NonNull
  public static ActivityStudignosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and hands the parent and attach flag to the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudignosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root, which must then be non-null.
    return ViewDataBinding.<ActivityStudignosisBinding>inflateInternal(inflater, R.layout.activity_studignosis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudignosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudignosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the XML root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<ActivityStudignosisBinding>inflateInternal(inflater, R.layout.activity_studignosis, null, false, component);
  }

  public static ActivityStudignosisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudignosisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_studignosis; the binding is looked up
    // by that layout id.
    return (ActivityStudignosisBinding)bind(component, view, R.layout.activity_studignosis);
  }
}
