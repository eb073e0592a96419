/*
 * Builds the fmt_comment_1v1 binding. The constructor maps ten id-tagged views plus the root
 * LinearLayout into an eleven-slot array in one tree walk. It then passes the views to the parent
 * in its alphabetical parameter order. Nothing is bound to the views, so invalidateAll,
 * executeBindings and hasPendingBindings only set, clear and read mDirtyFlags.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FmtComment1v1BindingImpl extends FmtComment1v1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_title, 1);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_commented, 2);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_new_num, 3);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_recommend, 4);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_stuname, 5);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_uncommented, 6);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_wrong_num, 7);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.chart, 8);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.swipe_layout, 9);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.rv_comment, 10);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FmtComment1v1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is root slot 0 plus the ten id slots. The array must be at least one larger than the
    // highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FmtComment1v1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the parent's alphabetical parameters. chart is the first
    // argument but comes from slot 8, and tvTitle is the eighth argument but comes from slot 1.
    super(bindingComponent, root, 0
        , (com.github.mikephil.charting.charts.LineChart) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the layout tag from the root after mapping, then setRootTag records this binding on
    // the root so bind can return it later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it inline.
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
    // Returns true for every variable id and stores nothing, so setting a variable has no effect
    // on any view.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered; the parent was given a field
    // count of 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions are bound, so a rebind only resets the flag to 0.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
