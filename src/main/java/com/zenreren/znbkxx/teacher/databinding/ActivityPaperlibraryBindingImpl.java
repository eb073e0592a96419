package com.zenreren.znbkxx.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPaperlibraryBindingImpl extends ActivityPaperlibraryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.sbtn_back, 1);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_title, 2);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_switch, 3);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.chip_a, 4);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.chip_b, 5);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.chip_c, 6);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.edt_search, 7);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_search, 8);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.view_history, 9);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_paper_num, 10);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.swipe_layout, 11);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.rv, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityPaperlibraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPaperlibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[4]
            , (com.google.android.material.chip.Chip) bindings[5]
            , (com.google.android.material.chip.Chip) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.zenreren.znbkxx.teacher.widget.ScaleButton) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        // batch finished
    }
    // Listener Stub Implementations
    // callback implementations
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
