/*
 * Lets a teacher edit, save or publish the solution for one question: text, picked images, audio
 * items, case entries and a set of knowledge points. initView fills the views from
 * viewModel.hardSolution and from Ext.PAPER_EVALUATION_INFOR at Ext.INDEX_A and Ext.INDEX_B, so
 * both must be set before the view is built. Taps change selectList, audioList, classicalList with
 * teaClassicCaseList, and zsdSelectList, and upLoad hands these to the view model. The LiveData
 * observers in startObserve show the outcome; on success they copy the current state into content,
 * tempList, tempAudioList and classicalTempList, the baseline that areTheSame compares against.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.tu.loadingdialog.LoadingDailog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreren.klgcourseware.manager.KlgCourseWareManager
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.ClassicalAdapter
import com.zenreren.znbkxx.teacher.adapter.EvenItemDecoration
import com.zenreren.znbkxx.teacher.adapter.GridMediaAdapter
import com.zenreren.znbkxx.teacher.adapter.SpacesItemDecoration
import com.zenreren.znbkxx.teacher.adapter.ZsdListShowAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.widget.MyLayoutManager
import com.zenreren.znbkxx.teacher.databinding.FmtPublishNewBinding
import com.zenreren.znbkxx.teacher.model.OperationHelp
import com.zenreren.znbkxx.teacher.model.data.ChildClassical
import com.zenreren.znbkxx.teacher.model.data.Classical
import com.zenreren.znbkxx.teacher.model.data.ImportKlg
import com.zenreren.znbkxx.teacher.model.data.ItemClassical
import com.zenreren.znbkxx.teacher.model.data.TeaClassicCase
import com.zenreren.znbkxx.teacher.ui.activity.AddClassicalActivity
import com.zenreren.znbkxx.teacher.ui.activity.CommentDetailActivity
import com.zenreren.znbkxx.teacher.ui.activity.VideoPlayerActivity
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.GlideEngine
import com.zenreren.znbkxx.teacher.viewmodel.HardSolutionViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import org.json.JSONArray

/**
 * Serves as click listener for its own views and as item listener for all three adapters, so
 * onItemClick and onItemChildClick branch on the adapter's type.
 */
class PublishFragment : BaseVMFragment<HardSolutionViewModel, FmtPublishNewBinding>(),
    View.OnClickListener, BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener, ClassicalFragment.OnClickClassicalListener{
    /**
     * Built fresh on each upLoad call and dismissed by whichever of the resultInfo, success or
     * mErrorMsg observers fires first.
     */
    private var dialog: LoadingDailog? = null
    /**
     * Assigned in initPopWindow, so initView must run before any tap that shows or dismisses it.
     */
    private lateinit var cameraMenu: PopupWindow
    /**
     * Replaced in onClickDelete, which dismisses the old preview and opens a new one at index 0.
     */
    private var classicalDialog: ClassicalDialog? = null
    /**
     * Stays null until iv_zsd_add is tapped; iv_close, tv_confirm, successZsd and the oneOnOne
     * branch of upLoad all dereference it with !!, so they rely on that tap having happened.
     */
    private var zsdPopupWindow: KnowledgePointWindow? = null
    /**
     * Records which picker was asked for, so onRequestPermissionsResult can open the same one once
     * permissions are granted.
     */
    private var isCamera = true // 是否是拍照还是相册选择

    /**
     * Resolved once on first use and passed as the y offset of the camera menu, so the menu sits
     * above the system navigation bar.
     */
    private val navigationHeight: Int by lazy { // 获取小黑条高度
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        resources.getDimensionPixelSize(resourceId)
    }
    private val classicalInfoList: MutableList<Classical> = mutableListOf()
    /**
     * Holds the student cases first (classicalSize of them), followed by one wrapped entry per
     * teacher case. The teacher case shown at position p is teaClassicCaseList[p - classicalSize].
     */
    val classicalList = ArrayList<Classical>()
    /**
     * Runs parallel to the tail of classicalList and is the list sent to saveClassical.
     */
    val teaClassicCaseList = ArrayList<TeaClassicCase>()
    /**
     * Count of student cases at the head of classicalList. onItemChildClick lowers it when a
     * student case is deleted, so the teacher offset stays correct.
     */
    var classicalSize = 0
    var classicalNum = 0


    /**
     * Snapshot of classicalList taken at load and at each successful save or publish.
     */
    private var classicalTempList: MutableList<Classical> = mutableListOf()
    /**
     * Reassigned in onActivityResult, so the media adapter only sees the new list once the
     * mediaList observer calls setNewData.
     */
    private var selectList: MutableList<LocalMedia> = mutableListOf()
    /**
     * Filled from the question's own importKlgList and mainKlgList and handed to
     * KnowledgePointWindow. The isSelect flags on these entries decide what successZsd shows.
     */
    private var zsdSelectList: MutableList<ImportKlg> = mutableListOf()
    private var zsdList: MutableList<ImportKlg> = mutableListOf()
    /**
     * Snapshot of selectList taken at load and at each successful save; areTheSame compares
     * against it.
     */
    private var tempList: MutableList<LocalMedia> = mutableListOf()
    private val audioList: ArrayList<LocalMedia> = arrayListOf()
    /**
     * Snapshot of audioList from the last successful save.
     */
    private var tempAudioList: ArrayList<LocalMedia> = arrayListOf()
    /**
     * Text as loaded or as last saved. It is set in initEditText, which must run before areTheSame
     * or the observers read it.
     */
    private lateinit var content: String


    private lateinit var adapter: GridMediaAdapter
    lateinit var classicalAdapter: ClassicalAdapter
    private lateinit var zsdAdapter: ZsdListShowAdapter
    private val GET_PERMISSION_REQUEST = 100

    /**
     * Read from the arguments that newInstance sets; upLoad's oneOnOne branch dereferences it with
     * !!.
     */
    private val paperName by lazy {
        arguments?.getString(PAPERNAME)
    }

    /**
     * Lazy, so it is read once at first use; later changes to hardSolution do not reach it.
     */
    private val imagePath: String? by lazy {
        viewModel.hardSolution.value?.imagePath
    }
    /**
     * Stored by upLoad so the resultInfo observer knows which toast to show when the reply
     * arrives.
     */
    private var state: Int = -1 // 0为只保存，1为发布
    private var position = -1
    override fun providerVMClass(): Class<HardSolutionViewModel>? {
        return HardSolutionViewModel::class.java
    }

    /**
     * All three lazies read the global paper data at Ext.INDEX_A and Ext.INDEX_B the first time
     * they are used. Changing those indexes afterwards does not change the values held by this
     * fragment.
     */
    private val typeNo by lazy { Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].typeNo }
    private val quesID by lazy { Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].quesID }
    private val genreID by lazy { Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].genreID }

    override fun providerContext(): Any? {
        return this.activity
    }

    /**
     * The pop window is set up before any list, because list taps can show it. initZsdList calls
     * requireView, so the fragment's view must already exist.
     */
    override fun initView() {
        initEditText()
        initPopWindow()
        initClassical()
        initRecyclerView()
        initZsdList()

        // Posting defers the dismiss until after initView returns. The cast assumes the host is
        // CommentDetailActivity.
        Handler().post { (activity as CommentDetailActivity).loadingDialog.dismiss() }

    }

    // 经典案例控件的初始化
    private fun initClassical() {
        //设置三列的网格布局
        val layoutManager = GridLayoutManager(activity, 3)
        // Three columns with 10dp of even spacing, the same as the media grid.
        binding.rvClassical.layoutManager = layoutManager
        binding.rvClassical.addItemDecoration(
            EvenItemDecoration(
                DensityUtils.dp2px(
                    activity,
                    10f
                ), 3
            )
        )

        // The adapter is backed by classicalList itself, so the in-place removals and notify calls
        // below update it directly.
        classicalAdapter = ClassicalAdapter(R.layout.item_classical, classicalList)
        classicalAdapter.setOnItemClickListener(this)
        classicalAdapter.setOnItemChildClickListener(this)
        binding.rvClassical.adapter = classicalAdapter


        // Only the listed typeNo codes show the case section. classicalList is still loaded and
        // uploaded when it is hidden.
        when (typeNo) {
            "G", "Q", "b", "d", "f", "g", "k", "V", "W", "X" -> {
                binding.llClassic.visibility = View.VISIBLE
                binding.rvClassical.visibility = View.VISIBLE
            }
            else -> {
                binding.llClassic.visibility = View.GONE
                binding.rvClassical.visibility = View.GONE
            }
        }
    }

    private fun initEditText() {
        //填入已编辑的内容
        content = viewModel.hardSolution.value?.solutionContent!!
        // The !! on solutionContent throws if hardSolution has no value or its content is null.
        binding.edtContent.setText(content)
    }

    private fun initRecyclerView() {
        // Keeps the grid from taking focus away from the text editor.
        binding.rv.isFocusableInTouchMode = false
        //设置三列的网格布局
        val layoutManager = GridLayoutManager(activity, 3)
        binding.rv.layoutManager = layoutManager
        binding.rv.addItemDecoration(
            EvenItemDecoration(
                DensityUtils.dp2px(
                    activity,
                    10f
                ), 3
            )
        )
        // Gets selectList by reference plus the current video map. Later map changes arrive
        // through the videoMap observer's updateMap.
        adapter = GridMediaAdapter(
            R.layout.item_preview,
            selectList,
            viewModel.videoMap.value
        )
        adapter.setOnItemClickListener(this)
        adapter.setOnItemChildClickListener(this)
        binding.rv.adapter = adapter

        //填入已编辑的文件
        if (imagePath!!.isNotBlank() && !imagePath!!.contains("{}")) {
            val jsonArray = JSONArray(imagePath)
            for (i in 0 until jsonArray.length()) {

                val jsonObject = jsonArray.getJSONObject(i)
                val uri = jsonObject.getString("src")
                val localMedia = LocalMedia()
                localMedia.path = Ext.OBSINFO?.serverWithBucket + uri
                // Takes the text after the last dot; with no dot, lastIndexOf gives -1 and the
                // whole src becomes the subtype.
                val type = uri.substring(uri.lastIndexOf(".") + 1)
                localMedia.mimeType = "image/$type"
                selectList.add(localMedia)
            }
        }
        // The loaded images become the baseline for areTheSame.
        tempList.addAll(selectList)
    }

    private fun initZsdList() {
        zsdAdapter = ZsdListShowAdapter(zsdList)
        zsdAdapter.setOnItemClickListener(this)
        val layoutManager = MyLayoutManager()
        // Lets the custom layout manager measure to its content.
        layoutManager.isAutoMeasureEnabled = true
        binding.rvZsd.layoutManager = layoutManager

        val spaceMap = HashMap<String, Int>()
        // 5dp above and below and 10dp on the left of each item; no right spacing is set.
        spaceMap[SpacesItemDecoration.TOP_SPACE] = DensityUtils.dp2px(requireContext(), 5f)
        spaceMap[SpacesItemDecoration.BOTTOM_SPACE] = DensityUtils.dp2px(requireContext(), 5f)
        spaceMap[SpacesItemDecoration.LEFT_SPACE] = DensityUtils.dp2px(requireContext(), 10f)
        binding.rvZsd.addItemDecoration(SpacesItemDecoration(spaceMap))
        binding.rvZsd.adapter = zsdAdapter

        requireView().findViewById<TextView>(R.id.iv_zsd_add).setOnClickListener(this)
        // Import points are added before main points, and nothing removes duplicates.
        zsdSelectList.addAll(Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].importKlgList)
        zsdSelectList.addAll(Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].mainKlgList)
    }

    private fun initPopWindow() {
        val cameraView =
            layoutInflater.inflate(R.layout.view_note_edit, null)
        val tv_cancel = cameraView.findViewById<TextView>(R.id.tv_cancel)
        val tv_photograph = cameraView.findViewById<TextView>(R.id.tv_photograph)
        val tv_fromAlbum = cameraView.findViewById<TextView>(R.id.tv_fromAlbum)
        tv_cancel.setOnClickListener(this)
        tv_photograph.setOnClickListener(this)//拍照
        tv_fromAlbum.setOnClickListener(this)//相册
        cameraMenu =
            PopupWindow(cameraView, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        // Outside touch plus focus make a tap outside close the menu. The dismiss listener then
        // removes the background dim.
        cameraMenu.isOutsideTouchable = true
        cameraMenu.isFocusable = true
        cameraMenu.animationStyle = R.style.PopupWindow
        cameraMenu.setOnDismissListener {
            dismissPopupWindow()
        }
    }

    // 背景变暗
    private fun showPopWindow() {
        // Dims the host window to 40% alpha while a pop window is open; dismissPopupWindow undoes
        // it.
        val lp = requireActivity().window.attributes
        lp.alpha = 0.4f
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        requireActivity().window.attributes = lp
    }

    //关掉pop修改背景透明度
    private fun dismissPopupWindow() {
        // Called from the dismiss listeners of both pop windows, so every close path restores full
        // alpha.
        val lp = requireActivity().window.attributes
        lp.alpha = 1f
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        requireActivity().window.attributes = lp
    }


    /**
     * @param state 0为只保存，1为发布
     */
    fun upLoad(state: Int, oneOnOne: Boolean) {
        // isBlank refuses an upload only when text, images, cases and audio are all empty.
        if (isBlank()) {
            MyToast.showToast("未制作任何内容，请勿发布")
            return
        }

        // Stored before the request starts, because the result only arrives later through an
        // observer.
        this.state = state
        var message = "发布中..."
        if (state == 0)
            message = "保存中..."

        // Not cancelable, so the user cannot leave the dialog until an observer dismisses it.
        dialog = LoadingDailog.Builder(activity)
            .setMessage(message)
            .setCancelOutside(false)
            .setCancelable(false)
            .create()

        dialog?.show()
        if (oneOnOne) {
            // The one-on-one path takes its knowledge points from the window's list, sends images
            // and audio as one combined list, and calls the view model once. The other path makes
            // two calls, cases first and then the solution, and sends no audio.
            val klgList = zsdPopupWindow!!.zsdList.toMutableList()
            viewModel.upLoadOneOnOne(
                klgList,
                classicalList,
                (selectList + audioList).toMutableList(),
                (tempList + tempAudioList).toMutableList(),
                binding.edtContent.text.toString(),
                paperName!!,
                state
            )
        } else {
            viewModel.saveClassical(quesID, typeNo, genreID, teaClassicCaseList)
            viewModel.saveHardSolution(
                quesID,
                selectList,
                tempList,
                binding.edtContent.text.toString(),
                Ext.PAPER_ID,
                state,
                Ext.LAYER
            )
        }
    }

    /**
     * 是否为空
     */
    fun isBlank(): Boolean {
        // Whitespace-only text counts as content, because isEmpty is used rather than isBlank.
        return binding.edtContent.text.toString().isEmpty() && selectList.isEmpty() && classicalList.isEmpty() && audioList.isEmpty()
    }

    /**
     * 发布内容与当前内容是否一致
     */
    fun areTheSame(): Boolean {
        // Compares lists element by element with equals, so the same items in a different order
        // count as a change.
        return content == binding.edtContent.text.toString() && tempList == selectList && classicalList == classicalTempList && tempAudioList == audioList
    }

    override fun startObserve() {
        // A result of 1 means success; in both states the current content is copied into the
        // baseline snapshots. operationLog receives 5 for a save and 6 for a publish.
        viewModel.resultInfo.observe(this) {
            dialog?.dismiss()
            if (it.result == 1) {
                if (state == 0) {
                    content = binding.edtContent.text.toString()
                    tempList = selectList.toMutableList()
                    tempAudioList = ArrayList(audioList)
                    classicalTempList = classicalList.toMutableList()
                    MyToast.showToast("保存成功")
                    OperationHelp.operationLog(5, activity)
                } else if (state == 1) {
                    content = binding.edtContent.text.toString()
                    tempList = selectList.toMutableList()
                    tempAudioList = ArrayList(audioList)
                    classicalTempList = classicalList.toMutableList()
                    OperationHelp.operationLog(6, activity)
                    MyToast.showToast("发布成功")
                }
            } else {
                if (state == 0)
                    MyToast.showToast("保存失败")
                else if (state == 1)
                    MyToast.showToast("发布失败")
            }
        }
        // Reports the outcome of the save path only, so it always shows the save toast and logs 5.
        viewModel.success.observe(this) {
            dialog?.dismiss()
            if (it) {
                content = binding.edtContent.text.toString()
                tempList = selectList.toMutableList()
                tempAudioList = ArrayList(audioList)
                classicalTempList = classicalList.toMutableList()
                MyToast.showToast("保存成功")
                OperationHelp.operationLog(5, activity)
            } else
                MyToast.showToast("保存失败")
        }

        viewModel.mErrorMsg.observe(this) {
            dialog?.dismiss()
            MyToast.showToast(it)
        }
        // Receives the new selectList from onActivityResult, which points the adapter at the
        // reassigned list.
        viewModel.mediaList.observe(this) {
            adapter.setNewData(it)
        }
        // Rebuilds classicalList with student cases first and then each teacher case wrapped in a
        // Classical. For example, 2 student and 3 teacher cases give 5 entries with classicalSize
        // 2 and classicalNum 3. Each teacher case's image and classicCase go into the inner
        // ItemClassical.
        viewModel.classicalInfo.observe(this) {
            classicalSize = it.stuClassicCase.size
            classicalList.clear()
            teaClassicCaseList.clear()
            it.stuClassicCase.forEach { caseInfo ->
                classicalList.add(caseInfo)
            }
            classicalNum = it.teaClassicCase.size
            it.teaClassicCase.forEachIndexed { index, teaClassicCase ->
                val path = teaClassicCase.image
                val classical = ItemClassical(
                    "",
                    0.0,
                    path,
                    "",
                    mutableListOf(),
                    0,
                    0.0,
                    0,
                    teaClassicCase.classicCase,
                    0.0,
                    0
                )
                val childClassical = ChildClassical(
                    "",
                    "",
                    0,
                    0.0,
                    "",
                    mutableListOf(classical),
                    0.0,
                    0,
                    0,
                    "",
                    0.0,
                    0
                )
                // The second argument numbers the teacher entries from 1 in their list order.
                val caseInfo = Classical(1, index + 1, mutableListOf(childClassical), 0, "", "")
                classicalList.add(caseInfo)
            }
            teaClassicCaseList.addAll(it.teaClassicCase)
            // Appends to the baseline without clearing it first.
            classicalTempList.addAll(classicalList)
            classicalAdapter.notifyDataSetChanged()
        }
        viewModel.knowledgeInfo.observe(this) { info ->
            if (info.importKlgList.isEmpty() && info.mainKlgList.isEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rv_zsd).visibility = View.GONE
            }else {
                requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rv_zsd).visibility = View.VISIBLE
            }
            zsdList.clear()
            zsdList.addAll(info.importKlgList)
            zsdList.addAll(info.mainKlgList)
            // Every point loaded for display starts marked as selected.
            zsdList.forEach { znbkKlg ->
                znbkKlg.isSelect = 1
            }
            zsdAdapter.setNewData(zsdList)
            // Entries of the question's own list whose uniqueCode appears in the loaded list get
            // both isSelect and firstSelect set to 1. tv_confirm later sends only the entries
            // whose two flags differ.
            zsdSelectList.forEach { klgEval ->
                zsdList.forEach { znbkKlg ->
                    if (klgEval.uniqueCode == znbkKlg.uniqueCode) {
                        klgEval.isSelect = 1
                        klgEval.firstSelect = 1
                    }
                }
            }
        }
        viewModel.videoMap.observe(this) {
            adapter.updateMap(it)
        }
        // After the knowledge points are saved, the window closes and the list shows only the
        // zsdSelectList entries still marked isSelect == 1. If none remain, the empty label is
        // shown instead.
        viewModel.successZsd.observe(this) {
            if (it) {
                zsdPopupWindow!!.dismiss()

                if (zsdSelectList.any { it.isSelect == 1 }) {
                    requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.rv_zsd).visibility = View.VISIBLE
                    zsdAdapter.setNewData(zsdSelectList.filter { it.isSelect == 1 })
                }else {
                    requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.rv_zsd).visibility = View.GONE
                }
            }
        }
        viewModel.zsdCodeInfo.observe(this) {
            // Opens the courseware for the tapped point; grades K6 through K9 pass "B" and every
            // other grade passes "C".
            KlgCourseWareManager.getInstance().launchCourseWareKlg(
                requireContext(),
                it.zsdCode,
                Ext.KNOWLEDGEPOINT_URL,
                Ext.CoursewareOBSInfo!!.serverWithBucket + Ext.CoursewareOBSInfo!!.sysOBSRelativePath,
                false,
                when (Ext.GLOBAL_GRADE) {
                    "K6", "K7", "K8", "K9" -> "B"
                    else -> "C"
                }
            )
        }
    }

    /**
     * One handler serves the camera menu, the knowledge point window and the add button.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> zsdPopupWindow!!.dismiss()
            R.id.tv_cancel -> cameraMenu.dismiss()
            R.id.iv_zsd_add -> { //知识点添加
                // A new window is built on each tap, working on zsdSelectList.
                zsdPopupWindow = KnowledgePointWindow(
                    requireContext(),
                    this,
                    zsdSelectList
                )
                zsdPopupWindow!!.setOnDismissListener { dismissPopupWindow() }
                zsdPopupWindow!!.showAtLocation(
                    binding.cv,
                    Gravity.BOTTOM, 0, 0
                )
                showPopWindow()
            }
            R.id.tv_photograph -> {
                isCamera = true
                cameraMenu.dismiss()
                // Permission is checked on the host activity. If it is missing, all three
                // permissions are requested and onRequestPermissionsResult reopens the picker
                // chosen through isCamera.
                if ((activity as CommentDetailActivity).checkCameraPermission())
                    PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .isCompress(true)
                        .selectionData(selectList)
                        .forResult(188)
                else
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA
                        ), GET_PERMISSION_REQUEST
                    )
            }
            R.id.tv_fromAlbum -> {
                isCamera = false
                cameraMenu.dismiss()
                if ((activity as CommentDetailActivity).checkCameraPermission()) {
                    // The gallery allows up to 5 images and starts with selectList preselected, so
                    // the result of request 188 is the whole new selection.
                    PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(5)
                        .isCamera(false)
                        .isCompress(true)
                        .isAndroidQTransform(true)
                        .videoMinSecond(4)
                        .selectionData(selectList)
                        .forResult(188)
                } else
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA
                        ), GET_PERMISSION_REQUEST
                    )
            }
            R.id.tv_confirm -> {
                val mutableList = mutableListOf<ImportKlg>()
                // Sends only the changed points; for example, an item with firstSelect 1 and
                // isSelect 0 is sent, while one with 1 and 1 is not.
                zsdPopupWindow!!.getAdapter().data.forEach {
                    if (it.isSelect != it.firstSelect) {
                        mutableList.add(it)
                    }
                }
                viewModel.saveTeacherWeakZsd(
                    quesID,
                    Ext.PAPER_ID,
                    Ext.LAYER,
                    mutableList
                )


            }
        }
    }

    /**
     * Type 1 adds the item and any other type removes it; removing an item that is not in the list
     * changes nothing.
     */
    fun saveAudio(type: Int, media: LocalMedia) {
        if (type == 1)
            audioList.add(media)
        else
            audioList.remove(media)
    }

    /**
     * Returns the live list rather than a copy, so callers' changes affect what upLoad and isBlank
     * see.
     */
    fun getAudioList(): ArrayList<LocalMedia> {
        return audioList
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter is GridMediaAdapter) {
            // A position equal to selectList.size, one past the last media item, opens the camera
            // menu instead of a preview.
            if (position == selectList.size) {
                cameraMenu.showAtLocation(binding.cv, Gravity.BOTTOM, 0, navigationHeight)
                showPopWindow()
            } else {
                val localMedia = selectList[position]
                val mimeType: String = localMedia.mimeType
                when {
                    mimeType.contains("image") -> {
                        PictureSelector.create(this)
                            .themeStyle(R.style.picture_default_style)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, selectList)
                    }
                    mimeType.contains("video") -> {
                        val videoPath =
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                                localMedia.androidQToPath
                            } else {
                                localMedia.path
                            }
                        startActivity(
                            Intent(activity, VideoPlayerActivity::class.java)
                                .putExtra("VideoPath", videoPath ?: localMedia.path)
                        )
                    }
                    mimeType.contains("audio") -> {
                        PictureSelector.create(this).externalPictureAudio(localMedia.path)
                    }
                }
            }
        } else if (adapter is ZsdListShowAdapter) {
            // Asks for the point's word card; the zsdCodeInfo observer then launches the
            // courseware.
            viewModel.getZsdWordCard(adapter.data[position].uniqueCode)
        } else if (adapter is ClassicalAdapter) {
            if (adapter.getItemViewType(position) == 1) {
                // A view type of 1 opens the add screen. It is started from the activity, so
                // request 200 returns to the activity's onActivityResult, not this fragment's.
                requireActivity().startActivityForResult(
                    Intent(requireContext(), AddClassicalActivity::class.java)
                        .putExtra("path", ""), 200
                )
            } else {
                classicalDialog = ClassicalDialog(position, classicalList, this, this)
                classicalDialog!!.show(parentFragmentManager, "preview")
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        if (view?.id == R.id.iv_delete) {
            if (adapter is GridMediaAdapter) {
                // The removal range starts at the deleted slot, so the items after it rebind with
                // their new positions.
                selectList.removeAt(position)
                adapter.notifyItemRemoved(position)
                adapter.notifyItemRangeChanged(position, selectList.size)
            } else if (adapter is ClassicalAdapter) {
                // 教师案例排在学生案例之后
                if (position >= classicalSize)
                    teaClassicCaseList.removeAt(position - classicalSize)
                else
                    classicalSize--

                classicalList.removeAt(position)
                adapter.notifyItemRemoved(position)
                adapter.notifyItemRangeChanged(position, classicalList.size)

            }
        }
    }

    /**
     * Assumes position points at a teacher case (position >= classicalSize); it passes the
     * teacher-list index to the edit screen under request 300.
     */
    override fun onClickEdit(position: Int) {
        requireActivity().startActivityForResult(
            Intent(requireContext(), AddClassicalActivity::class.java)
                .putExtra("content", teaClassicCaseList[position - classicalSize].classicCase)
                .putExtra("path", teaClassicCaseList[position - classicalSize].image)
                .putExtra("from", 1)
                .putExtra("position", position - classicalSize), 300
        )
    }

    /**
     * Removes from both lists without changing classicalSize, so it expects the position of a
     * teacher case. The preview then reopens at index 0 only if cases remain.
     */
    override fun onClickDelete(position: Int) {
        classicalList.removeAt(position)

        teaClassicCaseList.removeAt(position - classicalSize)

        classicalAdapter.notifyDataSetChanged()

        classicalDialog!!.dismiss()
        classicalDialog =
            ClassicalDialog(0, classicalList, this, this)
        if (classicalList.size > 0) classicalDialog!!.show(parentFragmentManager, "preview")
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker keeps the current selection.
        if (resultCode == Activity.RESULT_CANCELED) return
        if (requestCode == 188) {
            // The picker returns the full selection rather than additions, so it replaces
            // selectList outright. Posting it to mediaList then refreshes the adapter.
            selectList = PictureSelector.obtainMultipleResult(data)
            viewModel.mediaList.value = selectList
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != GET_PERMISSION_REQUEST) {
            return
        }
        if (grantResults.isNotEmpty()) {
            //判断所申请权限的授权结果
            var cameraResult: Int = grantResults[0]
            cameraResult += grantResults[1]
            cameraResult += grantResults[2]
            if (cameraResult == 0) {//所申请的权限都已授予
                if (isCamera) {
                    PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .isCompress(true)
                        .selectionData(selectList)
                        .forResult(188)
                } else {
                    PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(5)
                        .isCamera(false)
                        .isCompress(true)
                        .isAndroidQTransform(true)
                        .videoMinSecond(4)
                        .selectionData(selectList)
                        .forResult(188)
                }
            } else {
                MyToast.showToast("请到设置-权限管理中开启")
            }
        }
    }

    /**
     * Supplies the layout that the base class inflates and binds.
     */
    override fun setLayoutID(): Int {
        return R.layout.fmt_publish_new
    }

    companion object {
        private const val PAPERNAME = "paperName"
        /**
         * The only path shown that sets PAPERNAME, which paperName later reads.
         */
        fun newInstance(paperName: String): PublishFragment {
            val bundle = Bundle()
            bundle.putString(PAPERNAME, paperName)
            val fragment = PublishFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
