/*
 * Shows a student's grammar study-plan data in three sections: frequently tested, second-most
 * tested and rarely tested. Each section is a RecyclerView backed by its own GrammarListAdapter.
 * initView fills the section headings from the "data" argument and then calls initRecyclerView,
 * which turns each subset list into MultiItemEntity items and hides the sections that have no
 * items. Tapping a section's "more" row calls loadMore, which grows that section's page size by 5
 * and re-requests the list through MarkViewModel. It then replaces that adapter's data and hides
 * the "more" row once the size reaches the section's total. The host activity must be a
 * StudyPlanActivity, because its loadingDialog is cast and used around every request.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.base.BaseFragment
import com.zenreren.znbkxx.teacher.model.StuStudyPlanGrammarInfo
import com.zenreren.znbkxx.teacher.model.SubsetGrammer

import org.koin.androidx.viewmodel.ext.android.viewModel

class GrammarCognitiveFragment : BaseFragment(), View.OnClickListener {

    /**
     * The three adapters are assigned in initRecyclerView and read by loadMore, so loadMore must
     * not run before initRecyclerView has finished.
     */
    private lateinit var adapter: GrammarListAdapter
    private lateinit var adapter2nd: GrammarListAdapter
    private lateinit var adapter3rd: GrammarListAdapter

    private val viewModel by viewModel<MarkViewModel>()

    /**
     * Read lazily from the argument key "data". Every use dereferences it with !!, so the fragment
     * crashes on first access if that argument is missing.
     */
    private val data by lazy {
        requireArguments().getParcelable<StuStudyPlanGrammarInfo>("data")
    }

    /**
     * Each section has its own page size, starting at 10 and growing by 5 per "more" tap (10, 15,
     * 20, and so on). These sizes are never reset, so they keep growing while the fragment
     * instance lives.
     */
    private var pageSize1st: Int = 10
    private var pageSize2nd: Int = 10
    private var pageSize3rd: Int = 10

    override fun createLayout(): Int {
        return R.layout.fmt_grammarlist
    }

    override fun initView(view: View?) {

        // All three "more" rows share this fragment as their listener, and onClick tells them
        // apart by view id.
        requireView().findViewById<RelativeLayout>(R.id.tv_more_1st).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.tv_more_2nd).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.tv_more_3rd).setOnClickListener(this)

        // The count in each heading comes from the section total in the argument, not from the
        // number of items in the list.
        requireView().findViewById<TextView>(R.id.tv).text = "常考语法(${data!!.firstGrammer}个)"
        requireView().findViewById<TextView>(R.id.tv_2nd).text = "次常考语法(${data!!.secondGrammer}个)"
        requireView().findViewById<TextView>(R.id.tv_3rd).text = "不常考语法(${data!!.thirdGrammer}个)"

        initRecyclerView()
    }


    /**
     * Each adapter starts with the first page delivered in the argument, before any loadMore
     * request is made.
     */
    private fun initRecyclerView() {
        adapter =
            GrammarListAdapter(convert2MultiItemEntity(data!!.firstSubsetGrammerList))
        requireView().findViewById<RecyclerView>(R.id.rv_1st).layoutManager =
            LinearLayoutManager(requireContext())

        requireView().findViewById<RecyclerView>(R.id.rv_1st).adapter = adapter


        adapter2nd =
            GrammarListAdapter(convert2MultiItemEntity(data!!.secondSubsetGrammerList))
        requireView().findViewById<RecyclerView>(R.id.rv_2nd).layoutManager =
            LinearLayoutManager(requireContext())

        requireView().findViewById<RecyclerView>(R.id.rv_2nd).adapter = adapter2nd

        adapter3rd =
            GrammarListAdapter(convert2MultiItemEntity(data!!.thirdSubsetGrammerList))
        requireView().findViewById<RecyclerView>(R.id.rv_3rd).layoutManager =
            LinearLayoutManager(requireContext())

        requireView().findViewById<RecyclerView>(R.id.rv_3rd).adapter = adapter3rd


        // When all three lists are empty, the whole container is replaced by the empty-state text.
        // Otherwise each section is shown or hidden on its own.
        if (data!!.firstSubsetGrammerList.isEmpty() && data!!.secondSubsetGrammerList.isEmpty() && data!!.thirdSubsetGrammerList.isEmpty()) {
            //语法列表为空
            requireView().findViewById<LinearLayout>(R.id.ll).visibility = View.GONE

            requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
        } else {

            // The heading, list and "more" row of a section are hidden or shown together, so that
            // an empty section leaves no stray title or button.
            if (data!!.firstSubsetGrammerList.isEmpty()) {
                requireView().findViewById<TextView>(R.id.tv).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rv_1st).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.tv_more_1st).visibility =
                    View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.tv).visibility =
                    View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rv_1st).visibility =
                    View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.tv_more_1st).visibility =
                    View.VISIBLE
            }

            if (data!!.secondSubsetGrammerList.isEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_2nd).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rv_2nd).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.tv_more_2nd).visibility =
                    View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.tv_2nd).visibility =
                    View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rv_2nd).visibility =
                    View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.tv_more_2nd).visibility =
                    View.VISIBLE
            }

            if (data!!.thirdSubsetGrammerList.isEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_3rd).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rv_3rd).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.tv_more_3rd).visibility =
                    View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.tv_3rd).visibility =
                    View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rv_3rd).visibility =
                    View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.tv_more_3rd).visibility =
                    View.VISIBLE
            }
        }


    }

    /**
     * zsdType 0 and 1 select the first and second sections, and any other value selects the third.
     */
    private fun loadMore(zsdType: Int) {
        (activity as StudyPlanActivity).loadingDialog.show()
        val size = when (zsdType) {
            0 -> {
                pageSize1st += 5
                pageSize1st
            }
            1 -> {
                pageSize2nd += 5
                pageSize2nd
            }
            else -> {
                pageSize3rd += 5
                pageSize3rd
            }
        }

        // Always asks for page 1 with the grown size, so the whole enlarged list is fetched again.
        // This is why the result replaces the adapter data instead of being appended to it.
        viewModel.getStuGrammerList("", 1, size, zsdType)
            .doOnSubscribe {  }
            .bindLifeCycle(this)
            .subscribe({ response ->
                (activity as StudyPlanActivity).loadingDialog.dismiss()
                // Only the section that was tapped is refreshed, using the matching list and total
                // from the response.
                when (zsdType) {
                    0 -> {
                        adapter.setNewData(convert2MultiItemEntity(response.data.firstSubsetGrammerList))
                        // The "more" row is hidden once the requested size covers the total. For
                        // example, with a total of 13, the first tap asks for 15, and 15 >= 13
                        // hides the row.
                        if (size >= response.data.firstGrammer) {
                            requireView().findViewById<RelativeLayout>(R.id.tv_more_1st).visibility =
                                View.GONE
                        }

                    }
                    1 -> {
                        adapter2nd.setNewData(convert2MultiItemEntity(response.data.secondSubsetGrammerList))
                        if (size >= response.data.secondGrammer) {
                            requireView().findViewById<RelativeLayout>(R.id.tv_more_2nd).visibility =
                                View.GONE
                        }

                    }
                    else -> {
                        adapter3rd.setNewData(convert2MultiItemEntity(response.data.thirdSubsetGrammerList))
                        if (size >= response.data.thirdGrammer) {
                            requireView().findViewById<RelativeLayout>(R.id.tv_more_3rd).visibility =
                                View.GONE
                        }

                    }
                }
            }, { error ->
                (activity as StudyPlanActivity).loadingDialog.dismiss()
                // On failure, the dialog is closed and the error message is shown, while the page
                // size keeps its increased value.
                MyToast.showToast(error.message)
            })

    }

    /**
     * Maps each "more" row id to the section number that loadMore expects. Any other id is
     * ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_more_1st -> {
                loadMore(0)
            }
            R.id.tv_more_2nd -> {
                loadMore(1)
            }
            R.id.tv_more_3rd -> {
                loadMore(2)
            }
        }
    }

    /**
     * Writes position data into every child item and returns the subsets themselves as the
     * top-level entities. The child objects are changed in place.
     */
    private fun convert2MultiItemEntity(list: List<SubsetGrammer>): MutableList<MultiItemEntity> {
        val list1 = arrayListOf<MultiItemEntity>()

        // For example, with two subsets whose first subset holds 3 items, those items get index 0
        // to 2, size 3, parentIndex 0 and parentSize 2.
        list.forEachIndexed { subsetIndex, subsetGrammer ->
            subsetGrammer.grammerZsdList.forEachIndexed { index, grammarZsd ->
                grammarZsd.index = index

                grammarZsd.size = subsetGrammer.grammerZsdList.size

                grammarZsd.parentIndex = subsetIndex

                grammarZsd.parentSize = list.size
            }
        }

        // Only the SubsetGrammer objects are added, so the list stores them as MultiItemEntity
        // values and not their child items.
        list1.addAll(list)

        return list1
    }
}
