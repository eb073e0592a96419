package com.zenreren.klgcourseware.ui.fragment.pronounceTrain;

import com.zenreren.klgcourseware.ui.fragment.basicTrain.BasicTrainBaseFragment;

/**
 * Base of the pronunciation training pages. No pronunciation page stands in this tree; only the
 * state type, which KlgBaseTrainActivity.enterPronounceSubTrainModel takes, is named by the code.
 */
public abstract class PronounceBaseFragment extends BasicTrainBaseFragment {

    public enum PronounceState {
    }
}
