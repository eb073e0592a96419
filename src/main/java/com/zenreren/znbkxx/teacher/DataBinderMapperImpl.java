/*
 * Resolves Android data-binding requests for this app's layouts. Given an R.layout id and an
 * inflated root view, it builds the matching generated binding class. It also answers two reverse
 * lookups: from a tag string to a layout id, and from a BR id to its property name. A request goes
 * from getDataBinder through INTERNAL_LAYOUT_ID_LOOKUP, which turns the resource id into a local
 * id, then to one of two switch helpers chosen by that local id, which checks the root's tag
 * before constructing the binding. All tables are static and filled once by static initialisers,
 * so later calls only read them.
 */
package com.zenreren.znbkxx.teacher;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenreren.znbkxx.teacher.databinding.ActivityAddClassicalBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.ActivityAnalysisBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.ActivityAnswerSkillCommentBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.ActivityCheckScoreBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.ActivityClassicWrongQuesBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.ActivityCompositionCommentBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.ActivityExpandTrainBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.ActivityHelpBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.ActivityHomeworkBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.ActivityMainBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.ActivityMessageBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.ActivityNewPaperBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.ActivityOneononeBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.ActivityPaperBasicBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.ActivityPaperBasicReviewBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.ActivityPaperSearchBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.ActivityPublishBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.ActivityScoreRateDetailBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.ActivitySearchHistroyBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.ActivityShowListZsdBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.ActivitySimpleDetailPlayerBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.ActivitySplashBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.ActivityStudignosisBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.ActivityStudyAnalysisBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.ActivityStudyAnalysisStuBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.DialogClassicalBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.DialogCommonBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.DialogEditdateBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FmtAddQuesBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FmtAnswerDetailBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FmtBasicReviewBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FmtClassicalBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FmtComment1v1BindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FmtCommentClozeSelectionBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FmtCommentListeningBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FmtCommentsBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FmtCommentsDetailBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FmtExampleWrongQuesBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FmtExpandTrainBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FmtMyCommentBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FmtOnlinetutorBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FmtPaperFollowingBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FmtPaperListBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FmtPaperTabBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FmtPublishNewBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FmtQuesAnalysisBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FmtRecordingBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FmtReviewBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FmtSkillcommentBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FmtStuProgressBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FmtTutorBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FragmentAipreparationBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FragmentNewAipreparationBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FragmentPersonalCenterBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FragmentSkillCommentBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.FragmentStViewTktNewBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.ItemAnswerSkillCardBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.RemindDialogBindingImpl;
import com.zenreren.znbkxx.teacher.databinding.ViewListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout known here must appear in four places that agree with each other: a LAYOUT_
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper that its local id routes
 * to, and a put into InnerLayoutIdLookup. If the case is missing, getDataBinder returns null for a
 * layout the lookup claims to know. If the tag entry is missing, getLayoutId returns 0 for that
 * layout's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local ids start at 1, never 0. SparseIntArray.get returns 0 for a key it
   * does not hold, so 0 is kept to mean "layout not bound here". getDataBinder relies on this
   * through its "> 0" checks.
   */
  private static final int LAYOUT_ACTIVITYADDCLASSICAL = 1;

  /**
   * Local ids rise in the same order as the layout file names sorted alphabetically: activity_
   * names first, then dialog_, fmt_, fragment_, item_, remind_ and view_. A gap in the numbers is
   * never filled by a later name.
   */
  private static final int LAYOUT_ACTIVITYANALYSIS = 2;

  private static final int LAYOUT_ACTIVITYANSWERSKILLCOMMENT = 3;

  private static final int LAYOUT_ACTIVITYCHECKSCORE = 4;

  private static final int LAYOUT_ACTIVITYCLASSICWRONGQUES = 5;

  private static final int LAYOUT_ACTIVITYCOMPOSITIONCOMMENT = 6;

  private static final int LAYOUT_ACTIVITYEXPANDTRAIN = 7;

  private static final int LAYOUT_ACTIVITYHELP = 8;

  private static final int LAYOUT_ACTIVITYHOMEWORK = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMESSAGE = 11;

  private static final int LAYOUT_ACTIVITYNEWPAPER = 12;

  private static final int LAYOUT_ACTIVITYONEONONE = 13;

  private static final int LAYOUT_ACTIVITYPAPERBASIC = 14;

  private static final int LAYOUT_ACTIVITYPAPERBASICREVIEW = 15;

  private static final int LAYOUT_ACTIVITYPAPERSEARCH = 16;

  /**
   * The value 17 is skipped. No put maps any resource id to it, and neither helper has a case for
   * it.
   */
  private static final int LAYOUT_ACTIVITYPUBLISH = 18;

  private static final int LAYOUT_ACTIVITYSCORERATEDETAIL = 19;

  private static final int LAYOUT_ACTIVITYSEARCHHISTROY = 20;

  private static final int LAYOUT_ACTIVITYSHOWLISTZSD = 21;

  private static final int LAYOUT_ACTIVITYSIMPLEDETAILPLAYER = 22;

  private static final int LAYOUT_ACTIVITYSPLASH = 23;

  private static final int LAYOUT_ACTIVITYSTUDIGNOSIS = 24;

  private static final int LAYOUT_ACTIVITYSTUDYANALYSIS = 25;

  private static final int LAYOUT_ACTIVITYSTUDYANALYSISSTU = 26;

  /**
   * 27 and 28 are skipped, so the dialog_ ids start at 29.
   */
  private static final int LAYOUT_DIALOGCLASSICAL = 29;

  private static final int LAYOUT_DIALOGCOMMON = 30;

  private static final int LAYOUT_DIALOGEDITDATE = 31;

  private static final int LAYOUT_FMTADDQUES = 32;

  private static final int LAYOUT_FMTANSWERDETAIL = 33;

  private static final int LAYOUT_FMTBASICREVIEW = 34;

  private static final int LAYOUT_FMTCLASSICAL = 35;

  private static final int LAYOUT_FMTCOMMENT1V1 = 36;

  private static final int LAYOUT_FMTCOMMENTCLOZESELECTION = 37;

  private static final int LAYOUT_FMTCOMMENTLISTENING = 38;

  private static final int LAYOUT_FMTCOMMENTS = 39;

  private static final int LAYOUT_FMTCOMMENTSDETAIL = 40;

  private static final int LAYOUT_FMTEXAMPLEWRONGQUES = 41;

  private static final int LAYOUT_FMTEXPANDTRAIN = 42;

  private static final int LAYOUT_FMTMYCOMMENT = 43;

  private static final int LAYOUT_FMTONLINETUTOR = 44;

  private static final int LAYOUT_FMTPAPERFOLLOWING = 45;

  private static final int LAYOUT_FMTPAPERLIST = 46;

  private static final int LAYOUT_FMTPAPERTAB = 47;

  /**
   * 48 and 49 are not assigned. This is the last id handled by internalGetViewDataBinding0, since
   * (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FMTPUBLISHNEW = 50;

  /**
   * This is the first id handled by internalGetViewDataBinding1, since (51 - 1) / 50 = 1. If a
   * layout's id crosses the line between 50 and 51, its case has to move to the other helper as
   * well.
   */
  private static final int LAYOUT_FMTQUESANALYSIS = 51;

  private static final int LAYOUT_FMTRECORDING = 52;

  private static final int LAYOUT_FMTREVIEW = 53;

  /**
   * 54 is skipped.
   */
  private static final int LAYOUT_FMTSKILLCOMMENT = 55;

  private static final int LAYOUT_FMTSTUPROGRESS = 56;

  private static final int LAYOUT_FMTTUTOR = 57;

  private static final int LAYOUT_FRAGMENTAIPREPARATION = 58;

  private static final int LAYOUT_FRAGMENTNEWAIPREPARATION = 59;

  private static final int LAYOUT_FRAGMENTPERSONALCENTER = 60;

  private static final int LAYOUT_FRAGMENTSKILLCOMMENT = 61;

  private static final int LAYOUT_FRAGMENTSTVIEWTKTNEW = 62;

  /**
   * 63 and 64 are skipped before this id, and 66 to 73 after it.
   */
  private static final int LAYOUT_ITEMANSWERSKILLCARD = 65;

  /**
   * 75 and 76 are skipped, which leaves view_list at 77.
   */
  private static final int LAYOUT_REMINDDIALOG = 74;

  /**
   * 77 is the highest local id. The ids of layouts that nothing binds are left out, so 59 of 1 to
   * 77 are used. The "(id - 1) / 50" routing in getDataBinder and the sizes given to both lookup
   * tables assume this highest id.
   */
  private static final int LAYOUT_VIEWLIST = 77;

  /**
   * The key is the R.layout resource id and the value is the local id 1 to 77. The initial
   * capacity of 77 covers the 59 put calls below, so the array should not need to grow
   * while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(77);

  static {
    // Each put maps one R.layout id to its local id. SparseIntArray keeps its keys sorted and
    // finds them by binary search, so the order of these calls does not change the result of any
    // lookup. A second put with the same key would replace the earlier value rather than add a new
    // entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_classical, LAYOUT_ACTIVITYADDCLASSICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_analysis, LAYOUT_ACTIVITYANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_skill_comment, LAYOUT_ACTIVITYANSWERSKILLCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_score, LAYOUT_ACTIVITYCHECKSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classic_wrong_ques, LAYOUT_ACTIVITYCLASSICWRONGQUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_composition_comment, LAYOUT_ACTIVITYCOMPOSITIONCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expand_train, LAYOUT_ACTIVITYEXPANDTRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homework, LAYOUT_ACTIVITYHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_paper, LAYOUT_ACTIVITYNEWPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_oneonone, LAYOUT_ACTIVITYONEONONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paper_basic, LAYOUT_ACTIVITYPAPERBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paper_basic_review, LAYOUT_ACTIVITYPAPERBASICREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paper_search, LAYOUT_ACTIVITYPAPERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish, LAYOUT_ACTIVITYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_score_rate_detail, LAYOUT_ACTIVITYSCORERATEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_histroy, LAYOUT_ACTIVITYSEARCHHISTROY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_list_zsd, LAYOUT_ACTIVITYSHOWLISTZSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_detail_player, LAYOUT_ACTIVITYSIMPLEDETAILPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_studignosis, LAYOUT_ACTIVITYSTUDIGNOSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_analysis, LAYOUT_ACTIVITYSTUDYANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_analysis_stu, LAYOUT_ACTIVITYSTUDYANALYSISSTU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_classical, LAYOUT_DIALOGCLASSICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_editdate, LAYOUT_DIALOGEDITDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_add_ques, LAYOUT_FMTADDQUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_answer_detail, LAYOUT_FMTANSWERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_basic_review, LAYOUT_FMTBASICREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_classical, LAYOUT_FMTCLASSICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_comment_1v1, LAYOUT_FMTCOMMENT1V1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_comment_cloze_selection, LAYOUT_FMTCOMMENTCLOZESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_comment_listening, LAYOUT_FMTCOMMENTLISTENING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_comments, LAYOUT_FMTCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_comments_detail, LAYOUT_FMTCOMMENTSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_example_wrong_ques, LAYOUT_FMTEXAMPLEWRONGQUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_expand_train, LAYOUT_FMTEXPANDTRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_my_comment, LAYOUT_FMTMYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_onlinetutor, LAYOUT_FMTONLINETUTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_paper_following, LAYOUT_FMTPAPERFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_paper_list, LAYOUT_FMTPAPERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_paper_tab, LAYOUT_FMTPAPERTAB);
    // This put stores 50, the last value that routes to internalGetViewDataBinding0. The next put
    // stores 51, which routes to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_publish_new, LAYOUT_FMTPUBLISHNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_ques_analysis, LAYOUT_FMTQUESANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_recording, LAYOUT_FMTRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_review, LAYOUT_FMTREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_skillcomment, LAYOUT_FMTSKILLCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_stu_progress, LAYOUT_FMTSTUPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_tutor, LAYOUT_FMTTUTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aipreparation, LAYOUT_FRAGMENTAIPREPARATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_aipreparation, LAYOUT_FRAGMENTNEWAIPREPARATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_center, LAYOUT_FRAGMENTPERSONALCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_skill_comment, LAYOUT_FRAGMENTSKILLCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_st_view_tkt_new, LAYOUT_FRAGMENTSTVIEWTKTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_skill_card, LAYOUT_ITEMANSWERSKILLCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remind_dialog, LAYOUT_REMINDDIALOG);
    // This is the last of 59 puts, one for each LAYOUT_ constant, so every value getDataBinder can
    // read from this table is one of those constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list, LAYOUT_VIEWLIST);
  }

  /**
   * Builds the binding for local ids 1 to 50. The caller has already rejected a null tag, so each
   * case only compares the tag with the single string accepted for its layout. The string literal
   * is the receiver of equals, so a tag that is not a String, or is a different string, fails the
   * check. It then raises IllegalArgumentException naming the layout and the tag it received,
   * rather than building a binding over a view whose tag does not match.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
    // Each case either returns or throws inside its own block, so no case falls through into the
    // next. Case labels must be distinct constants, so giving two LAYOUT_ constants that land in
    // this helper the same value would stop the class from compiling.
    switch(localizedLayoutId) {
      // For example, a root tagged "layout/activity_add_classical_0" yields an
      // ActivityAddClassicalBindingImpl built on that view. A root carrying another layout's tag
      // string throws instead.
      case  LAYOUT_ACTIVITYADDCLASSICAL: {
        if ("layout/activity_add_classical_0".equals(tag)) {
          return new ActivityAddClassicalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_classical is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANALYSIS: {
        if ("layout/activity_analysis_0".equals(tag)) {
          return new ActivityAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANSWERSKILLCOMMENT: {
        if ("layout/activity_answer_skill_comment_0".equals(tag)) {
          return new ActivityAnswerSkillCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_answer_skill_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKSCORE: {
        if ("layout/activity_check_score_0".equals(tag)) {
          return new ActivityCheckScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_score is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLASSICWRONGQUES: {
        if ("layout/activity_classic_wrong_ques_0".equals(tag)) {
          return new ActivityClassicWrongQuesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classic_wrong_ques is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPOSITIONCOMMENT: {
        if ("layout/activity_composition_comment_0".equals(tag)) {
          return new ActivityCompositionCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_composition_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPANDTRAIN: {
        if ("layout/activity_expand_train_0".equals(tag)) {
          return new ActivityExpandTrainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_expand_train is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELP: {
        if ("layout/activity_help_0".equals(tag)) {
          return new ActivityHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEWORK: {
        if ("layout/activity_homework_0".equals(tag)) {
          return new ActivityHomeworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_homework is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWPAPER: {
        if ("layout/activity_new_paper_0".equals(tag)) {
          return new ActivityNewPaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_paper is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONEONONE: {
        if ("layout/activity_oneonone_0".equals(tag)) {
          return new ActivityOneononeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_oneonone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAPERBASIC: {
        if ("layout/activity_paper_basic_0".equals(tag)) {
          return new ActivityPaperBasicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_paper_basic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAPERBASICREVIEW: {
        if ("layout/activity_paper_basic_review_0".equals(tag)) {
          return new ActivityPaperBasicReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_paper_basic_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAPERSEARCH: {
        if ("layout/activity_paper_search_0".equals(tag)) {
          return new ActivityPaperSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_paper_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISH: {
        if ("layout/activity_publish_0".equals(tag)) {
          return new ActivityPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCORERATEDETAIL: {
        if ("layout/activity_score_rate_detail_0".equals(tag)) {
          return new ActivityScoreRateDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_score_rate_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHHISTROY: {
        if ("layout/activity_search_histroy_0".equals(tag)) {
          return new ActivitySearchHistroyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_histroy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOWLISTZSD: {
        if ("layout/activity_show_list_zsd_0".equals(tag)) {
          return new ActivityShowListZsdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_list_zsd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIMPLEDETAILPLAYER: {
        if ("layout/activity_simple_detail_player_0".equals(tag)) {
          return new ActivitySimpleDetailPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_detail_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDIGNOSIS: {
        if ("layout/activity_studignosis_0".equals(tag)) {
          return new ActivityStudignosisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_studignosis is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDYANALYSIS: {
        if ("layout/activity_study_analysis_0".equals(tag)) {
          return new ActivityStudyAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_study_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDYANALYSISSTU: {
        if ("layout/activity_study_analysis_stu_0".equals(tag)) {
          return new ActivityStudyAnalysisStuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_study_analysis_stu is invalid. Received: " + tag);
      }
      // The dialog_ cases start here at local id 29. The switch matches on value, so the order of
      // the cases is not required, but here it follows the order of the ids.
      case  LAYOUT_DIALOGCLASSICAL: {
        if ("layout/dialog_classical_0".equals(tag)) {
          return new DialogClassicalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_classical is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMON: {
        if ("layout/dialog_common_0".equals(tag)) {
          return new DialogCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITDATE: {
        if ("layout/dialog_editdate_0".equals(tag)) {
          return new DialogEditdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_editdate is invalid. Received: " + tag);
      }
      // The fmt_ cases start at local id 32 and continue up to 50 in this helper. The rest of them
      // are in internalGetViewDataBinding1.
      case  LAYOUT_FMTADDQUES: {
        if ("layout/fmt_add_ques_0".equals(tag)) {
          return new FmtAddQuesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fmt_add_ques is invalid. Received: " + tag);
      }
      case  LAYOUT_FMTANSWERDETAIL: {
        if ("layout/fmt_answer_detail_0".equals(tag)) {
          return new FmtAnswerDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fmt_answer_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FMTBASICREVIEW: {
        if ("layout/fmt_basic_review_0".equals(tag)) {
          return new FmtBasicReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fmt_basic_review is invalid. Received: " + tag);
      }
      case  LAYOUT_FMTCLASSICAL: {
        if ("layout/fmt_classical_0".equals(tag)) {
          return new FmtClassicalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fmt_classical is invalid. Received: " + tag);
      }
      case  LAYOUT_FMTCOMMENT1V1: {
        if ("layout/fmt_comment_1v1_0".equals(tag)) {
          return new FmtComment1v1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fmt_comment_1v1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FMTCOMMENTCLOZESELECTION: {
        if ("layout/fmt_comment_cloze_selection_0".equals(tag)) {
          return new FmtCommentClozeSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fmt_comment_cloze_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FMTCOMMENTLISTENING: {
        if ("layout/fmt_comment_listening_0".equals(tag)) {
          return new FmtCommentListeningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fmt_comment_listening is invalid. Received: " + tag);
      }
      case  LAYOUT_FMTCOMMENTS: {
        if ("layout/fmt_comments_0".equals(tag)) {
          return new FmtCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fmt_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_FMTCOMMENTSDETAIL: {
        if ("layout/fmt_comments_detail_0".equals(tag)) {
          return new FmtCommentsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fmt_comments_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FMTEXAMPLEWRONGQUES: {
        if ("layout/fmt_example_wrong_ques_0".equals(tag)) {
          return new FmtExampleWrongQuesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fmt_example_wrong_ques is invalid. Received: " + tag);
      }
      case  LAYOUT_FMTEXPANDTRAIN: {
        if ("layout/fmt_expand_train_0".equals(tag)) {
          return new FmtExpandTrainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fmt_expand_train is invalid. Received: " + tag);
      }
      case  LAYOUT_FMTMYCOMMENT: {
        if ("layout/fmt_my_comment_0".equals(tag)) {
          return new FmtMyCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fmt_my_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FMTONLINETUTOR: {
        if ("layout/fmt_onlinetutor_0".equals(tag)) {
          return new FmtOnlinetutorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fmt_onlinetutor is invalid. Received: " + tag);
      }
      case  LAYOUT_FMTPAPERFOLLOWING: {
        if ("layout/fmt_paper_following_0".equals(tag)) {
          return new FmtPaperFollowingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fmt_paper_following is invalid. Received: " + tag);
      }
      case  LAYOUT_FMTPAPERLIST: {
        if ("layout/fmt_paper_list_0".equals(tag)) {
          return new FmtPaperListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fmt_paper_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FMTPAPERTAB: {
        if ("layout/fmt_paper_tab_0".equals(tag)) {
          return new FmtPaperTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fmt_paper_tab is invalid. Received: " + tag);
      }
      // This is the last case of this helper, local id 50.
      case  LAYOUT_FMTPUBLISHNEW: {
        if ("layout/fmt_publish_new_0".equals(tag)) {
          return new FmtPublishNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fmt_publish_new is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id that has no case above. Every id at or below 50 stored in
    // INTERNAL_LAYOUT_ID_LOOKUP has a case here: 45 ids and 45 cases. From getDataBinder, this
    // line is reached only if an id is added to the lookup without a matching case.
    return null;
  }

  /**
   * Overload for a layout whose root is made of several views. None of the layouts in this
   * table is handled in that form: it returns null even when the layout is known and the first
   * view carries a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gets null before any lookup is made, so views[0] below is always
    // inside the array.
    if(views == null || views.length == 0) {
      return null;
    }
    // A value of 0 here means the resource id is not in this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not examined.
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag throws here. Without this check the method
      // would return null for that layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Builds the binding for local ids 51 to 100, of which only 51 to 77 can occur. It uses the same
   * tag check and exception as internalGetViewDataBinding0. Its cases continue the name order from
   * where the first helper stopped: the remaining fmt_ layouts, then fragment_, item_, remind_ and
   * view_.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 51, the first id routed to this helper, because (51 - 1) / 50 = 1.
      case  LAYOUT_FMTQUESANALYSIS: {
        if ("layout/fmt_ques_analysis_0".equals(tag)) {
          return new FmtQuesAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fmt_ques_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_FMTRECORDING: {
        if ("layout/fmt_recording_0".equals(tag)) {
          return new FmtRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fmt_recording is invalid. Received: " + tag);
      }
      case  LAYOUT_FMTREVIEW: {
        if ("layout/fmt_review_0".equals(tag)) {
          return new FmtReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fmt_review is invalid. Received: " + tag);
      }
      case  LAYOUT_FMTSKILLCOMMENT: {
        if ("layout/fmt_skillcomment_0".equals(tag)) {
          return new FmtSkillcommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fmt_skillcomment is invalid. Received: " + tag);
      }
      case  LAYOUT_FMTSTUPROGRESS: {
        if ("layout/fmt_stu_progress_0".equals(tag)) {
          return new FmtStuProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fmt_stu_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FMTTUTOR: {
        if ("layout/fmt_tutor_0".equals(tag)) {
          return new FmtTutorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fmt_tutor is invalid. Received: " + tag);
      }
      // The fragment_ cases start here at local id 58.
      case  LAYOUT_FRAGMENTAIPREPARATION: {
        if ("layout/fragment_aipreparation_0".equals(tag)) {
          return new FragmentAipreparationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aipreparation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWAIPREPARATION: {
        if ("layout/fragment_new_aipreparation_0".equals(tag)) {
          return new FragmentNewAipreparationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_aipreparation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALCENTER: {
        if ("layout/fragment_personal_center_0".equals(tag)) {
          return new FragmentPersonalCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSKILLCOMMENT: {
        if ("layout/fragment_skill_comment_0".equals(tag)) {
          return new FragmentSkillCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_skill_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTVIEWTKTNEW: {
        if ("layout/fragment_st_view_tkt_new_0".equals(tag)) {
          return new FragmentStViewTktNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_st_view_tkt_new is invalid. Received: " + tag);
      }
      // Local id 65. The ids between the neighbouring cases are the gaps left in the constants, so
      // they never reach this switch.
      case  LAYOUT_ITEMANSWERSKILLCARD: {
        if ("layout/item_answer_skill_card_0".equals(tag)) {
          return new ItemAnswerSkillCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_answer_skill_card is invalid. Received: " + tag);
      }
      // Local id 74.
      case  LAYOUT_REMINDDIALOG: {
        if ("layout/remind_dialog_0".equals(tag)) {
          return new RemindDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remind_dialog is invalid. Received: " + tag);
      }
      // Local id 77, the highest id, stays in this helper because (77 - 1) / 50 = 1.
      case  LAYOUT_VIEWLIST: {
        if ("layout/view_list_0".equals(tag)) {
          return new ViewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list is invalid. Received: " + tag);
      }
    }
    // Every stored id from 51 to 77 has a case above: 14 ids and 14 cases. From getDataBinder,
    // this line is reached only if the lookup gains an id in that range without a case here.
    return null;
  }

  /**
   * Entry point for a layout inflated with a single root view. An unknown resource id gives a
   * local id of 0, skips the whole block and returns null, which means this mapper has no binding
   * for that layout. For a known id the root must carry a tag. The helper then checks that tag
   * against the expected string and builds the binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view only.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with RuntimeException, before any helper
      // runs. A tagged root with the wrong string fails later, inside the helper, with
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per helper method
      int versionOffset = (localizedLayoutId - 1) / 50;
      // Subtracting 1 before dividing keeps id 50 in group 0 and starts group 1 at 51: (50 - 1) /
      // 50 = 0 and (51 - 1) / 50 = 1. With 77 as the highest id, only groups 0 and 1 occur, so
      // there is no default case. A group of 2 or more would fall out of this switch and return
      // null.
      switch(versionOffset) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the resource id is not in this table, or when the group number has no case
    // above.
    return null;
  }

  /**
   * The reverse of the tag check: it maps a root tag string to its R.layout id through
   * InnerLayoutIdLookup. A null or unknown tag gives 0, the same value SparseIntArray returns on a
   * miss, so 0 means not found. The first read of InnerLayoutIdLookup.sKeys runs that nested
   * class's static initialiser, so the map is built on the first call and not when this class
   * loads.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this check get would still return null and the method
    // would still give 0. The check only skips the lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional expression unboxes the Integer. Without the null test, a tag missing from
    // the map would throw NullPointerException during unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR property id to its name through InnerBrLookup. Ids 0 to 5 are known: for example, 2
   * gives "model" and 0 gives "_all". Any other id, including a negative one, gets null from
   * SparseArray.get, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this one depends on, which here is only the base adapters mapper from the
   * data binding library, so the caller can consult it as well. Each call creates a new list and a
   * new mapper instance. The list capacity of 1 matches its single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is written out in full because its simple name is the same as this class's own
    // name, so it cannot be imported.
    result.add(new  androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested class, so under the language's class-initialisation rules it is
   * built only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 6 matches the six puts below. The ids rise from 0 in the ascending order of the
     * names, so "_all" comes first: '_' sorts before lowercase letters in ASCII.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0, "_all", is the name the data binding library uses for a change to every property at
      // once.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "model");
      sKeys.put(3, "presenter");
      sKeys.put(4, "title");
      sKeys.put(5, "vm");
    }
  }

  /**
   * Keys are the exact tag strings that the helpers compare against, and values are R.layout ids,
   * so this map inverts the equals checks in internalGetViewDataBinding0 and
   * internalGetViewDataBinding1. A key spelled differently from a helper's literal would break
   * only getLayoutId for that tag. Binding would still work.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With 59 entries and the default load factor of 0.75, a capacity of 77 rounds up to 128
     * buckets with a resize threshold of 96. All 59 puts therefore fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(77);

    static {
      // Each key ends in "_0", exactly as in the matching helper case, and each value is the same
      // R.layout constant used as a key in INTERNAL_LAYOUT_ID_LOOKUP. A later put with the same
      // key would replace this value.
      sKeys.put("layout/activity_add_classical_0", com.zenreren.znbkxx.teacher.R.layout.activity_add_classical);
      sKeys.put("layout/activity_analysis_0", com.zenreren.znbkxx.teacher.R.layout.activity_analysis);
      sKeys.put("layout/activity_answer_skill_comment_0", com.zenreren.znbkxx.teacher.R.layout.activity_answer_skill_comment);
      sKeys.put("layout/activity_check_score_0", com.zenreren.znbkxx.teacher.R.layout.activity_check_score);
      sKeys.put("layout/activity_classic_wrong_ques_0", com.zenreren.znbkxx.teacher.R.layout.activity_classic_wrong_ques);
      sKeys.put("layout/activity_composition_comment_0", com.zenreren.znbkxx.teacher.R.layout.activity_composition_comment);
      sKeys.put("layout/activity_expand_train_0", com.zenreren.znbkxx.teacher.R.layout.activity_expand_train);
      sKeys.put("layout/activity_help_0", com.zenreren.znbkxx.teacher.R.layout.activity_help);
      sKeys.put("layout/activity_homework_0", com.zenreren.znbkxx.teacher.R.layout.activity_homework);
      sKeys.put("layout/activity_main_0", com.zenreren.znbkxx.teacher.R.layout.activity_main);
      sKeys.put("layout/activity_message_0", com.zenreren.znbkxx.teacher.R.layout.activity_message);
      sKeys.put("layout/activity_new_paper_0", com.zenreren.znbkxx.teacher.R.layout.activity_new_paper);
      sKeys.put("layout/activity_oneonone_0", com.zenreren.znbkxx.teacher.R.layout.activity_oneonone);
      sKeys.put("layout/activity_paper_basic_0", com.zenreren.znbkxx.teacher.R.layout.activity_paper_basic);
      sKeys.put("layout/activity_paper_basic_review_0", com.zenreren.znbkxx.teacher.R.layout.activity_paper_basic_review);
      sKeys.put("layout/activity_paper_search_0", com.zenreren.znbkxx.teacher.R.layout.activity_paper_search);
      sKeys.put("layout/activity_publish_0", com.zenreren.znbkxx.teacher.R.layout.activity_publish);
      sKeys.put("layout/activity_score_rate_detail_0", com.zenreren.znbkxx.teacher.R.layout.activity_score_rate_detail);
      sKeys.put("layout/activity_search_histroy_0", com.zenreren.znbkxx.teacher.R.layout.activity_search_histroy);
      sKeys.put("layout/activity_show_list_zsd_0", com.zenreren.znbkxx.teacher.R.layout.activity_show_list_zsd);
      sKeys.put("layout/activity_simple_detail_player_0", com.zenreren.znbkxx.teacher.R.layout.activity_simple_detail_player);
      sKeys.put("layout/activity_splash_0", com.zenreren.znbkxx.teacher.R.layout.activity_splash);
      sKeys.put("layout/activity_studignosis_0", com.zenreren.znbkxx.teacher.R.layout.activity_studignosis);
      sKeys.put("layout/activity_study_analysis_0", com.zenreren.znbkxx.teacher.R.layout.activity_study_analysis);
      sKeys.put("layout/activity_study_analysis_stu_0", com.zenreren.znbkxx.teacher.R.layout.activity_study_analysis_stu);
      sKeys.put("layout/dialog_classical_0", com.zenreren.znbkxx.teacher.R.layout.dialog_classical);
      sKeys.put("layout/dialog_common_0", com.zenreren.znbkxx.teacher.R.layout.dialog_common);
      sKeys.put("layout/dialog_editdate_0", com.zenreren.znbkxx.teacher.R.layout.dialog_editdate);
      sKeys.put("layout/fmt_add_ques_0", com.zenreren.znbkxx.teacher.R.layout.fmt_add_ques);
      sKeys.put("layout/fmt_answer_detail_0", com.zenreren.znbkxx.teacher.R.layout.fmt_answer_detail);
      sKeys.put("layout/fmt_basic_review_0", com.zenreren.znbkxx.teacher.R.layout.fmt_basic_review);
      sKeys.put("layout/fmt_classical_0", com.zenreren.znbkxx.teacher.R.layout.fmt_classical);
      sKeys.put("layout/fmt_comment_1v1_0", com.zenreren.znbkxx.teacher.R.layout.fmt_comment_1v1);
      sKeys.put("layout/fmt_comment_cloze_selection_0", com.zenreren.znbkxx.teacher.R.layout.fmt_comment_cloze_selection);
      sKeys.put("layout/fmt_comment_listening_0", com.zenreren.znbkxx.teacher.R.layout.fmt_comment_listening);
      sKeys.put("layout/fmt_comments_0", com.zenreren.znbkxx.teacher.R.layout.fmt_comments);
      sKeys.put("layout/fmt_comments_detail_0", com.zenreren.znbkxx.teacher.R.layout.fmt_comments_detail);
      sKeys.put("layout/fmt_example_wrong_ques_0", com.zenreren.znbkxx.teacher.R.layout.fmt_example_wrong_ques);
      sKeys.put("layout/fmt_expand_train_0", com.zenreren.znbkxx.teacher.R.layout.fmt_expand_train);
      sKeys.put("layout/fmt_my_comment_0", com.zenreren.znbkxx.teacher.R.layout.fmt_my_comment);
      sKeys.put("layout/fmt_onlinetutor_0", com.zenreren.znbkxx.teacher.R.layout.fmt_onlinetutor);
      sKeys.put("layout/fmt_paper_following_0", com.zenreren.znbkxx.teacher.R.layout.fmt_paper_following);
      sKeys.put("layout/fmt_paper_list_0", com.zenreren.znbkxx.teacher.R.layout.fmt_paper_list);
      sKeys.put("layout/fmt_paper_tab_0", com.zenreren.znbkxx.teacher.R.layout.fmt_paper_tab);
      // fmt_publish_new and the entry after it sit on either side of the split between the
      // helpers, at local ids 50 and 51. This map has no such split, and for a HashMap the order
      // of the puts does not change any lookup.
      sKeys.put("layout/fmt_publish_new_0", com.zenreren.znbkxx.teacher.R.layout.fmt_publish_new);
      sKeys.put("layout/fmt_ques_analysis_0", com.zenreren.znbkxx.teacher.R.layout.fmt_ques_analysis);
      sKeys.put("layout/fmt_recording_0", com.zenreren.znbkxx.teacher.R.layout.fmt_recording);
      sKeys.put("layout/fmt_review_0", com.zenreren.znbkxx.teacher.R.layout.fmt_review);
      sKeys.put("layout/fmt_skillcomment_0", com.zenreren.znbkxx.teacher.R.layout.fmt_skillcomment);
      sKeys.put("layout/fmt_stu_progress_0", com.zenreren.znbkxx.teacher.R.layout.fmt_stu_progress);
      sKeys.put("layout/fmt_tutor_0", com.zenreren.znbkxx.teacher.R.layout.fmt_tutor);
      sKeys.put("layout/fragment_aipreparation_0", com.zenreren.znbkxx.teacher.R.layout.fragment_aipreparation);
      sKeys.put("layout/fragment_new_aipreparation_0", com.zenreren.znbkxx.teacher.R.layout.fragment_new_aipreparation);
      sKeys.put("layout/fragment_personal_center_0", com.zenreren.znbkxx.teacher.R.layout.fragment_personal_center);
      sKeys.put("layout/fragment_skill_comment_0", com.zenreren.znbkxx.teacher.R.layout.fragment_skill_comment);
      sKeys.put("layout/fragment_st_view_tkt_new_0", com.zenreren.znbkxx.teacher.R.layout.fragment_st_view_tkt_new);
      sKeys.put("layout/item_answer_skill_card_0", com.zenreren.znbkxx.teacher.R.layout.item_answer_skill_card);
      sKeys.put("layout/remind_dialog_0", com.zenreren.znbkxx.teacher.R.layout.remind_dialog);
      // This is the last entry, one for each LAYOUT_ constant. A layout bound above but missing
      // here would make getLayoutId return 0 for its tag.
      sKeys.put("layout/view_list_0", com.zenreren.znbkxx.teacher.R.layout.view_list);
    }
  }
}
