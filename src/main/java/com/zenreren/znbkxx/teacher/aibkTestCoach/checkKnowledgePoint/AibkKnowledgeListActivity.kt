/*
 * Shows a list of knowledge point names and, when one is tapped, fetches its code and opens the
 * matching courseware. launch writes three parallel string lists into the Intent, and initData
 * reads them back by the same keys to build the list. When there are no names, the empty-state
 * adapter is shown instead. Row n is resolved through listUniqueCode[n], so the name list and the
 * unique-code list must be in the same order. On success, Ext.STAGE_NO is set from
 * Ext.GLOBAL_GRADE before the courseware launches; failures and errors show a toast.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.checkKnowledgePoint

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenreren.klgcourseware.manager.KlgCourseWareManager
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel

import java.util.ArrayList

import kotlinx.android.synthetic.main.aibk_activity_knowledge_list.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class AibkKnowledgeListActivity : KBaseActivity(), View.OnClickListener {

    /**
     * The view model is resolved lazily through Koin the first time a row is tapped.
     */
    val mViewModel by viewModel<MarkViewModel>()
    override fun initView() {
        SBtnBack.setOnClickListener(this)
    }

    override fun initData() {
        intent.apply {
            // These keys must match the ones written in launch.
            val listCode = getStringArrayListExtra("ListCode")
            val listName = getStringArrayListExtra("ListName")
            val listUniqueCode= getStringArrayListExtra("ListUniqueCode")
            showKnowledgeListView(this@AibkKnowledgeListActivity, listCode, listName, listUniqueCode)
        }
    }

    private fun showKnowledgeListView(activity: AppCompatActivity, listCode: ArrayList<String>, listName: ArrayList<String>, listUniqueCode: ArrayList<String>) {
        // A non-empty name list gets the clickable item adapter; an empty one gets the single-row
        // placeholder.
        if (listName.size>0){
            RvKnowledgePointList.run {
                layoutManager = LinearLayoutManager(this@AibkKnowledgeListActivity)
                adapter = AibkKnowledgePointItem(this@AibkKnowledgeListActivity, listName).apply {
                    setClickListener(object : AibkKnowledgePointItem.OnClickListener {
                        override fun onClick(position: Int) {
                            // The tapped position indexes the unique-code list; for example,
                            // tapping the third row requests the code for listUniqueCode[2].
                            mViewModel.getKlgCode(listUniqueCode[position])
                                .doOnSubscribe { startLoad() }
                                .bindLifeCycle(activity)
                                .subscribe({
                                    // The loading indicator started in doOnSubscribe is stopped
                                    // first, in both the result and the error callbacks.
                                    stopLoad()
                                    // Only a response code of 1 opens the courseware; any other
                                    // code shows the server message.
                                    if(it.code==1){

                                        // grades K6-K9 map to stage B, K10-K12 to stage C
                                        when {
                                            Ext.GLOBAL_GRADE == "K6"|| Ext.GLOBAL_GRADE == "K7"||
                                                    Ext.GLOBAL_GRADE =="K8"|| Ext.GLOBAL_GRADE=="K9" ->{
                                                Ext.STAGE_NO = "B"
                                            }
                                            Ext.GLOBAL_GRADE == "K10"|| Ext.GLOBAL_GRADE=="K11"
                                                    || Ext.GLOBAL_GRADE=="K12" ->{
                                                Ext.STAGE_NO = "C"
                                            }
                                        }
                                        // The returned data is passed as a string, together with
                                        // the knowledge point URL and a courseware base path built
                                        // by joining the OBS server-with-bucket and the relative
                                        // path.
                                        KlgCourseWareManager.getInstance().launchCourseWareKlg(holderActivity,
                                            it.data.toString(), Ext.KNOWLEDGEPOINT_URL,
                                            Ext.CoursewareOBSInfo!!.serverWithBucket +Ext.CoursewareOBSInfo!!.sysOBSRelativePath,false, Ext.STAGE_NO)
                                    }else{
                                        MyToast.showToast(it.message)
                                    }
                                },{
                                    // A failed request also clears the loading state and shows the
                                    // error message.
                                    stopLoad()
                                    MyToast.showToast(it.message)
                                })
                        }
                    })
                }
            }
        }else{
            RvKnowledgePointList.run {
                layoutManager = LinearLayoutManager(this@AibkKnowledgeListActivity)
                // The placeholder adapter shows a message saying there are no knowledge points
                // yet.
                adapter = AibkAdapterEmptyView(this@AibkKnowledgeListActivity,"暂无知识点")
            }
        }
    }

    override fun setLayout(): Int {
        return R.layout.aibk_activity_knowledge_list
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The back button closes this screen.
            R.id.SBtnBack -> {
                finish()
            }
        }
    }

    companion object {

        /**
         * 启动方法
         */
        fun launch(activity: Activity, listCode:ArrayList<String>, listName: ArrayList<String>, listUniqueCode: ArrayList<String>) {
            // The three lists are written under the same keys that initData reads.
            Intent(
                activity, AibkKnowledgeListActivity::class.java
            ).apply {
                putStringArrayListExtra("ListCode", listCode)
                putStringArrayListExtra("ListName", listName)
                putStringArrayListExtra("ListUniqueCode", listUniqueCode)
                activity.startActivity(this)
            }
        }
    }

}
