package com.zenreren.znbkxx.teacher.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.android.tu.loadingdialog.LoadingDialog
import me.jessyan.autosize.internal.CustomAdapt

/**
 * Base activity for screens without data binding: subclasses supply the layout and set up their
 * views; they share a loading dialog and height-based AutoSize scaling (667dp), as BaseVMActivity.
 */
abstract class BaseActivity : AppCompatActivity(), CustomAdapt {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayout())
        if (!isNeedToolBar()) {
            supportActionBar?.hide()
        }
        initView()
    }

    /**
     * 提供布局id
     */
    @LayoutRes
    abstract fun setLayout(): Int

    /**
     * false hides the action bar, the screen draws its own top bar
     */
    abstract fun isNeedToolBar(): Boolean

    /**
     * 初始化View
     */
    abstract fun initView()

    /**
     * Created on first access. Back and touches outside both cancel it.
     */
    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog.Builder(this)
            .setMessage("加载中...")
            .setCancelable(true)
            .setCancelOutside(true)
            .create()
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 667f
    }
}
