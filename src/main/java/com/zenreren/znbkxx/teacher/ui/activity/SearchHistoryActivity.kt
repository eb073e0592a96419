/*
 * Implements a search screen that queries papers as the user types and shows matches in a
 * drop-down popup. Each text change runs through a throttle that allows one request per second and
 * defers later keystrokes with a posted runnable. Results come back through the view model's
 * LiveData, fill dataList and the popup list. Picking a result or pressing the keyboard's search
 * key hands the keyword and the incoming layer extra to SearchActivity and closes this screen.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.SearchListAdapter
import com.zenreren.znbkxx.teacher.base.BaseVMActivity
import com.zenreren.znbkxx.teacher.base.SharedPreferencesHelper
import com.zenreren.znbkxx.teacher.databinding.ActivitySearchHistroyBinding
import com.zenreren.znbkxx.teacher.model.data.Paper
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel
import com.zenreren.znbkxx.teacher.widget.SearchPopupWindow

/**
 * 搜索页
 */
class SearchHistoryActivity : BaseVMActivity<PaperViewModel, ActivitySearchHistroyBinding>(),
    TextView.OnEditorActionListener, TextWatcher, BaseQuickAdapter.OnItemClickListener {

    private lateinit var rvSearch: RecyclerView
    private val dataList: ArrayList<Paper> = ArrayList()
    private val paperList: ArrayList<Paper> = ArrayList()
    private lateinit var adapter: SearchListAdapter
    private var mLastSearchTime: Long = 0L
    /**
     * Reads the field when it runs rather than when posted, so a deferred search uses the newest
     * text.
     */
    private val pendingSearch = Runnable {
        searchPaperByKeyword(binding.edtSearch.text.toString())
    }
    private val sPopupWindow: SearchPopupWindow by lazy {
        SearchPopupWindow(this)
    }

    /**
     * May be null when the launching intent had no extra; it is forwarded unchanged to the search
     * request and to SearchActivity.
     */
    val layer by lazy {
        intent.getStringExtra("layer")
    }

    override fun setLayoutID(): Int {
        return R.layout.activity_search_histroy
    }

    override fun providerVMClass(): Class<PaperViewModel> = PaperViewModel::class.java

    override fun initView() {
        // These must be set before any search, because initSearch unwraps both with !!.
        viewModel.pageNo.value = 1
        viewModel.pageSize.value = 10
        binding.tvCancel.setOnClickListener { finish() }
        binding.edtSearch.requestFocus()
        binding.edtSearch.setOnEditorActionListener(this)
        binding.edtSearch.addTextChangedListener(this)
        sPopupWindow.setOnDismissListener {
            binding.viewSearch.isVisible = false
        }
        // The results list lives inside the popup's own content view, so it is found there and not
        // in this activity's layout.
        rvSearch = sPopupWindow.contentView.findViewById(R.id.rv_search)
        initRecycleView()
    }

    private fun initRecycleView() {
        adapter = SearchListAdapter(R.layout.item_search_list, paperList)
        val manager = LinearLayoutManager(this)
        adapter.onItemClickListener = this
        rvSearch.layoutManager = manager
        rvSearch.adapter = adapter
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Clearing the field starts no search and leaves the previous results as they are.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s.toString().isNotEmpty()) {
            searchPaperByKeyword(s.toString())
        }
    }

    /**
     * Only the IME search action is consumed; other actions return false so the system handles
     * them.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                val intent = Intent(this, SearchActivity::class.java)
                intent.putExtra("keywords", binding.edtSearch.text.toString().trim())
                intent.putExtra("layer", layer)
                startActivity(intent)
                // Finishing removes this screen from the back stack, so Back from SearchActivity
                // skips it.
                finish()
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * position indexes dataList, which the observer passes to the adapter as its data, so the two
     * stay aligned.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        sPopupWindow.dismiss()
        val intent = Intent(this, SearchActivity::class.java)
        intent.putExtra("keywords", dataList[position].paperName)
        intent.putExtra("layer", layer)
        startActivity(intent)
        finish()
    }

    // Searches at most once per second
    private fun searchPaperByKeyword(keyWords: String) {
        // Keystrokes within 1000 ms of the last accepted search are deferred until that window
        // ends, so the latest text is still searched. The Search key path sends the full current
        // text anyway.
        binding.edtSearch.removeCallbacks(pendingSearch)
        // mLastSearchTime starts at 0, so the first keystroke always gets a huge elapsed value and
        // searches at once.
        val elapsed = System.currentTimeMillis() - mLastSearchTime
        if (elapsed <= 1000) {
            // Example: a search accepted at t=0 and a keystroke at t=400 give elapsed 400, so the
            // retry is posted 601 ms later, where elapsed becomes 1001 and passes the check below.
            binding.edtSearch.postDelayed(pendingSearch, 1001 - elapsed)
        }
        if (elapsed > 1000) {
            mLastSearchTime = System.currentTimeMillis()
            if (!TextUtils.isEmpty(keyWords)) {
                viewModel.searchInfo.value = keyWords
                initSearch()
            }
        }
    }

    private fun initSearch() {
        val userID: String = CurrentUser.UserID
        val token: String = CurrentUser.Token
        val schoolID: String = CurrentUser.SchoolID
        val classID: String = Ext.COURSE_CLASSID
        // Page 1 with size 10 from initView is always requested; each new result replaces the list
        // rather than appending to it.
        viewModel.getPaperForMobileSearch(
            userID,
            token,
            schoolID,
            classID,
            layer,
            viewModel.searchInfo.value!!,
            0L,
            0L,
            "0",
            viewModel.pageNo.value!!,
            viewModel.pageSize.value!!
        )
    }

    override fun startObserve() {
        viewModel.mSearchPaperList.observe(this) {
            // Dismissed first so that showAsDropDown below opens it again with the new rows.
            if (sPopupWindow.isShowing) sPopupWindow.dismiss()
            dataList.clear()
            dataList.addAll(it.list)
            val isAgreed = SharedPreferencesHelper.getBoolean("isAgreePermissions", false)
            // Results are shown only when the consent flag stored by SplashActivity's dialog is
            // true; otherwise the empty image appears even if matches came back.
            if (dataList.size != 0 && isAgreed) {
                binding.ivEmpty.isVisible = false
                adapter.setNewData(dataList)
                sPopupWindow.showAsDropDown(binding.linearLayout, 0, 0)
                // Hidden again by the dismiss listener registered in initView.
                binding.viewSearch.isVisible = true
            } else {
                binding.ivEmpty.isVisible = true
                adapter.setNewData(null)
            }
        }

    }

}
