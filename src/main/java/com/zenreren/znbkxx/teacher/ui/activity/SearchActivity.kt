/*
 * Hosts a keyword-and-filter search over papers, showing the results in one fragment paged by a
 * ViewPager2. Launch extras seed the filter fields (finish, layer, keywords, time slot, exercise
 * mode), `initFilterState` mirrors them onto the popup controls, and `initFragment` passes them to
 * the fragment as arguments. Afterwards the chip and radio callbacks only update the fields. A
 * search runs only when the IME search action fires or a popup's confirm button is pressed. Either
 * path calls `searchData`, which copies the current fields into the live fragment and calls its
 * `initPaper`.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseVMActivity
import com.zenreren.znbkxx.teacher.databinding.ActivityPaperSearchBinding
import com.zenreren.znbkxx.teacher.ui.fragment.BasicPaperFragment
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel
import com.zenreren.znbkxx.teacher.widget.NewPaperFilterWindow
import com.zenreren.znbkxx.teacher.widget.PaperFilterWindow

class SearchActivity : BaseVMActivity<PaperViewModel, ActivityPaperSearchBinding>(),
    View.OnClickListener, TextView.OnEditorActionListener,
    ChipGroup.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Chooses between the radio-based exercise popup and the chip-based paper popup; this affects
     * showing, resetting and restoring the filters.
     */
    private var isEmu = false
    /**
     * Time of the last keyword search that passed the throttle, in milliseconds; it starts at 0,
     * so the first search always passes.
     */
    private var mLastSearchTime = 0L
    private val mInputManager by lazy { getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager }

    private var timeSlot = 1 //练习时间(所有时间,一周内，一个月内，一年内)
    /**
     * Completion filter: -1 means all, 0 unfinished, 1 in progress and 2 finished, as set by the
     * radio callbacks and restored by `initFilterState`.
     */
    private var finish = -1
    /**
     * Layer codes used here are -1 for all, and 9, 7, 4, 3 or 6 for the type chips;
     * `onCheckedChanged` and `initFilterState` must keep the same mapping.
     */
    private var mSearlayer = -1 //试题类别
    private var searchInfo = ""
    /**
     * Both popups are lazy, but `initFilterState` touches both during `initView`, whatever the
     * value of `isEmu`.
     */
    private val filterPopupWindow: NewPaperFilterWindow by lazy {
        NewPaperFilterWindow(
            this@SearchActivity,
            this,
            this
        ).apply {
            setOnDismissListener {
                dismissAnimation()
            }
        }
    }
    private val emuFilterPopupWindow: PaperFilterWindow by lazy {
        PaperFilterWindow(
            this@SearchActivity,
            this,
            this
        ).apply {
            setOnDismissListener {
                dismissAnimation()
            }
        }
    }

    private val mFrom by lazy {
        intent.getStringExtra("from")
    }


    override fun providerVMClass(): Class<PaperViewModel>? {
        return PaperViewModel::class.java
    }


    override fun setLayoutID() = R.layout.activity_paper_search

    /**
     * Fields must be read from the intent before `initFilterState` and `initFragment`, since both
     * read them.
     */
    override fun initView() {
        finish = intent.getIntExtra("finish", -1)
        mSearlayer = intent.getIntExtra("layer", -1)
        searchInfo = intent.getStringExtra("keywords") ?: ""
        timeSlot = intent.getIntExtra("timeSlot", 1)
        isEmu = intent.getBooleanExtra("IS_EMU", false)
        findViewById<EditText>(R.id.edt_search).setText(searchInfo)
        findViewById<ImageButton>(R.id.ibn_search).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_search).setOnClickListener(this)
        findViewById<EditText>(R.id.edt_search).clearFocus()
        findViewById<EditText>(R.id.edt_search).setOnEditorActionListener(this)
        initFilterState()
        initFragment()
    }

    /**
     * Only one page exists, so FragmentStateAdapter tags its fragment "f0" (it uses "f" plus the
     * default item id). `searchData` relies on that tag to find it.
     */
    private fun initFragment() {
        findViewById<ViewPager2>(R.id.vp_paper).adapter =
            object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount() = 1
                // Arguments are captured when the fragment is created; later filter changes reach
                // it only through `searchData`.
                override fun createFragment(position: Int): Fragment {
                    return BasicPaperFragment().apply {
                        arguments = bundleOf(
                            "layer" to mSearlayer,
                            "finish" to this@SearchActivity.finish,
                            "searchInfo" to this@SearchActivity.searchInfo,
                            "from" to mFrom,
                            "timeSlot" to this@SearchActivity.timeSlot,
                        )
                    }
                }
            }
    }

    /**
     * Writes the current filters straight into the existing fragment and asks it to reload. The
     * cast assumes the page has already been created under tag "f0".
     */
    private fun searchData(finish: Int, searchInfo: String) {
        ((supportFragmentManager.findFragmentByTag("f" + 0)) as BasicPaperFragment).apply {
            this.finish = finish
            this.searchInfo = searchInfo
            this.layer = mSearlayer
            this.timeSlot = this@SearchActivity.timeSlot
            initPaper(finish, searchInfo)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // open the filter popup
            R.id.tv_search, R.id.ibn_search -> {
                if (isEmu) {
                    emuFilterPopupWindow.showAsDropDown(binding.linearLayout, 0, 0)
                } else {
                    filterPopupWindow.showAsDropDown(binding.linearLayout, 0, 0)
                }
            }
            // reset the filter
            R.id.tv_reset -> {
                reSet()
            }
            // confirm the filter and search again
            R.id.tv_done -> {
                loadingDialog.show()
                filterPopupWindow.dismiss()
                searchData(finish, searchInfo)
            }
            // leave the search page
            R.id.iv_close -> {
                finish()
            }
            // reset the filter
            R.id.iv_reset -> {
                reSet()
            }
            // confirm the exercise filter and search again
            R.id.iv_config -> {
                loadingDialog.show()
                emuFilterPopupWindow.dismiss()
                searchData(finish, searchInfo)
            }
        }
    }

    /**
     * Resets the fields and checks the first child of each group, without searching again. The new
     * values take effect only on the next confirm or keyword search. Exercise mode resets time and
     * completion; paper mode resets completion and layer.
     */
    private fun reSet() {
        if (isEmu) {
            timeSlot = 1
            finish = -1
            emuFilterPopupWindow.contentView.findViewById<RadioGroup>(R.id.rg_finish)
                .getChildAt(0).let {
                    (it as RadioButton).isChecked = true
                }
            emuFilterPopupWindow.contentView.findViewById<RadioGroup>(R.id.rg_time)
                .getChildAt(0).let {
                    (it as RadioButton).isChecked = true
                }
        } else {
            finish = -1
            mSearlayer = -1
            filterPopupWindow.contentView.findViewById<ChipGroup>(R.id.cg_type)
                .getChildAt(0).let {
                    (it as Chip).isChecked = true
                }
            filterPopupWindow.contentView.findViewById<ChipGroup>(R.id.cg_time)
                .getChildAt(0).let {
                    (it as Chip).isChecked = true
                }
        }
    }


    /**
     * Any editor action hides the keyboard and is consumed by returning true. Only the search
     * action updates `searchInfo`, and it does so with the untrimmed text before the throttled
     * search runs.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchInfo = binding.edtSearch.text.toString()
            searchPaperByKeyword(binding.edtSearch.text.toString().trim())
        }
        hideKeyboard()
        binding.edtSearch.clearFocus()
        return true
    }


    /**
     * Throttle example: a search passes at 5000 ms, and one at 5600 ms is dropped because 600 is
     * not over 1000. A passing but empty keyword still moves `mLastSearchTime` forward without
     * searching.
     */
    private fun searchPaperByKeyword(keyWords: String) {
        if (System.currentTimeMillis() - mLastSearchTime > 1000) {
            mLastSearchTime = System.currentTimeMillis()
            if (keyWords.isNotEmpty()) {
                loadingDialog.show()
                // Overwrites the untrimmed text stored in `onEditorAction` with the trimmed
                // keyword that is actually searched.
                searchInfo = keyWords
                searchData(finish, keyWords)
            }
        }
    }

    private fun hideKeyboard() {
        mInputManager.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Chip popup callback for both the time group and the type group. Time chips map to slots 1 to
     * 4, and type chips map to layer codes. Unknown ids leave the fields as they are.
     */
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        when (checkedId) {
            R.id.cp_time_all -> {
                this.timeSlot = 1
            }
            R.id.cp_week -> {
                this.timeSlot = 2
            }
            R.id.cp_month -> {
                this.timeSlot = 3
            }
            R.id.cp_year -> {
                this.timeSlot = 4
            }
            R.id.cp_type_all -> {
                this.mSearlayer = -1
            }
            R.id.cp_type_cntfd -> {
                this.mSearlayer = 9
            }
            R.id.cp_type_test -> {
                this.mSearlayer = 7
            }
            R.id.cp_type_topic -> {
                this.mSearlayer = 4
            }
            R.id.cp_type_textbook -> {
                this.mSearlayer = 3
            }
            R.id.cp_type_school -> {
                this.mSearlayer = 6
            }
        }
    }

    /**
     * Radio popup callback: time buttons use the same slots 1 to 4 as the chips, and completion
     * buttons set `finish` to -1, 0, 1 or 2.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rb_time_all -> {
                this.timeSlot = 1
            }
            R.id.rb_week -> {
                this.timeSlot = 2
            }
            R.id.rb_month -> {
                this.timeSlot = 3
            }
            R.id.rb_year -> {
                this.timeSlot = 4
            }
            R.id.rb_finished -> {
                this.finish = 2
            }
            R.id.rb_unfinished -> {
                this.finish = 0
            }
            R.id.rb_finish_all -> {
                this.finish = -1
            }
            R.id.rb_doing -> {
                this.finish = 1
            }
        }
    }


    /**
     * 初始化筛选弹出窗口状态
     */
    fun initFilterState() {
        // Completion is restored only on the radio popup, because the chip popup has no completion
        // control. Values outside -1 to 2 leave the buttons unchanged.
        when (finish) {
            -1 -> {
                emuFilterPopupWindow.contentView.findViewById<RadioButton>(R.id.rb_finish_all).isChecked =
                    true
            }
            0 -> {
                emuFilterPopupWindow.contentView.findViewById<RadioButton>(R.id.rb_unfinished).isChecked =
                    true
            }
            1 -> {
                emuFilterPopupWindow.contentView.findViewById<RadioButton>(R.id.rb_doing).isChecked =
                    true
            }
            2 -> {
                emuFilterPopupWindow.contentView.findViewById<RadioButton>(R.id.rb_finished).isChecked =
                    true
            }
        }
        // Example: with `isEmu` true and `timeSlot` 3, `rb_month` is checked; with `isEmu` false,
        // `cp_month` is checked instead. Checking may fire the checked-change callback, which
        // writes back the same value.
        when (timeSlot) {
            1 -> {
                if (isEmu) {
                    emuFilterPopupWindow.contentView.findViewById<RadioButton>(R.id.rb_time_all).isChecked =
                        true
                } else {
                    filterPopupWindow.contentView.findViewById<Chip>(R.id.cp_time_all)
                        .isChecked = true
                }
            }
            2 -> {
                if (isEmu) {
                    emuFilterPopupWindow.contentView.findViewById<RadioButton>(R.id.rb_week).isChecked =
                        true
                } else {
                    filterPopupWindow.contentView.findViewById<Chip>(R.id.cp_week)
                        .isChecked = true
                }
            }
            3 -> {
                if (isEmu) {
                    emuFilterPopupWindow.contentView.findViewById<RadioButton>(R.id.rb_month).isChecked =
                        true
                } else {
                    filterPopupWindow.contentView.findViewById<Chip>(R.id.cp_month)
                        .isChecked = true
                }
            }
            4 -> {
                if (isEmu) {
                    emuFilterPopupWindow.contentView.findViewById<RadioButton>(R.id.rb_year).isChecked =
                        true
                } else {
                    filterPopupWindow.contentView.findViewById<Chip>(R.id.cp_year).isChecked = true
                }
            }
        }
        // Layer is restored only on the chip popup, using the reverse of the chip-to-code mapping
        // in `onCheckedChanged`; unknown codes leave every chip as it was.
        when (mSearlayer) {
            -1 -> {
                filterPopupWindow.contentView.findViewById<Chip>(R.id.cp_type_all).isChecked = true
            }
            9 -> {
                filterPopupWindow.contentView.findViewById<Chip>(R.id.cp_type_cntfd).isChecked =
                    true
            }
            4 -> {
                filterPopupWindow.contentView.findViewById<Chip>(R.id.cp_type_topic).isChecked =
                    true
            }
            7 -> {
                filterPopupWindow.contentView.findViewById<Chip>(R.id.cp_type_test).isChecked =
                    true
            }
            3 -> {
                filterPopupWindow.contentView.findViewById<Chip>(R.id.cp_type_textbook).isChecked =
                    true
            }
            6 -> {
                filterPopupWindow.contentView.findViewById<Chip>(R.id.cp_type_school).isChecked =
                    true
            }
        }
    }
}
