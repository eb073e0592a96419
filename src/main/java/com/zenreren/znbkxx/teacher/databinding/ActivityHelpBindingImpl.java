/*
 * Builds ActivityHelpBinding from a view tree: mapBindings collects the root and the three id'd
 * views into a 4-slot array, the constructor casts them and passes them up, and the dirty flag
 * tracks only whether a rebind is still queued.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityHelpBindingImpl extends ActivityHelpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.sbtn_back, 1);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.sbtn_agree, 2);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.wv, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 = three ids plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent's order is agree, back, web view, so bindings[2] goes first and bindings[1]
    // second.
    super(bindingComponent, root, 0
        , (com.zenreren.znbkxx.teacher.widget.ScaleButton) bindings[2]
        , (com.zenreren.znbkxx.teacher.widget.ScaleButton) bindings[1]
        , (android.webkit.WebView) bindings[3]
        );
    // The cast expects a LinearLayout root.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first rebind; until executeBindings runs, hasPendingBindings returns true.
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
    // Ignores both arguments and reports success.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so there is no change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The only work done on rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
