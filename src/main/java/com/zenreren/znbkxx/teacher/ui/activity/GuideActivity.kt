/*
 * Runs a three-page first-launch guide whose row of three dots marks the current page. On the last
 * page's login callback it records that the guide has been seen, then opens SplashActivity and
 * closes itself. initView builds the fragment list, the pager adapter and a page listener.
 * selectGuide restyles the dots so the current one is wide and the others are small.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zenreren.cpbase.authentication.base.LoginOperate
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseActivity
import com.zenreren.znbkxx.teacher.base.BaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.ui.dialog.CommonDialog
import com.zenreren.znbkxx.teacher.ui.fragment.GuideFragment1
import com.zenreren.znbkxx.teacher.ui.fragment.GuideFragment2
import com.zenreren.znbkxx.teacher.ui.fragment.GuideFragment3
import com.zenreren.znbkxx.teacher.utils.DensityUtils

class GuideActivity : BaseActivity() {
    /**
     * Nullable and read with !! everywhere, so initView must assign it before any other use.
     */
    private var viewPager: ViewPager? = null
    /**
     * The order of this list fixes the page indices 0, 1 and 2 that selectGuide switches on.
     * Adding a page needs a matching case there and another dot view in the layout.
     */
    private lateinit var mFragmentList: MutableList<Fragment>
    private lateinit var mBaseFragmentPagerAdapter: BaseFragmentPagerAdapter
    private lateinit var operate: LoginOperate
    private lateinit var commonDialog: CommonDialog

    /**
     * Assigned only inside the login callback, and only on first entry. Reading it anywhere else
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var sp: SharedPreferences

    @Suppress("DEPRECATION")
    override fun initView() {
        operate = LoginOperate(this)

        viewPager = findViewById(R.id.vp_guide)
        commonDialog = CommonDialog(this, this)

        mFragmentList = ArrayList()
        mFragmentList.add(GuideFragment1())
        mFragmentList.add(GuideFragment2())
        // The third page gets a callback instead of a reference to the activity. ClickLogin runs
        // when that page asks to log in.
        mFragmentList.add(GuideFragment3(object : GuideFragment3.CallBackLogin {
            @SuppressLint("CommitPrefEdits")
            override fun ClickLogin() {
                // 首次进入时，记录为已进入过
                if (application.getSharedPreferences("firstEnter", Context.MODE_PRIVATE)
                        .getBoolean("isFirst", true)
                ) {
                    // The flag defaults to true, so a missing key counts as first entry. The write
                    // happens only in that case, so later visits skip it.
                    sp = application.getSharedPreferences("firstEnter", Context.MODE_PRIVATE)
                    val edit = sp.edit()
                    edit.putBoolean("isFirst", false) //将第一次登录记录为false
                    // apply writes to disk in the background. Later getBoolean calls in this
                    // process still return false at once.
                    edit.apply()
                }
                val intent = Intent(this@GuideActivity, SplashActivity::class.java)
                startActivity(intent)
                // finish drops the guide from the back stack, so pressing back on the next screen
                // does not return here.
                finish()
            }

        }))
        mBaseFragmentPagerAdapter = BaseFragmentPagerAdapter(supportFragmentManager, mFragmentList)
        // The pager does not call onPageSelected for its first page, so this call sets the
        // starting dot state by hand.
        selectGuide(0)
        viewPager!!.adapter = mBaseFragmentPagerAdapter

        // 每切换到一个页面时更新引导图点点
        @Suppress("DEPRECATION")
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Only page selection drives the dots. Scroll progress and scroll state are ignored,
            // so the dots switch all at once instead of following a drag.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                selectGuide(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    // 这个是修改点点样式的方法
    private fun selectGuide(position: Int) {
        // Example: for position 1, view_guide1 and view_guide3 become 8×8 dp with aibk_guide_a,
        // and view_guide2 becomes 24×8 dp with aibk_guide_b. A position outside 0..2 matches no
        // branch and leaves the dots unchanged.
        when (position) {
            0 -> {
                // The layout params are read, changed and assigned back, because assigning them
                // makes the view lay out again at the new size. Height is always 8 dp; only width
                // and drawable mark the current dot.
                findViewById<View>(R.id.view_guide1).layoutParams.let {
                    it.width = DensityUtils.dip2px(24F, this)
                    it.height = DensityUtils.dip2px(8F, this)
                    findViewById<View>(R.id.view_guide1).layoutParams = it
                    findViewById<View>(R.id.view_guide1).background =
                        getDrawable(R.drawable.aibk_guide_b)
                }
                findViewById<View>(R.id.view_guide2).layoutParams.let {
                    it.width = DensityUtils.dip2px(8F, this)
                    it.height = DensityUtils.dip2px(8F, this)
                    findViewById<View>(R.id.view_guide2).layoutParams = it
                    findViewById<View>(R.id.view_guide2).background =
                        getDrawable(R.drawable.aibk_guide_a)
                }
                findViewById<View>(R.id.view_guide3).layoutParams.let {
                    it.width = DensityUtils.dip2px(8F, this)
                    it.height = DensityUtils.dip2px(8F, this)
                    findViewById<View>(R.id.view_guide3).layoutParams = it
                    findViewById<View>(R.id.view_guide3).background =
                        getDrawable(R.drawable.aibk_guide_a)
                }
            }
            1 -> {
                findViewById<View>(R.id.view_guide1).layoutParams.let {
                    it.width = DensityUtils.dip2px(8F, this)
                    it.height = DensityUtils.dip2px(8F, this)
                    findViewById<View>(R.id.view_guide1).layoutParams = it
                    findViewById<View>(R.id.view_guide1).background =
                        getDrawable(R.drawable.aibk_guide_a)
                }
                findViewById<View>(R.id.view_guide2).layoutParams.let {
                    it.width = DensityUtils.dip2px(24F, this)
                    it.height = DensityUtils.dip2px(8F, this)
                    findViewById<View>(R.id.view_guide2).layoutParams = it
                    findViewById<View>(R.id.view_guide2).background =
                        getDrawable(R.drawable.aibk_guide_b)
                }
                findViewById<View>(R.id.view_guide3).layoutParams.let {
                    it.width = DensityUtils.dip2px(8F, this)
                    it.height = DensityUtils.dip2px(8F, this)
                    findViewById<View>(R.id.view_guide3).layoutParams = it
                    findViewById<View>(R.id.view_guide3).background =
                        getDrawable(R.drawable.aibk_guide_a)
                }
            }
            2 -> {
                findViewById<View>(R.id.view_guide1).layoutParams.let {
                    it.width = DensityUtils.dip2px(8F, this)
                    it.height = DensityUtils.dip2px(8F, this)
                    findViewById<View>(R.id.view_guide1).layoutParams = it
                    findViewById<View>(R.id.view_guide1).background =
                        getDrawable(R.drawable.aibk_guide_a)
                }
                findViewById<View>(R.id.view_guide2).layoutParams.let {
                    it.width = DensityUtils.dip2px(8F, this)
                    it.height = DensityUtils.dip2px(8F, this)
                    findViewById<View>(R.id.view_guide2).layoutParams = it
                    findViewById<View>(R.id.view_guide2).background =
                        getDrawable(R.drawable.aibk_guide_a)
                }
                findViewById<View>(R.id.view_guide3).layoutParams.let {
                    it.width = DensityUtils.dip2px(24F, this)
                    it.height = DensityUtils.dip2px(8F, this)
                    findViewById<View>(R.id.view_guide3).layoutParams = it
                    findViewById<View>(R.id.view_guide3).background =
                        getDrawable(R.drawable.aibk_guide_b)
                }
            }
        }
    }

    /**
     * The guide draws full screen without the base class toolbar.
     */
    override fun isNeedToolBar(): Boolean {
        return false
    }

    /**
     * This layout must contain vp_guide and view_guide1 to view_guide3, since their lookups are
     * used with no null check.
     */
    override fun setLayout(): Int {
        return R.layout.activity_guide
    }
}
