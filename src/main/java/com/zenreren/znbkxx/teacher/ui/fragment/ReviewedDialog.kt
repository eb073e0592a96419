package com.zenreren.znbkxx.teacher.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.zenreren.znbkxx.teacher.model.data.ReviewedDetail
import com.zenreren.znbkxx.teacher.model.data.StuProgressInfo

/**
 * The student lists of the basic-review page, shown in StuProgressDialog: with a ReviewedDetail its
 * reviewed and not-reviewed pages, otherwise the submitted and not-submitted pages of info.
 */
object ReviewedDialog {
    fun newInstance(detail: ReviewedDetail?, info: List<StuProgressInfo>?): DialogFragment =
        StuProgressDialog().apply {
            arguments = if (detail != null) bundleOf("reviewed" to detail, "type" to 3)
            else bundleOf("info" to info, "type" to 0)
        }
}
