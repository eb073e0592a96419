/*
 * Shows a student's vocabulary in three frequency groups, each in its own RecyclerView, using the
 * StuStudyPlanVocabInfo passed under the "data" argument. initView writes each group's heading
 * with its count, then initRecyclerView builds one adapter per group and shows or hides each
 * group's "more" button. A "more" tap goes through onClick to loadMore, which raises that group's
 * page size, asks again and replaces the adapter's list with the response. The adapters call back
 * onZsdClick with a klgUniqueID, which fetches courseware for it and launches it when the response
 * code is 1.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenreren.klgcourseware.manager.KlgCourseWareManager
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.SpacesItemDecoration
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.base.BaseFragment
import com.zenreren.znbkxx.teacher.model.StuStudyPlanVocabInfo
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.widget.MyLayoutManager

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Serves as the click listener for the three "more" rows and as the listener handed to every
 * VocabListAdapter constructor.
 */
class VocabCognitiveFragment : BaseFragment(), View.OnClickListener,
    VocabListAdapter.onZsdClickListener {
    /**
     * One adapter per group, all assigned in initRecyclerView, so loadMore and its callbacks rely
     * on initView having run first.
     */
    private lateinit var adapter: VocabListAdapter
    private lateinit var adapter2nd: VocabListAdapter
    private lateinit var adapter3rd: VocabListAdapter
    private val viewModel: MarkViewModel by viewModel()
    /**
     * Each starts at 50 and only loadMore changes it, adding 50 per tap (100, 150, ...). Nothing
     * resets it, and a failed request keeps the raised value.
     */
    private var pageSize1st = 50
    private var pageSize2nd = 50
    private var pageSize3rd = 50
    /**
     * Read from the arguments once, on first access. The many !! uses assume the "data" argument
     * was set.
     */
    private val data by lazy {
        requireArguments().getParcelable<StuStudyPlanVocabInfo>("data")
    }

    override fun createLayout(): Int {
        return R.layout.fmt_vocablist
    }

    override fun initView(view: View) {
        requireView().findViewById<RelativeLayout>(R.id.tv_more_1st).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.tv_more_2nd).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.tv_more_3rd).setOnClickListener(this)
        // Headings show the group totals (firstVocab and so on), not list lengths, so a heading
        // can read higher than the number of words loaded.
        requireView().findViewById<TextView>(R.id.tv).text = "常考词汇(${data!!.firstVocab}个)"
        requireView().findViewById<TextView>(R.id.tv_2nd).text = "次常考词汇(${data!!.secondVocab}个)"
        requireView().findViewById<TextView>(R.id.tv_3rd).text = "不常考词汇(${data!!.thirdVocab}个)"
        initRecyclerView()
    }

    private fun initRecyclerView() {
        adapter = VocabListAdapter(data!!.firstVocabList, this)
        adapter2nd = VocabListAdapter(data!!.secondVocabList, this)
        adapter3rd = VocabListAdapter(data!!.thirdVocabList, this)
        // Each adapter gets its own inflated empty view, because one Android view can have only
        // one parent.
        val emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.empty_view, null)
        emptyView.findViewById<ImageView>(R.id.iv_empty)
            .setImageResource(R.mipmap.aibk_icon_no_vocab)
        val emptyView2nd = LayoutInflater.from(requireContext()).inflate(R.layout.empty_view, null)
        emptyView2nd.findViewById<ImageView>(R.id.iv_empty)
            .setImageResource(R.mipmap.aibk_icon_no_vocab)
        val emptyView3rd = LayoutInflater.from(requireContext()).inflate(R.layout.empty_view, null)
        emptyView3rd.findViewById<ImageView>(R.id.iv_empty)
            .setImageResource(R.mipmap.aibk_icon_no_vocab)
        adapter.emptyView = emptyView
        adapter2nd.emptyView = emptyView2nd
        adapter3rd.emptyView = emptyView3rd
        // One spacing map, 12dp bottom and 12dp right, is shared by all three decorations.
        val map = HashMap<String, Int>()
        map[SpacesItemDecoration.BOTTOM_SPACE] = DensityUtils.dp2px(requireContext(), 12f)
        map[SpacesItemDecoration.RIGHT_SPACE] = DensityUtils.dp2px(requireContext(), 12f)
        // A LayoutManager can be attached to only one RecyclerView, so each list gets a new
        // instance.
        requireView().findViewById<RecyclerView>(R.id.rv_1st).layoutManager =
            MyLayoutManager().apply { isAutoMeasureEnabled = true }
        requireView().findViewById<RecyclerView>(R.id.rv_1st)
            .addItemDecoration(SpacesItemDecoration(map))
        requireView().findViewById<RecyclerView>(R.id.rv_1st).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv_2nd).layoutManager =
            MyLayoutManager().apply { isAutoMeasureEnabled = true }
        requireView().findViewById<RecyclerView>(R.id.rv_2nd)
            .addItemDecoration(SpacesItemDecoration(map))
        requireView().findViewById<RecyclerView>(R.id.rv_2nd).adapter = adapter2nd
        requireView().findViewById<RecyclerView>(R.id.rv_3rd).layoutManager =
            MyLayoutManager().apply { isAutoMeasureEnabled = true }
        requireView().findViewById<RecyclerView>(R.id.rv_3rd)
            .addItemDecoration(SpacesItemDecoration(map))
        requireView().findViewById<RecyclerView>(R.id.rv_3rd).adapter = adapter3rd
        // When all three lists are null or empty, the whole ll container is hidden and only
        // tv_empty shows. Otherwise each "more" row is shown only when its own group has items.
        if (data!!.firstVocabList.isNullOrEmpty() && data!!.secondVocabList.isNullOrEmpty() && data!!.thirdVocabList.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.ll).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
        } else {
            if (data!!.firstVocabList.isNullOrEmpty()) {
                requireView().findViewById<RelativeLayout>(R.id.tv_more_1st).visibility =
                    View.GONE
            } else {
                requireView().findViewById<RelativeLayout>(R.id.tv_more_1st).visibility =
                    View.VISIBLE
            }
            if (data!!.secondVocabList.isNullOrEmpty()) {
                requireView().findViewById<RelativeLayout>(R.id.tv_more_2nd).visibility =
                    View.GONE
            } else {
                requireView().findViewById<RelativeLayout>(R.id.tv_more_2nd).visibility =
                    View.VISIBLE
            }
            if (data!!.thirdVocabList.isNullOrEmpty()) {
                requireView().findViewById<RelativeLayout>(R.id.tv_more_3rd).visibility =
                    View.GONE
            } else {
                requireView().findViewById<RelativeLayout>(R.id.tv_more_3rd).visibility =
                    View.VISIBLE
            }
        }
    }

    // Grows the page size of the chosen group by 50 and reloads it
    private fun loadMore(zsdType: Int) {
        (activity as StudyPlanActivity).loadingDialog!!.show()
        // 0 and 1 pick the first and second groups. Any other value falls to the third, though
        // onClick only ever passes 0, 1 or 2.
        var pageSize = 0
        when (zsdType) {
            0 -> {
                pageSize = pageSize1st + 50
                pageSize1st = pageSize
            }
            1 -> {
                pageSize = pageSize2nd + 50
                pageSize2nd = pageSize
            }
            else -> {
                pageSize = pageSize3rd + 50
                pageSize3rd = pageSize
            }
        }
        // Always asks for page 1 with the enlarged size, so the response carries the group from
        // its start. Each success replaces the list rather than appending to it.
        viewModel.getStuVocabInfoList("", 1, pageSize, zsdType).doOnSubscribe {

        }.bindLifeCycle(this).subscribe({
            (activity as StudyPlanActivity).loadingDialog!!.dismiss()
            when (zsdType) {
                0 -> {
                    // Once the requested size reaches the group's total, the "more" button is
                    // hidden; the list is updated either way. For example, with 120 words the
                    // second tap asks for 150, and 150 >= 120 hides the button.
                    if (pageSize >= it.data.firstVocab)
                        requireView().findViewById<RelativeLayout>(R.id.tv_more_1st).visibility =
                            View.GONE
                    adapter.setNewData(it.data.firstVocabList)
                }
                1 -> {
                    // Same rule as group 0: the button hides once the requested size covers
                    // secondVocab.
                    if (pageSize >= it.data.secondVocab)
                        requireView().findViewById<RelativeLayout>(R.id.tv_more_2nd).visibility =
                            View.GONE
                    adapter2nd.setNewData(it.data.secondVocabList)
                }
                2 -> {
                    // Same rule for the third group against thirdVocab. For example, with 40 words
                    // the first tap asks for 100, and 100 >= 40 hides the button.
                    if (pageSize >= it.data.thirdVocab)
                        requireView().findViewById<RelativeLayout>(R.id.tv_more_3rd).visibility =
                            View.GONE
                    adapter3rd.setNewData(it.data.thirdVocabList)
                }
            }
        }, {
            (activity as StudyPlanActivity).loadingDialog!!.dismiss()
            MyToast.showToast(it.message)
        })
    }

    override fun onClick(v: View?) {
        // A null view has a null id, matches no branch and does nothing.
        when (v?.id) {
            R.id.tv_more_1st -> loadMore(0)
            R.id.tv_more_2nd -> loadMore(1)
            R.id.tv_more_3rd -> loadMore(2)
        }
    }

    /**
     * Called by any of the three adapters with a klgUniqueID.
     */
    override fun onZsdClick(klgUniqueID: String) {
        viewModel.getZSDCourseware(klgUniqueID).doOnSubscribe {

        }.bindLifeCycle(this).subscribe({
            // Only response code 1 launches the courseware; any other code is ignored without
            // feedback. The last path argument joins serverWithBucket and sysOBSRelativePath
            // directly, with nothing added between them.
            if (it.code == 1) {
                KlgCourseWareManager.getInstance()
                    .launchCourseWareKlg(
                        requireContext(), it.data, Ext.KNOWLEDGEPOINT_URL, "${Ext.CoursewareOBSInfo!!.serverWithBucket}${Ext.CoursewareOBSInfo!!.sysOBSRelativePath}", false, Ext.STAGE_NO
                    )
            }
        }, {
            // A failed courseware request only shows its error message; unlike loadMore, no
            // loading dialog is involved.
            MyToast.showToast(it.message)
        })
    }

}
