/*
 * Sets up process-wide services when the application process starts: LoadSir state pages, Koin
 * with appModule, toasts, Fresco, a replacement monospace font, MMKV, Bugly and an activity
 * lifecycle listener. onCreate stores the running App in the companion's instance, and instance()
 * hands it out afterwards. count is not used here; it is shared with AppLifecycleCallbacks, which
 * uses it to count started activities. In the LeakCanary analyzer process, setup stops after the
 * font step, so MMKV, Bugly and the lifecycle listener are only set up in the normal process.
 */
package com.zenreren.znbkxx.teacher.base

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import androidx.multidex.MultiDex
import com.facebook.drawee.backends.pipeline.Fresco
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.kingja.loadsir.core.LoadSir
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.appModule
import com.zenreren.znbkxx.teacher.callback.CustomCallback
import com.zenreren.znbkxx.teacher.callback.EmptyCallback
import com.zenreren.znbkxx.teacher.callback.ErrorCallback
import com.zenreren.znbkxx.teacher.callback.LoadingCallback
import com.zenreren.znbkxx.teacher.callback.TimeoutCallback
import com.zenreren.znbkxx.teacher.utils.ToastUtils
import com.squareup.leakcanary.LeakCanary
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.mmkv.MMKV
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {

    /**
     * Number of started activities, raised in onActivityStarted and lowered in onActivityStopped
     * of AppLifecycleCallbacks; zero means no activity is started.
     */
    var count = 0

    companion object {
        var instance: Application? = null

        /**
         * Non-null accessor that throws a Throwable when called before onCreate has assigned
         * instance.
         */
        fun instance(): Application {
            return instance ?: throw Throwable("instance 还未初始化")
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Registers the five state pages once for the whole process; a target wrapped by LoadSir
        // without naming a state starts on the loading page.
        LoadSir.beginBuilder()
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .addCallback(LoadingCallback())
            .addCallback(TimeoutCallback())
            .addCallback(CustomCallback())
            .setDefaultCallback(LoadingCallback::class.java) //设置默认加载状态页
            .commit()
        // Koin is started here, so dependencies declared in appModule can only be resolved after
        // onCreate has passed this point.
        startKoin{
            androidContext(this@App)
            modules(appModule)
        }
        MultiDex.install(this)
        ToastUtils.init(this)
        Fresco.initialize(this)

        initTypeface()

        // LeakCanary runs heap analysis in a separate process of the same app; returning here
        // keeps the remaining setup out of that process.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return
        }

        XXPermissions.isGranted(
            this, Permission.Group.STORAGE
        )

        MMKV.initialize(this)

        XXPermissions.setScopedStorage(true)

        initBugly()

        registerLifecycle()
    }

    private fun initBugly() {
        /***** Beta高级设置 *****/
        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog
        // The third argument false turns off Bugly's debug mode; the upgrade dialog layout is
        // assigned first so Beta uses it once initialised.
        Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", false)
    }

    private fun initTypeface() {
        // The font is loaded outside the try, so only the reflection failures below are caught.
        val typeface = Typeface.createFromAsset(assets, "fonts/Arial.ttf")//实例化字体对象
        try {
            // Overwrites the static Typeface.MONOSPACE through reflection, so any view that asks
            // for monospace renders with this Arial file; if the field is missing or inaccessible
            // the stack trace is printed and the system font stays.
            val field = Typeface::class.java.getDeclaredField("MONOSPACE")//得到 Typeface 的 MONOSPACE
            field.isAccessible = true//设置为可获取
            field.set(null, typeface)//修改属性，
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    //需要进行前后台切换监听注册此函数
    private fun registerLifecycle() {
        // The callbacks keep a reference to this App so they can read and change its count.
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks(this))
    }

}
