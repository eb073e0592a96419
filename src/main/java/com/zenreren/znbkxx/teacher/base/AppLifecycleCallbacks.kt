/*
 * Counts started activities through App.count and treats the step from zero to one as the app
 * coming to the foreground and the step back to zero as going to the background. On coming to the
 * foreground, with both storage permissions granted and a non-empty base address, it checks the
 * login token on a one-off background thread and rewrites the login when the token is empty or the
 * check does not return 1. On going to the background, a LoginDialogActivity that was the last
 * started activity is finished. Because every start increments the counter, with or without
 * permissions, it stays paired with the decrement in onActivityStopped. The other callbacks only
 * log.
 */
package com.zenreren.znbkxx.teacher.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.hjq.permissions.Permission
import com.zenreren.cpbase.authentication.activities.LoginDialogActivity
import com.zenreren.cpbase.authentication.base.AddressOperater
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.cpbase.authentication.base.LoginOperate
import com.zenreren.cpbase.authentication.utils.PermissionUtils
import java.util.concurrent.Executors

class AppLifecycleCallbacks(private val app: App) : Application.ActivityLifecycleCallbacks {
    /**
     * activity 创建时执行
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.v("viclee", activity.toString() + "onActivityCreated")
    }

    override fun onActivityStarted(activity: Activity) {
        // Without both storage permissions, the method skips the token check but still increments
        // app.count before returning.
        if (!PermissionUtils.checkPermission(
                app.applicationContext,
                Permission.READ_EXTERNAL_STORAGE
            ) || !PermissionUtils.checkPermission(
                app.applicationContext,
                Permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            app.count++
            return
        }
        Log.v("viclee", activity.toString() + "onActivityStarted")
        // Zero means this is the first start since all activities stopped: at launch count goes 0
        // to 1 and the check runs, while a second activity starting sees 1 and skips it.
        if (app.count == 0) {
            Log.v("viclee", ">>>>>>>>>>>>>>>>>>>切到前台  lifecycle")
            // Exceptions from reading the address are logged. Errors thrown inside the executor
            // task run on its own thread and are not caught here.
            try {
                val addr = AddressOperater(
                    app.applicationContext,
                ).baseAddress
                if (!TextUtils.isEmpty(addr)) {
                    // A new single-thread executor is made on each foreground switch; shutdown
                    // right after execute still lets the queued task run, and the thread ends once
                    // it finishes.
                    val executor = Executors.newSingleThreadExecutor()
                    executor.execute {
                        val loginOperate = LoginOperate(app.applicationContext)

                        // With no token, no network check is made and the login is rewritten
                        // directly.
                        if (!TextUtils.isEmpty(CurrentUser.Token)) {
                            val state: Int = loginOperate.tokenCheck(addr)
                            Log.i("TAG", "application state:$state")
                            // Only a tokenCheck result of 1 counts as valid; any other value leads
                            // to reLoginReWrite.
                            if (state != 1) {
                                loginOperate.reLoginReWrite()
                            }
                        } else {
                            loginOperate.reLoginReWrite()
                        }
                    }
                    executor.shutdown()
                }
            } catch (e: Exception) {
                Log.e("TAG", "reading base address failed", e)
            }
        }
        app.count++
    }

    override fun onActivityResumed(activity: Activity) {

        Log.v("viclee", activity.toString() + "onActivityResumed")
    }

    override fun onActivityPaused(activity: Activity) {

        Log.v("viclee", activity.toString() + "onActivityPaused")
    }

    override fun onActivityStopped(activity: Activity) {
        Log.v("viclee", activity.toString() + "onActivityStopped")
        // Pairs with the increments in onActivityStarted; for example A starts (1), B starts (2),
        // A stops (1), B stops (0), and only the last stop counts as going to the background.
        app.count--
        if (app.count == 0) {
            Log.v("viclee", ">>>>>>>>>>>>>>>>>>>切到后台  lifecycle")
            // Only the activity whose stop brought count to zero is checked, so a login dialog is
            // finished only when it was the last started activity.
            if (activity is LoginDialogActivity) {
                activity.finish()
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        Log.v("viclee", activity.toString() + "onActivitySaveInstanceState")
    }

    override fun onActivityDestroyed(activity: Activity) {

        Log.v("viclee", activity.toString() + "onActivityDestroyed")
    }
}
