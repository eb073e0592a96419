/*
 * Builds the fmt_onlinetutor binding by finding 41 views: a NestedScrollView root in slot 0 and
 * forty id-tagged views in slots 1 to 40. Each slot is passed to the parent constructor in the
 * parent's declared field order. The constructor then clears the root tag, records the binding on
 * the root view, and marks it dirty. The resulting rebind pass only resets the dirty flag, since
 * the binding writes no values and watches no observable fields.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenreren.znbkxx.teacher.R;

public class FmtOnlinetutorBindingImpl extends FmtOnlinetutorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id gets a distinct slot from 1 to 40, in the order the views are tagged here. For
    // example, R.id.tv_title gets slot 1 and R.id.tv_hint gets slot 40.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.textView24, 2);
    sViewsWithIds.put(R.id.tv_stuName, 3);
    sViewsWithIds.put(R.id.iv_switch, 4);
    sViewsWithIds.put(R.id.imageView2, 5);
    sViewsWithIds.put(R.id.tv_totalscore, 6);
    sViewsWithIds.put(R.id.tv_unit, 7);
    sViewsWithIds.put(R.id.imageView8, 8);
    sViewsWithIds.put(R.id.tv_totalscore_up, 9);
    sViewsWithIds.put(R.id.cardView2, 10);
    sViewsWithIds.put(R.id.textView26, 11);
    sViewsWithIds.put(R.id.textView25, 12);
    sViewsWithIds.put(R.id.textView27, 13);
    sViewsWithIds.put(R.id.textView28, 14);
    sViewsWithIds.put(R.id.tv_integral, 15);
    sViewsWithIds.put(R.id.tv_words, 16);
    sViewsWithIds.put(R.id.tv_grammar, 17);
    sViewsWithIds.put(R.id.tv_language, 18);
    sViewsWithIds.put(R.id.tv_integral_up, 19);
    sViewsWithIds.put(R.id.tv_words_up, 20);
    sViewsWithIds.put(R.id.tv_grammar_up, 21);
    sViewsWithIds.put(R.id.tv_language_up, 22);
    sViewsWithIds.put(R.id.guideline5, 23);
    sViewsWithIds.put(R.id.guideline6, 24);
    sViewsWithIds.put(R.id.guideline7, 25);
    sViewsWithIds.put(R.id.tv_stu_homework, 26);
    sViewsWithIds.put(R.id.cardView3, 27);
    sViewsWithIds.put(R.id.textView31, 28);
    sViewsWithIds.put(R.id.textView23, 29);
    sViewsWithIds.put(R.id.tv_answered, 30);
    sViewsWithIds.put(R.id.tv_published, 31);
    sViewsWithIds.put(R.id.cardView4, 32);
    sViewsWithIds.put(R.id.textView32, 33);
    sViewsWithIds.put(R.id.tv_correct, 34);
    sViewsWithIds.put(R.id.iv_detail, 35);
    sViewsWithIds.put(R.id.tv_more, 36);
    sViewsWithIds.put(R.id.rv_homework, 37);
    sViewsWithIds.put(R.id.tbl_paper, 38);
    sViewsWithIds.put(R.id.vp, 39);
    sViewsWithIds.put(R.id.tv_hint, 40);
  }

  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public FmtOnlinetutorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 41 is the forty table entries plus the root. This count must match the highest slot number
    // plus one, or the array is too short.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
  }

  private FmtOnlinetutorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's field order, so slot numbers jump around. For example,
    // R.id.iv_switch maps to 4, so bindings[4] becomes ivSwitch, the tenth view argument.
    // R.id.tv_title maps to 1, so bindings[1] becomes tvTitle, the thirty-fourth.
    super(bindingComponent, root, 0
        , (CardView) bindings[10]
        , (CardView) bindings[27]
        , (CardView) bindings[32]
        , (Guideline) bindings[23]
        , (Guideline) bindings[24]
        , (Guideline) bindings[25]
        , (ImageView) bindings[5]
        , (ImageView) bindings[8]
        , (ImageView) bindings[35]
        , (ImageView) bindings[4]
        , (RecyclerView) bindings[37]
        , (TabLayout) bindings[38]
        , (TextView) bindings[29]
        , (TextView) bindings[2]
        , (TextView) bindings[12]
        , (TextView) bindings[11]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[28]
        , (TextView) bindings[33]
        , (TextView) bindings[30]
        , (TextView) bindings[34]
        , (TextView) bindings[17]
        , (TextView) bindings[21]
        , (TextView) bindings[40]
        , (TextView) bindings[15]
        , (TextView) bindings[19]
        , (TextView) bindings[18]
        , (TextView) bindings[22]
        , (TextView) bindings[36]
        , (TextView) bindings[31]
        , (TextView) bindings[26]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        , (TextView) bindings[16]
        , (TextView) bindings[20]
        , (ViewPager2) bindings[39]
        );
    // Slot 0 is cast to NestedScrollView, so the layout's root element must have that type.
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clearing the tag once the views have been found keeps the layout marker from staying on the
    // root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones starting value with the single bit 1. Any nonzero value is reported
      // as pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flag while holding the same lock used by invalidateAll and executeBindings, so a
      // concurrent reset is seen as a whole.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the dirty state. The views keep whatever values the layout or other code gave
    // them.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
