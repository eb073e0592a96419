/*
 * Shows a cognitive-assessment screen for the student named in Ext.STU_NAME, built from one
 * overview request made through MarkViewModel. initView styles the header, wires its two buttons
 * and starts the request. A successful response feeds both initViewpager, which builds an
 * effectively endless carousel of three summary pages, and initStudyAdvice, which lists six
 * conclusion values. Tapping a row in that list opens the detail activity whose index matches the
 * row's place in the list. The adapter field is assigned only inside the success path, so it stays
 * uninitialised if the request fails.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.button.MaterialButton
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.base.BaseFragment
import com.zenreren.znbkxx.teacher.model.ConlusionInfo
import com.zenreren.znbkxx.teacher.model.StuRzzdOverviewInfo
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.ScaleInTransformer
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 认知画像诊断
 */
class CognitiveDiagnosisFragment_new : BaseFragment(), BaseQuickAdapter.OnItemClickListener,
    View.OnClickListener {
    private val mViewModel: MarkViewModel by viewModel()
    /**
     * Created in initStudyAdvice; it holds the six conclusion values in a fixed order that
     * onItemClick relies on.
     */
    private lateinit var adapter: StudyAdviceAdapter

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        requireView().findViewById<TextView>(R.id.tv_title).text =
            Ext.STU_NAME + "认知质量评估"
        // Loads a custom typeface from the app's assets folder and applies it to the title.
        requireView().findViewById<TextView>(R.id.tv_title).typeface =
            Typeface.createFromAsset(context?.assets, "fonts/cool_black.TTF")
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<MaterialButton>(R.id.btn_history).setOnClickListener(this)
        initOverView()
    }

    private fun initOverView() {
        // The subscription is tied to this fragment's lifecycle through bindLifeCycle. On success
        // the same response data goes to both the carousel and the advice list. On failure only
        // the error message is shown as a toast, and neither view gets an adapter.
        mViewModel.getStuRzzdOverview().doOnSubscribe {

        }.bindLifeCycle(this).subscribe({
            initViewpager(it.data)
            initStudyAdvice(it.data.conlusionInfo)
        }, {
            MyToast.showToast(it.message)
        })

    }

    private fun initStudyAdvice(data: ConlusionInfo) {
        // The insertion order sets each row's position: vocabulary 0, grammar 1, language 2,
        // exercise traits 3, study time 4, study speed 5. onItemClick maps these same positions to
        // activities, so the two must change together.
        val datas = ArrayList<Int>()
        datas.add(data.vocalConclusion)
        datas.add(data.grammerConclusion)
        datas.add(data.zHLanguageConclusion)
        datas.add(data.exerciseTraitConclusion)
        datas.add(data.studyTimeConclusion)
        datas.add(data.studySpeedConclusion)
        adapter = StudyAdviceAdapter(datas)
        adapter.onItemClickListener = this@CognitiveDiagnosisFragment_new
        requireView().findViewById<RecyclerView>(R.id.rv_advice).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_advice).adapter = adapter
    }

    private fun initViewpager(data: StuRzzdOverviewInfo) {
        requireView().findViewById<ViewPager2>(R.id.vp_banner).adapter =
            object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    // Reporting Int.MAX_VALUE pages lets the user swipe in either direction almost
                    // without end, while position % 3 repeats the three real pages.
                    return Int.MAX_VALUE
                }

                override fun createFragment(position: Int): Fragment {
                    // Page classes repeat with period 3. For example, position 1073741824 gives
                    // remainder 1, which is CognitiveScoreFragment.
                    return when (position % 3) {
                        0 -> {
                            AnsweredPaperFragment().apply {
                                arguments = bundleOf("paperNumInfo" to data.paperNumInfo)
                            }
                        }

                        1 -> {
                            CognitiveScoreFragment().apply {
                                arguments =
                                    bundleOf("cognitiveIndexInfo" to data.cognitiveIndexInfo)
                            }
                        }

                        else -> {
                            PredictedScoreFragment().apply {
                                arguments = bundleOf("predictedScoreInfo" to data.predictedScoreInfo)
                            }
                        }
                    }

                }
            }
        // Keeps neighbouring pages laid out so the margin and scale transformers can show them
        // beside the current page.
        requireView().findViewById<ViewPager2>(R.id.vp_banner).offscreenPageLimit = 4
        val composite = CompositePageTransformer()
        composite.addTransformer(MarginPageTransformer(DensityUtils.dp2px(requireContext(), 8f)))
        //添加缩放效果
        composite.addTransformer(ScaleInTransformer())
        requireView().findViewById<ViewPager2>(R.id.vp_banner).setPageTransformer(composite)
        //由于是3张图片循环显示，所以先滑到中间项
        val middle = requireView().findViewById<ViewPager2>(R.id.vp_banner).adapter!!
            .itemCount / 2
        // middle is Int.MAX_VALUE / 2 = 1073741823, and 1073741823 % 3 = 0. The target is
        // therefore 1073741823 - 0 + 1 = 1073741824, whose remainder 1 selects the cognitive score
        // page. The jump has no animation.
        val currentItem = middle % 3
        //对齐到3的倍数后加1，显示认知得分页
        requireView().findViewById<ViewPager2>(R.id.vp_banner)
            .setCurrentItem(middle - currentItem + 1, false)

    }

    override fun createLayout(): Int {
        return R.layout.fmt_diagnosis
    }

    /**
     * Builds the Intent's target class from the row position, in the same order used when filling
     * datas in initStudyAdvice.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val bundle = Intent()
        when (position) {
            0 -> {
                bundle.setClass(requireContext(), VocabCognitiveActivity::class.java)
            }
            1 -> {
                bundle.setClass(requireContext(), GrammarCognitiveActivity::class.java)
            }
            2 -> {
                bundle.setClass(requireContext(), LanguageAbilityActivity::class.java)
            }
            3 -> {
                bundle.setClass(requireContext(), ExerciseTraitActivity::class.java)
            }
            4 -> {
                bundle.setClass(requireContext(), StudyTimeActivity::class.java)
            }
            5 -> {
                bundle.setClass(requireContext(), StudySpeedActivity::class.java)
            }

        }
        startActivity(bundle)
    }

    /**
     * The back arrow finishes the hosting activity rather than popping only this fragment. The
     * history button opens HistoryScoreTrailActivity.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                requireActivity().finish()
            }
            R.id.btn_history -> {
                startActivity(Intent(requireContext(), HistoryScoreTrailActivity::class.java))
            }
        }
    }
}
