/*
 * Concrete binding for activity_simple_detail_player that locates the layout's views and passes
 * them to the abstract parent. mapBindings fills a four-slot array: slot 0 is the root
 * LinearLayout, and slots 1 to 3 come from the ids in sViewsWithIds. No separate root field is
 * kept, because the root is the same object as activityDetailPlayer. With no variables in the
 * layout, the dirty flag only marks a pending rebind, and executeBindings clears it.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.widget.ScaleButton;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class ActivitySimpleDetailPlayerBindingImpl extends ActivitySimpleDetailPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_topbar, 1);
        sViewsWithIds.put(R.id.sbtn_topbarTitle, 2);
        sViewsWithIds.put(R.id.detail_player, 3);
    }

    public ActivitySimpleDetailPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers the root plus the three mapped ids; it must grow if a slot is added
        // to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySimpleDetailPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (StandardGSYVideoPlayer) bindings[3]
            , (RelativeLayout) bindings[1]
            , (ScaleButton) bindings[2]
            );
        // The root tag is cleared through the public field because slot 0 and activityDetailPlayer
        // are the same view.
        this.activityDetailPlayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value makes hasPendingBindings true until executeBindings runs.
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
        // No variables exist here, yet every id is reported as set.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
