/*
 * Builds FmtSkillcommentBinding from a mapBindings pass over the root. Eight id-mapped views go to
 * the superclass fields, and the root LinearLayout is kept in mboundView0. No variables or
 * observable fields exist, so the dirty word only marks that a first bind is pending;
 * executeBindings clears it and writes nothing to the views.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FmtSkillcommentBindingImpl extends FmtSkillcommentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root, so eight ids need an array of 9; this slot order, with tv_title first,
    // differs from the superclass parameter order, which starts with chart.
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_title, 1);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.textView22, 2);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_lost_percent, 3);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_recommend, 4);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_stuname, 5);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.chart, 6);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.swipe_layout, 7);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.rv_skill, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FmtSkillcommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FmtSkillcommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Remap example: chart is slot 6 but the first argument, and tvTitle is slot 1 but the last.
    // Slots 2 to 5 must stay aligned with textView22, tvLostPercent, tvRecommend and tvStuname.
    super(bindingComponent, root, 0
        , (com.github.mikephil.charting.charts.BarChart) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Accepts any id and stores nothing, since this binding declares no variables.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
