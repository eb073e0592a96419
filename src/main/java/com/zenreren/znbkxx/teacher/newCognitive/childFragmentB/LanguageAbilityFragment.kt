/*
 * Fetches a class's language-ability ratings through MarkViewModel and shows them as five rated
 * panels: overall, listening, speaking, reading and writing. It wraps the main layout in a LoadSir
 * service that switches between empty, error, timeout and content states. initView must run first,
 * because it sets rootView and loadService, which showDataView and showLanguageAbility both use,
 * and then it starts the request. On a successful response the bean is stored and, unless every
 * rating is 0, showLanguageAbility maps each rating to a background image and a label by index.
 */
package com.zenreren.znbkxx.teacher.newCognitive.childFragmentB

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.callback.EmptyCallback
import com.zenreren.znbkxx.teacher.callback.ErrorCallback
import com.zenreren.znbkxx.teacher.callback.TimeoutCallback
import com.zenreren.znbkxx.teacher.model.ttbean.LanguageAbilityBean
import com.zenreren.znbkxx.teacher.utils.setHappyTtf

import org.koin.androidx.viewmodel.ext.android.getViewModel

class LanguageAbilityFragment : KBaseFragment() {
    override fun createLayout(): Int {
        return R.layout.tt_fragment_language_ability
    }

    override fun initView(view: View) {
        rootView = view

        // Registering only this LinearLayout lets LoadSir place its state views over that
        // container. The empty callback sets its own icon, message and font, while the error and
        // timeout callbacks leave their views unchanged.
        loadService = LoadSir.getDefault()
            .register(rootView.findViewById<LinearLayout>(R.id.LayoutLanguageAbility)) { }
            .setCallBack(EmptyCallback::class.java) { context, view ->
                view.findViewById<ImageView>(R.id.IvEmptyIcon)
                    .setImageResource(R.mipmap.tt_icon_language_ability_empty)
                val tvEmptyMessage: TextView = view.findViewById(R.id.TvEmptyMessage)
                tvEmptyMessage.text = "暂无语言能力数据哦~"
                setHappyTtf(tvEmptyMessage)
            }
            .setCallBack(ErrorCallback::class.java) { context, view ->

            }
            .setCallBack(TimeoutCallback::class.java) { context, view ->

            }

        //数据
        showDataView()
    }

    fun showDataView() {
        // bindLifeCycle(this) ties the subscription to this fragment's lifecycle. A response code
        // of 1 counts as success, any other code shows the error state, and an error in the stream
        // itself shows the timeout state.
        mViewModel.getClassLanguageAPP_V3()
            .doOnSubscribe {}
            .bindLifeCycle(this)
            .subscribe({
                if (it.code == 1) {
                    languageAbilityBean = it.data
                    if (::languageAbilityBean.isInitialized) {
                        // All five ratings equal to 0 counts as no data. For example, ZH=0, TL=0,
                        // KY=0, YD=0, XZ=0 shows the empty view, while a single nonzero rating
                        // such as TL=1 shows the panels.
                        if (languageAbilityBean.KY == 0 && languageAbilityBean.TL == 0 && languageAbilityBean.XZ == 0 && languageAbilityBean.YD == 0 && languageAbilityBean.ZH == 0) {
                            loadService.showCallback(EmptyCallback::class.java)
                        } else {
                            loadService.showCallback(SuccessCallback::class.java)
                            showLanguageAbility()
                        }
                    } else {
                        loadService.showCallback(EmptyCallback::class.java)
                    }
                } else {
                    loadService.showCallback(ErrorCallback::class.java)
                }
            }, { error ->
                loadService.showCallback(TimeoutCallback::class.java)
            })
    }

    private fun showLanguageAbility() {
        Log.e("LocalPath", "======LocalPath=======" + (requireActivity().getExternalFilesDir("")?.absolutePath ?: "123"))

        // Each rating is used directly as an index into arrayAssessBgRes and arrayAssess, so it
        // has to lie in 0..3. For example, TL=2 gives the green planet background and the third
        // label.
        val ZH: Int = languageAbilityBean.ZH
        val TL: Int = languageAbilityBean.TL
        val KY: Int = languageAbilityBean.KY
        val YD: Int = languageAbilityBean.YD
        val XZ: Int = languageAbilityBean.XZ

        val TvOverAllTitle1: TextView
        val TvListenTitle1: TextView
        val TvSpeakTitle1: TextView
        val TvReadTitle1: TextView
        val TvWriteTitle1: TextView

        val llOverAllAbility: LinearLayoutCompat = rootView.findViewById(R.id.LlOverAllAbility)
        llOverAllAbility.setBackgroundResource(arrayAssessBgRes[ZH])
        TvOverAllTitle1 = rootView.findViewById(R.id.TvOverAllTitle1)
        TvOverAllTitle1.text = arrayAssess[ZH]
        // A rating of 0 shows the first label with its text size reduced to 13sp, since
        // setTextSize(float) takes sp units.
        if (ZH == 0) {
            rootView.findViewById<TextView>(R.id.TvOverAllTitle1).setTextSize(13f)
        }

        //听说读写
        val llListenAbility: LinearLayoutCompat = rootView.findViewById(R.id.LlListenAbility)
        llListenAbility.setBackgroundResource(arrayAssessBgRes[TL])
        TvListenTitle1 = rootView.findViewById(R.id.TvListenTitle1)
        TvListenTitle1.text = arrayAssess[TL]
        if (TL == 0) {
            rootView.findViewById<TextView>(R.id.TvListenTitle1).setTextSize(13f)
        }

        val llSpeakAbility: LinearLayoutCompat = rootView.findViewById(R.id.LlSpeakAbility)
        llSpeakAbility.setBackgroundResource(arrayAssessBgRes[KY])
        TvSpeakTitle1 = rootView.findViewById(R.id.TvSpeakTitle1)
        TvSpeakTitle1.text = arrayAssess[KY]
        if (KY == 0) {
            rootView.findViewById<TextView>(R.id.TvSpeakTitle1).setTextSize(13f)
        }

        val llReadAbility: LinearLayoutCompat = rootView.findViewById(R.id.LlReadAbility)
        llReadAbility.setBackgroundResource(arrayAssessBgRes[YD])
        TvReadTitle1 = rootView.findViewById(R.id.TvReadTitle1)
        TvReadTitle1.text = arrayAssess[YD]
        if (YD == 0) {
            rootView.findViewById<TextView>(R.id.TvReadTitle1).setTextSize(13f)
        }

        val llWriteAbility: LinearLayoutCompat = rootView.findViewById(R.id.LlWriteAbility)
        llWriteAbility.setBackgroundResource(arrayAssessBgRes[XZ])
        TvWriteTitle1 = rootView.findViewById(R.id.TvWriteTitle1)
        TvWriteTitle1.text = arrayAssess[XZ]
        if (XZ == 0) {
            rootView.findViewById<TextView>(R.id.TvWriteTitle1).setTextSize(13f)
        }
    }


    /**
     * Both fields are lateinit and are only assigned in initView, so reading them before initView
     * runs throws UninitializedPropertyAccessException.
     */
    private lateinit var rootView: View
    private lateinit var loadService: LoadService<*>

    /**
     * The view model is created on first access, and LazyThreadSafetyMode.NONE does no
     * synchronization, which assumes it is only touched from one thread.
     */
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MarkViewModel>()
    }

    /**
     * Assigned in showDataView when the response code is 1, then read by showLanguageAbility.
     */
    lateinit var languageAbilityBean: LanguageAbilityBean
    /**
     * Index-parallel with arrayAssess: position n in each array describes rating n, running from
     * the gray planet for 0 to the blue planet for 3.
     */
    private val arrayAssessBgRes: Array<Int> = arrayOf(
        R.mipmap.aibk_icon_planet_gray,
        R.mipmap.aibk_icon_planet_orange,
        R.mipmap.aibk_icon_planet_green,
        R.mipmap.aibk_icon_planet_blue
    )
    private val arrayAssess: Array<String> = arrayOf("暂无结论", "较差", "一般", "较好")
}
