/*
 * Shows three String LiveData values from the PaperViewModel (answer time, start time and end
 * time) in three text views and keeps them current. Each LiveData is watched in a local field slot
 * (0, 1 or 2), and a change in a slot sets its own dirty bit. setModel sets bit 0x8 and
 * invalidateAll sets bit 0x10. executeBindings takes a snapshot of the bits and handles each value
 * whose own bit, the model bit or the full bit is set: it re-reads the LiveData from the model,
 * re-registers the observer and pushes the current value into the value's text view.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogEditdateBindingImpl extends DialogEditdateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only views that carry no expression are listed, in slots 4 to 8. Slots 1 to 3 hold the bound
    // texts, whose tags are cleared in the constructor.
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.btn_left_disable, 4);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.btn_right_disable, 5);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.btn_left, 6);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.btn_right, 7);
    sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_confirm, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public DialogEditdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root at 0, the bound texts at 1 to 3, and the id-only views at 4 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogEditdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 local fields reserve the observer slots for the three LiveData values watched in
    // executeBindings.
    super(bindingComponent, root, 3
        , (android.widget.Button) bindings[6]
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[7]
        , (android.widget.Button) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // mboundView1 is not exposed as a public field; it shows the answer time.
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView0.setTag(null);
    this.mboundView1.setTag(null);
    this.tvEndtime.setTag(null);
    this.tvStarttime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-pass bit. Every mask in executeBindings includes it, so all three texts
        // are refreshed.
        mDirtyFlags = 0x10L;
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
    // Id 2 is the model; any other id returns false.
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
    this.mModel = Model;
    synchronized(this) {
        // 0x8 is the model bit. All three masks include it, so a new model causes all three
        // LiveData values to be re-read and re-registered.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 is answer time, 1 is start
    // time and 2 is end time. An unknown slot returns false, which requests no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeModelAnswerTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeModelStartTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeModelEndTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelAnswerTime(androidx.lifecycle.MutableLiveData<java.lang.String> ModelAnswerTime, int fieldId) {
    // fieldId 0 is the whole-value change. Only then is bit 0x1 set and true returned, which
    // requests a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelStartTime(androidx.lifecycle.MutableLiveData<java.lang.String> ModelStartTime, int fieldId) {
    // Same pattern as above, with bit 0x2 for the start time.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelEndTime(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEndTime, int fieldId) {
    // Same pattern as above, with bit 0x4 for the end time.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reading the model into a local once keeps the whole pass on one model even if setModel runs
    // meanwhile.
    com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel model = mModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> modelAnswerTime = null;
    java.lang.String modelAnswerTimeGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> modelStartTime = null;
    java.lang.String modelStartTimeGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> modelEndTime = null;
    java.lang.String modelEndTimeGetValue = null;

    // 0x19 is the full bit 0x10, the model bit 0x8 and the answer-time bit 0x1. For example, after
    // only startTime changes, the flags are 0x2 and 0x2 & 0x19 is 0, so this block is skipped.
    if ((dirtyFlags & 0x19L) != 0) {

        if (model != null) {
            // read model.answerTime
            modelAnswerTime = model.getAnswerTime();
        }
        // Registering in slot 0 replaces any LiveData observed there before. When there is no
        // model this passes null, so nothing stays observed in that slot.
        updateLiveDataRegistration(0, modelAnswerTime);

        if (modelAnswerTime != null) {
            // read model.answerTime.getValue()
            modelAnswerTimeGetValue = modelAnswerTime.getValue();
        }
    }

    // 0x1a is the full bit, the model bit and the start-time bit 0x2.
    if ((dirtyFlags & 0x1aL) != 0) {

        if (model != null) {
            // read model.startTime
            modelStartTime = model.getStartTime();
        }
        updateLiveDataRegistration(1, modelStartTime);

        if (modelStartTime != null) {
            // read model.startTime.getValue()
            modelStartTimeGetValue = modelStartTime.getValue();
        }
    }

    // 0x1c is the full bit, the model bit and the end-time bit 0x4.
    if ((dirtyFlags & 0x1cL) != 0) {

        if (model != null) {
            // read model.endTime
            modelEndTime = model.getEndTime();
        }
        updateLiveDataRegistration(2, modelEndTime);

        if (modelEndTime != null) {
            // read model.endTime.getValue()
            modelEndTimeGetValue = modelEndTime.getValue();
        }
    }
    // These masks repeat the ones above, so a text is set only when its value was just re-read. A
    // null value leaves that text empty.
    if ((dirtyFlags & 0x19L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelAnswerTimeGetValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStarttime, modelStartTimeGetValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndtime, modelEndTimeGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model.answerTime
      flag 1 (0x2L): model.startTime
      flag 2 (0x4L): model.endTime
      flag 3 (0x8L): model
      flag 4 (0x10L): null
  flag mapping end*/
}
