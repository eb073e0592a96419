/*
 * Binds the study-analysis layout to a view model and a click presenter: four string observables
 * on the view model fill four text views, and four clickable views pass their taps to the
 * presenter. Setters, observable change callbacks and invalidateAll only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits under the lock, then
 * re-reads just the values whose bits are set. A new view model moves the listener onto each of
 * its four fields, so updates from a replaced model stop reaching the views.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenreren.znbkxx.teacher.R;

public class ActivityStudyAnalysisBindingImpl extends ActivityStudyAnalysisBinding implements com.zenreren.znbkxx.teacher.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts with their own bindings.
        sIncludes = null;
        // Maps layout ids to slots 9 to 36 of the array filled by mapBindings; these views get no
        // values here and are only handed to the superclass fields, while slots 0 to 8 hold the
        // root and the views whose text or click listener is set below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_topbar, 9);
        sViewsWithIds.put(R.id.tv_statistic, 10);
        sViewsWithIds.put(R.id.rv_statistic, 11);
        sViewsWithIds.put(R.id.tv_performance, 12);
        sViewsWithIds.put(R.id.v_performance, 13);
        sViewsWithIds.put(R.id.tv_distribution, 14);
        sViewsWithIds.put(R.id.acv_analysis, 15);
        sViewsWithIds.put(R.id.rv_analysis, 16);
        sViewsWithIds.put(R.id.textView11, 17);
        sViewsWithIds.put(R.id.v_spilt, 18);
        sViewsWithIds.put(R.id.tv_cartogram, 19);
        sViewsWithIds.put(R.id.chart_scoring, 20);
        sViewsWithIds.put(R.id.ll_brief_intro, 21);
        sViewsWithIds.put(R.id.tv_class_score, 22);
        sViewsWithIds.put(R.id.v_class_score, 23);
        sViewsWithIds.put(R.id.rl1, 24);
        sViewsWithIds.put(R.id.ll1, 25);
        sViewsWithIds.put(R.id.tv_class_chart, 26);
        sViewsWithIds.put(R.id.rl2, 27);
        sViewsWithIds.put(R.id.textView15, 28);
        sViewsWithIds.put(R.id.chart_class_scoring, 29);
        sViewsWithIds.put(R.id.tv_list, 30);
        sViewsWithIds.put(R.id.v_list, 31);
        sViewsWithIds.put(R.id.ll_header, 32);
        sViewsWithIds.put(R.id.rl_total, 33);
        sViewsWithIds.put(R.id.tv_finish, 34);
        sViewsWithIds.put(R.id.ll_header2, 35);
        sViewsWithIds.put(R.id.rv_list, 36);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback14;
    /**
     * Bit set of pending work, guarded by synchronized(this); the bits are listed in the flag
     * mapping at the end. It starts with every bit set, but the constructor's invalidateAll
     * replaces that with 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityStudyAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the size of the view array, slots 0 to 36, which covers the highest index put in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityStudyAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves one observable registration slot each for minItem, maxItem, title and
        // count, numbered 0 to 3 as onFieldChange and updateRegistration use them.
        super(bindingComponent, root, 4
            , (com.zenreren.znbkxx.teacher.ui.mpAndroidChart.AnnularChartView) bindings[15]
            , (com.github.mikephil.charting.charts.BarChart) bindings[29]
            , (com.github.mikephil.charting.charts.CombinedChart) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.zenreren.znbkxx.teacher.widget.ScaleButton) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tags that marked bound views during inflation; setRootTag then links the root
        // view back to this binding.
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.sbtnBack.setTag(null);
        this.tvAll.setTag(null);
        this.tvCount.setTag(null);
        this.tvMonth.setTag(null);
        this.tvTitle.setTag(null);
        this.tvWeek.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.zenreren.znbkxx.teacher.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.zenreren.znbkxx.teacher.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.zenreren.znbkxx.teacher.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.zenreren.znbkxx.teacher.generated.callback.OnClickListener(this, 3);
        // Schedules the first full pass, so text and click listeners are set once bindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs in the flag; 0x40 is inside every mask
                // executeBindings tests (0x5f, 0x51, 0x52, 0x54, 0x58, 0x40), so this one bit
                // forces every value to be re-read and every listener set.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 and 3 are the generated ids for vm and presenter; any other id changes nothing and is
        // reported with false.
        if (5 == variableId) {
            setVm((com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.StudyAnalysisViewModel) variable);
        }
        else if (3 == variableId) {
            setPresenter((com.zenreren.znbkxx.teacher.ui.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.StudyAnalysisViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is in all four field masks, so a new view model re-reads and re-registers all
            // four strings on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.zenreren.znbkxx.teacher.ui.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings contains 0x20, so a new presenter changes no view; the
            // click callbacks read mPresenter each time they fire.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMinItem((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMaxItem((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMinItem(androidx.databinding.ObservableField<java.lang.String> VmMinItem, int fieldId) {
        // fieldId 0 means the whole observable changed; returning true makes the base class
        // schedule a rebind for the bit set here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMaxItem(androidx.databinding.ObservableField<java.lang.String> VmMaxItem, int fieldId) {
        // Same pattern as onChangeVmMinItem; bit 0x2 later drives mboundView7.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // Bit 0x4 later refreshes tvTitle.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCount(androidx.databinding.ObservableField<java.lang.String> VmCount, int fieldId) {
        // Bit 0x8 later refreshes tvCount.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmMinItem = null;
        java.lang.String vmMaxItemGet = null;
        java.lang.String vmMinItemGet = null;
        java.lang.String vmCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMaxItem = null;
        androidx.databinding.ObservableField<java.lang.String> vmCount = null;
        com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.StudyAnalysisViewModel vm = mVm;
        com.zenreren.znbkxx.teacher.ui.Presenter presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGet = null;

        // 0x5f covers bits 0 to 4 and 6, each bit that can require reading the view model; a
        // pending 0x20 alone skips every read.
        if ((dirtyFlags & 0x5fL) != 0) {


            // Example: only minItem changed, so dirtyFlags is 0x1; 0x1 & 0x51 is nonzero, so
            // minItem is re-read and mboundView8 updated, while 0x1 & 0x52, 0x54 and 0x58 are
            // zero, so the other three views keep their text.
            if ((dirtyFlags & 0x51L) != 0) {
                    if (vm != null) {
                        // read vm.minItem
                        vmMinItem = vm.getMinItem();
                    }
                    // Moves the slot-0 listener to the current field; with a null vm this passes
                    // null, dropping the listener on the old field, and the text later becomes
                    // null.
                    updateRegistration(0, vmMinItem);
                }
            if ((dirtyFlags & 0x52L) != 0) {
                    if (vm != null) {
                        // read vm.maxItem
                        vmMaxItem = vm.getMaxItem();
                    }
                    updateRegistration(1, vmMaxItem);
                }
            if ((dirtyFlags & 0x54L) != 0) {
                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                    updateRegistration(2, vmTitle);
                }
            if ((dirtyFlags & 0x58L) != 0) {
                    if (vm != null) {
                        // read vm.count
                        vmCount = vm.getCount();
                    }
                    updateRegistration(3, vmCount);
                }

            // Values are read only after every registration is updated; a null field leaves its
            // string null, which is then set as the text.
            if ((dirtyFlags & 0x51L) != 0) {
                    if (vmMinItem != null) {
                        // read vm.minItem.get()
                        vmMinItemGet = vmMinItem.get();
                    }
                }
            if ((dirtyFlags & 0x52L) != 0) {
                    if (vmMaxItem != null) {
                        // read vm.maxItem.get()
                        vmMaxItemGet = vmMaxItem.get();
                    }
                }
            if ((dirtyFlags & 0x54L) != 0) {
                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.get();
                    }
                }
            if ((dirtyFlags & 0x58L) != 0) {
                    if (vmCount != null) {
                        // read vm.count.get()
                        vmCountGet = vmCount.get();
                    }
                }
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmMaxItemGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmMinItemGet);
        }
        // Click listeners are attached only when 0x40 is set, which only invalidateAll does; the
        // callback objects are final, so nothing else needs to reattach them.
        if ((dirtyFlags & 0x40L) != 0) {

            this.sbtnBack.setOnClickListener(mCallback12);
            this.tvAll.setOnClickListener(mCallback13);
            this.tvMonth.setOnClickListener(mCallback15);
            this.tvWeek.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, vmCountGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 4 is tvMonth's callback; cases 1, 2 and 3 are sbtnBack, tvAll and tvWeek.
            // All four make the same call, leaving the presenter to tell the views apart by the
            // View argument.
            case 4: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull1 = false;
                // presenter
                com.zenreren.znbkxx.teacher.ui.Presenter presenter1 = mPresenter;


                presenterJavaLangObjectNull1 = (presenter1) != (null);
                if (presenterJavaLangObjectNull1) {


                    presenter1.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull1 = false;
                // presenter
                com.zenreren.znbkxx.teacher.ui.Presenter presenter1 = mPresenter;


                presenterJavaLangObjectNull1 = (presenter1) != (null);
                if (presenterJavaLangObjectNull1) {


                    presenter1.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull1 = false;
                // presenter
                com.zenreren.znbkxx.teacher.ui.Presenter presenter1 = mPresenter;


                presenterJavaLangObjectNull1 = (presenter1) != (null);
                if (presenterJavaLangObjectNull1) {


                    presenter1.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull1 = false;
                // presenter
                com.zenreren.znbkxx.teacher.ui.Presenter presenter1 = mPresenter;


                presenterJavaLangObjectNull1 = (presenter1) != (null);
                if (presenterJavaLangObjectNull1) {


                    presenter1.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.minItem
        flag 1 (0x2L): vm.maxItem
        flag 2 (0x4L): vm.title
        flag 3 (0x8L): vm.count
        flag 4 (0x10L): vm
        flag 5 (0x20L): presenter
        flag 6 (0x40L): null
    flag mapping end*/
}
