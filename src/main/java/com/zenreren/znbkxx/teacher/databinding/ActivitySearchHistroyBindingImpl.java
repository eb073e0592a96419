/*
 * Binds the search history layout, which has no bound expressions. The root and five id'd views
 * fill a six-slot array, and the constructor casts each entry for the parent's fields. There are
 * no variables or observed fields, so mDirtyFlags alone tracks whether a rebind is pending.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySearchHistroyBindingImpl extends ActivitySearchHistroyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The put order fixes each view's slot; the constructor reads bindings[1] for edtSearch and
    // bindings[5] for viewSearch.
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.edt_search, 1);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_empty, 2);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.linear_layout, 3);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_cancel, 4);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.view_search, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivitySearchHistroyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 plus the five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivitySearchHistroyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the root's tag and stores this binding on the root before the first rebind is
    // requested.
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
    // Accepts any variableId without storing it.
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
      // Only the flag is cleared, which ends the pending state.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
