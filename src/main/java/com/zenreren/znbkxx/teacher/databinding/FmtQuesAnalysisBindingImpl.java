/*
 * Builds the fmt_ques_analysis binding. A single tree walk fills an eight-slot array with the root
 * LinearLayout and seven id-tagged views. The constructor then casts each slot into the parent's
 * fields. Nothing is bound, so the rebind cycle only moves mDirtyFlags: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FmtQuesAnalysisBindingImpl extends FmtQuesAnalysisBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.include, 1);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_audioIcon, 2);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.sb_musicProgress, 3);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_musicTime, 4);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_content, 5);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.rv, 6);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.wv, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FmtQuesAnalysisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 = root slot plus seven id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FmtQuesAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the alphabetical parameters: rv comes from slot 6 but is the
    // third argument, and tvContent from slot 5 precedes tvMusicTime from slot 4.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.SeekBar) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.webkit.WebView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag, then setRootTag stores this binding on the root so bind on
    // that view returns it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules the first rebind.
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
    // Accepts every id without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, matching the count of 0 given to the parent.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to bind, a rebind only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
