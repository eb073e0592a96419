/*
 * Binds a CommentViewModel's finished and unfinished counts to three text views: finished,
 * unfinished, and their sum as the problem total. setModel sets a dirty bit and requests a rebind;
 * executeBindings then reads the model's two MutableLiveData fields, registers them as observed
 * slots 0 and 1, and writes the texts. A later change in either LiveData comes back through
 * onFieldChange, which sets that slot's bit so the next pass refreshes only the affected text plus
 * the total. All dirty state lives in mDirtyFlags, read and written under the binding's own lock.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenreren.znbkxx.teacher.R;

public class FmtCommentsBindingImpl extends FmtCommentsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without a binding expression are listed; the root and the three count text
        // views are found through their binding tags at slots 0 to 3.
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.tv_classname, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.cardView, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.textView2, 9);
        sViewsWithIds.put(R.id.guideline3, 10);
        sViewsWithIds.put(R.id.tv_finished, 11);
        sViewsWithIds.put(R.id.textView5, 12);
        sViewsWithIds.put(R.id.tv_unfinished, 13);
        sViewsWithIds.put(R.id.textView6, 14);
        sViewsWithIds.put(R.id.textView3, 15);
        sViewsWithIds.put(R.id.tv_type_high, 16);
        sViewsWithIds.put(R.id.tbl, 17);
        sViewsWithIds.put(R.id.vp, 18);
        sViewsWithIds.put(R.id.guideline4, 19);
        sViewsWithIds.put(R.id.view_empty, 20);
        sViewsWithIds.put(R.id.iv_empty, 21);
        sViewsWithIds.put(R.id.tv_empty, 22);
        sViewsWithIds.put(R.id.group, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FmtCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: index 0 is the root, 1 to 3 the bound text views, and 4 to 23 the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FmtCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields match the two LiveData registrations, ids 0 and 1, made in
        // executeBindings.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (com.zenreren.znbkxx.teacher.widget.CirclePercentBar) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[20]
            , (androidx.viewpager2.widget.ViewPager2) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These three views carry binding expressions, so the tags used to find them are cleared
        // after mapping.
        this.tvFinishedNum.setTag(null);
        this.tvProblemNum.setTag(null);
        this.tvUnfinishedNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is a full refresh: it lies inside all three masks 0xd, 0xe and 0xf, so
                // every text is rewritten.
                mDirtyFlags = 0x8L;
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
        // 2 is the id of the "model" variable
        if (2 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // under id 2.
            setModel((com.zenreren.znbkxx.teacher.viewmodel.CommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.zenreren.znbkxx.teacher.viewmodel.CommentViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 also lies in all three masks, so a new model refreshes every text and
            // re-registers its LiveData.
            mDirtyFlags |= 0x4L;
        }
        // Property listeners hear of the change to id 2 before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 was registered with model.unfinishedNum and slot 1 with
                // model.finishedNum, so each object is that LiveData.
                return onChangeModelUnfinishedNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelFinishedNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUnfinishedNum(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelUnfinishedNum, int fieldId) {
        // 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is in masks 0xd and 0xf: the unfinished text and the total refresh, the
                    // finished text does not.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFinishedNum(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelFinishedNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is in masks 0xe and 0xf, so the finished text and the total refresh.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change arriving during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelFinishedNumText = null;
        com.zenreren.znbkxx.teacher.viewmodel.CommentViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelUnfinishedNum = null;
        java.lang.Integer modelUnfinishedNumValue = null;
        java.lang.String modelUnfinishedNumText = null;
        int safeUnboxModelUnfinishedNum = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelFinishedNum = null;
        int modelFinishedNumSafeUnbox = 0;
        java.lang.Integer modelFinishedNumValue = null;
        java.lang.String modelProblemNumText = null;

        if ((dirtyFlags & 0xfL) != 0) {

                if (model != null) {
                    // read model.unfinishedNum
                    modelUnfinishedNum = model.getUnfinishedNum();
                    // read model.finishedNum
                    modelFinishedNum = model.getFinishedNum();
                }
                // Registering on every pass moves the observers to the current model's LiveData; a
                // null argument drops the old registration, as happens when model is null.
                // LiveData changes are only observed once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, modelUnfinishedNum);
                updateLiveDataRegistration(1, modelFinishedNum);

                if (modelUnfinishedNum != null) {
                    // read model.unfinishedNum.getValue()
                    modelUnfinishedNumValue = modelUnfinishedNum.getValue();
                }
                if (modelFinishedNum != null) {
                    // read model.finishedNum.getValue()
                    modelFinishedNumValue = modelFinishedNum.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.unfinishedNum.getValue())
                safeUnboxModelUnfinishedNum = androidx.databinding.ViewDataBinding.safeUnbox(modelUnfinishedNumValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.finishedNum.getValue())
                modelFinishedNumSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelFinishedNumValue);

                // Both values come through safeUnbox, so a null model, a null LiveData or an unset
                // value counts as 0; the unfinished text is built only when bit 0x1, 0x4 or 0x8 is
                // set.
                if ((dirtyFlags & 0xdL) != 0) {
                        modelUnfinishedNumText = String.valueOf(safeUnboxModelUnfinishedNum);
                }
                // total problems = unfinished + finished
                modelProblemNumText = String.valueOf(safeUnboxModelUnfinishedNum + modelFinishedNumSafeUnbox);
                if ((dirtyFlags & 0xeL) != 0) {
                        modelFinishedNumText = String.valueOf(modelFinishedNumSafeUnbox);
                }
        }
        // When only bit 0x1 is set, modelFinishedNumText stays null but this check is false, so
        // tvFinishedNum keeps its old text rather than being cleared.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFinishedNum, modelFinishedNumText);
        }
        // The total is rewritten on any dirty bit; with unfinished 3 and finished 5 it shows "8",
        // and with a null model all three views show "0".
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProblemNum, modelProblemNumText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnfinishedNum, modelUnfinishedNumText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.unfinishedNum
        flag 1 (0x2L): model.finishedNum
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
