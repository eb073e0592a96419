/*
 * Base for data-binding screens: onCreate runs a fixed sequence of transparent status bar,
 * optional ViewModel, content binding, initView, lifecycle owner, initData, startObserve and
 * eye-health helper, then super.onCreate. Subclasses supply the layout and, for MVVM, the
 * ViewModel class, which is registered as a lifecycle observer and removed again in onDestroy. It
 * also sets AutoSize to scale by screen height and filters touches: quick repeated taps are
 * swallowed, and the keyboard is hidden on taps outside the focused EditText. It also provides a
 * lazily built loading dialog, window dim helpers and a check for storage, audio and camera
 * permissions.
 */
package com.zenreren.znbkxx.teacher.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.android.tu.loadingdialog.LoadingDialog
import com.zenreren.klgcourseware.utils.EyeHealthUtil
import com.zenreren.znbkxx.teacher.utils.ButtonUtils
import me.jessyan.autosize.internal.CustomAdapt

abstract class BaseVMActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity(),
    CustomAdapt {

    /**
     * Assigned only when providerVMClass returns a class; otherwise it stays unset and reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM

    lateinit var binding: DB

    /**
     * Set near the end of onCreate; getEyeHealthUtil throws a NullPointerException if called
     * before that or if handleEye returned null.
     */
    private var eyeHealthUtil: EyeHealthUtil? = null

    val GET_PERMISSION_REQUEST = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        fullScreen(false)
        initVM()
        // Inflates the layout from setLayoutID as the content view and returns its generated
        // binding, so the layout must be a data-binding layout with a layout root element.
        binding = DataBindingUtil.setContentView(this, setLayoutID())
        // Runs after the ViewModel and binding exist, so subclasses can use both here.
        initView()
        // Lets LiveData used in layout expressions update the views while this activity is active.
        binding.lifecycleOwner = this
        initData()
        startObserve()
        eyeHealthUtil = EyeHealthUtil.handleEye(this)
        super.onCreate(savedInstanceState)
    }

    fun getEyeHealthUtil(): EyeHealthUtil {
        return eyeHealthUtil!!
    }

    /**
     * 提供布局id
     */
    @LayoutRes
    abstract fun setLayoutID(): Int

    /**
     * ViewModel的class对象, 若不是MVVM和使用Databinding模式则不需要重写
     */
    open fun providerVMClass(): Class<VM>? {
        return null
    }

    /**
     * 初始化View
     */
    abstract fun initView()

    private fun initVM() {
        providerVMClass()?.let {
            // ViewModelProvider keeps returning the same instance across configuration changes of
            // this activity; adding it as an observer passes this activity's lifecycle events to
            // it.
            viewModel = ViewModelProvider(this)[it]
            viewModel?.let { lifecycle.addObserver(it) }
        }
    }

    open fun initData() {}

    open fun startObserve() {}

    override fun onDestroy() {
        // Without this guard, activities that provide no ViewModel class would throw here.
        if (this::viewModel.isInitialized) {
            lifecycle.removeObserver(viewModel)
        }
        super.onDestroy()
    }

    /**
     * With isBaseOnWidth false and a size of 667, AutoSize maps the screen height to 667dp; for
     * example a 1334 px tall screen gets a density of 2.0.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 667f
    }

    protected fun startActivity(cls: Class<*>) {
        startActivity(Intent(this, cls))
    }

    /**
     * @param name bundle存放的键值
     * @param value bundle存放的内容
     */
    protected fun startActivity(cls: Class<*>, name: String, value: Boolean) {
        val intent = Intent(this, cls).putExtra(name, value)
        startActivity(intent)
    }

    /**
     * 全屏，透明状态栏
     *
     * @param dark true:深色状态栏字,false：浅色状态栏字
     */
    fun fullScreen(dark: Boolean) {
        //判断版本是否大于21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            if (dark) {
                //全屏布局，将状态栏字体颜色修改为深色
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) //深色
            } else {
                decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
            //设置状态栏为透明
            window.statusBarColor = Color.TRANSPARENT
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        } else {
            val attributes = window.attributes
            val flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            //全屏
            attributes.flags = attributes.flags or flagTranslucentStatus
            window.attributes = attributes
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // A quick repeated press is consumed by returning true, so neither the views nor the
            // keyboard logic see it; ButtonUtils decides what counts as quick.
            if (ButtonUtils.isFastDoubleClick()) {
                return true
            }
            val v = currentFocus
            if (isShouldHideKeyboard(
                    v,
                    ev
                )
            ) {
                // v cannot be null here, since isShouldHideKeyboard returns true only for an
                // EditText.
                hideKeyboard(v!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    open fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // Hit test in window coordinates: for an EditText at (100, 200) sized 300 by 50, a touch
        // at (150, 220) is inside and returns false, while (50, 220) returns true; points on the
        // edge count as outside because the comparisons are strict.
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        // 如果焦点不是EditText则忽略
        return false
    }

    open fun hideKeyboard(token: IBinder?) {
        // With a null token there is no window to hide the keyboard from, so nothing happens.
        if (token != null) {
            //隐藏软键盘
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Built on first access and tied to this activity; the user can close it with back or a tap
     * outside.
     */
    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog.Builder(this)
            .setMessage("加载中...")
            .setCancelable(true)
            .setCancelOutside(true)
            .create()
    }

    fun showAnimation() {
        val mWindow = window
        // The window attributes are changed and then assigned back, since the window applies
        // changed attributes only through setAttributes; dismissAnimation undoes both changes.
        val attributes = mWindow.attributes
        mWindow.apply {
            attributes.alpha = 0.8f
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setAttributes(attributes)
        }
    }

    fun dismissAnimation() {
        val mWindow = window
        val attributes = mWindow.attributes
        mWindow.apply {
            attributes.alpha = 1.0f
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setAttributes(attributes)
        }
    }

    /**
     * 检测权限
     */
    fun checkCameraPermission(): Boolean {
        // Below API 23 permissions are granted at install time, so true is returned; from 23 on it
        // returns false if any of the three is missing, without asking for them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }

        return true
    }
}
