/*
 * Displays one AnsweringSkill from the fragment's arguments as a single-row list, under a header
 * titled with the "name" argument plus a fixed suffix.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.SkillDetailAdapter
import com.zenreren.znbkxx.teacher.adapter.SpacesItemDecoration
import com.zenreren.znbkxx.teacher.base.BaseFragment
import com.zenreren.znbkxx.teacher.model.data.AnsweringSkill
import com.zenreren.znbkxx.teacher.utils.DensityUtils

class SkillDetailFragment :BaseFragment(){
    /**
     * Read lazily on first access; initView asserts it non-null, so a missing argument throws
     * there.
     */
    private val answerSkillList by lazy {
        arguments?.getParcelable<AnsweringSkill>("answerSkillList")
    }
    /**
     * If the argument is missing, the header shows "null" followed by the suffix.
     */
    private val name by lazy {
        arguments?.getString("name")
    }
    override fun initView(view: View) {
        val layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv) .layoutManager = layoutManager
        adapter = SkillDetailAdapter(arrayListOf(answerSkillList!!))
        // Shadows the view parameter; the header is inflated without a parent and added before the
        // adapter is attached.
        val view = layoutInflater.inflate(R.layout.item_header_skilldetail, null)
        view.findViewById<TextView>(R.id.tv_title).text=name+"详解"
        adapter.addHeaderView(view)
        val params: HashMap<String, Int> = HashMap()
        params[SpacesItemDecoration.TOP_SPACE] = DensityUtils.dp2px(context, 5f)
        requireView().findViewById<RecyclerView>(R.id.rv) .addItemDecoration(SpacesItemDecoration(params))
        requireView().findViewById<RecyclerView>(R.id.rv) .adapter =adapter
    }
 override   fun createLayout () =  R.layout.view_list
    /**
     * Assigned only in initView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter : SkillDetailAdapter

}
