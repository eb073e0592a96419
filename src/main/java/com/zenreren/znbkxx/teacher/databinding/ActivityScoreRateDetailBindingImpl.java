/*
 * Binds the score-rate detail layout, which has no bound expressions. Nine id'd views plus the
 * root fill a ten-slot array, and the constructor casts each slot to its view type for the
 * parent's fields. The binding keeps no variables, so a rebind requested by invalidateAll only
 * clears mDirtyFlags.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityScoreRateDetailBindingImpl extends ActivityScoreRateDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These slot numbers decide which array entry each constructor argument reads. For example,
    // chart_line is slot 7 and becomes the first view argument, while sbtn_back is slot 1 and
    // becomes the fourth.
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.sbtn_back, 1);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_excellent, 2);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_good, 3);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_paper_info, 4);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_pass, 5);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_unqualified, 6);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.chart_line, 7);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.chart_paper_score_rate, 8);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.chart_score_rate, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityScoreRateDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the root slot 0 plus the nine mapped ids, the highest of which is 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityScoreRateDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.github.mikephil.charting.charts.LineChart) bindings[7]
        , (com.zenreren.znbkxx.teacher.cognitivediagnosis.SingleBarChart) bindings[8]
        , (com.github.aachartmodel.aainfographics.aachartcreator.AAChartView) bindings[9]
        , (com.zenreren.znbkxx.teacher.widget.ScaleButton) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared, then setRootTag stores this binding on the root before the first
    // rebind is requested.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag; any non-zero value makes hasPendingBindings true.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Accepts every variableId and stores nothing.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flag is cleared; nothing is written to the views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
