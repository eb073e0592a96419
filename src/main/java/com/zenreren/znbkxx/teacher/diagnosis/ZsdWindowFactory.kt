/*
 * Builds a fresh area popup on every call, feeding it the activity's zsdAreaList and passing the
 * activity for both remaining arguments.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import android.view.WindowManager
import com.zenreren.znbkxx.teacher.widget.ZsdAreaPopupWindow

internal class ZsdWindowFactory(
    private val activity: StuDiagnosisActivity
) : () -> ZsdAreaPopupWindow {

    override fun invoke(): ZsdAreaPopupWindow {
        return ZsdAreaPopupWindow(activity.zsdAreaList, activity, activity).apply {
            // 弹窗关闭时恢复窗口背景亮度
            setOnDismissListener {
                // Resetting alpha to 1 and clearing FLAG_DIM_BEHIND undoes the dimming.
                val lp: WindowManager.LayoutParams = activity.window.attributes
                lp.alpha = 1f
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                activity.window.attributes = lp
            }
        }
    }
}
