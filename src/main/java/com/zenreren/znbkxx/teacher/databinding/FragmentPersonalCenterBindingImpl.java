/*
 * Keeps the personal center header in step with a UserInfoViewModel: the student name text follows
 * the model's userName LiveData and the head image follows its photoPath LiveData. Setting the
 * model, or either LiveData emitting, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits and updates only the views whose inputs changed.
 * Each pass also re-registers the observers in slots 0 and 1 on the current model's LiveData, so a
 * new model replaces the old observers.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenreren.znbkxx.teacher.R;

public class FragmentPersonalCenterBindingImpl extends FragmentPersonalCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only four views are found by id. ivHead and tvStuName fill slots 1 and 2 through layout
        // binding tags, which is why the constructor clears their tags.
        sViewsWithIds.put(R.id.imageView25, 3);
        sViewsWithIds.put(R.id.tv_more, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.btn_exit, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPersonalCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root, the two tagged views and the four id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the observer slots used for photoPath (0) and userName
        // (1).
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.zenreren.znbkxx.teacher.widget.CircleImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.ivHead.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvStuName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the rebind-all bit. It lies inside both masks, 0xd and 0xe, so both views
                // update on the next pass.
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
            setModel((com.zenreren.znbkxx.teacher.viewmodel.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zenreren.znbkxx.teacher.viewmodel.UserInfoViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 marks the model itself as changed. It also lies inside both masks, so both views
            // are refreshed and both LiveData are re-registered.
            mDirtyFlags |= 0x4L;
        }
        // 2 is the model property id, the same id that setVariable checks.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot given to updateLiveDataRegistration: 0 for photoPath
        // and 1 for userName.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPhotoPath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPhotoPath(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPhotoPath, int fieldId) {
        // fieldId 0 means the whole value changed, which is how a LiveData emission arrives.
        // Returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next one instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String modelPhotoPathGetValue = null;
        java.lang.String modelUserNameGetValue = null;
        com.zenreren.znbkxx.teacher.viewmodel.UserInfoViewModel model = mModel;

        // 0xf covers every flag, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines photoPath (0x1), model (0x4) and rebind-all (0x8). For example, a
            // userName emission sets only 0x2, and 0x2 & 0xd is 0, so the image is not reloaded.
            if ((dirtyFlags & 0xdL) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> modelPhotoPath = null;
                    if (model != null) {
                        // read model.photoPath
                        modelPhotoPath = model.getPhotoPath();
                    }
                    // Also runs when the model is null, passing null so that any observer on a
                    // previous model's photoPath is dropped.
                    updateLiveDataRegistration(0, modelPhotoPath);


                    if (modelPhotoPath != null) {
                        // read model.photoPath.getValue()
                        modelPhotoPathGetValue = modelPhotoPath.getValue();
                    }
            }
            // 0xe combines userName (0x2), model (0x4) and rebind-all (0x8). A photoPath emission,
            // 0x1, misses this mask.
            if ((dirtyFlags & 0xeL) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> modelUserName = null;
                    if (model != null) {
                        // read model.userName
                        modelUserName = model.getUserName();
                    }
                    updateLiveDataRegistration(1, modelUserName);


                    if (modelUserName != null) {
                        // read model.userName.getValue()
                        modelUserNameGetValue = modelUserName.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no model, or a LiveData holding no value, the value passed is null.
            com.zenreren.znbkxx.teacher.adapter.BindingAdaptersKt.bindImageFromUrl(this.ivHead, modelPhotoPathGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null name is passed on to setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStuName, modelUserNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.photoPath
        flag 1 (0x2L): model.userName
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
