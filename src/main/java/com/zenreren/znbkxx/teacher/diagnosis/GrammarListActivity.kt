/*
 * Shows one student's grammar points for a knowledge area as a paged, pull-to-refresh list, loaded
 * from the server one page at a time. The intent extras zsd, type and stuID set the query, and
 * type also picks the title and the header label. initView wires the list and refresh layout, then
 * loads page 1. Each refresh or load-more adjusts page and calls getGrammarList, whose reply
 * either replaces or extends grammarList. page is the page being asked for and loadedPage the last
 * one that arrived, so a failure can roll page back.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.SpacesItemDecoration
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.base.BaseActivity
import com.zenreren.znbkxx.teacher.model.data.StuTopicInfo
import com.zenreren.znbkxx.teacher.model.data.TopicZsd
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse
import com.zenreren.znbkxx.teacher.net.BkApiMethods
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_vocablist.*

import java.net.ConnectException
import java.net.SocketTimeoutException

class GrammarListActivity : BaseActivity() {

    private val zsd by lazy { intent.getStringExtra("zsd") }
    /**
     * Defaults to 0 when the extra is absent. 0, 1 and 2 select the three named groups, and any
     * other value selects the total.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }
    private val stuID by lazy { intent.getStringExtra("stuID") }
    /**
     * Row total from the latest successful reply. It decides when load-more is turned off.
     */
    private var totalSize = 0
    private val grammarList: MutableList<TopicZsd> = mutableListOf()
    private lateinit var adapter: StuTopicInfoListAdapter

    private var page = 1
    /**
     * Set only when a reply is applied, and starts at 0. After a failed first load, page drops to
     * 0, so the next load-more asks for page 1 again.
     */
    private var loadedPage = 0

    override fun setLayout(): Int {
        return R.layout.activity_vocablist
    }

    override fun isNeedToolBar(): Boolean {
        return false
    }

    override fun initView() {
        iv_back.setOnClickListener { finish() }
        tv_title.text = when (type) {
            0 -> {
                "熟练掌握语法"
            }
            1 -> {
                "薄弱语法"
            }
            2 -> {
                "已掌握语法"
            }
            else -> {
                "总语法"
            }
        }

        adapter = StuTopicInfoListAdapter(grammarList)
        adapter.openLoadAnimation()
        rv_vocab.layoutManager = LinearLayoutManager(this@GrammarListActivity)
        rv_vocab.adapter = adapter
        rv_vocab.addItemDecoration(
            SpacesItemDecoration(
                hashMapOf(
                    SpacesItemDecoration.TOP_SPACE to
                            DensityUtils.dp2px(this@GrammarListActivity, 10f)
                )
            )
        )

        swipe_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh restarts at page 1 and clears the rows when its reply arrives, so the
                // reply replaces the old rows instead of being added after them.
                page = 1
                getGrammarList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page advances only while the loaded rows do not exceed totalSize.
                if (grammarList.size <= totalSize) {
                    page++
                }
                getGrammarList()
            }

        })

        getGrammarList()
    }

    fun getGrammarList() {
        val service = BkApiMethods(this)
        val params = BkApiMethods.Paramas()
        params["ZsdArea"] = zsd
        // Type 2 is sent as MarkSign 0. Every other type is sent unchanged.
        params["MarkSign"] = if (type == 2) 0 else type
        params["Page"] = page
        params["stuID"] = stuID

        service.getStuTopicInfoList(Ext.RZZD_URL, params)
            .subscribe(
                Consumer { response: ZnbkResponse<StuTopicInfo> ->
                    when (response.code) {
                        1 -> {
                            totalSize = response.data.total
                            // Each mix fraction is scaled to a percent and truncated, so 0.456
                            // shows as 45%.
                            tv_list_title.text = HtmlUtils.setText(
                                (when (type) {
                                    0 -> {
                                        "熟练掌握"
                                    }
                                    1 -> {
                                        "薄弱"
                                    }
                                    2 -> {
                                        "已掌握"
                                    }
                                    else -> {
                                        "总"
                                    }
                                }) + "语法<font color='#22d7bb'>${totalSize}</font>个，" +
                                        "其中常考语法占<font color='#2dbcff'>" +
                                        (response.data.firstMix * 100).toInt() +
                                        "%</font>，" +
                                        "次常考词汇占<font color='#ffc49d'>" +
                                        (response.data.secondMix * 100).toInt() +
                                        "%</font>，" +
                                        "不常考语法占<font color='#ff8888'>" +
                                        (response.data.thirdMix * 100).toInt() +
                                        "%</font>"
                            )
                            if (page == 1) {
                                grammarList.clear()
                            }
                            loadedPage = page
                            grammarList.addAll(response.data.topicZsdLists)

                            adapter.setNewData(grammarList)
                            swipe_layout.finishRefresh()
                            // With totalSize 25 and 20 rows, load-more stays on. At 25 rows it is
                            // turned off, and the footer shows that there is no more data.
                            swipe_layout.setEnableLoadMore(grammarList.size < totalSize)
                            if (grammarList.size == totalSize) {
                                swipe_layout.finishLoadMoreWithNoMoreData()
                            } else {
                                swipe_layout.finishLoadMore()
                            }
                        }
                        else -> {
                            // Any code other than 1 counts as a failure. The server message is
                            // shown and the paging state is rolled back.
                            MyToast.showToast(response.message)
                            onLoadFailed()
                        }

                    }
                },
                Consumer { e: Throwable ->
                    showToast(e)
                    onLoadFailed()
                }
            )
    }


    private fun onLoadFailed() {
        // If page 3 was requested after page 2 loaded, a failure resets page to 2, so the next
        // load-more asks for page 3 again. Both finish calls run, so whichever indicator was
        // spinning stops.
        page = loadedPage
        swipe_layout.finishRefresh()
        swipe_layout.finishLoadMore()
    }

    /**
     * Timeouts and failed connections get the network-timeout text. Every other error gets the
     * server-error text.
     */
    private fun showToast(e: Throwable) {
        MyToast.showToast(
            if (e is java.util.concurrent.TimeoutException ||
                e is SocketTimeoutException ||
                e is ConnectException
            ) getString(R.string.aibk_network_timeout)
            else getString(R.string.aibk_server_sick)
        )
    }
}
