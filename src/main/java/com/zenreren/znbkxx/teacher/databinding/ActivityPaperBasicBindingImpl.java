/*
 * Connects the views of R.layout.activity_paper_basic to ActivityPaperBasicBinding and stores its
 * PaperViewModel variable. Construction maps the view tree into a 19-slot array, gives slots 1 to
 * 18 to the superclass, keeps slot 0 as the root LinearLayout, and then marks the binding dirty.
 * The model arrives either directly through setModel or through setVariable with id 2. Each path
 * sets a dirty bit and requests a rebind, and executeBindings clears the bits without updating any
 * view.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityPaperBasicBindingImpl extends ActivityPaperBasicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids get slots 1 to 18 in this order, so the array from mapBindings has 19 slots, counting
    // the root at slot 0.
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_back, 1);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_title, 2);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.fcv_paper, 3);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.group, 4);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_empty, 5);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_filter, 6);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_paper_icon, 7);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_search, 8);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_search1, 9);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_switch, 10);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_comment_num, 11);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_delete, 12);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_empty, 13);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_mark_num, 14);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_paper_num, 15);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_paper_publish, 16);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_score_rate, 17);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.circleProgress, 18);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityPaperBasicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityPaperBasicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's field name order, not slot order. circleProgress is slot
    // 18 but comes first, and tv_title is slot 2 but comes last, as tvTitle.
    super(bindingComponent, root, 0
        , (com.zenreren.znbkxx.teacher.widget.CircleProgress) bindings[18]
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.constraintlayout.widget.Group) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag once mapping is done. setRootTag then records this binding on root for
    // later lookup from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x2 alone, replacing the all-ones start value. A later setModel ORs in 0x1,
        // making the flags 0x3 until executeBindings resets them to 0.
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
    // Id 2 is the one id accepted, and the value is cast to PaperViewModel. A non-null object of
    // another type throws ClassCastException, while null passes the cast and clears the model. Any
    // other id changes nothing and returns false.
    if (2 == variableId) {
      setModel((com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModel(@Nullable com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel Model) {
    // The field is written before the dirty bit is set, so the rebind this call requests sees the
    // new model.
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of property id 2, the same id setVariable accepts, and then asks the base
    // class to schedule a rebind.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to the superclass is 0, so no observed field exists to react
    // to.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resets every bit, whether 0x1, 0x2 or both, in one locked write.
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
