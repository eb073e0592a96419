/*
 * Shows one student's vocabulary of a single frequency type as a paged list with pull-to-refresh
 * and load-more, fetched from the remote service. initView wires the adapter and refresh listener,
 * then sends the first request. Each request sends the current page. A successful reply updates
 * the header count and colour, replaces or extends vocabList, and turns load-more on or off by
 * comparing the list size with totalSize. A failed reply shows a toast and moves page back to
 * loadedPage. Pending requests sit in disposables, which are cleared when the view is destroyed.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.base.BaseFragment
import com.zenreren.znbkxx.teacher.model.data.Vocab
import com.zenreren.znbkxx.teacher.net.BkApiMethods
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.disposables.CompositeDisposable

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

class UnStudyVocabListFragment : BaseFragment() {
    private val zsd: String? by lazy { arguments?.getString("zsd") }
    /**
     * This is null only when the fragment has no arguments, and initView force-unwraps it, so the
     * fragment must be created with arguments; a bundle without the "type" key reads as 0.
     */
    private val type: Int? by lazy { arguments?.getInt("type") }
    private val stuID: String? by lazy { arguments?.getString("stuID") }
    private lateinit var adapter: UnStudyVocabListAdapter
    private val vocabList: MutableList<Vocab> = ArrayList()
    /**
     * This is the item count the server reports for the chosen type. It is compared with
     * vocabList.size to decide whether another page exists.
     */
    private var totalSize: Int = 0
    /**
     * page is the page the next request will ask for; loadedPage is the last page whose reply
     * succeeded and is the rollback target on failure.
     */
    private var page: Int = 1
    private var loadedPage: Int = 0
    private val disposables = CompositeDisposable()
    override fun createLayout(): Int {
        return R.layout.fragment_unstudy_vocab
    }

    override fun initView(view: View?) {
        // The adapter is given the same list object that the request callbacks fill.
        adapter =
            UnStudyVocabListAdapter(
                type!!, vocabList
            )
        requireView().findViewById<RecyclerView>(R.id.rv_vocab)
            .layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_vocab).adapter = adapter
        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_layout)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Reset the page; held items are dropped when page 1's reply arrives, so the
                    // reply replaces the list instead of appending to it.
                    page = 1
                    getStuUnStudyVocabInfoList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The page advances while the held count does not exceed the total; for
                    // example, 20 items held of 45 moves page from 1 to 2.
                    if (vocabList.size <= totalSize) {
                        page += 1
                    }
                    getStuUnStudyVocabInfoList()
                }
            })
        getStuUnStudyVocabInfoList()
    }

    /**
     * Builds the query from the area, type, page and student id, then subscribes to the reply.
     * Refresh, load-more and initView all call this.
     */
    fun getStuUnStudyVocabInfoList() {
        disposables.add(BkApiMethods(requireContext())
            .getStuUnStudyVocabInfoList(Ext.RZZD_URL, BkApiMethods.Paramas().apply {
                put("ZsdArea", zsd)
                put("VocabType", type)
                put("Page", page)
                put("StuID", stuID)
            })
            .subscribe(
                { response ->
                    if (response.code == 1) {
                        // The header colour depends on type: 0 and 1 get their own colours, and
                        // any other value falls back to grey.
                        requireView().findViewById<TextView>(R.id.tv_total)
                            .setTextColor(
                                Color.parseColor(
                                    when (type) {
                                        0 -> "#00afff"
                                        1 -> "#22d7bb"
                                        else -> "#999999"
                                    }
                                )
                            )
                        requireView().findViewById<TextView>(R.id.tv_total).text =
                            when (type) {
                                0 -> "常考词汇(${response.data.firstVocab}个)"
                                1 -> "次常考词汇(${response.data.secondVocab}个)"
                                else -> "不常考词汇(${response.data.thirdVocab}个)"
                            }
                        // Only the count for the chosen type is kept, so paging is judged against
                        // that band alone.
                        totalSize = when (type) {
                            0 -> response.data.firstVocab
                            1 -> response.data.secondVocab
                            else -> response.data.thirdVocab
                        }
                        // A page-1 reply replaces the list; any later page is appended to what is
                        // already held.
                        if (page == 1) {
                            vocabList.clear()
                        }
                        // The page is recorded only after success, so onLoadFailed can fall back
                        // to it.
                        loadedPage = page
                        vocabList.addAll(
                            when (type) {
                                0 -> response.data.firstVocabList
                                1 -> response.data.secondVocabList
                                else -> response.data.thirdVocabList
                            }
                        )
                        adapter.setNewData(vocabList)
                        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_layout)
                            .finishRefresh()
                        // For example, with totalSize 45, holding 40 keeps load-more enabled, and
                        // holding 45 disables it and marks the list as having no more data.
                        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_layout)
                            .setEnableLoadMore(vocabList.size < totalSize)
                        if (vocabList.size >= totalSize) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.swipe_layout)
                                .finishLoadMoreWithNoMoreData()
                        } else {
                            requireView().findViewById<SmartRefreshLayout>(R.id.swipe_layout)
                                .finishLoadMore()
                        }
                    } else {
                        // A reply code other than 1 is treated as a failure and shows the server's
                        // message.
                        MyToast.showToast(response.message)
                        onLoadFailed()
                    }
                }, { e ->
                    MyToast.showToast(
                        if (e is TimeoutException || e is SocketTimeoutException || e is ConnectException
                        ) {
                            getString(R.string.aibk_network_timeout)
                        } else {
                            getString(R.string.aibk_server_sick)
                        }
                    )
                    onLoadFailed()
                }))
    }

    private fun onLoadFailed() {
        // If load-more moved page from 2 to 3 and the request failed, page returns to 2, so the
        // next load-more asks for 3 again.
        page = loadedPage
        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_layout).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_layout).finishLoadMore()
    }

    override fun onDestroyView() {
        // Clearing the disposables stops late replies from reaching callbacks that call
        // requireView after the view is gone.
        disposables.clear()
        super.onDestroyView()
    }
}
