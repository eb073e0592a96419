/*
 * Reads a stored eye-care flag from shared preferences and, for one activity, either lays a
 * half-transparent black full-screen FrameLayout over the window's decor view or takes it off
 * again. handleEye makes a new instance and applies the flag at once. Each instance owns its own
 * overlay, so it can only remove an overlay that it added itself. setHealEye only writes the flag;
 * the screen changes on the next handleEye call.
 */
package com.zenreren.klgcourseware.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout

import com.zenreren.klgcourseware.base.SharedPreferencesHelper

class EyeHealthUtil {

    private var frameLayout: FrameLayout? = null


    /**
     * Opens the "ZenrerenListenClass" preference file and reads "teahealtheye". A missing key
     * reads as false, which takes the overlay off.
     */
    fun realHandleEye(activity: Activity) {
        SharedPreferencesHelper.init(activity.applicationContext,"ZenrerenListenClass")
        val isHealthEye = SharedPreferencesHelper.getBoolean("teahealtheye",false)
        if (isHealthEye){
            openAleterWindow(activity)
        }else{
            closeHealthEye(activity)
        }
    }


    private fun openAleterWindow(activity: Activity) {
        val window = activity.window
        val decorView = window.decorView as ViewGroup
        // The overlay is made on the first call and reused afterwards. closeHealthEye only removes
        // the overlay created by this same instance.
        if (frameLayout == null) frameLayout = FrameLayout(activity.applicationContext)
        frameLayout?.let {
            // ARGB hex: alpha 0x80 gives black at about half opacity.
            it.setBackgroundColor(Color.parseColor("#80000000"))
            // Android throws if a view that already has a parent is added again. Removing it first
            // stops that, and the re-add puts the overlay back on top of the other decor children.
            if (decorView.indexOfChild(it) != -1) {
                decorView.removeView(it)
            }
            decorView.addView(it, params)
        }
    }

    private fun closeHealthEye(activity: Activity) {
        val window = activity.window
        val decorView = window.decorView as ViewGroup
        // Nothing happens if this instance never opened an overlay.
        frameLayout?.let {
            if (decorView.indexOfChild(it) != -1) {
                decorView.removeView(it)
            }
        }
    }


    companion object {

        /**
         * One LayoutParams object, filling both directions, is shared by the overlays of every
         * instance.
         */
        private val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        /**
         * @param activity 必须是activity才能调用
         */
        fun handleEye(activity: Activity): EyeHealthUtil {
            // Each call returns a new instance, so a caller that later wants to close this overlay
            // must keep the returned object.
            val util = EyeHealthUtil()
            util.realHandleEye(activity)
            return util
        }

        fun getIsHealthEye(context: Context): Boolean {
            SharedPreferencesHelper.init(context.applicationContext,"ZenrerenListenClass")
            val isHealthEye = SharedPreferencesHelper.getBoolean("teahealtheye",false)
            return isHealthEye
        }

        /**
         * Writes through SharedPreferencesHelper without calling init itself.
         */
        fun setHealEye(isHealth:Boolean){
            SharedPreferencesHelper.commitBoolean("teahealtheye",isHealth)
        }

    }
}
