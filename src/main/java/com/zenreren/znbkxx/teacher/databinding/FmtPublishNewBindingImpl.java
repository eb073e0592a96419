/*
 * Builds the fmt_publish_new binding. In one tree walk the constructor fills an eleven-slot array
 * with the root LinearLayout and ten id-tagged views, then passes them to the parent reordered to
 * its alphabetical parameter list. No values are bound, so invalidateAll, executeBindings and
 * hasPendingBindings only set, clear and read mDirtyFlags.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FmtPublishNewBindingImpl extends FmtPublishNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.cv, 1);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.edt_content, 2);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_close, 3);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_commit, 4);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_zsd_add, 5);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.ll_classic, 6);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_empty, 7);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.rv, 8);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.rv_classical, 9);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.rv_zsd, 10);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FmtPublishNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 = root slot plus ten id slots; the highest mapped slot, 10, must be below this size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FmtPublishNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // tvEmpty is the last argument but comes from slot 7. rv, rvClassical and rvZsd come from
    // slots 8, 9 and 10, in the same order as their ids.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the root's layout tag, then setRootTag records this binding on the root so bind can
    // reuse it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Queues executeBindings rather than running it now.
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
    // Every id is reported as set, but no value is stored or shown.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every change notification is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to bind, so a rebind only clears the flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
