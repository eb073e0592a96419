/*
 * Fetches the class's special-focus student data through MarkViewModel and shows it in three
 * RecyclerViews, with LoadSir covering the empty, error and timeout states. initView registers the
 * list container with LoadSir, sets up the empty-state view, then starts the request in
 * showDataView. The response picks which LoadSir state to show. On success the data is stored in
 * topThreeBean and passed to three adapters that differ only by an integer selector.
 */
package com.zenreren.znbkxx.teacher.newCognitive.childFragmentA

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.callback.EmptyCallback
import com.zenreren.znbkxx.teacher.callback.ErrorCallback
import com.zenreren.znbkxx.teacher.callback.TimeoutCallback
import com.zenreren.znbkxx.teacher.model.ttbean.TopThreeBean
import com.zenreren.znbkxx.teacher.newCognitive.adapter.ItemTopThreeAdapter
import com.zenreren.znbkxx.teacher.utils.setHappyTtf

import org.koin.androidx.viewmodel.ext.android.viewModel

class StudentsFocusOnFragment : KBaseFragment() {

    private val mViewModel: MarkViewModel by viewModel()
    private lateinit var rootView: View
    private lateinit var loadService: LoadService<*>
    lateinit var topThreeBean: TopThreeBean

    override fun createLayout(): Int {
        return R.layout.tt_fragment_student_focus_on
    }

    override fun initView(view: View) {

        rootView = view

        // Registering the LinearLayout lets LoadSir swap its content for the callback layouts; the
        // reload listener passed here is empty.
        loadService = LoadSir.getDefault().register(rootView.findViewById<LinearLayout>(R.id.LayoutTopThreeList)) {}
            .setCallBack(EmptyCallback::class.java) { context, view ->
                view.findViewById<ImageView>(R.id.IvEmptyIcon).setImageResource(R.mipmap.tt_icon_normal_empty)
                // The empty-state message gets the custom font from setHappyTtf.
                view.findViewById<TextView>(R.id.TvEmptyMessage).apply {
                    text = "暂无数据哦~"
                    setHappyTtf(this)
                }
            }
            .setCallBack(ErrorCallback::class.java) { context, view ->

            }
            .setCallBack(TimeoutCallback::class.java) { context, view ->

            }

        // The request runs once per initView call.
        showDataView()
    }

    fun showDataView() {
        mViewModel.getClassSpecialFocusStudentsAPP_V3()
            .doOnSubscribe {}
            .bindLifeCycle(this).subscribe({
                // Code 1 with non-null data shows the lists. Code 1 with null data shows the empty
                // state, and any other code shows the error state.
                if (it.code == 1) {
                    val data = it.data
                    if (data != null) {
                        // This must be set before showStudentFocusOnList, which reads this
                        // lateinit field.
                        topThreeBean = data
                        loadService.showCallback(SuccessCallback::class.java)
                        showStudentFocusOnList()
                    } else
                        loadService.showCallback(EmptyCallback::class.java)
                } else {
                    loadService.showCallback(ErrorCallback::class.java)
                }
            }, {
                // Any error in the stream lands here, not only a timeout, and shows the timeout
                // state.
                loadService.showCallback(TimeoutCallback::class.java)
            })
    }


    private fun showStudentFocusOnList() {
        val rvA = rootView.findViewById<RecyclerView>(R.id.RvA)
        // Each list gets the whole bean; only the third argument (1, 2 or 3) differs between the
        // adapters.
        val itemTopThreeAdapter = ItemTopThreeAdapter(requireContext(), topThreeBean, 1)
        rvA.adapter = itemTopThreeAdapter

        val rvB = rootView.findViewById<RecyclerView>(R.id.RvB)
        val itemTopThreeAdapter2 = ItemTopThreeAdapter(requireContext(), topThreeBean, 2)
        rvB.adapter = itemTopThreeAdapter2

        val rvC = rootView.findViewById<RecyclerView>(R.id.RvC)
        val itemTopThreeAdapter3 = ItemTopThreeAdapter(requireContext(), topThreeBean, 3)
        rvC.adapter = itemTopThreeAdapter3
    }

}
