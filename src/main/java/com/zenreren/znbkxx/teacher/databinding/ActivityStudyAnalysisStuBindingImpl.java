/*
 * Keeps the title and count texts in step with two ObservableFields of the view model and routes
 * four clicks to the presenter. setVm, setPresenter, field-change callbacks and invalidateAll each
 * set a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock and redoes only the work they select. The title and count fields are watched
 * through registration slots 0 and 1, which is why 2 is passed as the observed-field count. Clicks
 * bypass the bits, because each callback reads mPresenter at click time.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenreren.znbkxx.teacher.R;

/**
 * Binds the student study analysis layout to a StuStudyAnalysisViewModel and a Presenter: the
 * title and count texts follow the view model, and the back button and the all/week/month tabs
 * hand their clicks to the presenter.
 */
public class ActivityStudyAnalysisStuBindingImpl extends ActivityStudyAnalysisStuBinding implements com.zenreren.znbkxx.teacher.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // slots 0 to 6 hold the root and the views with bound attributes (tags binding_1..6)
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with only an id start at slot 7. For example, the constructor passes slot 7 as the
        // RelativeLayout and slot 23 as the AnnularChartView.
        sViewsWithIds.put(R.id.rl_topbar, 7);
        sViewsWithIds.put(R.id.iv_empty, 8);
        sViewsWithIds.put(R.id.textView11, 9);
        sViewsWithIds.put(R.id.textView15, 10);
        sViewsWithIds.put(R.id.tv_cartogram, 11);
        sViewsWithIds.put(R.id.tv_class_chart, 12);
        sViewsWithIds.put(R.id.tv_class_score, 13);
        sViewsWithIds.put(R.id.tv_distribution, 14);
        sViewsWithIds.put(R.id.tv_highest, 15);
        sViewsWithIds.put(R.id.tv_lowest, 16);
        sViewsWithIds.put(R.id.tv_performance, 17);
        sViewsWithIds.put(R.id.tv_statistic, 18);
        sViewsWithIds.put(R.id.tv_total, 19);
        sViewsWithIds.put(R.id.v_class_score, 20);
        sViewsWithIds.put(R.id.v_performance, 21);
        sViewsWithIds.put(R.id.v_spilt, 22);
        sViewsWithIds.put(R.id.acv_analysis, 23);
        sViewsWithIds.put(R.id.chart_class_scoring, 24);
        sViewsWithIds.put(R.id.chart_scoring, 25);
        sViewsWithIds.put(R.id.rv_analysis, 26);
        sViewsWithIds.put(R.id.rv_statistic, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityStudyAnalysisStuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: the root at 0, bound views at 1 to 6, and id-only views at 7 to 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityStudyAnalysisStuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: vm.title in registration slot 0 and vm.count in slot 1.
        super(bindingComponent, root, 2
            , (com.zenreren.znbkxx.teacher.ui.mpAndroidChart.AnnularChartView) bindings[23]
            , (com.github.mikephil.charting.charts.BarChart) bindings[24]
            , (com.github.mikephil.charting.charts.CombinedChart) bindings[25]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.zenreren.znbkxx.teacher.widget.ScaleButton) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags of the root and the five bound child views; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.sbtnBack.setTag(null);
        this.tvAll.setTag(null);
        this.tvCount.setTag(null);
        this.tvMonth.setTag(null);
        this.tvTitle.setTag(null);
        this.tvWeek.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zenreren.znbkxx.teacher.generated.callback.OnClickListener(this, 1);
        // Each listener passes its number as sourceId. As wired in executeBindings, 1 is sbtnBack,
        // 2 is tvAll, 3 is tvWeek and 4 is tvMonth.
        mCallback2 = new com.zenreren.znbkxx.teacher.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.zenreren.znbkxx.teacher.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.zenreren.znbkxx.teacher.generated.callback.OnClickListener(this, 4);
        // Runs after the callbacks exist, so the 0x10 rebind it schedules attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10. Both masks 0x15 and 0x16 include that bit, so a full rebind
                // rereads the title and count and also reattaches the listeners.
                mDirtyFlags = 0x10L;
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
        // 5 and 3 are the variable ids this binding maps to vm and presenter; any other id returns
        // false.
        if (5 == variableId) {
            setVm((com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.StuStudyAnalysisViewModel) variable);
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
    public void setVm(@Nullable com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.StuStudyAnalysisViewModel Vm) {
        // Marks 0x4 so the next pass rereads title and count from the new vm. Traced: 0x4 & 0x15
        // and 0x4 & 0x16 are non-zero, but 0x4 & 0x10 is zero, so the listeners are left alone.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.zenreren.znbkxx.teacher.ui.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x8 is in none of executeBindings' masks, so a new presenter changes no views and
            // takes effect on the next click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration: 0 for vm.title and 1
        // for vm.count.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // fieldId 0 is what ObservableField reports when its value is set. Returning true lets the
        // base class schedule a rebind, and the 0x1 bit selects the title work through mask 0x15.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCount(androidx.databinding.ObservableField<java.lang.String> VmCount, int fieldId) {
        // Same rule as for the title, with bit 0x2 picked up by mask 0x16.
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
        // The bits are copied and cleared in one locked step, so a change arriving during this
        // pass sets fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmCount = null;
        java.lang.String vmCountGet = null;
        // vm is read once, so this pass works on one view model even if setVm runs meanwhile.
        com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.StuStudyAnalysisViewModel vm = mVm;

        // 0x17 is the union of the title mask 0x15 and the count mask 0x16.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                    // Runs even when vmTitle is null, so replacing vm stops observing the previous
                    // title field.
                    updateRegistration(0, vmTitle);


                    // A null vm or a null field leaves vmTitleGet null, and the title text is then
                    // set to null.
                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.get();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                    if (vm != null) {
                        // read vm.count
                        vmCount = vm.getCount();
                    }
                    // Same registration rule as slot 0, applied to the count field in slot 1.
                    updateRegistration(1, vmCount);


                    if (vmCount != null) {
                        // read vm.count.get()
                        vmCountGet = vmCount.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.sbtnBack.setOnClickListener(mCallback1);
            // Only the 0x10 bit reaches here, so listeners are attached on a full rebind and are
            // untouched when only vm or a field changes.
            this.tvAll.setOnClickListener(mCallback2);
            this.tvMonth.setOnClickListener(mCallback4);
            this.tvWeek.setOnClickListener(mCallback3);
        }
        // Uses vmCountGet, which is null when vm or its count field is null.
        if ((dirtyFlags & 0x16L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, vmCountGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // every source forwards the click to the presenter read at click time; none when it is null
        // localize variables for thread safety
        // presenter
        com.zenreren.znbkxx.teacher.ui.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClick(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.count
        flag 2 (0x4L): vm
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
