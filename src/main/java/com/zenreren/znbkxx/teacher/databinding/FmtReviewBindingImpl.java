/*
 * Fills FmtReviewBinding's view fields from one mapBindings pass and tracks the model with two
 * dirty bits: 0x1 for the model and 0x2 for a full invalidation. setVariable and setModel raise
 * bits and request a rebind. executeBindings then clears every bit without reading the model or
 * touching any view. The root CoordinatorLayout is kept in mboundView0.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FmtReviewBindingImpl extends FmtReviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots follow this list, not the superclass's parameter order, so the constructor reorders
    // them: edt_search sits in slot 5 yet is passed third, as edtSearch, and slot 0 is the root,
    // giving the array size 9.
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.app_bar, 1);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.cons, 2);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_classname, 3);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_switch, 4);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.edt_search, 5);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.ibn_search, 6);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_search, 7);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.frame, 8);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public FmtReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FmtReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.EditText) bindings[5]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.ImageButton) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending model bit is folded into the full-invalidation
        // bit, which covers everything.
        mDirtyFlags = 0x2L;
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
    // 2 is the model's property id, the same one setModel passes to notifyPropertyChanged; any
    // other id returns false and changes nothing. A value of the wrong type fails the cast with
    // ClassCastException, while null passes through.
    if (2 == variableId) {
      setModel((com.zenreren.znbkxx.teacher.viewmodel.UserInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModel(@Nullable com.zenreren.znbkxx.teacher.viewmodel.UserInfoViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
        // ORed in so a pending full-invalidation bit is not lost.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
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
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
  flag mapping end*/
}
