/*
 * Concrete binding for activity_answer_skill_comment. On construction it fills an eight-slot array
 * from the tree, using the id table below, and feeds the typed slots to the parent constructor.
 * Since no variables or observable fields exist, binding work reduces to managing mDirtyFlags.
 * invalidateAll raises the flag and requests a rebind, and executeBindings lowers it again.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAnswerSkillCommentBindingImpl extends ActivityAnswerSkillCommentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The slot index, not the id value, decides which constructor argument a view becomes; slot 0
    // is kept for the root.
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.rl_topbar, 1);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_back, 2);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_title, 3);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_save, 4);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_publish, 5);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tbl_comment, 6);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.vp, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityAnswerSkillCommentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for eight slots: the root plus seven views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityAnswerSkillCommentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are passed out of numeric order to match the parent's parameter order: bindings[2]
    // (iv_back) goes first as ivBack, then bindings[5] (iv_publish) as ivPublish, then bindings[4]
    // (iv_save) as ivSave.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (androidx.viewpager2.widget.ViewPager2) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag, and setRootTag then stores this binding on the root so later
    // lookups from the view can reach it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flag with 1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit suffices here, because there are no fields whose changes need separate tracking.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flag under the same lock the writers use, so a concurrent clear is seen
      // consistently.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so a field-change callback
    // never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all a rebind does here, since no expression sets any view property.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
