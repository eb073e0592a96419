/*
 * Edits a TeaClassicCase made of text plus images, then hands it back to the calling screen.
 * Intent extras seed the screen: a JSON array of src objects is parsed into LocalMedia items in
 * list, which GridMediaAdapter shows with an add cell after the last image. The add cell opens a
 * camera or album popup. The picker's result replaces list and is posted to viewModel.mediaList,
 * whose observer refreshes the adapter. Saving turns list back into the same JSON shape, wraps it
 * with the text and returns it with result code 200.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.EvenItemDecoration
import com.zenreren.znbkxx.teacher.adapter.GridMediaAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.base.BaseVMActivity
import com.zenreren.znbkxx.teacher.databinding.ActivityAddClassicalBinding
import com.zenreren.znbkxx.teacher.model.data.TeaClassicCase
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.GlideEngine
import com.zenreren.znbkxx.teacher.viewmodel.HardSolutionViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import org.json.JSONArray
import org.json.JSONObject

class AddClassicalActivity : BaseVMActivity<HardSolutionViewModel, ActivityAddClassicalBinding>(),
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
    View.OnClickListener {
    /**
     * Built in initRecyclerView; the mediaList observer in startObserve uses it, so no update may
     * reach that observer before initRecyclerView has run.
     */
    lateinit var adapter: GridMediaAdapter
    private lateinit var cameraMenu: PopupWindow
    private lateinit var teaClassicCase: TeaClassicCase
    private var isCamera = true
    private var list:MutableList< LocalMedia> = arrayListOf()
    /**
     * Pixel height of the system navigation bar, looked up by resource name; onItemClick uses it
     * as the popup's bottom offset so the menu sits above that bar.
     */
    private val navigationHeight by lazy { resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android")) }
   private val content by lazy {
       intent.getStringExtra("content")
   }
    private var imgPath = ""
    /**
     * Echoed back unchanged in the result so the caller can tell which entry was edited; defaults
     * to 0.
     */
    private val position by lazy {
        intent.getIntExtra("position",0)
    }

    private val from by lazy {
        intent.getIntExtra("from",0)
    }

    override fun initView() {
        binding.tvTitle.text = if (from==0) "新增经典案例" else "编辑经典案例"
        binding.edtContent.setText(content)
        binding.tvSave.setOnClickListener(this@AddClassicalActivity)
        binding.ivBack.setOnClickListener(this@AddClassicalActivity)
        initRecyclerView()
        initPopWindow()
    }

    override fun providerVMClass(): Class<HardSolutionViewModel>? {
        return HardSolutionViewModel::class.java
    }

    private fun initRecyclerView() {
        // The path extra must be present or the non-null assertion throws; an empty string means
        // no images.
        imgPath=intent.getStringExtra("path")!!
        if (!imgPath.isNullOrEmpty()) {
            val jsonArray = JSONArray(imgPath)

            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val localMedia = LocalMedia()
                val localPath = jsonObject.getString("src")

                if (localPath.contains("storage"))  {
                    localMedia.setAndroidQToPath("file://$localPath")
                    localMedia.setPath("file://$localPath")
                } else if (localPath.contains("obs")) {
                    localMedia.setAndroidQToPath(localPath)
                    localMedia.setPath(localPath)
                } else {
                    localMedia.setAndroidQToPath(Ext.OBSINFO?.serverWithBucket + localPath)
                    localMedia.setPath(Ext.OBSINFO?.serverWithBucket + localPath)
                }

                // The text after the last dot becomes the subtype, so abc/1.png gives image/png.
                val mimeType =
                    localPath.substring(localPath.lastIndexOf(".") + 1)
                localMedia.setMimeType("image/$mimeType")
                list.add(localMedia)
            }
        }
        val manager = GridLayoutManager(this, 3)
        binding.rv.layoutManager = manager
        binding.rv.addItemDecoration(EvenItemDecoration(DensityUtils.dp2px(this, 10f), 3))
        adapter = GridMediaAdapter(
            R.layout.item_preview,
            list,
            viewModel.videoMap.value
        )
        adapter.setOnItemClickListener(this)
        adapter.setOnItemChildClickListener(this)
        binding.rv.adapter = adapter
    }

    @SuppressLint("InflateParams")
    private fun initPopWindow() {
        val contentView =
            layoutInflater.inflate(R.layout.view_note_edit, null)
        val cancel = contentView.findViewById<TextView>(R.id.tv_cancel)
        val takePhoto = contentView.findViewById<TextView>(R.id.tv_photograph)
        val selectPhoto = contentView.findViewById<TextView>(R.id.tv_fromAlbum)
        cancel.setOnClickListener(this)
        takePhoto.setOnClickListener(this)
        selectPhoto.setOnClickListener(this)
        cameraMenu = PopupWindow(
            contentView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Being outside-touchable and focusable lets a tap outside or Back dismiss the menu; the
        // dismiss listener then runs dismissAnimation to undo the showAnimation started in
        // onItemClick.
        cameraMenu.isOutsideTouchable = true
        cameraMenu.isFocusable = true
        cameraMenu.setAnimationStyle(R.style.PopupWindow)
        cameraMenu.setOnDismissListener {
            dismissAnimation()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Index list.size is one past the last image, i.e. the add cell: with two images, a tap at
        // index 2 opens the menu, while index 0 or 1 previews that image.
        if (position == list.size) {
            cameraMenu.showAtLocation(binding.cv, Gravity.BOTTOM,
                0, navigationHeight)
            showAnimation()

        } else {
            PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, list)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        if (view?.id == R.id.tv_delete) {
            if (adapter is GridMediaAdapter) {
                list.removeAt(position)
                adapter.notifyItemRemoved(position)
                // The range update rebinds every row from the removed index on, so their bound
                // positions stay correct: with five images, deleting index 1 leaves four and
                // refreshes indices 1 to 4, including the add cell.
                adapter.notifyItemRangeChanged(position, list.size)
            }
        }
    }

    /**
     * One handler serves the toolbar buttons and the three popup items wired in initPopWindow.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_save -> {
                //表明编辑框中内容可以为空文本信息也能条件图片
                if (list.isNotEmpty() || binding.edtContent.text.isNotEmpty()) {
                    // saveClassical must run first because it assigns teaClassicCase, which is
                    // lateinit and read by the next line.
                    saveClassical()
                    // The caller must match the custom result code 200 rather than RESULT_OK, and
                    // read the teaclassical and position extras.
                    setResult(200, Intent().putExtra("teaclassical",teaClassicCase).putExtra("position",position))
                    finish()
                } else {
                    MyToast.showToast("未制作任何内容，请勿保存")
                }
            }
            R.id.iv_back -> finish()
            R.id.tv_cancel -> cameraMenu.dismiss()

            R.id.tv_photograph -> {
                isCamera = true
                cameraMenu.dismiss()
                // Passing the current list as selectionData matters because onActivityResult
                // replaces list wholesale with whatever the picker returns.
                if (checkCameraPermission()) {
                    PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .isCompress(true)
                        .selectionData(list)
                        .forResult(PictureConfig.CHOOSE_REQUEST)
                } else {
                    requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA),
                        GET_PERMISSION_REQUEST)
                }
            }
            R.id.tv_fromAlbum -> {
                isCamera = false
                cameraMenu.dismiss()
                if (checkCameraPermission()) {
                    // Up to five images may be picked and compressed, without the in-gallery
                    // camera cell.
                    PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(5)
                        .isCamera(false)
                        .isCompress(true)
                        //Android 10 问题兼容
                        .isAndroidQTransform(true)
                        .videoMinSecond(4)
                        .selectionData(list)
                        .forResult(PictureConfig.CHOOSE_REQUEST)
                } else {
                    requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA),
                        GET_PERMISSION_REQUEST)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 结果回调onActivityResult code
        if (resultCode == RESULT_CANCELED) return
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // list now points to a new object, and posting it to mediaList drives the observer
            // that hands it to the adapter.
            list = PictureSelector.obtainMultipleResult(data)
            viewModel.mediaList.value = list
        }
    }

    override fun setLayoutID(): Int {
        return R.layout.activity_add_classical
    }

    override fun startObserve() {
        // Every new mediaList value replaces the adapter's data, keeping the grid in step with
        // list after a pick.
        viewModel.mediaList.observe(this) {
            adapter.setNewData(it)
        }

    }

    fun saveClassical() {
        val jsonArray = JSONArray()
        for (localMedia in list) {

            val jsonObject = JSONObject()

            val imagePath = if (localMedia.isCompressed) {
                 localMedia.compressPath
            } else {
                 localMedia.path
            }
            jsonObject.put(
                "src",
               imagePath
            )
            jsonArray.put(jsonObject)
        }

        // An empty list yields an empty string rather than [], matching the empty check on entry.
        imgPath = if (jsonArray.length() > 0) {
            jsonArray.toString()
        } else {
            ""
        }
            teaClassicCase=TeaClassicCase(imgPath,binding.edtContent.text.toString())
    }
}
