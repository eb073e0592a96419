/*
 * A dialog anchored to the bottom of the screen that lists the chineseName of each TypeThemeInfor
 * entry in a RecyclerView, lets the user narrow the list by substring through the search icon, and
 * hands the chosen name to a listener when Sure is pressed. onCreate and every search go through
 * initListView and then setListViewData, which installs a fresh adapter whose tap callback writes
 * into currentThemeName. A touch outside the focused EditText clears its focus and hides the soft
 * keyboard. setClickThemeListener must be called before Sure is pressed.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TypeThemeInfor
import com.zenreren.znbkxx.teacher.widget.BamButton
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.MyLayoutManager

/**
 * The context must not be null, since it is forced with !! in the super call; currentThemeName
 * starts as the theme handed in and is replaced by each tap.
 */
class DialogThemeTypeChoose(context: Context?,
                            val activity: AppCompatActivity,
                            val typeThemeInfor: TypeThemeInfor,
                            var currentThemeName: String) :
    Dialog(context!!, R.style.CustomDialog), View.OnClickListener {
    /**
     * Read only when Sure is pressed, where it is forced with !!, so a null listener throws there.
     */
    private var clickThemeListener: OnClickThemeListener? = null
    var oldThemeName = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_theme_type_choose)
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.MyDialogBottomTranslate)
        // The window is made full width with its height wrapping the content, and
        // onWindowAttributesChanged applies the edited params.
        val params = window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        onWindowAttributesChanged(params)
        setCanceledOnTouchOutside(true)
        // Kept apart from currentThemeName, which changes on every tap, to record the theme that
        // was current when the dialog opened.
        oldThemeName = currentThemeName
        // An empty search text makes initListView keep every name.
        val dataTypeList = initListView("")
        setListViewData(dataTypeList, currentThemeName)
        val ivSearch = findViewById<BamImageView>(R.id.IvSearch)
        ivSearch.setOnClickListener(this)
        val btnSure = findViewById<BamButton>(R.id.BtnSure)
        btnSure.setOnClickListener(this)
    }

    /**
     * Case-sensitive substring filter that keeps the order of typeThemeInfor; for names "Math",
     * "Path" and "Art" with "ath" it returns ["Math", "Path"], and with no match it returns an
     * empty list.
     */
    private fun initListView(searchTxt: String): ArrayList<String> {
        val dataList = ArrayList<String>()
        for (index in 0 until typeThemeInfor.size) {
            val chineseName = typeThemeInfor[index].chineseName
            if (searchTxt.isEmpty()) {
                dataList.add(chineseName)
            } else if (chineseName.contains(searchTxt)) {
                dataList.add(chineseName)
            }
        }
        return dataList
    }

    /**
     * Each call builds a new layout manager and adapter that replace the previous ones, so the
     * rows shown are always those of the latest dataList.
     */
    private fun setListViewData(dataList: ArrayList<String>, themeName: String) {
        val gridLayoutManager = MyLayoutManager()
        gridLayoutManager.isAutoMeasureEnabled = true
        val themeTypeList = findViewById<RecyclerView>(R.id.RvThemeTypeChoose)
        themeTypeList.layoutManager = gridLayoutManager
        val adapterThemeType =
            AibkThemeTypeAdapter(activity, dataList, themeName)
        adapterThemeType.setClickDialogListener(object :
            AibkThemeTypeAdapter.OnClickQuesTypeListener {
            // A tap only records the name and refreshes the rows; the outer listener is not told
            // until Sure.
            override fun onClickThemeType(themeName: String) {
                currentThemeName = themeName
                adapterThemeType.notifyDataSetChanged()
            }
        })
        val themeListView =
            findViewById<RecyclerView>(R.id.RvThemeTypeChoose)
        themeListView.adapter = adapterThemeType
    }

    fun setClickThemeListener(clickThemeListener: OnClickThemeListener?) {
        this.clickThemeListener = clickThemeListener
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.BtnSure -> {
                // If no row was tapped, this reports the theme passed to the constructor.
                clickThemeListener!!.onClickSure(currentThemeName)
                dismiss()
            }
            R.id.IvSearch -> {
                val input = findViewById<EditText>(R.id.EdtSearch)
                // The text is read at click time, so an empty box restores the full list.
                val searchTxt = input.text.toString()
                val dataList = initListView(searchTxt)
                // The search list marks currentThemeName, the same theme that Sure reports.
                setListViewData(dataList, currentThemeName)
            }
        }

    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, and the event is still passed on, so the touch reaches its
        // target either way.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (isShouldHideKeyboard(currentFocus, ev)) {
                hideKeyboard(currentFocus!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * bounds. For example, with left 100 and width 200, right is 300, so x = 350 returns true. The
     * comparisons are strict, so a touch exactly on an edge counts as outside.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * Focus is always cleared from EdtSearch, whichever EditText held it; the keyboard is hidden
     * only when a window token exists.
     */
    private fun hideKeyboard(token: IBinder?) {
        val input = findViewById<EditText>(R.id.EdtSearch)
        input.clearFocus()
        if (token != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                token,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    interface OnClickThemeListener {
        fun onClickSure(themType: String)
    }


}
