package com.zenreren.klgcourseware.view;

import com.zenreren.klgcourseware.entity.bean.ErrorStates;
import com.zenreren.klgcourseware.entity.bean.KlgCommonBean;
import com.zenreren.klgcourseware.presenter.LoadStatus;

/**
 * View of KnowledgeEnglishPresenter. loadingSuccess may carry a null card (nothing found).
 */
public interface IKnowledgeEnglishView {
    void showLoadingPg();

    void loadingSuccess(KlgCommonBean klgCommonBean, LoadStatus loadStatus);

    void loadingFailure(ErrorStates errorStates);
}
