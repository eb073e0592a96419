/*
 * Shows three swipeable pages in a ViewPager2 for one student and area. Each page is a
 * UnStudyVocabListFragment that gets its page index as "type" and the "zsd" and "stuID" extras
 * this activity received. The back icon finishes the activity, and a combined margin and scale
 * transformer styles the swipe between pages.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseActivity
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.ScaleInTransformer

class UnStudyVocabListActivity : BaseActivity() {

    private val zsdArea: String? by lazy {
        intent.getStringExtra("zsd")
    }

    private val stuID: String? by lazy {
        intent.getStringExtra("stuID")
    }

    override fun isNeedToolBar(): Boolean = false

    override fun setLayout(): Int =  R.layout.activity_unstudyvocab_list

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<ViewPager2>(R.id.vp_vocab).apply {
            // A limit of 2 keeps both neighbours of the current page created, so with three pages
            // all of them stay loaded.
            offscreenPageLimit = 2
            adapter = object: FragmentStateAdapter(supportFragmentManager, lifecycle){
                override fun createFragment(position: Int): Fragment {
                    return UnStudyVocabListFragment().apply {
                        arguments = Bundle().apply {
                            // The page index 0, 1 or 2 becomes the fragment's type, which picks
                            // its colour and which data set it shows.
                            putInt("type", position)
                            putString("zsd", zsdArea)
                            putString("stuID",stuID)
                        }
                    }
                }
                override fun getItemCount(): Int = 3
            }
        }

        // Pages are separated by a 9 dp margin and then scaled by ScaleInTransformer, applied in
        // the order they were added.
        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(DensityUtils.dp2px(this, 9F)))
        compositePageTransformer.addTransformer(ScaleInTransformer())
        findViewById<ViewPager2>(R.id.vp_vocab).setPageTransformer(compositePageTransformer)

    }
}
