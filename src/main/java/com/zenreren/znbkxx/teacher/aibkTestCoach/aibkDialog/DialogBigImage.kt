/*
 * Shows a list of image paths full screen in a paged viewer, starting at a given index, with a
 * page counter on each image and a close button whose tap is passed to a listener. onCreate sets
 * the content view before the theme and pager setup, because both need that layout and its decor
 * view. Pages are built on demand by an inline PagerAdapter that inflates a layout, loads the path
 * with Glide and adds the page to the pager, using the inflated view itself as the page key. The
 * dialog never dismisses itself; the listener owner decides what close does.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.widget.BamButton
import com.zenreren.znbkxx.teacher.widget.ViewPagerFixed
import com.luck.picture.lib.photoview.PhotoView

/**
 * The context is asserted with !!, so a null context throws as soon as the dialog is built;
 * position is the index shown first.
 */
class DialogBigImage(context: Context?, val activity: Activity, var imagePath : ArrayList<String>, var position: Int):
    Dialog(context!!, R.style.CustomDialog) {

    private var clickDialogListener: onClickDialogListener ?= null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_k_big_image)
        setDialogTheme()
        // Outside touches do not cancel, so the user leaves through the close button or the back
        // key.
        setCanceledOnTouchOutside(false)
        refreshView()
    }

    private fun setDialogTheme() {
        window!!.setGravity(Gravity.TOP)
        window!!.setBackgroundDrawable(ColorDrawable())
        window!!.setWindowAnimations(R.style.MyDialogScale)
        if (window != null) {
            val layoutParams = window!!.attributes
            window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            //将背景变成白色
            window!!.decorView.setPadding(0, 0, 0, 0)
            window!!.decorView.setBackgroundColor(Color.WHITE)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            // 适配 9.0以上版本的刘海屏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val window = window
                val attributes = window!!.attributes
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window!!.attributes = attributes
                window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            // Applies the MATCH_PARENT width and height, so the dialog fills the screen instead of
            // wrapping its content.
            window!!.attributes = layoutParams
        }
    }

    private fun refreshView() {
        findViewById<ViewPagerFixed>(R.id.VpBigImage).adapter = object : PagerAdapter(){
            override fun getCount(): Int {
                return imagePath.size
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.aibk_adapter_k_big_image, null)
                view.findViewById<PhotoView>(R.id.PvImage).setBackgroundColor(activity.resources.getColor(R.color.textColor))
                // The pager position is zero-based, so the first of three images reads "1/3"; this
                // parameter shadows the class field position.
                view.findViewById<TextView>(R.id.TvIndex).text = (position+1).toString()+"/"+imagePath.size
                Glide.with(activity).load(imagePath[position])
                    .placeholder(R.drawable.aibk_anim_loading)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(view.findViewById<PhotoView>(R.id.PvImage))
                container.addView(view)

                // BtnClose belongs to the dialog layout, not the page, so it is bound again with
                // the same behavior each time a page is created; until a listener is set, a tap
                // does nothing.
                findViewById<BamButton>(R.id.BtnClose).setOnClickListener(object : View.OnClickListener{
                    override fun onClick(view: View?) {
                        if(clickDialogListener != null){
                            clickDialogListener?.onClickClose();
                        }
                    }

                })
                return view;
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View?)
            }

            override fun isViewFromObject(view: View, obj: Any): Boolean {
                return view === obj;
            }

        }

        // Uses the constructor's position, not a page index, and scrolls to it with animation.
        findViewById<ViewPagerFixed>(R.id.VpBigImage).setCurrentItem(position, true)
    }

    fun setClickDialogListener(clickDialogListener: onClickDialogListener?) {
        this.clickDialogListener = clickDialogListener
    }

    interface onClickDialogListener{
        fun onClickClose();
    }
}
