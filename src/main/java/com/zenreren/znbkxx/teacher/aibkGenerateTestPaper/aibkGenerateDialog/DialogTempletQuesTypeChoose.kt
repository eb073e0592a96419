/*
 * Runs a bottom dialog for adding one question type to a custom template. The user picks a type
 * from templetSelectedTypeListInfor, sets the number of big questions and the score per small
 * question, picks an item count and attached features, then confirms. onCreate configures the
 * window and calls initView, which fills the type list and shows entry 0. Each type click calls
 * showQuesTypeInfor, which copies that entry's values into the aibk_* and current* fields and
 * rebuilds the item-count and attached lists. The plus and minus buttons write their changes back
 * into the shared list entry, so values survive switching between types. On confirm, the fields
 * are turned into a CustomQuesTypeInfor and passed to the listener, so setClickDialogListener must
 * be called before the user can confirm or close.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkCustomTemplet.CustomQuesTypeInfor
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkCustomTemplet.jsonHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletSelectedTypeListInfor
import com.zenreren.znbkxx.teacher.widget.BamButton
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.MyLayoutManager

import org.json.JSONException

/**
 *自动组卷-自定模板-添加-选择题型
 */
class DialogTempletQuesTypeChoose(context: Context?, val activity:AppCompatActivity, val templetSelectedTypeListInfor:TempletSelectedTypeListInfor):Dialog(context!!,R.style.CustomDialog), View.OnClickListener{

    /**
     * The aibk_* fields are overwritten by each showQuesTypeInfor call. The one exception is
     * aibk_specialFeatureCodes: it starts empty and changes only when the attached adapter reports
     * a selection, so switching type does not reset it.
     */
    private var aibk_genreId:Int = 0
    private var aibk_genreName:String = ""
    private var aibk_typeNo:String = ""
    private var aibk_typeName:String = ""
    private var aibk_specialFeatureCodes:String = ""
    /**
     * 接口回调
     */
    private var clickAddListener:DialogTempletQuesTypeChoose.OnClickDialogListener? = null
    /**
     * 设置监听
     */
    fun setClickDialogListener(clickAddListener: DialogTempletQuesTypeChoose.OnClickDialogListener?) {
        this.clickAddListener = clickAddListener
    }
    interface OnClickDialogListener {
        @Throws(JSONException::class)
        fun onClickAdd(customQuesTypeInfor: CustomQuesTypeInfor)
        fun onClickCloseChoose()
    }

    /**
     * These fields mirror the entry at currentPosition. currentBigQuesCount is held at 1 or more
     * by IvBigLessen. currentEachScore moves in steps of 0.5.
     */
    private var currentPosition:Int = 0//选择的
    private var currentBigQuesCount:Int = 1//当前的大题数
    private var currentSmallItemCount:Int = 0//小题总数
    private var currentEachScore:Double = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_template_questype_choose)
        //修改对话框位置
        window!!.setGravity(Gravity.BOTTOM)
        //动画
        window!!.setWindowAnimations(R.style.MyDialogBottomTranslate)
        //获取对话框属性
        val lp = window!!.attributes
        //修改window属性
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        //设置属性
        onWindowAttributesChanged(lp)
        //点击外部不消失
        setCanceledOnTouchOutside(false)

        initView()
    }

    private fun initView(){
        //1.关闭
        findViewById<BamImageView>(R.id.IvCloseDialog).setOnClickListener(this)

        //2.确定
        findViewById<BamButton>(R.id.BtnQuesAdd).setOnClickListener(this)

        //3.选择题型
        val quesTypeManager= MyLayoutManager()
        quesTypeManager.setAutoMeasureEnabled(true)
        findViewById<RecyclerView>(R.id.RvQuesTypeChoose).layoutManager = quesTypeManager
        val quesTypeAdapter = AibkTempletQuesTypeAdapter(activity,templetSelectedTypeListInfor)
        // Reopening a type restores the item-count position last stored in that entry's
        // itemCountCheckedPosition.
        quesTypeAdapter.setClickDialogListener(object : AibkTempletQuesTypeAdapter.OnClickQuesTypeListener{
            override fun onClickQuesType(pos: Int) {
                val indexItem = templetSelectedTypeListInfor[pos].itemCountCheckedPosition
                showQuesTypeInfor(pos,indexItem)
            }

        })
        findViewById<RecyclerView>(R.id.RvQuesTypeChoose).adapter = quesTypeAdapter
        // Position 0 is passed here to match the showQuesTypeInfor(0, 0) call below, so the first
        // type appears selected on open.
        quesTypeAdapter.perClickWhichButton(0)


        // Requires templetSelectedTypeListInfor to be non-empty, since the first type and its
        // first item count are read straight away.
        showQuesTypeInfor(0,0)
    }

    /**
     * 显示对应position的小题型信息
     */
    private fun showQuesTypeInfor(index:Int,itemCountIndex:Int){

        // index must be a valid position in templetSelectedTypeListInfor; all four identity fields
        // come from that one entry.
        aibk_genreId = templetSelectedTypeListInfor[index].genreID
        aibk_genreName = templetSelectedTypeListInfor[index].genreName
        aibk_typeNo = templetSelectedTypeListInfor[index].typeNo
        aibk_typeName = templetSelectedTypeListInfor[index].typeName


        currentPosition = index//选择的
        currentBigQuesCount = templetSelectedTypeListInfor[index].quesCount//当前的大题数
        // Requires a non-empty countList. Item count starts from the entry at itemCountIndex, and
        // score from its first entry.
        currentSmallItemCount = templetSelectedTypeListInfor[index].countList[itemCountIndex].itemNum//小题总数
        currentEachScore = templetSelectedTypeListInfor[index].countList[0].itemScore
        //初始化大题Views
        findViewById<BamImageView>(R.id.IvBigLessen).setOnClickListener(this)
        findViewById<BamImageView>(R.id.IvBigAdd).setOnClickListener(this)
        findViewById<EditText>(R.id.EdtBigQuesCount).setText(""+currentBigQuesCount)
        refreshBigQuesCountView()
        //初始化小题Views
        findViewById<BamImageView>(R.id.IvSmallLessen).setOnClickListener(this)
        findViewById<BamImageView>(R.id.IvSmallAdd).setOnClickListener(this)
        findViewById<EditText>(R.id.EdtSmallQuesScore).setText(""+currentEachScore)
        refreshSmallQuesScoreView()
        //初始化附加项
        val quesAttachedManager= MyLayoutManager()
        quesAttachedManager.setAutoMeasureEnabled(true)
        findViewById<RecyclerView>(R.id.RvAttached).layoutManager = quesAttachedManager
        // Both lower adapters are rebuilt on every type change with the new index, so they read
        // the selected entry.
        val templetAttachedAdapter = AibkTempletAttachedAdapter(activity,templetSelectedTypeListInfor,index,itemCountIndex)

        templetAttachedAdapter.setClickAttachedListener(object : AibkTempletAttachedAdapter.OnClickAttachedListener{
            override fun onClickAttached(specialFeatureCodes: String) {
                // The attached adapter hands back the whole code string, which replaces the
                // previous one rather than adding to it.
                aibk_specialFeatureCodes = specialFeatureCodes
            }
        })
        findViewById<RecyclerView>(R.id.RvAttached).adapter = templetAttachedAdapter
        //初始化小题数
        val itemCountQuesTypeManager= MyLayoutManager()
        itemCountQuesTypeManager.setAutoMeasureEnabled(true)
        findViewById<RecyclerView>(R.id.RvItemCount).layoutManager = itemCountQuesTypeManager
        val itemCountQuesTypeAdapter = AibkTempletItemCountAdapter(activity,templetSelectedTypeListInfor,index)
        itemCountQuesTypeAdapter.setClickItemCountListener(object : AibkTempletItemCountAdapter.OnClickItemCountListener{
            // This index parameter shadows the outer one; it is the type position reported by the
            // item-count adapter. The chosen item count is stored here, and refreshIndexB passes
            // the new position to the attached adapter.
            override fun onClickItemCount(index: Int, indexItem: Int) {
                currentSmallItemCount = templetSelectedTypeListInfor[index].countList[indexItem].itemNum//小题总数
                templetAttachedAdapter.refreshIndexB(indexItem)
            }

        })
        findViewById<RecyclerView>(R.id.RvItemCount).adapter = itemCountQuesTypeAdapter
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.BtnQuesAdd -> {
                // Dismissing first is fine here: the values used below are held in this object's
                // fields, not read from views.
                dismiss()

               //6.执行添加数据
               //6.1组装Json字符串
               Log.e("ppsspp", "==============currentSmallItemCount============="+currentSmallItemCount)
               // The values from getSingleCustomQues are turned into a JSON string by Gson, and
               // the next step parses that string into a CustomQuesTypeInfor.
               val json = Gson().toJson(
                    jsonHelp.getSingleCustomQues(
                        aibk_typeNo,
                        aibk_typeName,
                        aibk_genreId,
                        aibk_genreName,
                        currentBigQuesCount,
                        currentSmallItemCount,
                        currentEachScore,
                        aibk_specialFeatureCodes))
                Log.e("ppsspp", "======组装的内容======="+json)
               //6.2开始解析
               val infor = Gson().fromJson(json,CustomQuesTypeInfor::class.java)
               // The !! throws NullPointerException if no listener was set.
               clickAddListener!!.onClickAdd(infor)
            }
            R.id.IvCloseDialog -> {dismiss()
                clickAddListener!!.onClickCloseChoose()
            }
            // The floor is 1: pressing at 2 gives 1; pressing again shows the toast and leaves the
            // count at 1.
            R.id.IvBigLessen ->{if (currentBigQuesCount == 1){
                MyToast.showToast("最小大题数为1")
            }else{
                currentBigQuesCount -= 1
                // Writing back into the list entry keeps the count when the user switches to
                // another type and returns.
                templetSelectedTypeListInfor[currentPosition].quesCount = currentBigQuesCount
            }
                refreshBigQuesCountView()
            }
            // There is no upper limit on the big-question count.
            R.id.IvBigAdd ->{
                currentBigQuesCount += 1
                templetSelectedTypeListInfor[currentPosition].quesCount = currentBigQuesCount
                refreshBigQuesCountView()
            }
            R.id.IvSmallLessen ->{
                // The floor is 0.5: pressing at 1.0 gives 0.5; at 0.5 the toast shows and the
                // value stays. In both branches the score is then written to countList[0] of the
                // current entry.
                if (currentEachScore == 0.5){
                    MyToast.showToast("单题最小分值为0.5")
                }else{
                    currentEachScore -= 0.5
                }
                (templetSelectedTypeListInfor[currentPosition].countList[0]).itemScore = currentEachScore
                refreshSmallQuesScoreView()
            }
            R.id.IvSmallAdd ->{
                // There is no upper limit on the score; each press adds 0.5 and stores it in
                // countList[0].
                currentEachScore += 0.5
                (templetSelectedTypeListInfor[currentPosition].countList[0]).itemScore = currentEachScore
                refreshSmallQuesScoreView()
            }
        }
    }
    private fun refreshBigQuesCountView(){
        findViewById<EditText>(R.id.EdtBigQuesCount).setText(""+currentBigQuesCount)
        // The minus icon shows its "off" image only at the minimum count of 1.
        if (currentBigQuesCount == 1){
            findViewById<BamImageView>(R.id.IvBigLessen).setImageResource(R.mipmap.aibk_icon_lessen_off)
        }else{
            findViewById<BamImageView>(R.id.IvBigLessen).setImageResource(R.mipmap.aibk_icon_lessen)
        }
    }

    private fun refreshSmallQuesScoreView(){
        findViewById<EditText>(R.id.EdtSmallQuesScore).setText(""+currentEachScore)
        // As with the big-question count, the "off" minus icon shows only at the minimum score of
        // 0.5.
        if (currentEachScore == 0.5){
            findViewById<BamImageView>(R.id.IvSmallLessen).setImageResource(R.mipmap.aibk_icon_lessen_off)
        }else{
            findViewById<BamImageView>(R.id.IvSmallLessen).setImageResource(R.mipmap.aibk_icon_lessen)
        }
    }
}
