/*
 * Modal consent dialog built from dialog_privacy, whose body text holds two clickable phrases.
 * onCreate formats privacy_content around the terms and policy strings, finds each phrase by its
 * first occurrence, wraps it in a ClickableSpan, and then wires the agree and refuse views. The
 * choice reaches nobody unless setPresenter ran before the tap, because a null presenter drops
 * both clicks.
 */
package com.zenreren.znbkxx.teacher.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.ui.Presenter
import com.zenreren.znbkxx.teacher.ui.activity.PrivacyActivity

/**
 * Privacy consent: the user agreement and privacy policy links open PrivacyActivity; agree goes to
 * the presenter's onClick, refuse to its onCancel. [cancelable] lets back close it without a choice.
 */
class PrivacyDialog(
    private val mContext: Context,
    private val mActivity: Activity,
    private val cancelable: Boolean = false
) : AppCompatDialog(mContext) {

    private var mPresenter: Presenter? = null

    /**
     * Returns the dialog so the call can be chained before show().
     */
    fun setPresenter(presenter: Presenter): PrivacyDialog {
        mPresenter = presenter
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy)
        setCancelable(cancelable)
        // Touches outside never close the dialog, even when cancelable lets back close it.
        setCanceledOnTouchOutside(false)
        val terms = mContext.getString(R.string.privacy_terms)
        val policy = mContext.getString(R.string.privacy_policy)
        // The phrases are format arguments of the body, so the later indexOf calls find where they
        // were inserted; if a phrase also appears earlier in the body, the link lands on that
        // first match.
        val text = mContext.getString(R.string.privacy_content, terms, policy)
        val content = SpannableString(text)
        linkTo(content, text.indexOf(terms), terms.length, false)
        linkTo(content, text.indexOf(policy), policy.length, true)
        findViewById<TextView>(R.id.tv_privacy_content)!!.apply {
            setText(content)
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
            movementMethod = LinkMovementMethod.getInstance()
        }
        findViewById<View>(R.id.tv_privacy_agree)!!.setOnClickListener { mPresenter?.onClick(it) }
        findViewById<View>(R.id.tv_privacy_refuse)!!.setOnClickListener { mPresenter?.onCancel(it) }
    }

    private fun linkTo(content: SpannableString, start: Int, length: Int, isPrivacy: Boolean) {
        content.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The span's flag travels as the isPrivacy extra: false for the terms phrase and
                // true for the policy phrase.
                mActivity.startActivity(Intent(mActivity, PrivacyActivity::class.java).putExtra("isPrivacy", isPrivacy))
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
