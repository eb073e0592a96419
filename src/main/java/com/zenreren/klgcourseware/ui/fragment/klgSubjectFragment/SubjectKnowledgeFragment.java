package com.zenreren.klgcourseware.ui.fragment.klgSubjectFragment;

import androidx.fragment.app.Fragment;

import com.zenreren.klgcourseware.ui.activity.KlgCourseWareMainActivity;

/**
 * Base of the per-subject courseware pages of KlgCourseWareMainActivity; its arguments carry the
 * knowledge-point code.
 */
public abstract class SubjectKnowledgeFragment extends Fragment {

    protected String getKlgCode() {
        return getArguments() == null ? null : getArguments().getString(KlgCourseWareMainActivity.KEY_KLGCODE);
    }
}
