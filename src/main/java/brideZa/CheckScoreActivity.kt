/*
 * Shows the score analysis for one paper in a set and lets the teacher export the scores.
 * `initView` reads `setId`, `paperId`, `layer` and `paperName` from the intent extras. `initData`
 * then asks `CheckScoreViewModel` for the paper analysis and builds the four-label and count lists
 * that the chart needs. When `paperAnalysisInfo` emits, the observer in `startObserve` fills the
 * bound counters, buckets students by section into the bar chart and builds the three lists. The
 * export button asks `MarkViewModel` for a file URL, then shares a local copy on a worker thread,
 * downloading it into external storage first when no copy exists.
 */
package brideZa

import android.content.pm.PackageManager
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.AibkPaperEvaluationActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.AibkAnalysisAnswerSheetActivity
import com.zenreren.znbkxx.teacher.base.BaseVMActivity
import com.zenreren.znbkxx.teacher.databinding.ActivityCheckScoreBinding
import com.zenreren.znbkxx.teacher.ui.Presenter
import com.zenreren.znbkxx.teacher.utils.ExportUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import org.koin.androidx.viewmodel.ext.android.viewModel
import brideZa.adapter.AnalysisAdapter
import brideZa.adapter.CognitionAdapter
import brideZa.adapter.SubjectAdapter
import brideZa.data.StuScore
import brideZa.data.TypeScoreRate
import brideZa.dialog.ExportTestPaperDialog

/**
 * Acts as the click `Presenter` for the layout and as the single item-click listener shared by the
 * analysis and cognition lists.
 */
class CheckScoreActivity : BaseVMActivity<CheckScoreViewModel, ActivityCheckScoreBinding>(), Presenter,
    BaseQuickAdapter.OnItemClickListener {
	/**
	 * Counts kept parallel to `state` by index, so `stateNum[i]` is the number of students whose
	 * section equals `state[i]`.
	 */
	private lateinit var stateNum:ArrayList<Int>
	private lateinit var state:ArrayList<String>
	private lateinit var stuList:ArrayList<String>
	/**
	 * Decides between drawing the bar chart and showing the empty views; the observer sets it
	 * before `getStuAnalysis` runs.
	 */
	private var showChart = false
	private lateinit var popWnd:PopupWindow
	private var setID:String = ""
	private var paperID = ""
	private var paperName = ""
	private lateinit var subjectAdapter:SubjectAdapter
	private lateinit var analysisAdapter:AnalysisAdapter
	private lateinit var cognitionAdapter:CognitionAdapter
	/**
	 * Holds the path of the most recent exported file, written both by the export thread and by
	 * `downLoadFile`.
	 */
	internal var shareFileLocalPath = ""
	internal lateinit var exportDialog: ExportTestPaperDialog
    private val mViewModel: MarkViewModel by viewModel()
	/**
	 * Read from the extras with `getInt`, which yields 0 when the key is missing; it is also part
	 * of the export directory path.
	 */
	internal var layer=0
	override fun providerVMClass(): Class<CheckScoreViewModel> = CheckScoreViewModel::class.java


	override fun setLayoutID(): Int = R.layout.activity_check_score

	override fun initView() {
		binding.presenter = this
		binding.vm = viewModel
		popWnd = PopupWindow(this)
		exportDialog = ExportTestPaperDialog(this)
		// `extras!!` throws if the activity is started without extras, while a missing key falls
		// back to an empty string.
		setID = intent.extras!!.getString("setId","")
		paperID = intent.extras!!.getString("paperId","")
		layer = intent.extras!!.getInt("layer")
		paperName = intent.extras!!.getString("paperName","")
		viewModel.title.set(resources.getString(R.string.check_score_detail))

	}

	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.analysis_tv -> {
			}
			R.id.tv_openTeach_2 -> {
			}
			R.id.sbtn_back -> finish()
			R.id.analyze_tv -> {
				AibkPaperEvaluationActivity.launch(this,paperID,setID,layer)
			}
			// The dialog stays open while the export request and download run, and is dismissed by
			// the result handlers.
			R.id.output_tv -> {
				exportDialog.show()
				exportPaperScore()
			}
		}
	}

	override fun onCancel(v: View?) {

	}

	override fun initData() {
		loadingDialog.show()
		// The result arrives through `paperAnalysisInfo` or `mErrorMsg`, which are observed in
		// `startObserve`.
		viewModel.getPaperAnalysis(CurrentUser.getUserID(),CurrentUser.getToken(),setID,paperID,CurrentUser.getSchoolID(),Ext.COURSE_CLASSID)
		state = ArrayList()
		stateNum = ArrayList()
		stuList = ArrayList()
		// The label order fixes the index used for each section in `getStuAnalysis` and the bar
		// order in the chart.
		state.add("优秀")
		state.add("良好")
		state.add("合格")
		state.add("不合格")
		stateNum.add(0)
		stateNum.add(0)
		stateNum.add(0)
		stateNum.add(0)
	}

	/**
	 * Counts each student into the slot whose label matches at the same index in state. A section
	 * outside the four labels is not counted. Counts start from zero on each call.
	 */
	private fun getStuAnalysis(studentList:List<StuScore>){
		stateNum.fill(0)
		for (student in studentList) {
			when(student.section){
				"优秀" -> {
					stateNum[0] = stateNum[0] + 1
				}
				"合格" -> {
					stateNum[2] = stateNum[2] + 1
				}
				"良好" -> {
					stateNum[1] = stateNum[1] + 1
				}
				"不合格" -> {
					stateNum[3] = stateNum[3] + 1
				}
			}
		}
		// Round the axis maximum up to the next multiple of 5
		val stuTotal = 5 - (studentList.size % 5)
		val total = stuTotal + (studentList.size)
		if (!showChart){
			emptyChart()
		}else{
			binding.apply {
				unitTv.visibility = View.VISIBLE
				emptyIv.visibility = View.GONE
				emptyHint.visibility = View.GONE
				emptyNodata.visibility = View.GONE
				statisticalChart.visibility = View.VISIBLE
				statisticalChart.showBarChart(state, stateNum, 4, 5, total.toFloat(), true)
				statisticalChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
					override fun onValueSelected(e: Entry?, h: Highlight?) {
						// The highlight's x and y become the popup's offsets from the chart's
						// lower-left corner.
						popWnd.showAsDropDown(binding.statisticalChart, h!!.x.toInt(), h.y.toInt())
					}

					override fun onNothingSelected() {

					}

				})
			}
		}
	}

	private fun emptyChart(){
		binding.apply {
			unitTv.visibility = View.INVISIBLE
			emptyIv.visibility = View.VISIBLE
			emptyHint.visibility = View.VISIBLE
			statisticalChart.visibility = View.INVISIBLE
			emptyNodata.visibility = View.VISIBLE
		}
	}

	/**
	 * Both clickable lists are built on the same student list, which lets `onItemClick` use the
	 * position directly as an index into `stuScoreList`.
	 */
	private fun initAdapter(stuList: MutableList<StuScore>,subjectList: MutableList<TypeScoreRate>) {
		analysisAdapter = AnalysisAdapter(R.layout.item_analysis,stuList)
		binding.rvAnalysis.layoutManager = LinearLayoutManager(this)
		analysisAdapter.setOnItemClickListener(this)
		// Lets up to 10 scrapped rows of view type 0 stay in the pool for reuse.
		binding.rvAnalysis.recycledViewPool.setMaxRecycledViews(0,10)
		binding.rvAnalysis.adapter = analysisAdapter

		// `paperAnalysisInfo.value!!` is safe here only because this method runs inside that
		// LiveData's observer.
		subjectAdapter = SubjectAdapter(layer,viewModel.paperAnalysisInfo.value!!.paperID,this,lifecycle,R.layout.item_subject,subjectList)
		binding.rvSubject.layoutManager = LinearLayoutManager(this)
		binding.rvSubject.adapter = subjectAdapter

		cognitionAdapter = CognitionAdapter(R.layout.item_cognition,stuList)
		cognitionAdapter.setOnItemClickListener(this)
		binding.rvCognition.layoutManager = LinearLayoutManager(this)
		binding.rvCognition.recycledViewPool.setMaxRecycledViews(0,10)
		binding.rvCognition.adapter = cognitionAdapter
	}

	override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
		// The position is used as an index into `stuScoreList` whichever of the two lists was
		// tapped.
		val stuID = viewModel.paperAnalysisInfo.value!!.stuScoreList[position].stuID
		val stuName = viewModel.paperAnalysisInfo.value!!.stuScoreList[position].stuName
		val paperID = viewModel.paperAnalysisInfo.value!!.paperID
		val paperName = viewModel.paperAnalysisInfo.value!!.paperName
		val setName = viewModel.paperAnalysisInfo.value!!.setName
		val setID = viewModel.paperAnalysisInfo.value!!.setID
		AibkAnalysisAnswerSheetActivity.launch(this,stuID,stuName,paperID,paperName,setName,setID)
	}

	private fun initPopupWindow() {
		// Inflated with no parent, so the root's layout params come from the popup's wrap-content
		// size.
		val popContentView = LayoutInflater.from(this).inflate(R.layout.stulist_pop_view, null)
		val rvStuList = popContentView.findViewById<RecyclerView>(R.id.pop_recyclerView)
		rvStuList.layoutManager = LinearLayoutManager(this)
		popWnd.contentView = popContentView
		popWnd.width = WindowManager.LayoutParams.WRAP_CONTENT
		popWnd.height = WindowManager.LayoutParams.WRAP_CONTENT
	}

	private fun exportPaperScore(){
		// `bindLifeCycle` ties the subscription to this activity's lifecycle.
		mViewModel.exportStuPaperScores(paperID, setID)
				.doOnSubscribe {  }
				.bindLifeCycle(this)
				.subscribe({
					// The permission request is issued, and the code below runs straight away
					// without waiting for the user's answer.
					checkPermission()
					// Code 1 means success, with `data` holding the URL of the exported file.
					if (it.code == 1){
						val urlLoadPath: String = it.data
						// File checks and the download run off the main thread, and the failure
						// toast is posted back with `runOnUiThread`.
						Thread {
							val filePath = "Android/data/com.zenreren.znbkxx.teacher/${CurrentUser.getUserID()}/$layer"
							val storageRoot = Environment.getExternalStorageDirectory().absolutePath
							val fileName = urlLoadPath.substring(urlLoadPath.lastIndexOf("/"))
							val fileNamePath = "$storageRoot/$filePath/$fileName"
							shareFileLocalPath = fileNamePath
							// An existing file at this path is shared directly, with no new
							// download.
							if (File(fileNamePath).exists()){
								exportDialog.dismiss()
								ExportUtil.shareFile(this@CheckScoreActivity,fileNamePath)
							}else{
								 // On success `downLoadFile` dismisses the dialog and shares the
								 // file itself, so only a false result needs handling here.
								 if (!downLoadFile(urlLoadPath,filePath)) {
									 runOnUiThread {
										 exportDialog.dismiss()
										 MyToast.showToast("导出失败")
									 }
								 }
							}
						}.start()

					}else{
						exportDialog.dismiss()
						MyToast.showToast(it.message)
					}
				},{
						exportDialog.dismiss()
						MyToast.showToast(it.message)
				})
	}


	/**
	 * Asks for both write and read storage access under request code 100, but only when write
	 * access has not been granted.
	 */
	internal fun checkPermission() {
		if (ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")!= PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(
						this,
						arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"),
						100
				)
		}
	}

	override fun onRequestPermissionsResult(
			requestCode: Int,
			permissions: Array<String>,
			grantResults: IntArray
	) {
		// Only forwards to the superclass, so the result of the request is not acted on here.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}

	override fun startObserve() {
		// On an error the chart switches to its empty state and the loading dialog closes.
		viewModel.mErrorMsg.observe(this, Observer {
			emptyChart()
			MyToast.showToast(it)
			loadingDialog.dismiss()
		})

		viewModel.paperAnalysisInfo.observe(this, Observer {
			loadingDialog.dismiss()
			viewModel.submitNum.set(it.submitCount.toString())
			viewModel.unSubmitNum.set(it.noSubmitCount.toString())
			viewModel.finishNum.set(it.completeEvalCount.toString())
			viewModel.avgNum.set(it.avgScore)
			viewModel.topNum.set(it.topScore)
			viewModel.goodNum.set(it.bestRate)
			viewModel.passNum.set(it.passRate)

			// With no submissions the empty views are shown instead of bars.
			showChart = it.submitCount > 0
			getStuAnalysis(it.stuScoreList)
			// The three lists are rebuilt with new adapters on each emission.
			initAdapter(it.stuScoreList,it.typeScoreRateList)
		})
	}

	@Throws(MalformedURLException::class, IOException::class)
	internal fun downLoadFile(urlLoadPath: String, saveDirPath: String): Boolean {
		var `is`: InputStream? = null
		var os: FileOutputStream? = null
		var urlConnection: HttpURLConnection? = null

		/*检测SD卡是否存在*/
		if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) {
			return false
		}
		val exStorDirPath = Environment.getExternalStorageDirectory()

		// `saveDirPath` is relative to the external storage root, and missing directories are
		// created below.
		var saveTargetDir = File(exStorDirPath.absolutePath + File.separator + saveDirPath)
		val filePath = saveTargetDir.toString()
		val fileName1 = urlLoadPath.substring(urlLoadPath.lastIndexOf("/"))
		shareFileLocalPath = "$filePath/$fileName1"
		if (!saveTargetDir.exists()) {
			saveTargetDir.mkdirs()
		}
		// 获取传过来Url的文件名
		val posi = urlLoadPath.lastIndexOf("/") + 1
		val fileName = urlLoadPath.substring(posi)
		val file = File(saveTargetDir, fileName)
		// The empty file is created before the transfer; any failure to create it is only logged,
		// and the `FileOutputStream` below opens the file in any case.
		if (!file.exists()) {
			try {
				file.createNewFile()
			} catch (e: IOException) {
				e.printStackTrace()
			}
		}
		try {
			val url = URL(urlLoadPath)
			urlConnection = url.openConnection() as HttpURLConnection
			urlConnection.connect()

			val responseCode = urlConnection.responseCode
			// A non-OK status shows a toast and dismisses the dialog.
			if (responseCode != HttpURLConnection.HTTP_OK) {
				MyToast.showToast("网络异常，导出失败...")
				exportDialog.dismiss()
			}
			urlConnection.contentLength
			`is` = urlConnection.inputStream
			os = FileOutputStream(file)
			// Copies the body in 1024-byte chunks until `read` returns -1 at the end of the
			// stream.
			var buff = ByteArray(1024)
			var len: Int
			// 读文件流
			while (`is`.read(buff).also { len = it } != -1) {
				os.write(buff, 0, len)
			}
			exportDialog.dismiss()
			ExportUtil.shareFile(this,shareFileLocalPath)
			return true

		} catch (e: IOException) {
			e.printStackTrace()
			file.delete()
		} finally {
			// The streams are closed and the connection is dropped on every path, including an
			// early return.
			try {
				`is`?.close()
				os?.close()
				urlConnection?.disconnect()
			} catch (e: IOException) {
				e.printStackTrace()
			}
		}
		return false
	}

	private fun initPopData(){

	}

}
