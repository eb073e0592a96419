/*
 * Loads a student's language trail data from the network and shows it as five tabbed pages, one
 * category per page. The initView method wires the back button and starts the request in
 * getLanguageHisChange. On a response with code 1, initFragment builds a ViewPager2 whose pages
 * are LanguageTrailFragment instances, each given one category list under the "trail" key.
 * initFragment then links a TabLayout to the pager and preselects a tab; any other code or an
 * error only shows a toast.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.base.BaseActivity
import com.zenreren.znbkxx.teacher.model.data.LanguageTrailInfo
import com.zenreren.znbkxx.teacher.net.BkApiMethods
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

class LanguageTrailActivity : BaseActivity() {
    /**
     * Titles are indexed by page position, so their order must match the position-to-list mapping
     * in createFragment (0 comprehensive through 4 writing).
     */
    private val tabs = arrayOf("综合", "听力", "口语", "阅读", "写作")
    private val stuID by lazy { intent.getStringExtra("stuID") }

    override fun setLayout(): Int {
        return R.layout.activity_language_trail
    }

    override fun isNeedToolBar(): Boolean {
        return false
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        getLanguageHisChange()
    }

    private fun initFragment(trailInfo: LanguageTrailInfo) {
        // Swiping is turned off, so pages change only when a tab is picked.
        findViewById<ViewPager2>(R.id.vp).isUserInputEnabled = false
        findViewById<ViewPager2>(R.id.vp).adapter =
            object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    // Fixed at five to match the five tab titles; tabs[position] in the mediator
                    // would throw for a larger count.
                    return 5
                }

                override fun createFragment(position: Int): Fragment {
                    return LanguageTrailFragment().apply {
                        arguments = when (position) {
                            0 -> {
                                bundleOf("trail" to trailInfo.comprehensiveList)
                            }

                            1 -> {
                                bundleOf("trail" to trailInfo.hearingList)
                            }

                            2 -> {
                                bundleOf("trail" to trailInfo.languageList)
                            }

                            3 -> {
                                bundleOf("trail" to trailInfo.readingList)
                            }

                            else -> {
                                // Position 4, and any position past the four cases above, gets the
                                // writing list.
                                bundleOf("trail" to trailInfo.writingList)
                            }
                        }
                    }
                }
            }
        // attach() builds one tab per adapter item and labels it by the same index used for the
        // page's data.
        TabLayoutMediator(
            findViewById(R.id.tbl),
            findViewById(R.id.vp)
        ) { tab, position ->
            tab.text = tabs[position]
        }.attach()

        // Open the first tab that has cognitive ability data, falling back to the last one
        val selectTab = if (trailInfo.comprehensiveList.cognitiveAbility.isNotEmpty()) 0
        else if (trailInfo.hearingList.cognitiveAbility.isNotEmpty()) 1
        else if (trailInfo.languageList.cognitiveAbility.isNotEmpty()) 2
        else if (trailInfo.readingList.cognitiveAbility.isNotEmpty()) 3
        else 4
        // For example, if only the comprehensive list is empty but the hearing list has entries,
        // tab 1 is selected.
        findViewById<TabLayout>(R.id.tbl).getTabAt(selectTab)?.select()
    }

    fun getLanguageHisChange() {
        BkApiMethods(this)
            .getLanguageHisChange(Ext.RZZD_URL, BkApiMethods.Paramas().apply {
                put("stuID", stuID)
            })
            .subscribe({
                // Only code 1 leads to building the pages; with any other code the pager stays
                // without an adapter and the server's message is shown.
                if (it.code == 1) {
                    initFragment(it.data)
                } else {
                    MyToast.showToast(it.message)
                }
            }, {
                // Timeouts and refused connections get the network timeout text; every other
                // failure gets the generic server error text.
                MyToast.showToast(
                    if (it is TimeoutException || it is SocketTimeoutException || it is ConnectException) getString(
                        R.string.aibk_network_timeout
                    )
                    else getString(R.string.aibk_server_sick)
                )
            })
    }
}
