/*
 * Subject page that inflates only a fixed empty-state layout and takes all other behaviour from
 * SubjectKnowledgeFragment.
 */
package com.zenreren.klgcourseware.ui.fragment.klgSubjectFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenreren.klgcourseware.R;

/**
 * Page for a missing code or a subject without courseware.
 */
public class KnowledgeEmptyFragment extends SubjectKnowledgeFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.klg_fragment_knowledge_empty, container, false);
    }
}
