/*
 * Shows the signed-in teacher's profile screen. Avatar path and name are copied from CurrentUser
 * into UserInfoViewModel, which the data-bound layout reads, and a four-column grid offers
 * messages, help, a day/night toggle and settings. initView fills the view model and builds the
 * grid. onResume copies CurrentUser again, so values changed while the screen was away show up on
 * return, and it pushes Ext.MESSAGE_NUM to the adapter. Grid taps are dispatched purely by
 * position, so the label order in initList must match the branches in onItemClick.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreren.base.userinfo.userinfosetting.base.Personalset
import com.zenreren.cpbase.authentication.activities.LoginActivity
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.cpbase.authentication.base.LoginOperate
import com.zenreren.klgcourseware.utils.EyeHealthUtil
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.PersonalCenterAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.FragmentPersonalCenterBinding
import com.zenreren.znbkxx.teacher.ui.activity.HelpActivity
import com.zenreren.znbkxx.teacher.ui.activity.MainActivity
import com.zenreren.znbkxx.teacher.ui.activity.MessageActivity
import com.zenreren.znbkxx.teacher.ui.activity.OneonOneActivity
import com.zenreren.znbkxx.teacher.viewmodel.UserInfoViewModel
import com.zenreren.znbkxx.teacher.widget.GlideCircleWithBorder
import com.zenreren.znbkxx.teacher.widget.LogOutDialog

class PersonalCenterFragment : BaseVMFragment<UserInfoViewModel, FragmentPersonalCenterBinding>(),
    BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Assigned only in initList, which initView calls; onResume dereferences it, so initView must
     * run before the first onResume or a lateinit exception is thrown.
     */
    lateinit var adapter: PersonalCenterAdapter
    /**
     * Request code passed with the CALL_PHONE request and matched in onRequestPermissionsResult;
     * results with any other code fall through the when and are ignored.
     */
    private val requestCallPermission = 10111
    private val personalSet by lazy {
        Personalset()
    }
    /**
     * Lazy, so LoginOperate receives the activity at first use rather than at construction, when
     * the fragment may not be attached yet.
     */
    private val mLoginOperate: LoginOperate by lazy { LoginOperate(activity) }
    /**
     * Built on the first logout tap and reused afterwards. Confirm dismisses, calls logOut, starts
     * LoginActivity and then finishes the host, which removes the profile screen from the back
     * stack; cancel only dismisses.
     */
    private val mLogOutDialog by lazy {
        LogOutDialog.Builder(requireContext()).setMessage("您确定要退出登录吗?")
            .setCancleButton("取消", DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            }).setEnsureButton("确定", DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                mLoginOperate.logOut()
                startActivity(Intent(activity, LoginActivity::class.java))
                activity?.finish()
            }).create()
    }

    companion object {
        private const val TITLE = "title"
        /**
         * The title goes through the arguments Bundle rather than a field, so Android restores it
         * when the fragment is re-created.
         */
        fun newInstance(title: String): PersonalCenterFragment {
            val fragment = PersonalCenterFragment()
            val bundle = Bundle()
            bundle.putString(TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setLayoutID() = R.layout.fragment_personal_center

    /**
     * Returns null while the fragment is detached, since it hands back the nullable activity
     * property.
     */
    override fun providerContext(): Any? {
        return activity
    }

    override fun providerVMClass(): Class<UserInfoViewModel>? =
        UserInfoViewModel::class.java

    override fun initView() {
        Log.e("initViewAA", "=======BASE_ADDRESS=========" + Ext.BASE_ADDRESS)
        binding.model = viewModel
        // Seeds the bound fields through the getter methods before the grid is built;
        // resultRefreshHeadImage later reads the matching properties instead.
        viewModel.photoPath.value = CurrentUser.getPhotoPath()
        viewModel.userName.value = CurrentUser.getUserName()
        initList()
        binding.ivHead.setOnClickListener(this)
        binding.btnExit.setOnClickListener(this)
    }

    private fun initList() {
        // The label at index 2 follows the stored flag: night-mode text when eye care is on,
        // day-mode text when off. onItemClick writes the same pairing when it flips the flag.
        val data = if (EyeHealthUtil.getIsHealthEye(requireContext())) {
            listOf("我的消息", "关于", "夜间模式", "设置")
        } else {
            listOf("我的消息", "关于", "日间模式", "设置")
        }
        adapter = PersonalCenterAdapter(data)
        adapter.setOnItemClickListener(this)
        // Span count 4 equals the four labels, so every tile fits in a single row.
        val layoutManager = GridLayoutManager(requireContext(), 4)

        binding.rv.layoutManager = layoutManager
        binding.rv.adapter = adapter
    }

    override fun onClick(v: View?) {
        // A null view matches no branch through the safe call and does nothing.
        when (v?.id) {
            R.id.ivHead -> {
                personalSet.goToUserInfoActivity(
                    activity,
                    Ext.BASE_ADDRESS,
                    CurrentUser.Token,
                    CurrentUser.UserID
                )
            }
            R.id.btn_exit -> {
                mLogOutDialog.show()
            }
        }
    }

    private fun setAvatar() {
        Glide.with(requireContext()).load(CurrentUser.PhotoPath).apply(
            RequestOptions()
                .error(ResourcesCompat.getDrawable(requireContext().resources, R.mipmap.icon_head, null))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transform(
                    GlideCircleWithBorder(
                        3, ContextCompat.getColor(requireContext(), R.color.white)
                    )
                )
        )
            .into(binding.ivHead)
    }

    override fun onResume() {
        super.onResume()
        resultRefreshHeadImage()
        // Runs on every return to the screen, so the adapter always receives the latest
        // Ext.MESSAGE_NUM.
        adapter.updateNum(Ext.MESSAGE_NUM)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            requestCallPermission -> {
                // An empty permissions array, as on a cancelled request, takes the else branch;
                // onCall checks the permission again before dialling.
                if (permissions.isNotEmpty() && grantResults[0] != (PackageManager.PERMISSION_GRANTED)) {
                    MyToast.showToast("请允许拨号权限后再试")
                } else {
                    onCall("4000000000")
                }
            }
        }
    }

    /**
     * Returns true only if the permission is already granted. Otherwise it starts an asynchronous
     * request and returns false, and the answer arrives later through the permission callback.
     */
    private fun checkReadPermission(string_permission: String, request_code: Int): Boolean {
        var flag = true
        val permission =
            ContextCompat.checkSelfPermission(requireActivity(), string_permission)
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(string_permission),
                request_code
            )
            flag = false

        }
        return flag
    }


    /**
     * Dials only after the check passes; ACTION_DIAL opens the dialer with the number filled in
     * rather than placing the call directly.
     */
    private fun onCall(telPhone: String) {
        if (checkReadPermission("android.permission.CALL_PHONE", requestCallPermission)) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$telPhone"))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    /**
     * Writing the LiveData values makes the bound layout redraw the avatar and name.
     */
    private fun resultRefreshHeadImage() {
        viewModel.photoPath.value = CurrentUser.PhotoPath
        viewModel.userName.value = CurrentUser.UserName
    }

    /**
     * Branches on position, not label. For example, swapping the first two labels in initList
     * would make the tile reading messages open HelpActivity.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val intent = Intent()
        when (position) {
            0 -> {
                intent.setClass(requireContext(), MessageActivity::class.java)
                startActivity(intent)

            }
            1 -> {
                intent.setClass(requireContext(), HelpActivity::class.java)
                startActivity(intent)
            }
            2 -> {
                // Toggle between eye-care (night) and day mode and apply it to the host activity
                if (!EyeHealthUtil.getIsHealthEye(requireContext())) {
                    // Turning eye care on: the tapped tile is edited in place instead of through
                    // the adapter, and it shows the night-mode icon and label, matching what
                    // initList shows when the flag is already set.
                    EyeHealthUtil.setHealEye(true)
                    view?.findViewById<ImageView>(R.id.iv)?.setImageResource(R.mipmap.icon_nightmode)
                    view?.findViewById<TextView>(R.id.tv)?.text = "夜间模式"
                    // Under any other host activity the flag and the tile change, but
                    // realHandleEye is not called, so the screen itself is not restyled.
                    if (requireActivity() is OneonOneActivity) {
                        (requireActivity() as OneonOneActivity).getEyeHealthUtil().realHandleEye(
                            requireActivity()
                        )
                    } else if (requireActivity() is MainActivity) {
                        (requireActivity() as MainActivity).getEyeHealthUtil().realHandleEye(
                            requireActivity()
                        )
                    }
                } else {
                    // Turning eye care off: the tile gets the day-mode icon and label, the same
                    // text initList uses when the flag is clear.
                    EyeHealthUtil.setHealEye(false)
                    view?.findViewById<ImageView>(R.id.iv)?.setImageResource(R.mipmap.icon_daymode)
                    view?.findViewById<TextView>(R.id.tv)?.text = "日间模式"
                    if (requireActivity() is OneonOneActivity) {
                        (requireActivity() as OneonOneActivity).getEyeHealthUtil().realHandleEye(
                            requireActivity()
                        )
                    } else if (requireActivity() is MainActivity) {
                        (requireActivity() as MainActivity).getEyeHealthUtil().realHandleEye(
                            requireActivity()
                        )
                    }
                }
            }
            3 -> {
                // Passes UserType here, while the avatar path in onClick passes UserID.
                personalSet.goToSafeActivity(
                    activity,
                    Ext.BASE_ADDRESS,
                    CurrentUser.Token,
                    CurrentUser.UserType
                )
            }
        }
    }
}
