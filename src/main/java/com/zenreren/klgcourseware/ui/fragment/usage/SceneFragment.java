package com.zenreren.klgcourseware.ui.fragment.usage;

/**
 * Usage question of a scene dialogue (UsageTrainFragment with "isScene").
 */
public class SceneFragment extends UsageSubBaseFragment {
}
