/*
 * Fragment for editing a comment's text and picture grid, backed by HardSolutionViewModel.
 * initView needs answerSkillComment to be loaded already. It fills the text box, turns PicturePath
 * into LocalMedia entries whose paths are prefixed with the server-with-bucket address, copies
 * them into tempList, and binds selectList to a 3-column grid. Tapping a picture previews the list
 * from that picture; tapping past the pictures opens the gallery, asking for permissions first
 * when the activity reports they are missing. Deleting only edits selectList, and a gallery result
 * replaces selectList with a new list that is handed to the adapter.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.GridMediaAdapter
import com.zenreren.znbkxx.teacher.base.BaseVMActivity
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.FmtMyCommentBinding
import com.zenreren.znbkxx.teacher.utils.GlideEngine
import com.zenreren.znbkxx.teacher.viewmodel.HardSolutionViewModel
import org.json.JSONArray

/**
 * 我的讲评: the teacher's own text and pictures of an answering-skill comment, shown from the
 * loaded answerSkillComment. The host reads edt_content, getSelectList() and getTempList() when it
 * saves; pictures still in tempList are already on the server and are not uploaded again.
 */
class MyCommentFragment : BaseVMFragment<HardSolutionViewModel, FmtMyCommentBinding>(),
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private var selectList: MutableList<LocalMedia> = mutableListOf()
    private val tempList: MutableList<LocalMedia> = mutableListOf()
    private lateinit var adapter: GridMediaAdapter

    override fun providerVMClass(): Class<HardSolutionViewModel>? = HardSolutionViewModel::class.java

    override fun providerContext(): Any? = activity

    override fun setLayoutID(): Int = R.layout.fmt_my_comment

    override fun initView() {
        // The !! throws if the view model has not loaded the comment by the time the view is set
        // up.
        val comment = viewModel.answerSkillComment.value!!
        binding.edtContent.setText(comment.solutionContent)
        // PicturePath is "" or a JSON array such as [{"src":"CNTFX/pictures/1/a.jpg"}].
        if (comment.picturePath.isNotBlank()) {
            val array = JSONArray(comment.picturePath)
            for (i in 0 until array.length()) {
                val src = array.getJSONObject(i).getString("src")
                selectList.add(LocalMedia().apply {
                    path = Ext.OBSINFO?.serverWithBucket + src
                    // The MIME type comes from the file extension, so "1/a.jpg" gives "image/jpg".
                    mimeType = "image/" + src.substringAfterLast(".")
                })
            }
        }
        // tempList is a separate list holding the server pictures as loaded, so later deletes from
        // selectList, or a gallery result that replaces it, leave tempList unchanged.
        tempList.addAll(selectList)
        binding.rv.layoutManager = GridLayoutManager(activity, 3)
        // The delete handler removes from selectList and only notifies the adapter, which relies
        // on the adapter showing this same list.
        adapter = GridMediaAdapter(R.layout.item_preview, selectList, null)
        adapter.setOnItemClickListener(this)
        adapter.setOnItemChildClickListener(this)
        binding.rv.adapter = adapter
    }

    fun getSelectList(): MutableList<LocalMedia> = selectList

    fun getTempList(): MutableList<LocalMedia> = tempList

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A position at or past selectList.size is not a picture, so it is taken as a request to
        // add more.
        if (position < selectList.size) {
            PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, selectList)
        } else if ((activity as BaseVMActivity<*, *>).checkCameraPermission()) {
            openGallery()
        } else {
            // The request code links the user's answer to onRequestPermissionsResult, which opens
            // the gallery on success.
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA),
                GET_PERMISSION_REQUEST
            )
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (view?.id == R.id.iv_delete) {
            selectList.removeAt(position)
            this.adapter.notifyItemRemoved(position)
            // The rows after the removed one are rebound so they report their new, shifted
            // positions.
            this.adapter.notifyItemRangeChanged(position, selectList.size)
        }
    }

    private fun openGallery() {
        // At most 5 pictures; selectionData hands the current picks back to the picker.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(5)
            .isCamera(false)
            .isCompress(true)
            .isAndroidQTransform(true)
            .selectionData(selectList)
            .forResult(REQUEST_PICK)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The gallery opens only when every requested permission was granted; an empty result,
        // which an interrupted request gives, is ignored.
        if (requestCode == GET_PERMISSION_REQUEST && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) openGallery()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is ignored when the picker was cancelled or the request code is not the pick
        // request.
        if (resultCode == Activity.RESULT_CANCELED || requestCode != REQUEST_PICK) return
        // The picker returns the whole selection, which replaces the current one.
        selectList = PictureSelector.obtainMultipleResult(data)
        // selectList now points to a new list, so the adapter must be given it; tempList keeps the
        // server pictures.
        adapter.setNewData(selectList)
    }

    private companion object {
        /**
         * The two codes differ, so picker results and permission answers are never confused.
         */
        const val REQUEST_PICK = 188
        const val GET_PERMISSION_REQUEST = 100
    }
}
