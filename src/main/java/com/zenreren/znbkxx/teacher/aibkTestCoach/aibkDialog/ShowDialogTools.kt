/*
 * Opens the image and score dialogs, posting each through runOnUiThread so callers on background
 * threads can use them.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog

import androidx.appcompat.app.AppCompatActivity

/**
 * 显示对话框的工具类
 */
object ShowDialogTools {

    /**
     * 显示题目大图的对话框
     * */
    fun showBigImageDialog(activity: AppCompatActivity, path:String){
        activity.runOnUiThread {
            // The single path is wrapped in a one-element list and shown at index 0.
            val listBigImage:ArrayList<String> = ArrayList()
            listBigImage.add(path)
            val  dialogBigImage = DialogBigImage(activity, activity,listBigImage,0)
            dialogBigImage.show()
            // The close callback dismisses the same dialog instance that was shown.
            dialogBigImage.setClickDialogListener(object : DialogBigImage.onClickDialogListener{
                override fun onClickClose() {
                    dialogBigImage.dismiss()
                }

            })

        }
    }
    /**
     * 显示各个小题分数信息的对话框
     * */
    fun showQuesScoreInofrDialog(activity: AppCompatActivity, quesSocreInfor:String){
        activity.runOnUiThread {
            DialogQuesScoreInfor(activity,quesSocreInfor).show()
        }
    }
}
