/*
 * Base activity that subclasses extend by supplying a layout id, a data setup step and a view
 * setup step, which onCreate calls in that order before styling the window. After that it makes
 * the status bar transparent, pads an optional top bar by the status bar height, keeps the screen
 * on, and passes the activity to EyeHealthUtil.handleEye. It also offers show/dismiss pairs for a
 * loading dialog and an export dialog, both created lazily. It has helpers to hide the soft
 * keyboard when a touch lands outside an EditText, and it sets screen adaptation to a 667 dp
 * design height.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.kBase

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.jaeger.library.StatusBarUtil
import com.zenreren.klgcourseware.utils.EyeHealthUtil
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.widget.ExportingDialog
import com.zenreren.znbkxx.teacher.widget.LoadingDialog

import me.jessyan.autosize.internal.CustomAdapt

abstract class KBaseActivity : AppCompatActivity(), CustomAdapt {

    /**
     * Built on the first startLoad or stopLoad call, so calling stopLoad first creates the dialog
     * only to dismiss it.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }
    fun startLoad() {
        loadingDialog.show()
    }

    fun stopLoad() {
        loadingDialog.dismiss()
    }

    /**
     * Shown while an export runs; built on first use like the loading dialog.
     */
    private val exportingDialog by lazy { ExportingDialog(this) }
    fun startExport() {
        exportingDialog.show()
    }

    fun stopExport() {
        exportingDialog.dismiss()
    }
    protected abstract fun setLayout(): Int//返回当前Activity需要显示的布局

    protected abstract fun initData()//初始化数据

    protected abstract fun initView()//初始化控件

    private val REQUEST_PERMISSION_CODE = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before initData and initView, so subclasses can look up views in
        // either of them.
        setContentView(setLayout())
        initData()
        initView()
        // 透明状态栏
        StatusBarUtil.setTransparentForImageView(this, null)
        // The safe call skips layouts without R.id.RlTopbar. Top padding equal to the status bar
        // height keeps the bar's content below the now transparent status bar.
        findViewById<RelativeLayout>(R.id.RlTopbar)?.setPadding(0, getStatusBarHeight(this), 0, 0)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );

        EyeHealthUtil.handleEye(this)
    }



    //获取状态栏高度
    open fun getStatusBarHeight(context: Context): Int {
        // Looks up the platform dimen by name; an id of 0 means it was not found, so 0 is returned
        // and no padding is added.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    val holderActivity: AppCompatActivity
        get() = this

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for request code 1 are handled, and only by logging one line per permission
        // with its grant value.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            for (i in permissions.indices) {
                Log.i("MainActivity", "申请的权限为：" + permissions.get(i) + ",申请结果：" + grantResults.get(i))
            }
        }
    }

    //判断点击位置是否在输入框之外
    open fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // A null or non-EditText view returns false, so the keyboard is only hidden while an
        // EditText has focus.
        if (v != null && (v is EditText)) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left: Int = location[0]
            val top: Int = location[1]
            val bottom: Int = top + v.height
            val right: Int = left + v.width
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            // Example: left 100 and width 200 give right 300, so a touch at x=300 returns true.
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        } else {
            return false
        }
    }

    //获取InputMethodManager，隐藏软键盘
    open fun hideKeyboard(token: IBinder?) {
        // A null token does nothing.
        if (token != null) {
            val im: InputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(
                token,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * With width-based adaptation off, the 667 from getSizeInDp is used as the design height in
     * dp.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 667f
    }
}
