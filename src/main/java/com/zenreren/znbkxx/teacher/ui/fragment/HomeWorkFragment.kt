/*
 * Shows one student's diagnosis summary above a list of that student's papers for one layer. It
 * reads the layer, student ID and diagnosis lists from its arguments. initView fills the header
 * from the grammar info when layer is 0 and from the language info otherwise, sets up the
 * RecyclerView and asks PaperViewModel for the papers. startObserve copies each delivered list
 * into homeList, the same list the adapter displays. The create button opens paper generation, and
 * tapping a row opens review of that row's paper, so both actions need layer and stuID present.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.HomeWorkAdapter
import com.zenreren.znbkxx.teacher.adapter.SpacesItemDecoration
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper.AibkGeneratePaperActivity
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.AibkTestPaperReviewActvity
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.FmtTutorBinding
import com.zenreren.znbkxx.teacher.model.data.GrammarInfo
import com.zenreren.znbkxx.teacher.model.data.LanguageInfo
import com.zenreren.znbkxx.teacher.model.data.PaperBaseInfo
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel

class HomeWorkFragment : BaseVMFragment<PaperViewModel, FmtTutorBinding>(), BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    override fun setLayoutID(): Int = R.layout.fmt_tutor

    override fun providerVMClass() = PaperViewModel::class.java

    override fun providerContext(): Any = this

    private var pageSize = 10

    /**
     * This is 0 when the bundle lacks the key and null only when there are no arguments, in which
     * case the later !! throws.
     */
    private val layer by lazy {
        arguments?.getInt("layer")
    }

    private val stuID by lazy {
        arguments?.getString("stuID")
    }

    /**
     * requireArguments throws when there are no arguments, while a missing key yields a null list
     * that the header code tolerates.
     */
    private val grammarInfo by lazy {
        requireArguments().getParcelableArrayList<GrammarInfo>("grammar")
    }

    private val languageInfo by lazy {
        requireArguments().getParcelableArrayList<LanguageInfo>("language")
    }

    /**
     * The adapter is built on this list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private val homeList = mutableListOf<PaperBaseInfo>()
    private lateinit var homeWorkAdapter: HomeWorkAdapter

    override fun initView() {
        homeWorkAdapter = HomeWorkAdapter(homeList)
        val view = layoutInflater.inflate(R.layout.item_empty_tutor, null)
        homeWorkAdapter.setOnItemClickListener(this)
        homeWorkAdapter.emptyView = view
        // Layer 0 shows the grammar diagnosis, any other layer the overall ability diagnosis
        if (layer != 0) {
            // Sets the rating bar's height to the star bitmap's pixel height. Any failure here,
            // such as a missing view or a null list hitting !!, is only logged, and the header
            // text below is still set.
            try {
                val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.aibk_icon_star)
                val starHeight = bitmap.height
                val layoutParams =
                    requireView().findViewById<RatingBar>(R.id.rating_bar).layoutParams
                layoutParams.height = starHeight
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                requireView().findViewById<RatingBar>(R.id.rating_bar).layoutParams =
                    layoutParams
                // Uses the first entry's LanguageRecommendation, or 5 stars when the list is
                // empty.
                requireView().findViewById<RatingBar>(R.id.rating_bar).rating =
                    if (languageInfo!!.size > 0) languageInfo!![0].LanguageRecommendation.toFloat() else 5F
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // These defaults stay on screen unless the first language entry overrides them.
            binding.ivIcon.setImageResource(R.mipmap.icon_noresult)
            binding.tvConclusion.text = "综合能力暂无诊断结果"
            binding.tvInfo.text = ""
            languageInfo?.let { languageInfo ->
                if (languageInfo.size > 0) {
                    // Only "1", "2" and "3" pick a result icon; any other value keeps the
                    // no-result icon.
                    when (languageInfo[0].ZH) {
                        "1" -> binding.ivIcon.setImageResource(R.mipmap.icon_welldone1)
                        "2" -> binding.ivIcon.setImageResource(R.mipmap.icon_welldone2)
                        "3" -> binding.ivIcon.setImageResource(R.mipmap.icon_welldone3)
                    }
                    // ZHText is preferred as the conclusion with OtherText as detail. Otherwise
                    // OtherText becomes the conclusion with NoneText as detail, and if both are
                    // empty the defaults remain.
                    if (languageInfo[0].ZHText.isNotEmpty()) {
                        binding.tvConclusion.text = languageInfo[0].ZHText
                        binding.tvInfo.text = languageInfo[0].OtherText
                    } else if (languageInfo[0].OtherText.isNotEmpty()) {
                        binding.tvConclusion.text = languageInfo[0].OtherText
                        binding.tvInfo.text = languageInfo[0].NoneText
                    }
                }
            }
        } else {
            try {
                val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.aibk_icon_star)
                val starHeight = bitmap.height
                val layoutParams =
                    requireView().findViewById<RatingBar>(R.id.rating_bar).layoutParams
                layoutParams.height = starHeight
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                requireView().findViewById<RatingBar>(R.id.rating_bar).layoutParams =
                    layoutParams
                requireView().findViewById<RatingBar>(R.id.rating_bar).rating =
                    if (grammarInfo!!.size > 0) grammarInfo!![0].GrammarRecommendation.toFloat() else 5F
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.ivIcon.setImageResource(R.mipmap.icon_noresult)
            binding.tvConclusion.text = "语法知识暂无诊断结果"
            binding.tvInfo.text = ""
            grammarInfo?.let {
                if (it.size > 0) {
                    // 0 means no result, 1 weak and 2 average; any other value counts as good.
                    when (it[0].conclusion) {
                        0 -> {
                            binding.ivIcon.setImageResource(R.mipmap.icon_noresult)
                            binding.tvConclusion.text = "语法知识暂无诊断结果"
                            binding.tvInfo.text = ""
                        }
                        1 -> {
                            binding.ivIcon.setImageResource(R.mipmap.icon_welldone1)
                            binding.tvConclusion.text = "语法知识薄弱"
                            // The detail names the first one or two topics and the total count.
                            // For example, topics [A, B, C] give "…常考A、B等3个专题…" and [A] gives
                            // "…常考A等1个专题…". An empty list leaves the detail blank.
                            if (it[0].graspStateList.isNotEmpty()) binding.tvInfo.text =
                                Ext.TESTNAME + "常考" + (if (it[0].graspStateList.size > 1) it[0].graspStateList[0] + "、" + it[0].graspStateList[1] else it[0].graspStateList[0]) + "等" + it[0].graspStateList.size + "个专题掌握较差~要努力噢！"
                        }
                        2 -> {
                            binding.ivIcon.setImageResource(R.mipmap.icon_welldone2)
                            binding.tvConclusion.text = "语法知识一般"
                            if (it[0].graspStateList.isNotEmpty()) binding.tvInfo.text =
                                Ext.TESTNAME + "常考" + (if (it[0].graspStateList.size > 1) it[0].graspStateList[0] + "、" + it[0].graspStateList[1] else it[0].graspStateList[0]) + "等" + it[0].graspStateList.size + "个专题掌握需巩固~要加油噢！"
                        }
                        else -> {
                            binding.ivIcon.setImageResource(R.mipmap.icon_welldone3)
                            binding.tvConclusion.text = "语法知识较好"
                            if (it[0].graspStateList.isNotEmpty()) binding.tvInfo.text =
                                Ext.TESTNAME + "常考" + (if (it[0].graspStateList.size > 1) it[0].graspStateList[0] + "、" + it[0].graspStateList[1] else it[0].graspStateList[0]) + "等" + it[0].graspStateList.size + "个专题掌握较好~继续保持！"
                        }
                    }
                }
            }
        }
        binding.tvNewbuilt.setOnClickListener(this)
        // This keeps the header visible even while the empty view is shown.
        homeWorkAdapter.setHeaderAndEmpty(true)
        val spaceparams = hashMapOf<String, Int>()
        // The decoration adds a 10dp top gap per item.
        spaceparams[SpacesItemDecoration.TOP_SPACE] = DensityUtils.dp2px(requireContext(), 10F)
        val spacesItemDecoration = SpacesItemDecoration(spaceparams)
        binding.rv.addItemDecoration(spacesItemDecoration)
        val linearLayoutManager = LinearLayoutManager(activity as Context)
        binding.rv.layoutManager = linearLayoutManager
        binding.rv.adapter = homeWorkAdapter

        // Requests page 1 with a page size of 999, so all papers arrive in one response. stuID and
        // layer must be non-null here or this throws.
        viewModel.getPaperBaseInfoList(
            CurrentUser.getToken(),
            CurrentUser.getUserID(),
            stuID!!,
            CurrentUser.getSchoolID(),
            layer!!,
            1,
            999,
            0
        )
    }

    override fun startObserve() {
        // The fragment is the lifecycle owner, so updates stop once it is destroyed.
        viewModel.mPaperBaseInfoList.observe(this, Observer {
            homeList.clear()
            homeList.addAll(it.list)
            // homeList is passed back to the adapter, which displays the same list object.
            homeWorkAdapter.setNewData(homeList)
        })
    }

    /**
     * tvNewbuilt is the only view given this listener, so any click here starts paper generation
     * for this layer and student.
     */
    override fun onClick(v: View?) {
        AibkGeneratePaperActivity.launch(requireContext(), layer!!, stuID!!)
    }

    /**
     * Left empty; no child-click listener is registered on the adapter.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {}
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The click position is used directly as an index into homeList to get the paper to
        // review.
        val paperId = homeList[position].paperID
        AibkTestPaperReviewActvity.launch(requireContext(), layer!!, paperId, stuID!!)
    }
}
