/*
 * Turns an inflated fmt_expand_train view tree into a binding by finding its root
 * ConstraintLayout, its RecyclerView and its TextView through a static id-to-slot table. The views
 * are handed to the abstract parent in its field order. Construction then marks the binding dirty
 * and requests a rebind. executeBindings does nothing but clear the dirty state, because this
 * layout binds no expressions and watches no observable fields.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.znbkxx.teacher.R;

public class FmtExpandTrainBindingImpl extends FmtExpandTrainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 stays free for the root, so R.id.rv goes to slot 1 and R.id.tv_expand to slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv, 1);
    sViewsWithIds.put(R.id.tv_expand, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FmtExpandTrainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots cover the root and the two mapped ids. The public constructor delegates so that
    // the array exists before the final fields are set.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FmtExpandTrainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the number of observable fields this binding watches, so onFieldChange never has a
    // listener to serve.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the root tag removes the layout marker once the views have been found. setRootTag
    // then makes the root view lead back to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Reset to the single bit 1 rather than kept at all ones. Either value counts as pending in
      // hasPendingBindings.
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
    synchronized(this) {
      // Only clears the flag, so a requested rebind changes no view.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
