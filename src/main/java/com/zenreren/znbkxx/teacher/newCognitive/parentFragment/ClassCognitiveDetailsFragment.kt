/*
 * Hosts five child fragments, each placed in its own container within the layout from
 * createLayout, and keeps a typed reference to each one. initView creates and attaches all five in
 * order. refreshDataView then sends the same showDataView call to every child, so a parent can
 * redraw the whole page with one call.
 */
package com.zenreren.znbkxx.teacher.newCognitive.parentFragment

import android.view.View

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.newCognitive.childFragmentB.CognitiveGrammarFragment
import com.zenreren.znbkxx.teacher.newCognitive.childFragmentB.CognitiveVocabularyFragment
import com.zenreren.znbkxx.teacher.newCognitive.childFragmentB.LanguageAbilityFragment
import com.zenreren.znbkxx.teacher.newCognitive.childFragmentB.StudyFeatureFragment
import com.zenreren.znbkxx.teacher.newCognitive.childFragmentB.TypeQuesCorrectRateFragment

class ClassCognitiveDetailsFragment : KBaseFragment() {
    private lateinit var fragmentB1: CognitiveVocabularyFragment
    private lateinit var fragmentB2: CognitiveGrammarFragment
    private lateinit var fragmentB3: TypeQuesCorrectRateFragment
    private lateinit var fragmentB4: LanguageAbilityFragment
    private lateinit var fragmentB5: StudyFeatureFragment
    override fun initView(view: View) {

        //加载第一个子Fragment
        // Each child goes into this fragment's view through its child fragment manager (childIn).
        fragmentB1 = childIn(R.id.RightLayoutB1) { CognitiveVocabularyFragment() }

        //加载第二个子Fragment
        fragmentB2 = childIn(R.id.RightLayoutB2) { CognitiveGrammarFragment() }

        //加载第三个子Fragment
        fragmentB3 = childIn(R.id.RightLayoutB3) { TypeQuesCorrectRateFragment() }

        //加载第四个子Fragment
        fragmentB4 = childIn(R.id.RightLayoutB4) { LanguageAbilityFragment() }

        //加载第五个子Fragment
        fragmentB5 = childIn(R.id.RightLayoutB5) { StudyFeatureFragment() }
    }

    override fun createLayout(): Int {
        return R.layout.tt_fragment_class_cognitive_details
    }

    /**
     * Calls the children in order B1 to B5. The fields are lateinit and set only in initView, so
     * calling this earlier throws UninitializedPropertyAccessException.
     */
    fun refreshDataView() {
        fragmentB1.showDataView()
        fragmentB2.showDataView()
        fragmentB3.showDataView()
        fragmentB4.showDataView()
        fragmentB5.showDataView()
    }

}
