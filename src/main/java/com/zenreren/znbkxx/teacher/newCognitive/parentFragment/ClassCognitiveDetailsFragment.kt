package com.zenreren.znbkxx.teacher.newCognitive.parentFragment

import android.view.View

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.newCognitive.childFragmentB.CognitiveGrammarFragment
import com.zenreren.znbkxx.teacher.newCognitive.childFragmentB.CognitiveVocabularyFragment
import com.zenreren.znbkxx.teacher.newCognitive.childFragmentB.LanguageAbilityFragment
import com.zenreren.znbkxx.teacher.newCognitive.childFragmentB.StudyFeatureFragment
import com.zenreren.znbkxx.teacher.newCognitive.childFragmentB.TypeQuesCorrectRateFragment

/**
 * Hosts five child fragments, each added into its own container, RightLayoutB1 to RightLayoutB5.
 */
class ClassCognitiveDetailsFragment : KBaseFragment() {
    private lateinit var fragmentB1: CognitiveVocabularyFragment
    private lateinit var fragmentB2: CognitiveGrammarFragment
    private lateinit var fragmentB3: TypeQuesCorrectRateFragment
    private lateinit var fragmentB4: LanguageAbilityFragment
    private lateinit var fragmentB5: StudyFeatureFragment
    override fun initView(view: View) {

        //加载第一个子Fragment
        // Uses this fragment's child fragment manager, so each container id is found in this
        // fragment's view, and children restored after recreation are reused. commit() only
        // schedules the add; the child is not attached when this returns.
        fragmentB1 = childFragmentManager.findFragmentById(R.id.RightLayoutB1) as? CognitiveVocabularyFragment
            ?: CognitiveVocabularyFragment().also {
                childFragmentManager.beginTransaction()
                    .add(R.id.RightLayoutB1, it)
                    .commit()
            }

        //加载第二个子Fragment
        fragmentB2 = childFragmentManager.findFragmentById(R.id.RightLayoutB2) as? CognitiveGrammarFragment
            ?: CognitiveGrammarFragment().also {
                childFragmentManager.beginTransaction()
                    .add(R.id.RightLayoutB2, it)
                    .commit()
            }

        //加载第三个子Fragment
        fragmentB3 = childFragmentManager.findFragmentById(R.id.RightLayoutB3) as? TypeQuesCorrectRateFragment
            ?: TypeQuesCorrectRateFragment().also {
                childFragmentManager.beginTransaction()
                    .add(R.id.RightLayoutB3, it)
                    .commit()
            }

        //加载第四个子Fragment
        fragmentB4 = childFragmentManager.findFragmentById(R.id.RightLayoutB4) as? LanguageAbilityFragment
            ?: LanguageAbilityFragment().also {
                childFragmentManager.beginTransaction()
                    .add(R.id.RightLayoutB4, it)
                    .commit()
            }

        //加载第五个子Fragment
        fragmentB5 = childFragmentManager.findFragmentById(R.id.RightLayoutB5) as? StudyFeatureFragment
            ?: StudyFeatureFragment().also {
                childFragmentManager.beginTransaction()
                    .add(R.id.RightLayoutB5, it)
                    .commit()
            }
    }

    /**
     * This layout must contain RightLayoutB1 to RightLayoutB5, which initView fills.
     */
    override fun createLayout(): Int {
        return R.layout.tt_fragment_class_cognitive_details
    }

    /**
     * Call only after initView; a lateinit field read earlier throws
     * UninitializedPropertyAccessException.
     */
    fun refreshDataView() {
        fragmentB1.showDataView()
        fragmentB2.showDataView()
        fragmentB3.showDataView()
        fragmentB4.showDataView()
        fragmentB5.showDataView()
    }

}
