/*
 * Concrete fragment_aipreparation binding that drives a single view, the CircleProgress vProgress,
 * from the model's mProgressValue LiveData of Float. Three dirty bits share state under the
 * instance lock: 0x1 when the LiveData emits, 0x2 when setModel swaps the model, and 0x4 for a
 * full invalidate. executeBindings snapshots and clears the bits, then re-reads
 * model.getMProgressValue(). It re-registers that LiveData as local field 0, so later emissions
 * return through onFieldChange, and writes the unboxed value into vProgress. The other views are
 * only located and handed to the base class.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenreren.znbkxx.teacher.R;

public class FragmentAipreparationBindingImpl extends FragmentAipreparationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 2 to 28. Slot 0 is the root, and slot 1, which is not listed here,
        // holds vProgress, whose tag is cleared after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_classname, 3);
        sViewsWithIds.put(R.id.swipeLayout, 4);
        sViewsWithIds.put(R.id.nsv, 5);
        sViewsWithIds.put(R.id.view19, 6);
        sViewsWithIds.put(R.id.view5, 7);
        sViewsWithIds.put(R.id.textView59, 8);
        sViewsWithIds.put(R.id.textView61, 9);
        sViewsWithIds.put(R.id.tv_coverrate, 10);
        sViewsWithIds.put(R.id.tv_difficulty, 11);
        sViewsWithIds.put(R.id.ll, 12);
        sViewsWithIds.put(R.id.tv_textbook, 13);
        sViewsWithIds.put(R.id.tv_topic, 14);
        sViewsWithIds.put(R.id.tv_test, 15);
        sViewsWithIds.put(R.id.tv_library, 16);
        sViewsWithIds.put(R.id.tv_local, 17);
        sViewsWithIds.put(R.id.tv_emu, 18);
        sViewsWithIds.put(R.id.tv_ai_review, 19);
        sViewsWithIds.put(R.id.tv_paperNum, 20);
        sViewsWithIds.put(R.id.view, 21);
        sViewsWithIds.put(R.id.textView2, 22);
        sViewsWithIds.put(R.id.tv_filter, 23);
        sViewsWithIds.put(R.id.rvPaper, 24);
        sViewsWithIds.put(R.id.iv, 25);
        sViewsWithIds.put(R.id.tv_empty, 26);
        sViewsWithIds.put(R.id.group, 27);
        sViewsWithIds.put(R.id.group2, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public FragmentAipreparationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 29 slots are the root, vProgress and the 27 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentAipreparationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field: index 0 is the model's mProgressValue LiveData, which
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.GridLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (com.zenreren.znbkxx.teacher.widget.CircleProgress) bindings[1]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // vProgress's tag is cleared like the root's once the view sits in its field.
        this.vProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit. It lies within the 0x7 mask, so the next pass re-reads
                // the model chain and rewrites vProgress.
                mDirtyFlags = 0x4L;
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
        // 2 is the id used for model, matching notifyPropertyChanged(2). Any other id returns
        // false, telling the caller that this layout has no such variable.
        if (2 == variableId) {
            setModel((com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets the model bit, announces property 2 to listeners and schedules a rebind. The
            // new model's LiveData is only watched once executeBindings registers it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the progress LiveData, is watched; any other index counts as no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMProgressValue((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMProgressValue(androidx.lifecycle.MutableLiveData<java.lang.Float> ModelMProgressValue, int fieldId) {
        // A LiveData emission arrives with fieldId 0, which sets bit 0x1 and returns true so that
        // a rebind is scheduled. Other ids mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change arriving during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Float> modelMProgressValue = null;
        float androidxDatabindingViewDataBindingSafeUnboxModelMProgressValue = 0f;
        java.lang.Float modelMProgressValueGetValue = null;
        com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel model = mModel;

        // Any of the three bits triggers the full read. For example, setModel leaves 0x2, and 0x2
        // & 0x7 is 0x2, so the LiveData is looked up again from the new model.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.mProgressValue
                    modelMProgressValue = model.getMProgressValue();
                }
                // Called even when the value is null, so a replaced or cleared model stops being
                // observed and only the current LiveData reports into onFieldChange.
                updateLiveDataRegistration(0, modelMProgressValue);


                // With no model or no LiveData, the boxed value stays null. safeUnbox turns null
                // into 0f, so vProgress drops to 0 rather than keeping an old value.
                if (modelMProgressValue != null) {
                    // read model.mProgressValue.getValue()
                    modelMProgressValueGetValue = modelMProgressValue.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.mProgressValue.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelMProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(modelMProgressValueGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This is the only view write in the binding; a LiveData holding 0.75f, for example,
            // reaches setValue(0.75f).
            this.vProgress.setValue(androidxDatabindingViewDataBindingSafeUnboxModelMProgressValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.mProgressValue
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
