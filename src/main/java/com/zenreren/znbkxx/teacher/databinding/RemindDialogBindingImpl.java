/*
 * Wires the reminder dialog's cancel and confirm buttons to the current Presenter. The constructor
 * collects the root and both buttons, creates two click listeners tagged with source ids 1 and 2,
 * and calls invalidateAll. The first executeBindings then attaches those listeners. A click
 * returns through _internalCallbackOnClick, which reads mPresenter at that moment and dispatches
 * by source id to onCancel or onClick. setPresenter only stores the presenter and raises bit 0x1,
 * which executeBindings clears without attaching anything again.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RemindDialogBindingImpl extends RemindDialogBinding implements com.zenreren.znbkxx.teacher.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  public RemindDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RemindDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags that located the buttons once the buttons are stored in their fields.
    this.betaCancelButton.setTag(null);
    this.betaConfirmButton.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.zenreren.znbkxx.teacher.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.zenreren.znbkxx.teacher.generated.callback.OnClickListener(this, 2);
    // Must follow the listener creation: the rebind it requests attaches mCallback1 and mCallback2
    // through bit 0x2, and would otherwise attach null listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 3 is the id of "presenter" in the mapper's variable table.
    if (3 == variableId) {
      setPresenter((com.zenreren.znbkxx.teacher.ui.Presenter) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setPresenter(@Nullable com.zenreren.znbkxx.teacher.ui.Presenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property id 3 matches setVariable; listeners registered on this binding for that id are told
    // the presenter changed.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under one lock means a set that lands during this pass raises a fresh
      // bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {
      // The click callbacks read mPresenter when they fire, so they are set once.
      this.betaCancelButton.setOnClickListener(mCallback1);
      this.betaConfirmButton.setOnClickListener(mCallback2);
    }
  }
  // Listener Stub Implementations
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    com.zenreren.znbkxx.teacher.ui.Presenter presenter = mPresenter;
    // A null presenter makes both buttons do nothing; a source id other than 1 or 2 also does
    // nothing.
    if (presenter == null) {
      return;
    }
    switch(sourceId) {
      case 1: {
        // android:onClick="@{presenter::onCancel}"
        presenter.onCancel(callbackArg_0);
        break;
      }
      case 2: {
        // android:onClick="@{presenter::onClick}"
        presenter.onClick(callbackArg_0);
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
