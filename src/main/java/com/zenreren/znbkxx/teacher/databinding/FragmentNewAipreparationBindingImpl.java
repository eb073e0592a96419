/*
 * Binds the new AI preparation fragment layout to its views. A static table maps 29 view ids to
 * slots in a 30-entry array, and the public constructor fills that array from the inflated root
 * and passes the typed views to the base binding. No data bindings are held. A PaperViewModel can
 * be stored through setVariable or setModel, but executeBindings reads nothing and only clears the
 * dirty flags, so no view changes when the model changes.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenreren.znbkxx.teacher.R;

public class FragmentNewAipreparationBindingImpl extends FragmentNewAipreparationBinding  {

    /**
     * No other layouts are included, so no slots are reserved for included bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * numbers here run from 1 to 29, and they must agree with the indexes read in the private
     * constructor.
     */
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.imageView28, 14);
        sViewsWithIds.put(R.id.iv_tutor, 17);
        sViewsWithIds.put(R.id.iv_xxzlk, 20);
        sViewsWithIds.put(R.id.tv_tutor, 16);
        sViewsWithIds.put(R.id.tv_xxzlk, 19);
        sViewsWithIds.put(R.id.view2, 21);
        sViewsWithIds.put(R.id.v_sub_1, 1);
        sViewsWithIds.put(R.id.tv_sub_name_1, 2);
        sViewsWithIds.put(R.id.rl_sub_1, 3);
        sViewsWithIds.put(R.id.lin_user_center, 4);
        sViewsWithIds.put(R.id.tv_user_center_sub_item, 5);
        sViewsWithIds.put(R.id.iv_user_center_sub, 7);
        sViewsWithIds.put(R.id.imageView29, 8);
        sViewsWithIds.put(R.id.iv_location, 9);
        sViewsWithIds.put(R.id.iv_jkyb, 10);
        sViewsWithIds.put(R.id.iv_kjgj, 11);
        sViewsWithIds.put(R.id.iv_wltk, 12);
        sViewsWithIds.put(R.id.tv_wltk, 13);
        sViewsWithIds.put(R.id.lin_my_tkt, 15);
        sViewsWithIds.put(R.id.tv_my_tkt, 18);
        sViewsWithIds.put(R.id.recyclerView, 22);
        sViewsWithIds.put(R.id.main_srl, 23);
        sViewsWithIds.put(R.id.nsv_bk, 24);
        sViewsWithIds.put(R.id.vx2, 25);
        sViewsWithIds.put(R.id.view_studying, 26);
        sViewsWithIds.put(R.id.group, 27);
        sViewsWithIds.put(R.id.group_empty, 28);
        sViewsWithIds.put(R.id.v_alpha, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The array size 30 is the 29 id slots plus the root at slot 0. A view whose id is absent from
     * the inflated layout leaves its slot null.
     */
    public FragmentNewAipreparationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentNewAipreparationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[21]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, which mapBindings used to find it. setRootTag then stores this
        // binding on the root, so a later bind on the same view finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this layout's only flag and means rebind everything. It replaces the
                // all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only when the id matches the model. Any other id returns false and leaves the
        // binding unchanged.
        boolean variableSet = true;
        // 2 is the id of the "model" variable
        if (2 == variableId) {
            setModel((com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel Model) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, since no view in
        // this layout reads the model.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in this layout is bound, so a pass just clears the flags and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
