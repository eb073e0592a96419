/*
 * Connects the composition-comment layout's views to the ActivityCompositionCommentBinding fields:
 * the constructor asks mapBindings for 26 slots, casts each slot to its view type and hands them
 * to the parent class. No expressions are evaluated, so the dirty flag is the only state: the
 * constructor and invalidateAll set it, hasPendingBindings reports it, and executeBindings just
 * clears it. Every access to the flag is synchronized on the binding.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.widget.CirclePercentBar;
import com.zenreren.znbkxx.teacher.widget.ScaleButton;

public class ActivityCompositionCommentBindingImpl extends ActivityCompositionCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids take slots 1 to 25.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb, 1);
        sViewsWithIds.put(R.id.pb_about, 2);
        sViewsWithIds.put(R.id.pb_sections, 3);
        sViewsWithIds.put(R.id.pb_sentence, 4);
        sViewsWithIds.put(R.id.pb_vocab, 5);
        sViewsWithIds.put(R.id.rl, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.sbtn_back, 8);
        sViewsWithIds.put(R.id.text_view, 9);
        sViewsWithIds.put(R.id.text_view112, 10);
        sViewsWithIds.put(R.id.text_view113, 11);
        sViewsWithIds.put(R.id.text_view114, 12);
        sViewsWithIds.put(R.id.text_view115, 13);
        sViewsWithIds.put(R.id.tv_comment, 14);
        sViewsWithIds.put(R.id.tv_full_sore, 15);
        sViewsWithIds.put(R.id.tv_score, 16);
        sViewsWithIds.put(R.id.tv_score_about, 17);
        sViewsWithIds.put(R.id.tv_score_sections, 18);
        sViewsWithIds.put(R.id.tv_score_sentence, 19);
        sViewsWithIds.put(R.id.tv_score_vocab, 20);
        sViewsWithIds.put(R.id.tv_title, 21);
        sViewsWithIds.put(R.id.tv_unit, 22);
        sViewsWithIds.put(R.id.view, 23);
        sViewsWithIds.put(R.id.view2, 24);
        sViewsWithIds.put(R.id.view20, 25);
    }
    // views
    @NonNull
    private final ViewGroup mboundView0;

    public ActivityCompositionCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots = 25 mapped ids + the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityCompositionCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Each bindings[n] cast must match the view at slot n in sViewsWithIds,
        // e.g. slot 1 (R.id.cb) is a CirclePercentBar, or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (CirclePercentBar) bindings[1]
            , (ProgressBar) bindings[2]
            , (ProgressBar) bindings[3]
            , (ProgressBar) bindings[4]
            , (ProgressBar) bindings[5]
            , (RelativeLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (ScaleButton) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (View) bindings[23]
            , (View) bindings[24]
            , (View) bindings[25]
            );
        this.mboundView0 = (ViewGroup) bindings[0];
        // Clears the root's tag that mapBindings read; setRootTag then records this binding on the
        // root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; any nonzero value means a rebind is pending.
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
        // Nothing is stored: every variable id gets true back.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; with 0 observed fields there are no field changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the flag, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
