/*
 * Shows one of two class statistics screens, chosen by the RzID extra. An id of 0 calls
 * getClassStudyTimeApp and an id of 1 calls getClassZsdSpeedApp, both for Ext.ZSD_AREA. Both calls
 * return ClassStudyTimeSpeedInfor. On code 1 the data is passed, with a title taken from arrayName
 * at the same index, to four fragments in four containers. The hint icon and its dialog are set up
 * only when rzId is 1 at the time initView runs. launch writes the extra that selects the screen.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondActivityView

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStudyTimeSpeedInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView.LayoutScZsd1Fragment
import com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView.LayoutScZsd2Fragment
import com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView.LayoutScZsd3Fragment
import com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView.LayoutScZsd4Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ButtonViewScZsdActivity : KBaseActivity(), View.OnClickListener {

    /**
     * Starts at -1 and is set from the intent in initData. initView shows IvHint only if rzId
     * already equals 1 when it runs.
     */
    private var rzId = -1
    private var classStudyTimeSpeedInfor: ClassStudyTimeSpeedInfor? = null
    /**
     * Title string ids indexed by rzId. With two entries, only 0 and 1 are valid, and any other id
     * makes arrayName[rzId] throw ArrayIndexOutOfBoundsException.
     */
    private val arrayName = arrayOf(
        R.string.tv_sc_zsd_array_1,
        R.string.tv_sc_zsd_array_2
    )
    private val mViewModel: MarkViewModel by viewModel()

    override fun initView() {
        findViewById<AppCompatImageView>(R.id.BtnBack).setOnClickListener(this) // 返回
        ZenrerenMethod.addClickScale(findViewById(R.id.BtnBack))

        if (rzId == 1) {
            findViewById<AppCompatImageView>(R.id.IvHint).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.IvHint).setOnClickListener(this) // 显示提示
            ZenrerenMethod.addClickScale(findViewById(R.id.IvHint))
        } else {
            findViewById<AppCompatImageView>(R.id.IvHint).visibility = View.GONE
        }
    }

    override fun initData() {

        // A missing extra defaults to 0, which gives the first title and the study time request.
        rzId = intent.getIntExtra("RzID", 0)
        findViewById<AppCompatTextView>(R.id.TvTitleName).text = getString(arrayName[rzId])

        when (rzId) {
            0 -> {
                // This branch shows the loader on subscribe and hides it after success, a failure
                // code or an error.
                mViewModel.getClassStudyTimeApp(Ext.ZSD_AREA).doOnSubscribe {
                    startLoad()
                }.bindLifeCycle(this).subscribe({
                    if (it.code == 1) {
                        classStudyTimeSpeedInfor = it.data
                        showFragmentView(classStudyTimeSpeedInfor)
                    } else {
                        MyToast.showToast(it.message)
                    }
                    stopLoad()
                }) {
                    MyToast.showToast(it.message)
                    stopLoad()
                }
            }
            1 -> {
                // This branch leaves doOnSubscribe empty and calls neither startLoad nor stopLoad.
                // Its results are otherwise handled the same way as in case 0.
                mViewModel.getClassZsdSpeedApp(Ext.ZSD_AREA).doOnSubscribe {

                }.bindLifeCycle(this).subscribe({
                    if (it.code == 1) {
                        classStudyTimeSpeedInfor = it.data
                        showFragmentView(classStudyTimeSpeedInfor)
                    } else {
                        MyToast.showToast(it.message)
                    }
                }) {
                    MyToast.showToast(it.message)
                }
            }
        }
    }

    override fun setLayout(): Int {
        return R.layout.aibk_activity_button_view_sczsd
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.BtnBack -> {
                finish()
            }
            R.id.IvHint -> {
                // Reachable only when initView has made IvHint visible and registered this
                // listener on it.
                DialogHint(this, 5).show()
            }
        }
    }

    /**
     * Adds each fragment in its own committed transaction, one per container from FlSczsd1 to
     * FlSczsd4. Each fragment gets the same title string and the same possibly null response.
     * Because add is used rather than replace, a second call would stack another set of fragments
     * on top of the first.
     */
    private fun showFragmentView(classStudyTimeSpeedInfor: ClassStudyTimeSpeedInfor?) {
        supportFragmentManager.beginTransaction()
            .add(
                R.id.FlSczsd1,
                LayoutScZsd1Fragment(
                    getString(arrayName[rzId]),
                    classStudyTimeSpeedInfor
                )
            ).commit()

        supportFragmentManager.beginTransaction()
            .add(
                R.id.FlSczsd2,
                LayoutScZsd2Fragment(
                    getString(arrayName[rzId]),
                    classStudyTimeSpeedInfor
                )
            ).commit()

        supportFragmentManager.beginTransaction()
            .add(
                R.id.FlSczsd3,
                LayoutScZsd3Fragment(
                    getString(arrayName[rzId]),
                    classStudyTimeSpeedInfor
                )
            ).commit()

        supportFragmentManager.beginTransaction()
            .add(
                R.id.FlSczsd4,
                LayoutScZsd4Fragment(
                    getString(arrayName[rzId]),
                    classStudyTimeSpeedInfor
                )
            ).commit()

    }

    companion object {
        /**
         * rzId must be 0 or 1 to match the two arrayName entries and the two branches in initData.
         * Any other value reaches arrayName out of range.
         */
        fun launch(activity: Activity, rzId: Int) {
            val intent = Intent(activity, ButtonViewScZsdActivity::class.java)
            intent.putExtra("RzID", rzId)
            activity.startActivity(intent)
        }
    }
}
