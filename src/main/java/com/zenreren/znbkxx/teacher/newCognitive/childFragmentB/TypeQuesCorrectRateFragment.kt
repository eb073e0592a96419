/*
 * Fetches per-question-type score rates for the class, shows them as a bar chart inside a
 * LoadSir-managed container, and exports a report file on request. initView registers the
 * container with LoadSir and calls showDataView, whose response selects the success, empty, error
 * or timeout state. On success, showQuesTypeCorrectRateView builds parallel name, rate and colour
 * arrays that showTreeBarChart turns into chart entries and labels. exportReport asks for a
 * download path and shares an already present local copy or downloads it into a per-user folder.
 * onDestroy deletes that folder, which removes the cached exports that exportReport would
 * otherwise reuse.
 */
package com.zenreren.znbkxx.teacher.newCognitive.childFragmentB

import android.graphics.Color
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ExportLoadingDialog
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.DownLoadHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.callback.EmptyCallback
import com.zenreren.znbkxx.teacher.callback.ErrorCallback
import com.zenreren.znbkxx.teacher.callback.LoadingCallback
import com.zenreren.znbkxx.teacher.callback.TimeoutCallback
import com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView.CustomThreeBarChart
import com.zenreren.znbkxx.teacher.model.ttbean.QuesTypeCorrectRateBean
import com.zenreren.znbkxx.teacher.utils.ExportUtil
import com.zenreren.znbkxx.teacher.utils.ZenrerenUtils
import com.zenreren.znbkxx.teacher.utils.setHappyTtf
import com.zenreren.znbkxx.teacher.widget.ShapeCornerBgTextView
import io.reactivex.functions.Consumer
import java.io.File
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TypeQuesCorrectRateFragment:KBaseFragment() {

    private lateinit var rootView:View
    /**
     * Assigned only in the success branch of showDataView; showQuesTypeCorrectRateView reads it,
     * so it must run after that assignment.
     */
    private lateinit var quesTypeCorrectRateBean: QuesTypeCorrectRateBean
    private lateinit var loadService: LoadService<*>
    /**
     * The MarkViewModel is created on first access with no locking, since the mode is NONE.
     */
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<MarkViewModel>() }
    override fun createLayout(): Int {
        return R.layout.tt_fragment_type_ques_correct_rate
    }

    override fun initView(view:View) {
        rootView = view
        //注册切换页面
        loadService = LoadSir.getDefault().register(rootView.findViewById<LinearLayout>(R.id.LayoutQuesTypeAnalysis),
            Callback.OnReloadListener {
            // Retry path: shows the loading state and then repeats the same request as the first
            // load.
            loadService.showCallback(LoadingCallback::class.java)
            showDataView()
        }).setCallBack(EmptyCallback::class.java){_, view:View ->
            view.findViewById<ImageView>(R.id.IvEmptyIcon).setImageResource(R.mipmap.tt_icon_answer_feature_empty)
            val tvMessage: TextView = view.findViewById(R.id.TvEmptyMessage)
            tvMessage.text = "暂无做题特点数据哦~"
            setHappyTtf(tvMessage)
        }.setCallBack(ErrorCallback::class.java){_, _->
        }.setCallBack(TimeoutCallback::class.java){_, _->
        }
        // First load; LoadSir callbacks are registered before this, so every state the result
        // picks already has a view.
        showDataView()
    }

    fun showDataView() {
        val observable = mViewModel.getClassExerciseTraitAPP_V3()
            .doOnSubscribe {}
        observable
            .bindLifeCycle(this)
            .subscribe(Consumer {
                // A code of 1 counts as success, and any other code shows ErrorCallback. A stream
                // error of any kind lands in the second consumer and shows TimeoutCallback.
                if (it.code == 1) {
                    quesTypeCorrectRateBean = it.data
                    if (this::quesTypeCorrectRateBean.isInitialized) {
                        // An empty type list is treated like no data and shows the empty view
                        // instead of an empty chart.
                        if (quesTypeCorrectRateBean.typeInfoList.isNotEmpty()) {
                            loadService.showCallback(SuccessCallback::class.java)
                            showQuesTypeCorrectRateView()
                        }else{
                            loadService.showCallback(EmptyCallback::class.java)
                        }
                    }else{
                        loadService.showCallback(EmptyCallback::class.java)
                    }
                }else{
                    loadService.showCallback(ErrorCallback::class.java)
                }
            }, Consumer {
                loadService.showCallback(TimeoutCallback::class.java)
            })
    }

    private fun showQuesTypeCorrectRateView() {
        // The three lists are filled in the same order, so index i refers to the same question
        // type in each and matches bar i+1 on the chart.
        val count = quesTypeCorrectRateBean.typeInfoList.size
        val arrayTypeName = arrayOfNulls<String>(count)
        val arrayTypeScoreRate = arrayOfNulls<Float>(count)
        val topTextColorList = mutableListOf<Int>()
        for (i in 0 until count){
            arrayTypeName[i] = quesTypeCorrectRateBean.typeInfoList[i].typeName
            arrayTypeScoreRate[i] = quesTypeCorrectRateBean.typeInfoList[i].typeScoreRate
            //满分>掌握率>medium:蓝色
            if (arrayTypeScoreRate[i]!! >= 0.8f) topTextColorList.add(Color.parseColor("#2DE3FF"))
            else if (arrayTypeScoreRate[i]!!<0.6f) topTextColorList.add(Color.parseColor("#FFD800"))
            else topTextColorList.add(Color.parseColor("#57EE53"))
        }
        //画柱状图
        showTreeBarChart(rootView.findViewById(R.id.BarChartThree),count,arrayTypeName,arrayTypeScoreRate,topTextColorList)
        //导出报告
        rootView.findViewById<ShapeCornerBgTextView>(R.id.TvExportStudentScore).setOnClickListener {
            exportReport()
        }
    }


    private fun showTreeBarChart(mThreeBarChart: CustomThreeBarChart, count: Int, arrayTypeName: Array<String?>, arrayTypeScoreRate: Array<Float?>, topTextColorList:MutableList<Int>) {
        mThreeBarChart.setExtraOffsets(10f,0f,20f,10f)
        mThreeBarChart.setDrawBarShadow(false)
        mThreeBarChart.setDrawValueAboveBar(true)
        val description: Description = mThreeBarChart.getDescription()
        description.isEnabled = false
        val legend: Legend = mThreeBarChart.getLegend()
        legend.isEnabled = false
        mThreeBarChart.setPinchZoom(false)
        mThreeBarChart.setScaleEnabled(false)
        mThreeBarChart.setBackgroundColor(Color.parseColor("#FFFFFF"))
        mThreeBarChart.setDrawGridBackground(false)
        val xAxis: XAxis = mThreeBarChart.getXAxis()
        xAxis.axisLineColor = Color.parseColor("#E0E7FF")
        xAxis.axisLineWidth = 1f
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Bars sit at x = 1..count, so a position maps to name index value-1. With count
                // 3, value 2 gives arrayTypeName[1], while 0 or 4 give an empty label.
                return if (1 > value.toInt() || count < value.toInt()) {
                    ""
                } else {
                    var indexLabel = arrayTypeName[value.toInt() - 1]  // X轴的显示：value 转为 int 作下标，取不到小数
                    // Names longer than five characters get a line break after the fifth
                    // character, so a seven-character name shows as five plus two. The !! throws
                    // if a name is null.
                    if(indexLabel!!.length > 5) {
                        val stringBuilder = StringBuilder(indexLabel)
                        stringBuilder.insert(5,"\n")
                        indexLabel =stringBuilder.toString()
                    }
                    indexLabel
                }
            }
        }
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.granularity = 1f
        xAxis.textSize = 9f
        xAxis.yOffset = 8f // x轴字体下移
        xAxis.textColor = ContextCompat.getColor(requireContext(),R.color.textColor)
        // A half-unit margin on each side centres the first and last bars, which sit at 1 and
        // count, inside the axis.
        xAxis.axisMinimum = 0.5f
        xAxis.axisMaximum = count + 0.5f
        val axisLeft: YAxis = mThreeBarChart.getAxisLeft()
        axisLeft.gridColor = Color.parseColor("#8097B1")
        // 横向虚线设置：实线长度、虚线间距、相位
        axisLeft.enableGridDashedLine(6f, 6f, 0f)
        axisLeft.setDrawZeroLine(true) // draw a zero line
        axisLeft.zeroLineColor = Color.parseColor("#E0E7FF")
        axisLeft.zeroLineWidth = 1f
        axisLeft.axisLineColor = Color.parseColor("#E0E7FF")
        axisLeft.axisLineWidth = 1f
        // With granularity 20, the labels fall at 0, 20 … 100, and the maximum of 101 puts the top
        // just above a full 100 percent bar.
        axisLeft.labelCount = 6
        axisLeft.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        axisLeft.granularity = 20f
        axisLeft.axisMaximum = 101f
        axisLeft.axisMinimum = 0f
        val axisRight: YAxis = mThreeBarChart.getAxisRight()
        axisRight.isEnabled = false
        val yVals = ArrayList<BarEntry>()
        for (i in 1..count) {
            // Converts the fraction into a percent height, so 0.756 becomes a bar of 75.6.
            val percent = 100*arrayTypeScoreRate[i-1]!!
            yVals.add(BarEntry(i.toFloat(), percent)) //第一次参数是横坐标的值，第二个是柱子的高度
        }
        val set = BarDataSet(yVals, "") // 数据的名字
        set.color = ContextCompat.getColor(requireContext(),android.R.color.holo_orange_dark) //柱子颜色
        set.setDrawValues(true) //柱子上显示的文字是否显示出来
        set.valueTextSize = 10f //柱子上显示的  值  文字的大小
        // Colours are applied per entry in order, so the value text above each bar takes the
        // colour chosen for its rate.
        set.valueTextColors = topTextColorList
        set.form = Legend.LegendForm.CIRCLE
        set.formSize = 10f // 图例形状的大小
        set.valueFormatter = object:ValueFormatter(){
            override fun getFormattedValue(value: Float): String {
                // Rounds to two decimals and then formats, so 75.6 is displayed as "75.60".
                // String.format uses the default locale for the decimal mark.
                val rounded = ZenrerenMethod.roundFloat(value, 2)
                return String.format("%.2f", rounded)
            }
        }
        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set)
        val data = BarData(dataSets)
        mThreeBarChart.setData(data)
        // Caps the visible span at five x units, so with more than five types some bars start
        // outside the initial viewport.
        mThreeBarChart.setVisibleXRange(0f,5f)
        val barData: BarData = mThreeBarChart.getBarData()
        // Each bar takes a quarter of the one-unit spacing between types.
        barData.barWidth = 0.25f
        mThreeBarChart.animateXY(1000, 1000)
    }

    private fun exportReport() {
        val dialog = ExportLoadingDialog(requireActivity()) //弹窗
        // The loading dialog appears when the request is subscribed, and each branch below
        // dismisses it or hands it on.
        val observable = mViewModel.getExportClassQtypeRateRankAPP_V3().doOnSubscribe { dialog.show() }
        observable.bindLifeCycle(this).subscribe(Consumer {
            if (it.code == 1) {
                val downLoadPath = it.data
                val hostActivity = requireActivity()
                // Relative to external storage and keyed by user ID; onDestroy deletes the same
                // folder.
                val dirPath = "Android/data/com.zenreren.znbkxx.teacher/report/" + CurrentUser.getUserID()
                //	若有缓存不再重新下载
                Thread{
                    val sdCardDir = Environment.getExternalStorageDirectory().absolutePath
                    // The substring keeps the leading slash, so ".../a/r.zip" yields "/r.zip" and
                    // the joined path contains a double slash.
                    val fileName = downLoadPath.substring(downLoadPath.lastIndexOf("/"))
                    val path = "$sdCardDir/$dirPath/$fileName"
                    val file = File(path)
                    // A file already exported during this fragment's life is shared directly
                    // without a new download.
                    if (file.exists()) {
                        dialog.dismiss()
                        ExportUtil.shareFile(hostActivity, path)
                    }else{
                        // The dialog is passed along with the remote path and target folder,
                        // rather than being dismissed here.
                        DownLoadHelp.downLoadShareZip(hostActivity,dialog,downLoadPath,dirPath)
                    }
                }.start()
            }else{
                // A non-1 code closes the dialog and shows the server's message.
                dialog.dismiss()
                MyToast.showToast(it.message)
            }
        }, Consumer {
            // A stream failure shows the throwable's message and closes the dialog.
            MyToast.showToast(it.message)
            dialog.dismiss()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Builds the same per-user folder path that exportReport uses, so the cache removed here
        // is the one it checks.
        val sdCardDir = Environment.getExternalStorageDirectory().absolutePath
        val dirPath = "$sdCardDir/Android/data/com.zenreren.znbkxx.teacher/report/" + CurrentUser.getUserID()
        ZenrerenUtils.deleteLocalDir(File(dirPath))
    }

}
