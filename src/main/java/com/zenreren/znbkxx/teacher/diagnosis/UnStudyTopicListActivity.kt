/*
 * Shows a titled screen with a back button and a three-page ViewPager2 of
 * UnStudyTopicListFragment. Each page receives its position as "type", plus the "zsd" and "stuID"
 * extras from the starting intent. Pages are separated by a dp-based margin and run through
 * ScaleInTransformer.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseActivity
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.ScaleInTransformer

class UnStudyTopicListActivity : BaseActivity() {
    /**
     * Both extras are read lazily, on first page creation; a missing extra yields null, which is
     * passed on unchanged.
     */
    private val zsdArea by lazy { intent.getStringExtra("zsd") }
    private val stuID by lazy { intent.getStringExtra("stuID") }

    override fun setLayout(): Int {
        return R.layout.activity_unstudyvocab_list
    }

    override fun isNeedToolBar(): Boolean {
        return false
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "未学习语法"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<ViewPager2>(R.id.vp_vocab).apply {
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
            adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun createFragment(position: Int): Fragment {
                    return UnStudyTopicListFragment().apply {
                        arguments = Bundle().apply {
                            // Positions 0, 1 and 2 become the page's type, since getItemCount
                            // returns 3.
                            putInt("type", position)
                            putString("zsd", zsdArea)
                            putString("stuID", stuID)
                        }
                    }
                }

                override fun getItemCount(): Int {
                    return 3
                }
            }
            val transformer = CompositePageTransformer().apply {
                // Converts 9 dp to pixels for the gap between pages, then applies
                // ScaleInTransformer after the margin.
                addTransformer(MarginPageTransformer(DensityUtils.dp2px(this@UnStudyTopicListActivity, 9f)))
                addTransformer(ScaleInTransformer())
            }
            setPageTransformer(transformer)
        }
    }
}
