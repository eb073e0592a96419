/*
 * Builds the fmt_comment_cloze_selection binding. One tree walk fills a six-slot array with the
 * root LinearLayout and five id-tagged views, which the parent constructor then stores. No
 * variables or observed fields exist, so the rebind cycle only sets, clears and reads mDirtyFlags.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FmtCommentClozeSelectionBindingImpl extends FmtCommentClozeSelectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_from, 1);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_questionname, 2);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_questionnum, 3);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.rv, 4);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.wv, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FmtCommentClozeSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots = root plus five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FmtCommentClozeSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Alphabetical parameters reorder the slots: rv comes from slot 4 but is passed first, and
    // tvFrom from slot 1 is passed second.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.webkit.WebView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the root's layout tag, then setRootTag stores this binding on the root so bind on that
    // view finds it.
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
    // Accepts any id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no field is observed, consistent with the count of 0 passed to the
    // parent.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to bind, this only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
