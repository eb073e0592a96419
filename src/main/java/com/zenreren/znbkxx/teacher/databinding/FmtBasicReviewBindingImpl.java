/*
 * Finds the eleven views of fmt_basic_review once through mapBindings, passes ten of them to
 * FmtBasicReviewBinding and keeps the root LinearLayout private. No variables or observed fields
 * are declared, so invalidateAll only sets the dirty flag and requests a rebind, and
 * executeBindings only clears it.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FmtBasicReviewBindingImpl extends FmtBasicReviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 8 follow the order of these lines, and swipeLayout and rv take 9 and 10. Slot 0
    // is the root.
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.btn_end_time_edit, 1);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_empty, 2);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.linearLayout7, 3);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.textView18, 4);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_end_time, 5);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_judge, 6);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_progress, 7);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_view_report, 8);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.swipeLayout, 9);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.rv, 10);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FmtBasicReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root plus the ten ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FmtBasicReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass's parameter order, not slot order. For example, rv is
    // the fourth argument but reads slot 10, and swipeLayout is the fifth but reads slot 9.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit used; hasPendingBindings is true while it is set.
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
      // Accepts any id as set without storing anything.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // From here until the next invalidateAll, hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
