/*
 * Binds the views of R.layout.activity_message to the typed fields of ActivityMessageBinding and
 * tracks whether a rebind is pending. The public constructor has mapBindings collect the view tree
 * into a four-slot array. The private constructor gives slots 1 to 3 to the superclass, keeps slot
 * 0 as the root LinearLayout, and then calls invalidateAll. There are no variables or observed
 * fields, so executeBindings only resets mDirtyFlags to 0.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityMessageBindingImpl extends ActivityMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id gets its slot in the mapBindings array. Slots 1 to 3 are taken here and slot 0 holds
    // the root, which is why the array size passed below is 4.
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_back, 1);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_hint, 2);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.rv_message, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag once mapping is done. setRootTag then stores this binding on root, so
    // a later lookup from that view returns this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces whatever the flags held, including the all-ones start value, with the single
        // bit 0x1. hasPendingBindings then reports true until executeBindings resets the flags.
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
      // Nothing is stored. The result is true for every id and value.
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
