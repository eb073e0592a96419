/*
 * Fills the view fields of ActivityPaperBasicReviewBinding from an inflated
 * R.layout.activity_paper_basic_review and tracks one dirty flag. The public constructor maps the
 * view tree into a 13-slot array. The private constructor passes slots 1 to 12 to the superclass
 * in field name order, keeps slot 0 as the root LinearLayout, and then calls invalidateAll. With
 * no variables or observed fields, a rebind pass only clears the flag.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityPaperBasicReviewBindingImpl extends ActivityPaperBasicReviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids take slots 1 to 12 in this order; for example, tv_paperNum is slot 11 and ends up in
    // tvPaperNum. With the root at slot 0, mapBindings is asked for 13 slots.
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_back, 1);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_title, 2);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.fcv_paper, 3);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_empty, 4);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_filter, 5);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_filter_show, 6);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_search, 7);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_analysis, 8);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_empty, 9);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_ok, 10);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_paperNum, 11);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_paper_publish, 12);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityPaperBasicReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityPaperBasicReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // fcvPaper is slot 3 but comes first, and tvTitle is slot 2 but comes last, because the
    // superclass parameters are in field name order.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones initial value with 0x1, which hasPendingBindings reads as a
        // pending rebind.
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
      // Nothing is stored for any id. The result is always true.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count given to the superclass is 0, so there is nothing to observe.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole rebind, because no view depends on a variable.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
