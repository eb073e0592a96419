package com.zenreren.znbkxx.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPaperGoOnBindingImpl extends ItemPaperGoOnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.cl_root, 1);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.constraint_paper_live_sheet, 2);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_delete, 3);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_hastencall, 4);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_head, 5);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_menu, 6);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_modify, 7);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_more, 8);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_recall, 9);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_share, 10);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_state, 11);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.rl_comment, 12);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.rl_see_detail, 13);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.rl_share, 14);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.textView18, 15);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_average_score, 16);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_awaiting, 17);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_comment, 18);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_comment_num, 19);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_comment_total_num, 20);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_create_time, 21);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_delete, 22);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_detail, 23);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_evaluationed, 24);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_finished, 25);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_goon, 26);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_high_score, 27);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_importance, 28);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_looking, 29);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_mark, 30);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_need_publish, 31);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_newPublish, 32);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_papername, 33);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_publish, 34);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_repub, 35);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_set_name, 36);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_set_size, 37);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_stop, 38);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_submited, 39);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_time, 40);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_total, 41);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.v_head, 42);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemPaperGoOnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ItemPaperGoOnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.view.View) bindings[42]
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
