/*
 * Connects the check-score screen's layout to a CheckScoreViewModel and a Presenter. The
 * constructor takes the views out of the inflated tree, wraps six of them in click callbacks and
 * marks everything dirty. setVm, setPresenter and the ObservableField change hooks each set a bit
 * in mDirtyFlags and ask for a rebind. executeBindings later takes a snapshot of those bits,
 * clears them, rereads only the view-model fields whose own bit, the vm bit or the full-refresh
 * bit is set, and writes the strings into the text views. Clicks on the six views all go through
 * _internalCallbackOnClick to whichever Presenter is current at click time.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.widget.Constant;

/**
 * Implements the callback OnClickListener.Listener interface, so each wrapped click listener calls
 * back here with its numeric source id.
 */
public class ActivityCheckScoreBindingImpl extends ActivityCheckScoreBinding implements com.zenreren.znbkxx.teacher.generated.callback.OnClickListener.Listener {

    /**
     * Null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 13 to 32 hold views found only by
        // id, and mapBindings fills slots 0 to 12 from the layout's binding tags. These numbers
        // must stay in step with the casts in the private constructor and with the array size of
        // 33.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.rl_topbar, 13);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.overview_iv, 14);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.overview_tv, 15);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.statistical_iv, 16);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.statistical_tv, 17);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.unit_tv, 18);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.statistical_chart, 19);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.empty_iv, 20);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.empty_hint, 21);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.analysis_iv, 22);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.score_ll, 23);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.rv_analysis, 24);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.cognition_iv, 25);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.cognition_ll, 26);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.rv_cognition, 27);
        sViewsWithIds.put(R.id.subject_iv, 28);
        sViewsWithIds.put(R.id.subject_ll, 29);
        sViewsWithIds.put(R.id.rv_subject, 30);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.empty_nodata, 31);
        sViewsWithIds.put(com.zenreren.znbkxx.teacher.R.id.empty_image, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the root's tree once and fills a 33-slot array. Any slot whose view is not
     * found stays null and is passed on as null.
     */
    public ActivityCheckScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityCheckScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, one per ObservableField read from the view
        // model; updateRegistration and onFieldChange use local ids 0 to 7. Each cast must match
        // the real class of the view in that slot, or a ClassCastException is thrown here.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (com.zenreren.znbkxx.teacher.widget.ScaleButton) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (com.zenreren.znbkxx.teacher.widget.newBarChart.CheckScoreBarChart) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (com.zenreren.znbkxx.teacher.widget.ScaleButton) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the binding tags left on these views and on the root below, which frees the plain
        // view tag. setRootTag then records this binding on root so it can be looked up from the
        // view later.
        this.analysisTv.setTag(null);
        this.avgTv.setTag(null);
        this.cognitionTv.setTag(null);
        this.goodRateTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.outputTv.setTag(null);
        this.overviewMsgTv.setTag(null);
        this.passRateTv.setTag(null);
        this.sbtnBack.setTag(null);
        this.subjectTv.setTag(null);
        this.topTv.setTag(null);
        this.tvComment.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.zenreren.znbkxx.teacher.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.zenreren.znbkxx.teacher.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.zenreren.znbkxx.teacher.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.zenreren.znbkxx.teacher.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.zenreren.znbkxx.teacher.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.zenreren.znbkxx.teacher.generated.callback.OnClickListener(this, 3);
        // Must come after the callbacks exist. It sets only the full-refresh bit 0x400, and that
        // bit is in every mask in executeBindings, so the first pass fills every text and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x400 already covers every pending bit.
                mDirtyFlags = 0x400L;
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
        // An unknown id stores nothing and returns false. Ids 5 and 3 are the same ones setVm and
        // setPresenter pass to notifyPropertyChanged. A value of the wrong type fails at the cast
        // with a ClassCastException.
        boolean variableSet = true;
        if (5 == variableId) {
            setVm((brideZa.CheckScoreViewModel) variable);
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
    public void setVm(@Nullable brideZa.CheckScoreViewModel Vm) {
        // Sets only the vm bit. executeBindings treats 0x100 as touching every view-model text, so
        // swapping the model rereads all eight fields and moves the field listeners from the old
        // model to the new one.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.zenreren.znbkxx.teacher.ui.Presenter Presenter) {
        // The presenter bit 0x200 is in none of the masks in executeBindings, so the rebind this
        // requests updates no view. The click handlers read mPresenter when the click happens
        // instead.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 avgNum, 1 passNum, 2 topNum, 3
        // title, 4 goodNum, 5 submitNum, 6 unSubmitNum, 7 finishNum. Returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAvgNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPassNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmTopNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmGoodNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmSubmitNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmUnSubmitNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmFinishNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAvgNum(androidx.databinding.ObservableField<java.lang.String> VmAvgNum, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports when it is set, and any
        // other field id is ignored. Each hook below sets 1 shifted left by its slot number, so
        // slot 0 sets 0x1 and slot 7 sets 0x80.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPassNum(androidx.databinding.ObservableField<java.lang.String> VmPassNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTopNum(androidx.databinding.ObservableField<java.lang.String> VmTopNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGoodNum(androidx.databinding.ObservableField<java.lang.String> VmGoodNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSubmitNum(androidx.databinding.ObservableField<java.lang.String> VmSubmitNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUnSubmitNum(androidx.databinding.ObservableField<java.lang.String> VmUnSubmitNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFinishNum(androidx.databinding.ObservableField<java.lang.String> VmFinishNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change arriving while the views are
        // being written sets fresh bits and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmAvgNumGet = null;
        java.lang.String vmPassNumGet = null;
        java.lang.String vmTopNumGet = null;
        brideZa.CheckScoreViewModel vm = mVm;
        java.lang.String vmSubmitNumGet = null;
        java.lang.String vmFinishNumGet = null;
        java.lang.String vmUnSubmitNumGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmPassNum = null;
        java.lang.String vmGoodNumGet = null;

        androidx.databinding.ObservableField<java.lang.String> vmAvgNum = null;
        java.lang.String vmTitleGet = null;
        com.zenreren.znbkxx.teacher.ui.Presenter presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.String> vmTopNum = null;
        androidx.databinding.ObservableField<java.lang.String> vmGoodNum = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        androidx.databinding.ObservableField<java.lang.String> vmSubmitNum = null;
        androidx.databinding.ObservableField<java.lang.String> vmUnSubmitNum = null;
        androidx.databinding.ObservableField<java.lang.String> vmFinishNum = null;

        // 0x5ff is every bit except the presenter bit 0x200, so the model is not read at all when
        // only the presenter changed.
        if ((dirtyFlags & 0x5ffL) != 0) {


            // Each block's mask is its own field bit plus 0x100 (vm) and 0x400 (full refresh). For
            // example, setVm leaves flags at 0x100, and 0x100 & 0x501 is nonzero, so avgNum is
            // read again. A passNum change leaves 0x2, which skips this block and enters only the
            // 0x502 block.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (vm != null) {
                        // read vm.avgNum
                        vmAvgNum = vm.getAvgNum();
                    }
                    // Runs even when vm is null. Passing null drops the listener left on the
                    // previous model's field, and a non-null field gets a listener that leads back
                    // to onChangeVmAvgNum. If vm or the field is null, the text stays null.
                    updateRegistration(0, vmAvgNum);


                    if (vmAvgNum != null) {
                        // read vm.avgNum.get()
                        vmAvgNumGet = vmAvgNum.get();
                    }
            }
            if ((dirtyFlags & 0x502L) != 0) {

                    if (vm != null) {
                        // read vm.passNum
                        vmPassNum = vm.getPassNum();
                    }
                    updateRegistration(1, vmPassNum);


                    if (vmPassNum != null) {
                        // read vm.passNum.get()
                        vmPassNumGet = vmPassNum.get();
                    }
            }
            if ((dirtyFlags & 0x504L) != 0) {

                    if (vm != null) {
                        // read vm.topNum
                        vmTopNum = vm.getTopNum();
                    }
                    updateRegistration(2, vmTopNum);


                    if (vmTopNum != null) {
                        // read vm.topNum.get()
                        vmTopNumGet = vmTopNum.get();
                    }
            }
            if ((dirtyFlags & 0x508L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                    updateRegistration(3, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.get();
                    }
            }
            if ((dirtyFlags & 0x510L) != 0) {

                    if (vm != null) {
                        // read vm.goodNum
                        vmGoodNum = vm.getGoodNum();
                    }
                    updateRegistration(4, vmGoodNum);


                    if (vmGoodNum != null) {
                        // read vm.goodNum.get()
                        vmGoodNumGet = vmGoodNum.get();
                    }
            }
            // The three counts share the mask 0x5e0 because they feed one formatted message. A
            // change to any one of them rereads and re-registers all three.
            if ((dirtyFlags & 0x5e0L) != 0) {

                    if (vm != null) {
                        // read vm.submitNum
                        vmSubmitNum = vm.getSubmitNum();
                        // read vm.unSubmitNum
                        vmUnSubmitNum = vm.getUnSubmitNum();
                        // read vm.finishNum
                        vmFinishNum = vm.getFinishNum();
                    }
                    updateRegistration(5, vmSubmitNum);
                    updateRegistration(6, vmUnSubmitNum);
                    updateRegistration(7, vmFinishNum);


                    if (vmSubmitNum != null) {
                        // read vm.submitNum.get()
                        vmSubmitNumGet = vmSubmitNum.get();
                    }
                    if (vmUnSubmitNum != null) {
                        // read vm.unSubmitNum.get()
                        vmUnSubmitNumGet = vmUnSubmitNum.get();
                    }
                    if (vmFinishNum != null) {
                        // read vm.finishNum.get()
                        vmFinishNumGet = vmFinishNum.get();
                    }

                // vmFinishNumGet is reused to hold the string resource wxd_009 formatted with the
                // submitted, unsubmitted and finished values, in that order. Any value that is
                // null is passed to the format as null.
                vmFinishNumGet = overviewMsgTv.getResources().getString(R.string.wxd_009, vmSubmitNumGet, vmUnSubmitNumGet, vmFinishNumGet);
            }
        }
        // Listeners are attached only in a full refresh, such as the one the constructor starts.
        // They wrap this binding, not the presenter, so a presenter change needs no new listeners.
        if ((dirtyFlags & 0x400L) != 0) {

            this.analysisTv.setOnClickListener(mCallback6);
            this.cognitionTv.setOnClickListener(mCallback8);
            this.outputTv.setOnClickListener(mCallback7);
            this.sbtnBack.setOnClickListener(mCallback5);
            this.subjectTv.setOnClickListener(mCallback9);
            this.tvComment.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // Each write tests the same mask as the block that read its value, so a view is never
            // overwritten with the null a skipped read block leaves behind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avgTv, vmAvgNumGet);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodRateTv, vmGoodNumGet);
        }
        if ((dirtyFlags & 0x5e0L) != 0) {

            // The formatted message goes through Constant.setHtml, not through the plain text
            // adapter used for the other views.
            Constant.setHtml(this.overviewMsgTv, vmFinishNumGet);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passRateTv, vmPassNumGet);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topTv, vmTopNumGet);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mPresenter into a local once, so a presenter cleared on another thread
        // between the null test and the call cannot cause a NullPointerException. With no
        // presenter the click is dropped. All six cases do the same thing and pass the clicked
        // view, which lets the presenter tell the views apart; any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // presenter
                com.zenreren.znbkxx.teacher.ui.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter
                com.zenreren.znbkxx.teacher.ui.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // presenter
                com.zenreren.znbkxx.teacher.ui.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                com.zenreren.znbkxx.teacher.ui.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // presenter
                com.zenreren.znbkxx.teacher.ui.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.zenreren.znbkxx.teacher.ui.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.avgNum
        flag 1 (0x2L): vm.passNum
        flag 2 (0x4L): vm.topNum
        flag 3 (0x8L): vm.title
        flag 4 (0x10L): vm.goodNum
        flag 5 (0x20L): vm.submitNum
        flag 6 (0x40L): vm.unSubmitNum
        flag 7 (0x80L): vm.finishNum
        flag 8 (0x100L): vm
        flag 9 (0x200L): presenter
        flag 10 (0x400L): null
    flag mapping end*/
}
