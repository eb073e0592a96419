/*
 * Pages through TopicZsd entries for one student and area, for the category picked by the "type"
 * argument (0, 1 or any other value), in a pull-to-refresh list. initView builds the list and
 * refresh layout and then requests page 1. Each refresh or load-more gesture calls
 * getStuUnStudyVocabInfoList again, which reads the shared page counter. A successful reply sets
 * the header count, records the page in loadedPage and appends to topicList, which the adapter
 * displays. A failed request rolls page back through onLoadFailed, and pending requests live in
 * disposables until the view is destroyed.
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
import com.zenreren.znbkxx.teacher.model.data.TopicZsd
import com.zenreren.znbkxx.teacher.net.BkApiMethods
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

class UnStudyTopicListFragment : BaseFragment() {

    private val zsd: String? by lazy {
        arguments?.getString("zsd")
    }

    private val type: Int? by lazy {
        arguments?.getInt("type")
    }

    private val stuID: String? by lazy {
        arguments?.getString("stuID")
    }

    /**
     * page is the page to request next; loadedPage is the last page whose reply was applied, so a
     * failed request can restore page to it.
     */
    private var page = 1
    private var loadedPage = 0

    private val topicList = mutableListOf<TopicZsd>()

    /**
     * Item count the server reports for the current type; it decides whether load more stays
     * enabled.
     */
    private var totalSize = 0

    private lateinit var adapter: UnStudyTopicListAdapter

    private lateinit var emptyView: View

    private val disposables = CompositeDisposable()

    override fun createLayout(): Int = R.layout.fragment_unstudy_vocab

    override fun initView(view: View) {
        // type!! throws when the fragment was created without arguments, so whoever creates it
        // must set them. The adapter is given topicList itself, so what is appended to that list
        // is what it shows.
        adapter = UnStudyTopicListAdapter(type!!, topicList).apply {
            this@UnStudyTopicListFragment.emptyView = layoutInflater.inflate(R.layout.view_empty_dignosis, null)
            setEmptyView(this@UnStudyTopicListFragment.emptyView)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_vocab)
                .apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = this@UnStudyTopicListFragment.adapter
                }

        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_layout)
                .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        page = 1
                        // The list is cleared when page 1's reply arrives, because the response
                        // is always appended with addAll.
                        getStuUnStudyVocabInfoList()
                    }

                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                        // page only advances while the list holds no more than totalSize items;
                        // otherwise the same page is requested again.
                        if (topicList.size <= totalSize) page++
                        getStuUnStudyVocabInfoList()
                    }
                })

        getStuUnStudyVocabInfoList()
    }

    fun getStuUnStudyVocabInfoList() {
        val params = BkApiMethods.Paramas().apply {
            put("ZsdArea", zsd)
            put("VocabType", type)
            put("Page", page)
            put("StuID",stuID)
        }
        // The first consumer handles both an accepted reply (code 1) and a rejected one; a
        // rejected reply is shown as a toast and then handled like a network failure.
        disposables.add(BkApiMethods(requireContext()).getStuUnStudyTopicZsdInfoList(Ext.RZZD_URL, params).subscribe(Consumer{
            if (it.code == 1) {
                requireView().findViewById<TextView>(R.id.tv_total)
                        .apply {
                            setTextColor(Color.parseColor(
                                    if (type == 0) "#00afff"
                                    else if (type == 1) "#22d7bb"
                                    else "#999999"
                            ))
                            text = if (type == 0) "常考语法(" + it.data.firstTopicZsd + "个)"
                            else if (type == 1) "次常考语法(" + it.data.secondTopicZsd + "个)"
                            else "不常考语法(" + it.data.thirdTopicZsd + "个)"
                        }
                // type 0 takes the first count and list, 1 the second, and any other value the
                // third. The header colour and text above use the same mapping.
                totalSize = if (type == 0) it.data.firstTopicZsd
                else if (type == 1) it.data.secondTopicZsd
                else it.data.thirdTopicZsd
                if (page == 1) topicList.clear()
                // Set only after a successful reply, this is the page onLoadFailed falls back to.
                loadedPage = page
                topicList.addAll(
                        if (type == 0) it.data.firstTopicZsdList
                        else if (type == 1) it.data.secondTopicZsdList
                        else it.data.thirdTopicZsdList
                )
                adapter.setNewData(topicList)
                requireView().findViewById<SmartRefreshLayout>(R.id.swipe_layout).finishRefresh()
                // Example: with totalSize 25 and 20 items loaded, load more stays on and finishes
                // normally. Once page 2 adds 5 more, 25 >= 25 turns it off and marks that there is
                // no more data.
                requireView().findViewById<SmartRefreshLayout>(R.id.swipe_layout)
                        .setEnableLoadMore(topicList.size < totalSize)
                if (topicList.size >= totalSize) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.swipe_layout).finishLoadMoreWithNoMoreData()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.swipe_layout).finishLoadMore()
                }
            } else {
                MyToast.showToast(it.message)
                onLoadFailed()
            }

        }, Consumer{
            // Timeouts and refused connections get the network-timeout message; any other error
            // gets the server message.
            MyToast.showToast(if (it is TimeoutException || it is SocketTimeoutException || it is ConnectException)
                getString(R.string.aibk_network_timeout)
            else
                getString(R.string.aibk_server_sick)
            )
            onLoadFailed()
        }))
    }

    private fun onLoadFailed() {
        // Example: with loadedPage 2, a failed request for page 3 sets page back to 2, so the next
        // load more asks for page 3 again. Both finish calls follow because either spinner may be
        // running.
        page = loadedPage
        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_layout).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_layout).finishLoadMore()
    }

    override fun onDestroyView() {
        // clear disposes pending requests so that their callbacks, which call requireView(),
        // cannot run after the view is gone. The container still accepts new requests if the view
        // is created again.
        disposables.clear()
        super.onDestroyView()
    }
}
