/*
 * Searches vocabulary entries by a typed keyword and opens courseware for a chosen result.
 * Pressing the keyboard's search action hides the keyboard and rejects empty input with a toast.
 * Otherwise it queries MarkViewModel and shows a loading dialog until a response or error arrives.
 * On success the adapter receives the keyword first and then the new list, so the rows render with
 * the keyword highlighted. Tapping a row requests courseware for that entry's klgUniqueID and
 * passes the result to KlgCourseWareManager. Both requests go through bindLifeCycle(this).
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreren.klgcourseware.manager.KlgCourseWareManager
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.base.BaseActivity
import com.zenreren.znbkxx.teacher.model.FirstVocab

import kotlinx.android.synthetic.main.activity_search_study_plan.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class VocabSearchListActivity:BaseActivity(), TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener {
    private lateinit var adapter:VocabSearchListAdapter
    /**
     * Koin's viewModel() delegate is lazy, so the view model is resolved on first use.
     */
    private val viewmodel:MarkViewModel by viewModel()
    override fun setLayout(): Int {
        return R.layout.activity_search_study_plan
    }

    override fun isNeedToolBar(): Boolean {
        return false
    }

    override fun initView() {
        // The list starts empty and is filled only by a successful search.
        adapter= VocabSearchListAdapter(ArrayList())
        adapter.onItemClickListener=this
        edt_search.setOnEditorActionListener(this)
        rv_search.layoutManager= LinearLayoutManager(this)
        rv_search.adapter=adapter
    }

    /**
     * Returns true only for the search action, which consumes it; any other action returns false
     * so the field's default handling still runs.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //隐藏键盘
            val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            if (edt_search.text.isEmpty()){
                MyToast.showToast("搜索栏不能为空！")
            }else{
                searchByKeyWords(edt_search.text.toString())
            }
            return true
        }
        return false
    }

    private fun searchByKeyWords(keyword:String){
        loadingDialog.show()
        viewmodel.getStuSearchVocabInfoList(keyword,-1).doOnSubscribe {
        }.bindLifeCycle(this).subscribe({
            if (it.code==1){
                // The keyword must be stored before setNewData, because the rebind that setNewData
                // triggers reads it in convert.
                adapter.setKetWord(keyword)
                adapter.setNewData(it.data)
            }else{
                MyToast.showToast(it.message)
            }
            // The loading dialog is dismissed on both the success and failure responses and in the
            // error handler, so it never stays open after a request ends.
            loadingDialog.dismiss()
        }){
            loadingDialog.dismiss()
            MyToast.showToast(it.message)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The cast holds because the only adapter given this listener is VocabSearchListAdapter,
        // whose items are FirstVocab.
        val list=adapter?.data as MutableList<FirstVocab>
        viewmodel.getZSDCourseware(list[position].klgUniqueID).doOnSubscribe {
        }.bindLifeCycle(this).subscribe({
            if (it.code==1){
                // The courseware base path is formed by joining serverWithBucket and
                // sysOBSRelativePath; a response code other than 1 opens nothing.
                KlgCourseWareManager.getInstance().launchCourseWareKlg(this,it.data, Ext.KNOWLEDGEPOINT_URL,
                    Ext.CoursewareOBSInfo!!.serverWithBucket + Ext.CoursewareOBSInfo!!.sysOBSRelativePath,false,Ext.STAGE_NO)
            }
        }){
            // This request shows no loading dialog, so errors are reported only by a toast.
            MyToast.showToast(it.message)
        }
    }

}
