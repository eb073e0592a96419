/*
 * Shows one Classical entry whose data comes from the fragment arguments, read lazily on first
 * use. initView sets the title and the edit/delete buttons by the entry's type, then lists its
 * answers through an AnswerListAdapter. The host receives the edit and delete taps through
 * OnClickClassicalListener and the audio taps through the listener it passes in. Item clicks are
 * acted on only when they come from a StuImageAdapter, which opens a full-screen image preview.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.AnswerListAdapter
import com.zenreren.znbkxx.teacher.adapter.StuImageAdapter
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.FmtClassicalBinding
import com.zenreren.znbkxx.teacher.model.data.Classical
import com.zenreren.znbkxx.teacher.utils.GlideEngine
import com.zenreren.znbkxx.teacher.viewmodel.HardSolutionViewModel
import com.luck.picture.lib.PictureSelector

class ClassicalFragment constructor(
    private val onclickListener: OnClickClassicalListener,
    private val onAudioClickListener: AnswerListAdapter.OnAudioClickListener
) :
    BaseVMFragment<HardSolutionViewModel, FmtClassicalBinding>(),
    BaseQuickAdapter.OnItemClickListener {

    /**
     * @description: 编辑、删除按钮的点击回调
     */
    interface OnClickClassicalListener {
        /**
         * Both callbacks get the fragment's own position argument, not an index within the answer
         * list.
         */
        fun onClickEdit(position: Int)
        fun onClickDelete(position: Int)
    }

    /**
     * Read on first access, so arguments must be set before initView runs; every use dereferences
     * it with !!, so a bundle without "item" throws there.
     */
    private val item: Classical? by lazy { requireArguments().getParcelable("item") }

    private val dialogTag: String? by lazy { requireArguments().getString("dialogTag") }

    /**
     * Bundle.getInt gives 0 when the key is absent.
     */
    private val position: Int by lazy { requireArguments().getInt("position") }

    override fun providerVMClass(): Class<HardSolutionViewModel>? {
        return HardSolutionViewModel::class.java
    }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_stuName).text =
            if (item!!.type == 0) {
                "${item!!.stuName}的作答"
            } else {
                "推荐的优秀作答${item!!.num}"
            }
        // Type 0 is one student's answer and gets no edit or delete buttons; any other type is a
        // recommended answer, titled with its num, for example "推荐的优秀作答2".
        if (item!!.type == 0) {
            requireView().findViewById<TextView>(R.id.btn_edit).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.btn_delete).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.btn_edit).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.btn_delete).visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.btn_edit).setOnClickListener {
                onclickListener.onClickEdit(position)
            }

            requireView().findViewById<TextView>(R.id.btn_delete).setOnClickListener {
                onclickListener.onClickDelete(position)
            }
        }
        // The adapter receives the same type and position, so it can tell the two kinds apart and
        // report audio taps for this entry.
        val adapter = AnswerListAdapter(
            item!!.type,
            R.layout.item_stu_answer,
            item!!.answerList,
            onAudioClickListener,
            position
        )
        adapter.onItemClickListener = this
        requireView().findViewById<RecyclerView>(R.id.rv_stuAnswer).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_stuAnswer).adapter = adapter
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Here position is the tapped image's index within adapter.data and shadows the field;
        // clicks from any other adapter are ignored.
        when (adapter) {
            is StuImageAdapter -> {
                //预览
                PictureSelector.create(this)
                    .themeStyle(R.style.picture_default_style)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, adapter.data)
            }
        }
    }

    /**
     * The base class receives the fragment itself as its context owner.
     */
    override fun providerContext(): Any? {
        return this
    }

    override fun setLayoutID(): Int {
        return R.layout.fmt_classical
    }

}
