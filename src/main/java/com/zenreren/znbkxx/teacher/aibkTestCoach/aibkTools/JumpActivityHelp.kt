/*
 * Opens screens for a single question chosen by two indices: a type position in typeList and a
 * question position inside that type. The two knowledge-point helpers copy the question's
 * importKlgList into three parallel lists of codes, names and unique codes. These lists stay
 * index-aligned and are passed to AibkKnowledgeListActivity.launch. The comment helper first
 * stores the paper and both indices in Ext, then launches CommentDetailActivity with fields read
 * from quesList. Ext.PAPER_ID must therefore already be set before it is called.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.aibkTestCoach.checkKnowledgePoint.AibkKnowledgeListActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor
import com.zenreren.znbkxx.teacher.ui.activity.CommentDetailActivity

object JumpActivityHelp {
    fun paperEvaluationJumpToKnowledgePointActivity(
        activity: AppCompatActivity,
        paperEvaluationInfor: PaperEvaluationInfor,
        index_A: Int,
        index_B: Int
    ) {
        val listKlgCodes = arrayListOf<String>()
        val listKlgNames = arrayListOf<String>()
        val listUniqueCodes = arrayListOf<String>()
        // Position i in each list describes the same knowledge point. An empty importKlgList
        // leaves all three lists empty, and the activity is still launched.
        for (i in 0 until paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].importKlgList.size) {
            listKlgCodes.add(paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].importKlgList[i].code)
            listKlgNames.add(paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].importKlgList[i].name)
            listUniqueCodes.add(paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].importKlgList[i].uniqueCode)
        }
        AibkKnowledgeListActivity.launch(
            activity,
            listKlgCodes,
            listKlgNames,
            listUniqueCodes
        )
    }

    fun paperAnalysisJumpToKnowledgePointActivity(
        activity: AppCompatActivity,
        paperPerAnalysisInfor: PaperPerAnalysisInfor,
        index_A: Int,
        index_B: Int
    ) {
        val listKlgCodes = arrayListOf<String>()
        val listKlgNames = arrayListOf<String>()
        val listUniqueCodes = arrayListOf<String>()
        // Same walk as above, but over the per-analysis data type.
        for (i in 0 until paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].importKlgList.size) {
            listKlgCodes.add(paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].importKlgList[i].code)
            listKlgNames.add(paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].importKlgList[i].name)
            listUniqueCodes.add(paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].importKlgList[i].uniqueCode)
        }
        AibkKnowledgeListActivity.launch(
            activity,
            listKlgCodes,
            listKlgNames,
            listUniqueCodes
        )
    }

    fun goToCommentDetailActivity(
        activity: AppCompatActivity,
        paperEvaluationInfor: PaperEvaluationInfor,
        indexA: Int,
        indexB: Int
    ) {
        // These are written before launching, so Ext holds this paper and these indices whenever
        // CommentDetailActivity starts.
        Ext.PAPER_EVALUATION_INFOR = paperEvaluationInfor
        Ext.INDEX_A = indexA
        Ext.INDEX_B = indexB
        // This reads quesList, not quesDetailList as the knowledge-point helpers do, so indexB
        // must address an entry in quesList.
        val quesID = paperEvaluationInfor.typeList[indexA].quesList[indexB].quesID
        // This comes from the shared Ext value, not from paperEvaluationInfor.
        val paperID = Ext.PAPER_ID
        val setID = paperEvaluationInfor.setID
        val paperName = paperEvaluationInfor.paperName
        val isComment = paperEvaluationInfor.typeList[indexA].quesList[indexB].isComment
        CommentDetailActivity.launch(
            activity,
            quesID,
            paperID,
            setID,
            paperName,
            isComment
        )
    }
}
