/*
 * Handles swipe-menu actions on the template list that ShowPaperTempletSettingDataConsumer builds,
 * looking each template up by position in the activity's templetPaperListInfor. Preview opens one
 * of two screens depending on the template's resource value. Delete closes the row and passes the
 * template's ID and the adapter to the activity's refreshTempletList. Check toggles the blue and
 * gray generate-button containers. The checked index saved before the editable preview opens is
 * what the data consumer uses to restore checks when the list reloads.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import android.util.Log
import android.view.View

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper.itemtouchhelper.SwipeMenuLayout
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkPreviewTemplet.AibkTempletPreviewActivity
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkPreviewTemplet.AibkTempletPreviewLookActivity
import com.zenreren.znbkxx.teacher.widget.ShadowContainer

class PaperTempletSwipeListener(private val outer: ShowPaperTempletSettingDataConsumer) : AibkGenerateTempletAdapter.OnSwipeListener {
    /**
     * pos must be a valid index into the non-null templetPaperListInfor, or the lookups below
     * throw.
     */
    override fun onPreview(view: View?, pos: Int) {
        val templetID = outer.activity.templetPaperListInfor!![pos].templetID
        val templetName = outer.activity.templetPaperListInfor!![pos].templetName
        val typeCount = outer.activity.templetPaperListInfor!![pos].typeCount
        val itemCount = outer.activity.templetPaperListInfor!![pos].itemCount
        val fullScore = outer.activity.templetPaperListInfor!![pos].fullScore
        val answerLength = outer.activity.templetPaperListInfor!![pos].answerLength
        Log.e("mViewModel", "==========传输的templetType========" + outer.activity.templetType)

        // Resource 0 opens the look-only preview, which receives no templetType; any other value
        // opens the preview that is also given templetType.
        if (outer.activity.templetPaperListInfor!![pos].resource == 0) {
            AibkTempletPreviewLookActivity.launch(outer.activity, templetID, templetName, typeCount, itemCount,
                    fullScore, answerLength)
        } else {
            // Remember which template is checked so it can be restored after the list reloads
            outer.activity.templetIdCheckedStorage = -1
            if (outer.activity.templetPaperListInfor != null) {
                // Keeps the first checked index: with rows 0..3 and row 2 checked, the storage
                // becomes 2; with none checked it stays -1.
                for (i in 0 until outer.activity.templetPaperListInfor!!.size) {
                    if (outer.activity.templetPaperListInfor!![i].isChecked) {
                        outer.activity.templetIdCheckedStorage = i
                        break
                    }
                }
            }
            AibkTempletPreviewActivity.launch(outer.activity, outer.activity.templetType, templetID, templetName, typeCount, itemCount,
                    fullScore, answerLength)
        }
    }

    override fun onDelete(view: View?, pos: Int, totalCount: Int) {
        (view as SwipeMenuLayout).quickClose()
        val templetID = outer.activity.templetPaperListInfor!![pos].templetID
        outer.activity.refreshTempletList(templetID, outer.activity.mAdapterGrammarTemplet!!)
    }

    override fun onCheck() {
        var isStartButton = false
        // The first checked row wins and its templetID becomes generateTempletId; with nothing
        // checked, generateTempletId keeps its earlier value and only the buttons change.
        for (i in 0 until outer.activity.templetPaperListInfor!!.size) {
            if (outer.activity.templetPaperListInfor!![i].isChecked) {
                outer.activity.generateTempletId = outer.activity.templetPaperListInfor!![i].templetID
                isStartButton = true
                break
            }
        }
        if (isStartButton) {
            outer.activity.findViewById<ShadowContainer>(R.id.ShadowGeneratTestPaperBlue).visibility = View.VISIBLE
            outer.activity.findViewById<ShadowContainer>(R.id.ShadowGeneratTestPaperGray).visibility = View.GONE
        } else {
            outer.activity.findViewById<ShadowContainer>(R.id.ShadowGeneratTestPaperBlue).visibility = View.GONE
            outer.activity.findViewById<ShadowContainer>(R.id.ShadowGeneratTestPaperGray).visibility = View.VISIBLE
        }
    }
}
