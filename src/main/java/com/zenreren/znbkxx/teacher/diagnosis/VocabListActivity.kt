/*
 * Shows one student's vocabulary in a mastery category, chosen by type, as a paged list with
 * pull-to-refresh and load-more. initView sets the title, the list spacing and the refresh
 * listener, then makes the first request. Each reply sets totalSize, writes an HTML summary of the
 * total and the percentage shares of the three frequency bands, and replaces or extends vocabList.
 * Load-more is turned on or off by comparing the list size with the total. A failure shows a toast
 * and moves page back to loadedPage. The subscription is not stored, so a reply arriving late
 * still runs its callbacks.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.SpacesItemDecoration
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.base.BaseActivity
import com.zenreren.znbkxx.teacher.model.data.Vocab
import com.zenreren.znbkxx.teacher.net.BkApiMethods
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

class VocabListActivity : BaseActivity() {
    private val zsd: String? by lazy { intent.getStringExtra("zsd") }
    /**
     * When the extra is missing, type defaults to 0. Values 0 to 3 pick named categories, and any
     * other value means the full vocabulary.
     */
    private val type: Int by lazy { intent.getIntExtra("type", 0) }
    private lateinit var adapter: StuVocabInfoListAdapter
    private val vocabList: MutableList<Vocab> = ArrayList()
    private val stuID: String? by lazy { intent.getStringExtra("stuID") }
    private var totalSize: Int = 0
    private var page: Int = 1
    /**
     * loadedPage is the last page that loaded successfully, and onLoadFailed restores page to it.
     */
    private var loadedPage: Int = 0
    override fun isNeedToolBar(): Boolean {
        return false
    }

    override fun setLayout(): Int {
        return R.layout.activity_vocablist
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = when (type) {
            0 -> "熟练掌握词汇"
            1 -> "薄弱词汇"
            2 -> "已掌握听说词汇"
            3 -> "已掌握阅读词汇"
            else -> "总词汇"
        }
        // The adapter shares vocabList with the reply callbacks, which refill it in place.
        adapter = StuVocabInfoListAdapter(vocabList)
        adapter.openLoadAnimation()
        findViewById<RecyclerView>(R.id.rv_vocab).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_vocab).adapter = adapter
        // This adds a 10dp top gap, converted to pixels, above each list item.
        findViewById<RecyclerView>(R.id.rv_vocab).addItemDecoration(
            SpacesItemDecoration(hashMapOf<String, Int>().apply {
                put(SpacesItemDecoration.TOP_SPACE, DensityUtils.dp2px(this@VocabListActivity, 10f))
            })
        )
        findViewById<SmartRefreshLayout>(R.id.swipe_layout).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getVocabList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page advances while the held count does not exceed the total; for example,
                // 10 items held of 30 moves page from 1 to 2.
                if (vocabList.size <= totalSize) {
                    page += 1
                }
                getVocabList()
            }
        })
        getVocabList()
    }

    fun getVocabList() {
        BkApiMethods(this).getStuVocabInfoList(Ext.RZZD_URL, BkApiMethods.Paramas().apply {
            put("ZsdArea", zsd)
            // The same type value that picks the title is sent as MarkSign, so the category shown
            // and the category requested stay the same.
            put("MarkSign", type)
            put("Page", page)
            put("StuID", stuID)
        })
            .subscribe(
                { response ->
                    if (response.code == 1) {
                        // The server total drives both the summary text and the load-more decision
                        // below.
                        totalSize = response.data.total
                        findViewById<TextView>(R.id.tv_list_title).text =
                            HtmlUtils.setText(
                                "${when (type) {
                                    0 -> {
                                        "熟练掌握"
                                    }
                                    1 -> {
                                        "薄弱"
                                    }
                                    2 -> {
                                        "已掌握听说"
                                    }
                                    3 -> {
                                        "已掌握阅读"
                                    }
                                    else -> {
                                        "总"
                                    }
                                }}词汇<font color='#22d7bb'>${totalSize}</font>个，" +
                                        "其中常考词汇占<font color='#2dbcff'>${(response.data.firstMix * 100).toInt()}%</font>，" +
                                        "次常考词汇占<font color='#ffc49d'>${(response.data.secondMix * 100).toInt()}%</font>，" +
                                        "不常考词汇占<font color='#ff8888'>${(response.data.thirdMix * 100).toInt()}%</font>"
                            )
                        // A page-1 reply, whether from the first load or a refresh, clears the
                        // list so the results are not added twice.
                        if (page == 1) {
                            vocabList.clear()
                        }
                        // The page is recorded only on success, so a later failure rolls back to
                        // this page.
                        loadedPage = page
                        vocabList.addAll(response.data.vocabList)
                        adapter.setNewData(vocabList)
                        findViewById<SmartRefreshLayout>(R.id.swipe_layout)
                            .finishRefresh()
                        findViewById<SmartRefreshLayout>(R.id.swipe_layout)
                            .setEnableLoadMore(vocabList.size < totalSize)
                        // The no-more-data state is set only when the held count equals the total
                        // exactly. For example, 30 held of 30 ends paging, while 20 held of 30
                        // just finishes this load.
                        if (vocabList.size == totalSize) {
                            findViewById<SmartRefreshLayout>(R.id.swipe_layout)
                                .finishLoadMoreWithNoMoreData()
                        } else {
                            findViewById<SmartRefreshLayout>(R.id.swipe_layout)
                                .finishLoadMore()
                        }
                    } else {
                        // A reply code other than 1 shows the server's message and is handled as a
                        // failed load.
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
                })
    }

    private fun onLoadFailed() {
        // Restoring page means a retried load-more asks again for the page that just failed, not
        // the one after it.
        page = loadedPage
        findViewById<SmartRefreshLayout>(R.id.swipe_layout).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.swipe_layout).finishLoadMore()
    }
}
