package com.zenreren.klgcourseware.ui.fragment.usage;

/**
 * Usage question of reading a sentence and filling its blank.
 */
public class SentenceFragment extends UsageSubBaseFragment {
}
