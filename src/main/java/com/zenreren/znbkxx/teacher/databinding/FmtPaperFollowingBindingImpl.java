/*
 * Concrete binding for fmt_paper_following. A static table gives each identified view a slot
 * index, and mapBindings fills a ten-slot array from the root view. The private constructor casts
 * those slots into the parent's view fields, with slot 0 as the root CoordinatorLayout. A
 * dirty-flag word set by invalidateAll keeps hasPendingBindings true until executeBindings clears
 * it; no view property is written during execution. The only accepted variable is the model,
 * stored through setModel.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenreren.znbkxx.teacher.R;

public class FmtPaperFollowingBindingImpl extends FmtPaperFollowingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the bindings indexes cast in the private constructor. For
        // example, R.id.edt_search maps to 5, and bindings[5] becomes edtSearch. Slot 0 is left
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.cons, 2);
        sViewsWithIds.put(R.id.tv_classname, 3);
        sViewsWithIds.put(R.id.iv_switch, 4);
        sViewsWithIds.put(R.id.edt_search, 5);
        sViewsWithIds.put(R.id.tv_search, 6);
        sViewsWithIds.put(R.id.ibn_search, 7);
        sViewsWithIds.put(R.id.tbl, 8);
        sViewsWithIds.put(R.id.vp, 9);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * Starts at -1 so the binding counts as pending even before invalidateAll runs. Any nonzero
     * value means a rebind is outstanding.
     */
    private long mDirtyFlags = -1L;

    public FmtPaperFollowingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 10 covers the root in slot 0 plus the nine mapped views in slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FmtPaperFollowingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero passed as the local field count means no observable fields are tracked, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag; setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so a fresh binding reports
        // pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: after construction the flags are 0x2 and hasPendingBindings returns
                // true. executeBindings resets them to 0, after which hasPendingBindings returns
                // false.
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
        // Only variable id 2 is handled. Any other id leaves the model untouched and returns
        // false.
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
        // Stores the model without setting dirty flags or requesting a rebind.
        this.mModel = Model;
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
}
