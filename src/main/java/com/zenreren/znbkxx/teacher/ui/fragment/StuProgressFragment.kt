/*
 * Lists the students passed under the "info" argument in a three-column grid and shows an empty
 * placeholder when there are none. The arguments are read once, lazily, when initView builds the
 * adapter. The grid's span count and the spacing decoration's column count must stay equal, or the
 * spacing will not line up.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.EvenItemDecoration
import com.zenreren.znbkxx.teacher.adapter.StuProgressAdapter
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.FmtStuProgressBinding
import com.zenreren.znbkxx.teacher.model.data.StuProgressInfo
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.viewmodel.CommentViewModel

class StuProgressFragment : BaseVMFragment<CommentViewModel, FmtStuProgressBinding>() {


    /**
     * This may be null; the list is handed to the adapter as is.
     */
    private val stuList: ArrayList<StuProgressInfo>? by lazy {
        requireArguments().getParcelableArrayList("info")
    }

    override fun providerVMClass(): Class<CommentViewModel> = CommentViewModel::class.java

    override fun setLayoutID(): Int = R.layout.fmt_stu_progress

    private lateinit var adapter: StuProgressAdapter

    override fun initView() {

        // The item layout and the list are fixed at creation, and the list is not reloaded
        // afterwards.
        adapter = StuProgressAdapter(R.layout.item_stu_progress, stuList)

        // The placeholder is inflated without a parent and is the view the adapter shows when the
        // list is empty.
        adapter.setEmptyView(
            layoutInflater.inflate(
                R.layout.item_stu_progress_empty,
                null
            )
        )

        // Three columns, which must match the column count passed to EvenItemDecoration below.
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager =
            GridLayoutManager(requireContext(), 3)


        // 10 dp of spacing is converted to pixels with the activity's density, across 3 columns.
        requireView().findViewById<RecyclerView>(R.id.rv).addItemDecoration(
            EvenItemDecoration(
                DensityUtils.dp2px(activity, 10f),
                3
            )
        )

        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter

    }


    override fun providerContext(): Any = this


}
