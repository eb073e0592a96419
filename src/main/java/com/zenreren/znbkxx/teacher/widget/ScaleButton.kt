/*
 * Scales a button to 90% over 100 ms when pressed and back to full size when released or
 * cancelled, then passes the event to the normal button handling, so clicks still work.
 */
package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatButton

/**
 * Button that shrinks a little while pressed.
 */
class ScaleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // A new scale animation replaces the running one, so a quick release grows back from
            // wherever the shrink stopped.
            MotionEvent.ACTION_DOWN -> animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                animate().scaleX(1f).scaleY(1f).setDuration(100).start()
        }
        return super.onTouchEvent(event)
    }
}
