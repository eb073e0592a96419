/*
 * Concrete binding for activity_add_classical. The constructor walks the inflated tree once,
 * stores each view with an id into a slot array, and hands the slots to the parent constructor as
 * typed fields. With no variables and no observed fields, the rebind cycle only toggles
 * mDirtyFlags. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAddClassicalBindingImpl extends ActivityAddClassicalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.rl_topbar, 1);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_title, 2);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_back, 3);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.cv, 4);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.edt_content, 5);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.rv, 6);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_save, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityAddClassicalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for eight slots: the root plus the seven views mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityAddClassicalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casting by index means each index must match the table above: bindings[1] is rl_topbar and
    // becomes rlTopbar, and bindings[2] is tv_title and becomes tvTitle.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag, then setRootTag records this binding on the root view so later
    // lookups from the view can reach it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // mDirtyFlags starts as all ones from its initializer, and this call replaces that value with
    // 1 before the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough, since executeBindings has nothing per-field to refresh.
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
      // Accepts any id and value without storing either, because this binding keeps no variables.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind, and it makes hasPendingBindings return false from
      // here on.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
