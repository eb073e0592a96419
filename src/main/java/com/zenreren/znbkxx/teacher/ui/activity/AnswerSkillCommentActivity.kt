/*
 * Hosts a four-tab editor for a teacher's comment on one question type, identified by the typeNo,
 * genreID and typeName intent extras. initView shows a loading dialog and asks
 * HardSolutionViewModel for the stored comment. When answerSkillComment emits, the observer stamps
 * genreID and typeNo onto it, and only then is the pager built, so the pages are created after the
 * data is in the view model. Save and publish gather the first page's text and selections and send
 * them through saveAnswerSkillSolution, and resultInfo reports the outcome. Activity results with
 * request codes 200 and 300 replace the wrong-question and training lists in both the model and
 * their pages.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.base.BaseVMActivity
import com.zenreren.znbkxx.teacher.databinding.ActivityAnswerSkillCommentBinding
import com.zenreren.znbkxx.teacher.model.data.ClassicWrongQue
import com.zenreren.znbkxx.teacher.model.data.RecQuesID
import com.zenreren.znbkxx.teacher.ui.fragment.ExampleWrongQuesFragment
import com.zenreren.znbkxx.teacher.ui.fragment.ExpandTrainFragment
import com.zenreren.znbkxx.teacher.ui.fragment.MyCommentFragment
import com.zenreren.znbkxx.teacher.ui.fragment.SkillAnalysisFragment
import com.zenreren.znbkxx.teacher.viewmodel.HardSolutionViewModel

class AnswerSkillCommentActivity : BaseVMActivity<HardSolutionViewModel, ActivityAnswerSkillCommentBinding>(),
    View.OnClickListener {

    /**
     * Read lazily from the launching intent on first use. The value is null when the extra is
     * absent, and that null is passed on to the view model and to the fragment arguments.
     */
    private val typeName by lazy {
        intent.getStringExtra("typeName")
    }

    private val typeNo by lazy {
        intent.getStringExtra("typeNo")
    }

    private val genreID by lazy {
        intent.getStringExtra("genreID")
    }

    /**
     * Holds the last button action, 0 for save and 1 for publish. It is kept in a field because
     * the resultInfo observer fires later and reads it to pick its message.
     */
    private var flag = 0

    override fun initView() {
        loadingDialog.show()
        val save = findViewById<ImageView>(R.id.iv_save)
        save.setOnClickListener(this)
        val publish = findViewById<ImageView>(R.id.iv_publish)
        publish.setOnClickListener(this)
        val back = findViewById<ImageView>(R.id.iv_back)
        back.setOnClickListener(this)

        getQTypeComments()
    }

    private fun getQTypeComments(){
        // The id comes from Ext.STU_ID, the same id updateSkillComment uses when saving.
        viewModel.getQTypeComments(Ext.STU_ID, typeNo, genreID)
    }

    /**
     * The TabLayoutMediator reads these titles by index, so their order must match the positions
     * handled in createFragment.
     */
    private val tabs = arrayOf("我的讲评","技巧讲解","典型错题","拓展训练")

    private fun initViewPager() {
        val vp = findViewById<ViewPager2>(R.id.vp)
        // With four tabs the limit is 3, so every page stays created. The tag lookups in
        // updateSkillComment and onActivityResult depend on that.
        vp.offscreenPageLimit = tabs.size - 1
        vp.adapter = object :FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return 4
            }

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        MyCommentFragment()
                    }
                    1 -> {
                        SkillAnalysisFragment().apply {
                            arguments = bundleOf(
                                "typeNo" to typeNo,
                                "genreID" to genreID,
                            )
                        }
                    }
                    2 -> {
                        ExampleWrongQuesFragment().apply {
                            arguments = bundleOf(
                                "typeName" to typeName
                            )
                        }
                    }
                    else -> {
                        ExpandTrainFragment().apply {
                            arguments = bundleOf(
                                "typeName" to typeName
                            )
                        }
                    }
                }
            }

        }


        val tbl = findViewById<TabLayout>(R.id.tbl_comment)
        TabLayoutMediator(tbl, vp) { tab, i ->
            tab.text = tabs[i]
        }.attach()
    }

    override fun providerVMClass(): Class<HardSolutionViewModel> {
        return HardSolutionViewModel::class.java
    }

    override fun setLayoutID(): Int {
        return R.layout.activity_answer_skill_comment
    }

    private fun updateSkillComment(
        userId:String,//讲评人id
        flag:Int,//讲评动作(0：保存，1：发布)
    ){
        loadingDialog.show()
        // FragmentStateAdapter tags each page "f" plus its item id, and the default id is the
        // position, so "f0" is the MyCommentFragment page. offscreenPageLimit keeps every page
        // alive, so this lookup succeeds from any tab.
        val myCommentFragment = supportFragmentManager.findFragmentByTag("f0") as MyCommentFragment
        // answeringSkills is rewritten only when it does not already hold a String. In that case
        // the knowledgeCode of each skillList entry is joined with a bar, so codes K1 and K2
        // become K1|K2.
        if (viewModel.answerSkillComment.value!!.answeringSkills !is String) {
            val knowledgeCodes = mutableListOf<String>()
            viewModel.skillList.value!!.forEach {
                knowledgeCodes.add(it.knowledgeCode)
            }
            viewModel.answerSkillComment.value!!.answeringSkills = knowledgeCodes.joinToString("|")
        }
        // Reads the typed text directly from the first page's layout, so that fragment's view must
        // already exist when save or publish is pressed.
        val quesDes = myCommentFragment.view!!.findViewById<EditText>(R.id.edt_content)
        viewModel.saveAnswerSkillSolution(
            content = quesDes.text.toString(),
            list = myCommentFragment.getSelectList(),
            tempList = myCommentFragment.getTempList(),
            StuID = userId,
            flag = flag,
        )
    }

    override fun startObserve() {
        viewModel.answerSkillComment.observe(this, Observer {
            loadingDialog.dismiss()
            // The loaded comment object is given this screen's genreID and typeNo before the pages
            // that read it are created.
            it.genreID = genreID
            it.typeNo = typeNo
            initViewPager()
        })
        viewModel.resultInfo.observe(this, Observer {
            loadingDialog.dismiss()
            // Only a result of 1 counts as success. Any other value shows the failure message for
            // the action stored in flag.
            if (it.result == 1){
                MyToast.showToast(if (flag == 0) "保存成功" else "发布成功")
            }else{
                MyToast.showToast(if (flag == 0) "保存失败" else "发布失败")

            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 3 is handled. Request code 200 carries ClassicWrongQue items and 300
        // carries RecQuesID items.
        if (resultCode == 3){
            if (requestCode == 200){
                val list = data?.getParcelableArrayListExtra<ClassicWrongQue>("ClassicWrongQues")
                // The model's list is replaced first, and then the page tagged f2 is refreshed
                // with the same list, so the two stay in step.
                viewModel.answerSkillComment.value!!.classicWrongQues = list!!
                val exampleWrongQuesFragment =
                    supportFragmentManager.findFragmentByTag("f2") as ExampleWrongQuesFragment
                exampleWrongQuesFragment.adapter.setNewData(list)
            }else if(requestCode == 300){
                val list = data?.getParcelableArrayListExtra<RecQuesID>("RecQuesID")
                viewModel.answerSkillComment.value!!.recQuesID = list!!
                val expandTrainFragment = supportFragmentManager.findFragmentByTag("f3") as ExpandTrainFragment
                expandTrainFragment.adapter.setNewData(list)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.iv_save -> {
                // flag is set before the call so the later result observer shows the matching save
                // or publish message.
                flag = 0
                updateSkillComment(Ext.STU_ID,flag)
            }
            R.id.iv_publish -> {
                flag = 1
                updateSkillComment(Ext.STU_ID,flag)
            }
        }
    }
}
