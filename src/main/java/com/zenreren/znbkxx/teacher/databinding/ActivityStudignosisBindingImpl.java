/*
 * Wraps a layout that has no bound variables. It finds 75 views in an inflated hierarchy and
 * passes them to the abstract parent's constructor. A static table maps each view ID to a slot
 * from 1 to 74 in a bindings array, and slot 0 holds the root ConstraintLayout. The public
 * constructor runs mapBindings with that table. The private constructor then casts each slot to
 * its view type, in the order the parent's parameters expect. With no variables or observed
 * fields, the dirty-flag cycle only sets and clears one bit, and executeBindings writes nothing to
 * any view.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityStudignosisBindingImpl extends ActivityStudignosisBinding {

    /**
     * Null because this layout binds no included layouts; it is handed to mapBindings unchanged.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view ID to its index in the bindings array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices run from 1 to 74 and must be unique and below 75, the array size passed to
        // mapBindings; index 0 is kept for the root. Each index is tied to a cast in the private
        // constructor: tv_tips_5 is put at 19, and bindings[19] is the first view handed to super.
        // Changing a number here without changing the matching cast hands the parent the wrong
        // view, or throws ClassCastException if the types differ.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.imageView23, 1);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_emotionBg, 2);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_useCount, 3);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_emotionQuestion, 4);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_lastFailedTime, 5);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.ScrollView, 6);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_comprehensiveStar, 7);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_Distribution, 8);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.view9, 9);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_scanQuestion, 10);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_classic, 11);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.wave, 12);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.cpb_5, 13);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_value_5, 14);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.rb_5, 15);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.cl_5, 16);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_name_5, 17);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_points_5, 18);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_tips_5, 19);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_type_5, 20);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_degree_5, 21);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.fcv_plates, 22);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_online_5, 23);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.fcv_5, 24);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.fcv_words, 25);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.cl_1, 26);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_points_1, 27);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.fcv_grammar, 28);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_language, 29);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_type_1, 30);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.fcv_language, 31);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_trait, 32);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_value_1, 33);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.fcv_trait, 34);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_study_trait, 35);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_name_2, 36);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.fcv_study_trait, 37);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.textView32, 38);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.cpb_2, 39);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_vocabulary, 40);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_2, 41);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.textView33, 42);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.v2, 43);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.imageView32, 44);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.cl_2, 45);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.imageView34, 46);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_wrong_2, 47);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.textView34, 48);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_value_3, 49);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.imageView33, 50);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_wrong_3, 51);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.imageView35, 52);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.rb_3, 53);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.textView37, 54);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_name_4, 55);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.imageView42, 56);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_wrong_4, 57);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.imageView37, 58);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.cpb_4, 59);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.textView39, 60);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_failed_6, 61);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.imageView38, 62);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.rb_6, 63);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.imageView40, 64);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_points_6, 65);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.textView41, 66);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.iv_wrong_6, 67);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.imageView36, 68);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_value_4, 69);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.imageView30, 70);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.rb_4, 71);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.fcv_4, 72);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_name_3, 73);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.tv_vocabulary, 74);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityStudignosisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 75 is the 74 mapped IDs plus the root at slot 0. If a view is added to the table, this
        // size has to grow with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 75, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the slots that mapBindings filled. The casts must follow the parent constructor's
     * parameter order exactly. The 0 passed to super is the count of local observable fields: none
     * are watched, so onFieldChange never sees a real field.
     */
    private ActivityStudignosisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (com.zenreren.znbkxx.teacher.widget.CirclePercentBar) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.fragment.app.FragmentContainerView) bindings[28]
            , (androidx.fragment.app.FragmentContainerView) bindings[31]
            , (androidx.fragment.app.FragmentContainerView) bindings[22]
            , (androidx.fragment.app.FragmentContainerView) bindings[37]
            , (androidx.fragment.app.FragmentContainerView) bindings[34]
            , (androidx.fragment.app.FragmentContainerView) bindings[25]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[40]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.RatingBar) bindings[49]
            , (android.widget.RatingBar) bindings[67]
            , (android.widget.RatingBar) bindings[55]
            , (android.widget.RatingBar) bindings[43]
            , (android.widget.RatingBar) bindings[61]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[59]
            , (android.view.View) bindings[9]
            , (com.zenreren.znbkxx.teacher.widget.WaveView) bindings[12]
            );
        // Slot 0 is the root, since no ID in sViewsWithIds maps to it. Its tag from inflation is
        // cleared, and setRootTag then ties this binding to the root view so a later bind on the
        // same view can find it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so invalidateAll narrows mDirtyFlags from all bits
        // set down to 0x1 and schedules one pass of executeBindings.
        invalidateAll();
    }

    /**
     * Marks the whole binding stale and asks for a rebind on the next frame.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read or
        // write under the same monitor. 0x1 is the only flag bit this class uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true between invalidateAll and the next executeBindings, and false after that. With
     * no included bindings, there are no child bindings to check.
     */
    @Override
    public boolean hasPendingBindings() {
        // The read happens under the lock so it sees the value last written by invalidateAll or
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable ID and value and stores nothing, because this layout declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * No observable fields are registered, so no change ever triggers a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag. With no expressions in the layout, no view is updated here.
     */
    @Override
    protected void executeBindings() {
        // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
