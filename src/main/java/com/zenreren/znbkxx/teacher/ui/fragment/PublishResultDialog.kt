/*
 * Shows per-class contribution figures for a list of ClassEffective records passed in the
 * "release" argument, starting with the first record. Tapping the class label opens a ClassMenu
 * dropdown of class names, with this fragment as its item click listener. Choosing an entry marks
 * it selected in the menu and refills the same fields from the record at that position. The dialog
 * window gets a transparent background and a fixed 280 by 280 dp size.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.ClassEffective
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.widget.ClassMenu
import kotlinx.android.synthetic.main.view_publish_result.view.*

class PublishResultDialog : AppCompatDialogFragment(), BaseQuickAdapter.OnItemClickListener {

    // Read lazily from the "release" argument; later code unwraps it with !! and reads index 0, so
    // the list must be present and non-empty before the view is created.
    private val info by lazy { arguments?.getParcelableArrayList<ClassEffective>("release") }
    // Built once, on first use, with names in the same order as info, so a menu position indexes
    // info directly.
    internal val classPopupWindow by lazy {
        ClassMenu(
            requireContext(),
            mutableListOf<String>().apply { info!!.forEach { add(it.courseClassName) } },
            this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the window's default background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.view_publish_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.tv_num.text = info!![0]?.contributionRate
        view.tv_num.typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/DIN Condensed Bold.ttf")
        view.tv_num_add.text = "(${info!![0].recordEffective}%)"
        view.tv_percent.text = info!![0].klgContributionRate
        view.tv_percent.typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/DIN Condensed Bold.ttf")
        view.tv_percent_add.text = "(${info!![0].klgRate}%)"
        view.tv_class.text = "${info!![0].courseClassName}⇌"
        // The dimming overlay view_alpha is shown while the menu is open and hidden again by the
        // dismiss listener.
        view.tv_class.setOnClickListener {
            classPopupWindow.setOnDismissListener {
                view.view_alpha.visibility = View.GONE
            }
            classPopupWindow.showAsDropDown(view.tv_class, 0, 10)
            view.view_alpha.visibility = View.VISIBLE
        }
        view.tv_close.setOnClickListener {
            dismiss()
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Mark only the chosen class as selected
        with(classPopupWindow.adapter) {
            // Every key is cleared before the chosen one is set, so at most one entry stays
            // selected.
            posList.forEach {
                posList[it.key] = false
            }
            posList[position] = true
            notifyDataSetChanged()
        }
        classPopupWindow.dismiss()
        // Refills the same fields as onViewCreated, using the tapped position in place of 0.
        requireView().tv_num.text = info!![position]?.contributionRate
        requireView().tv_num.typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/DIN Condensed Bold.ttf")
        requireView().tv_num_add.text = "(${info!![position].recordEffective}%)"
        requireView().tv_percent.text = info!![position].klgContributionRate
        requireView().tv_percent.typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/DIN Condensed Bold.ttf")
        requireView().tv_percent_add.text = "(${info!![position].klgRate}%)"
        requireView().tv_class.text = "${info!![position].courseClassName}⇌"
    }

    override fun onResume() {
        super.onResume()
        val lp = dialog?.window?.attributes
        // Set on every resume, after the dialog window exists, so both sides stay at 280 dp
        // converted to pixels.
        lp?.width = DensityUtils.dp2px(context, 280f)
        lp?.height = DensityUtils.dp2px(context, 280f)
        dialog?.window?.attributes = lp
    }

}
