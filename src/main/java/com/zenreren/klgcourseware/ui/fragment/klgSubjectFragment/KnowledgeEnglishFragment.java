/*
 * Presenter-driven page. onCreateView binds the views and asks the presenter for the code's card.
 * The presenter answers through the IKnowledgeEnglishView callbacks, which switch between the
 * loading indicator, the word block and a state message. A successful load stores the card for
 * later taps and names the host activity when it is the courseware main screen. It then opens the
 * card dialog through the shared KlgCardDialogManager, which is paused with the page and released
 * when the page is destroyed.
 */
package com.zenreren.klgcourseware.ui.fragment.klgSubjectFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenreren.klgcourseware.R;
import com.zenreren.klgcourseware.entity.bean.ErrorStates;
import com.zenreren.klgcourseware.entity.bean.KlgCommonBean;
import com.zenreren.klgcourseware.manager.KlgCardDialogManager;
import com.zenreren.klgcourseware.presenter.KnowledgeEnglishPresenter;
import com.zenreren.klgcourseware.presenter.LoadStatus;
import com.zenreren.klgcourseware.ui.activity.KlgCourseWareMainActivity;
import com.zenreren.klgcourseware.view.IKnowledgeEnglishView;

/**
 * English courseware page: loads the knowledge point's card through KnowledgeEnglishPresenter,
 * shows the word's name, phonetics and meaning, and opens the word card (retract mode, whose
 * button folds it back onto this page). A failed load can be retried by tapping the message.
 */
public class KnowledgeEnglishFragment extends SubjectKnowledgeFragment implements IKnowledgeEnglishView, View.OnClickListener {
    private KnowledgeEnglishPresenter presenter;
    private KlgCommonBean klgCommonBean;
    private View pb_loading, ll_word, tv_show_card;
    private TextView tv_state, tv_word_name, tv_word_phonetic, tv_word_meaning;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.klg_fragment_knowledge_english, container, false);
        pb_loading = view.findViewById(R.id.pb_loading);
        ll_word = view.findViewById(R.id.ll_word);
        tv_state = view.findViewById(R.id.tv_state);
        tv_word_name = view.findViewById(R.id.tv_word_name);
        tv_word_phonetic = view.findViewById(R.id.tv_word_phonetic);
        tv_word_meaning = view.findViewById(R.id.tv_word_meaning);
        tv_show_card = view.findViewById(R.id.tv_show_card);
        tv_show_card.setOnClickListener(this);
        tv_state.setOnClickListener(this);
        presenter = new KnowledgeEnglishPresenter(getContext(), this);
        // The request is sent only after every view above is bound, so no callback can find an
        // unbound view.
        presenter.requestInfo(getKlgCode());
        return view;
    }

    @Override
    public void showLoadingPg() {
        pb_loading.setVisibility(View.VISIBLE);
        tv_state.setVisibility(View.GONE);
        ll_word.setVisibility(View.GONE);
    }

    @Override
    public void loadingSuccess(KlgCommonBean klgCommonBean, LoadStatus loadStatus) {
        // A callback that arrives after the fragment has left its activity is dropped, so the
        // views of a gone page are not touched.
        if (!isAdded()) {
            return;
        }
        this.klgCommonBean = klgCommonBean;
        pb_loading.setVisibility(View.GONE);
        // A null card shows the no-courseware message rather than an error. It also clears the
        // stored card, so the show-card button then does nothing.
        if (klgCommonBean == null) {
            showState(R.string.klg_no_courseware);
            return;
        }
        ll_word.setVisibility(View.VISIBLE);
        tv_word_name.setText(klgCommonBean.getKlgName());
        // The US phonetic wins unless it is empty, in which case UN is used: US "" and UN "/x/"
        // shows "/x/". If both are null the text is blank.
        String phonetic = TextUtils.isEmpty(klgCommonBean.getUs_phonetic()) ? klgCommonBean.getUn_phonetic() : klgCommonBean.getUs_phonetic();
        tv_word_phonetic.setText(phonetic == null ? "" : phonetic);
        tv_word_meaning.setText(klgCommonBean.getExplain() == null ? "" : klgCommonBean.getExplain());
        if (getActivity() instanceof KlgCourseWareMainActivity) {
            ((KlgCourseWareMainActivity) getActivity()).setKlgName(klgCommonBean.getKlgName());
        }
        // The card opens on every successful load, a retry included.
        showCard();
    }

    @Override
    public void loadingFailure(ErrorStates errorStates) {
        if (!isAdded()) {
            return;
        }
        pb_loading.setVisibility(View.GONE);
        showState(errorStates == ErrorStates.NETERROR ? R.string.klg_net_error : R.string.klg_data_error);
    }

    private void showState(int textRes) {
        ll_word.setVisibility(View.GONE);
        tv_state.setVisibility(View.VISIBLE);
        tv_state.setText(textRes);
    }

    private void showCard() {
        KlgCardDialogManager.getInstance().showKnowledgeCardDialog(getActivity(), klgCommonBean, true, false, null);
    }

    @Override
    public void onClick(View v) {
        // The button does nothing until a card has loaded.
        if (v.getId() == R.id.tv_show_card && klgCommonBean != null) {
            showCard();
        } else if (v.getId() == R.id.tv_state) {
            // Tapping the state message sends the same request again for the current code.
            presenter.requestInfo(getKlgCode());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared card dialog manager whenever this page leaves the foreground.
        KlgCardDialogManager.getInstance().pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // presenter is null only if the view was never created; the connection is cancelled
            // before the shared manager is released.
            presenter.cancelConnection();
        }
        KlgCardDialogManager.getInstance().release();
    }
}
