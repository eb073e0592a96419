/*
 * Builds the fmt_my_comment binding by finding nine views: the root ConstraintLayout plus eight
 * id-tagged views, each placed at a fixed slot. Those slots are passed to the parent constructor
 * in the parent's field order. Construction clears the root tag, records the binding on the root,
 * and marks it dirty so a rebind is requested. The rebind pass only resets the dirty flag, because
 * this layout binds no values and tracks no observable fields.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenreren.znbkxx.teacher.R;

public class FmtMyCommentBindingImpl extends FmtMyCommentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids are numbered 1 to 8 in this table. Slot 0 belongs to the root ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dsv, 1);
    sViewsWithIds.put(R.id.view12, 2);
    sViewsWithIds.put(R.id.textView13, 3);
    sViewsWithIds.put(R.id.cv, 4);
    sViewsWithIds.put(R.id.edt_content, 5);
    sViewsWithIds.put(R.id.view13, 6);
    sViewsWithIds.put(R.id.textView16, 7);
    sViewsWithIds.put(R.id.rv, 8);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FmtMyCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots are needed: one for the root and eight for the table entries. If an entry is
    // added, this count must grow with it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FmtMyCommentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order comes from the parent's fields, not from the slot numbers. For example,
    // cv is the first argument but is read from bindings[4], because R.id.cv maps to 4. dsv comes
    // second from bindings[1].
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[4]
        , (com.zenreren.znbkxx.teacher.widget.DampScrollView) bindings[1]
        , (EditText) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[6]
        );
    // The root sits at slot 0 and is cast to ConstraintLayout, so the layout's root element must
    // be of that type.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Drops from the all-ones starting value to the single bit 1. Both are nonzero, so
      // hasPendingBindings returns true until the next pass.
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
      // Resets the flag without touching any view, since no expressions exist to evaluate.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
