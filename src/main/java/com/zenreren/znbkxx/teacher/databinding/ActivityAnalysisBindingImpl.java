/*
 * Concrete binding for activity_analysis. It maps four id'd views plus the root into slots during
 * construction and casts each slot to its declared type for the parent's fields. No variable or
 * observed field exists, so mDirtyFlags is the only state. It is set by invalidateAll, cleared by
 * executeBindings, and read by hasPendingBindings, all under the instance lock.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAnalysisBindingImpl extends ActivityAnalysisBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers start at 1 because slot 0 is reserved for the root ConstraintLayout.
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.relativeLayout4, 1);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.sbtn_back, 2);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_title, 3);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.wv, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityAnalysisBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for five slots, the root plus four views; for example, R.id.wv fills slot 4, which
    // reaches the wv field as a WebView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityAnalysisBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (com.zenreren.znbkxx.teacher.widget.ScaleButton) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.webkit.WebView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the root's layout tag, and setRootTag then attaches this binding to the root view
    // for later lookups.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This replaces the field's all-ones initial value with 1 and schedules the first pass.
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
      // Any nonzero value means executeBindings has not yet run since the last invalidation.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for every id without keeping the value, since there is nothing to bind.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The lock matches the one in invalidateAll, so a rebind request and this clear cannot
      // interleave on the flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
