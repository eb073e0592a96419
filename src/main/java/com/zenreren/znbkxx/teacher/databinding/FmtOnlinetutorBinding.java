/*
 * Declares typed, non-null handles to the forty id-tagged views of the fmt_onlinetutor layout. It
 * also declares the static inflate and bind factories that produce a concrete binding for that
 * layout. The views include card containers, ConstraintLayout guidelines, images, a RecyclerView,
 * a TabLayout, a ViewPager2 and many TextViews. Each factory resolves R.layout.fmt_onlinetutor,
 * either by inflating it through inflateInternal or by wrapping a view that is already inflated.
 * The component-free overloads pass DataBindingUtil.getDefaultComponent(). The subclass fills
 * every field once, through the protected constructor.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenreren.znbkxx.teacher.R;

public abstract class FmtOnlinetutorBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  /**
   * The three Guideline fields are ConstraintLayout helpers. They serve as anchors for constraints
   * and draw nothing, so they have nothing to display.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RecyclerView rvHomework;

  /**
   * tblPaper is a Material TabLayout and vp is a ViewPager2. The code here does not link them; any
   * link between their tabs and pages has to be set up by the code that uses this binding.
   */
  @NonNull
  public final TabLayout tblPaper;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView tvAnswered;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvGrammar;

  @NonNull
  public final TextView tvGrammarUp;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegralUp;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguageUp;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPublished;

  @NonNull
  public final TextView tvStuHomework;

  @NonNull
  public final TextView tvStuName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalscore;

  @NonNull
  public final TextView tvTotalscoreUp;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWords;

  @NonNull
  public final TextView tvWordsUp;

  @NonNull
  public final ViewPager2 vp;

  /**
   * The forty view arguments come in the same order as the fields above. Almost all of them are
   * sorted by type and then by name. This order is what the concrete subclass must follow when it
   * passes slots, so moving a field means the subclass's argument list has to change in the same
   * way.
   */
  protected FmtOnlinetutorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView2, CardView cardView3, CardView cardView4, Guideline guideline5,
      Guideline guideline6, Guideline guideline7, ImageView imageView2, ImageView imageView8,
      ImageView ivDetail, ImageView ivSwitch, RecyclerView rvHomework, TabLayout tblPaper,
      TextView textView23, TextView textView24, TextView textView25, TextView textView26,
      TextView textView27, TextView textView28, TextView textView31, TextView textView32,
      TextView tvAnswered, TextView tvCorrect, TextView tvGrammar, TextView tvGrammarUp,
      TextView tvHint, TextView tvIntegral, TextView tvIntegralUp, TextView tvLanguage,
      TextView tvLanguageUp, TextView tvMore, TextView tvPublished, TextView tvStuHomework,
      TextView tvStuName, TextView tvTitle, TextView tvTotalscore, TextView tvTotalscoreUp,
      TextView tvUnit, TextView tvWords, TextView tvWordsUp, ViewPager2 vp) {
    // The parent receives only the component, the root and the number of observable fields. It
    // never sees the view references, which live only in these final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.imageView2 = imageView2;
    this.imageView8 = imageView8;
    this.ivDetail = ivDetail;
    this.ivSwitch = ivSwitch;
    this.rvHomework = rvHomework;
    this.tblPaper = tblPaper;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.tvAnswered = tvAnswered;
    this.tvCorrect = tvCorrect;
    this.tvGrammar = tvGrammar;
    this.tvGrammarUp = tvGrammarUp;
    this.tvHint = tvHint;
    this.tvIntegral = tvIntegral;
    this.tvIntegralUp = tvIntegralUp;
    this.tvLanguage = tvLanguage;
    this.tvLanguageUp = tvLanguageUp;
    this.tvMore = tvMore;
    this.tvPublished = tvPublished;
    this.tvStuHomework = tvStuHomework;
    this.tvStuName = tvStuName;
    this.tvTitle = tvTitle;
    this.tvTotalscore = tvTotalscore;
    this.tvTotalscoreUp = tvTotalscoreUp;
    this.tvUnit = tvUnit;
    this.tvWords = tvWords;
    this.tvWordsUp = tvWordsUp;
    this.vp = vp;
  }

  @NonNull
  public static FmtOnlinetutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers choose only the parent and whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtOnlinetutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params for the inflated view, and the view is added to the parent
    // only if attachToRoot is true.
    return ViewDataBinding.<FmtOnlinetutorBinding>inflateInternal(inflater, R.layout.fmt_onlinetutor, root, attachToRoot, component);
  }

  @NonNull
  public static FmtOnlinetutorBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload below, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtOnlinetutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the returned view is detached and has no parent layout
    // params until it is added somewhere.
    return ViewDataBinding.<FmtOnlinetutorBinding>inflateInternal(inflater, R.layout.fmt_onlinetutor, null, false, component);
  }

  public static FmtOnlinetutorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmtOnlinetutorBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding that is found for this layout id to this type.
    return (FmtOnlinetutorBinding)bind(component, view, R.layout.fmt_onlinetutor);
  }
}
