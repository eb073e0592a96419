/*
 * Shows knowledge cards for English words and phrases in an AlertDialog. Cards are fetched from a
 * server by code, converted into KlgCommonBean, sized for pad or phone, and can play or
 * pre-download pronunciation audio. A request runs openKlgDialog → getKlgConfig →
 * getVersionControl → one of two config calls that set KlgDbConstant.mediaUrl → a single or multi
 * card fetch → showKnowledgeCardDialog or showMoreKnowledgeCardDialog. One shared instance keeps
 * the current dialog, inflated view, card index, loading dialog, media manager and a click
 * timestamp used to debounce handlers. mediaUrl must be set before buidKlgCommonEntity runs, since
 * audio and image paths are prefixed with it.
 */
package com.zenreren.klgcourseware.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import com.alibaba.fastjson.JSON;
import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.zenreren.klgcourseware.R;
import com.zenreren.klgcourseware.api.KlgEnglishApi;
import com.zenreren.klgcourseware.api.PassTrainApi;
import com.zenreren.klgcourseware.entity.EnglishCardSource;
import com.zenreren.klgcourseware.entity.ExpressionAndUsageModel;
import com.zenreren.klgcourseware.entity.KlgApiResponse;
import com.zenreren.klgcourseware.entity.ObsConfigMsgBean;
import com.zenreren.klgcourseware.entity.ResourcePlatFormConfigure;
import com.zenreren.klgcourseware.entity.WordExplainModel;
import com.zenreren.klgcourseware.entity.bean.KlgCommonBean;
import com.zenreren.klgcourseware.entity.bean.KlgDbConstant;
import com.zenreren.klgcourseware.entity.passTrain.PassTrainResponce;
import com.zenreren.klgcourseware.entity.passTrain.WordBookRequestBean;
import com.zenreren.klgcourseware.ui.activity.KlgCourseWareMainActivity;
import com.zenreren.klgcourseware.ui.widget.VolumeAlignImageSpan;
import com.zenreren.klgcourseware.utils.KlgToolUtils;
import com.zenreren.klgcourseware.utils.KlgUrlEncodeUtils;
import com.zenreren.klgcourseware.utils.UniCodeUtils;
import com.zenreren.klgcourseware.utils.klog.KLog;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.RxApiManager;
import zenreren.com.net.retrofitrxjava.download.FileDownLoadObserver;
import zenreren.com.net.retrofitrxjava.download.HttpDownManager;
import zenreren.com.net.retrofitrxjava.network.Network;
import zenreren.com.net.retrofitrxjava.subscriber.NormalSubscriber;

/**
 * Shared controller that builds and fills the card dialog and handles its clicks. It is its own
 * OnClickListener, so arrows, audio rows, the "more" link and the extra close icon all go through
 * onClick.
 */
public class KlgCardDialogManager implements View.OnClickListener {


    /**
     * Single instance, created lazily by getInstance. All dialog state lives in instance fields,
     * so each caller shares the same current dialog, index and media player.
     */
    public static KlgCardDialogManager klgCardDialogManager;


    /**
     * Audio row views whose tags hold the URL to play. downloadPhonetic later replaces a tag with
     * a local file path, so a click plays the downloaded copy when one exists.
     */
    private LinearLayout ll_usPhonetic;
    /**
     * Speaker icons whose AnimationDrawable runs during playback. playSound compares against these
     * references to decide which icon to animate.
     */
    private ImageView img_usPhonetic;
    private LinearLayout ll_unPhonetic;
    private ImageView img_unPhonetic;
    private ImageView img_senPhonetic;
    /**
     * Navigation arrows for multi-card mode. Both tags hold the full card list, and onClick uses
     * that list to move between cards.
     */
    private ImageView img_arrorLeft, img_arrorRight;

    private KlgCardDialogManager() {
    }

    /**
     * Lazily creates the instance on the first call and returns that same object on every later
     * call.
     */
    public static KlgCardDialogManager getInstance() {
        if (klgCardDialogManager == null) {
            klgCardDialogManager = new KlgCardDialogManager();
        }
        return klgCardDialogManager;
    }




    /**
     * Holds whichever dialog was created last, either the card dialog or the no-details dialog.
     * Close buttons and the refetch path dismiss it through this field.
     */
    private AlertDialog klgCardDialog;
    /**
     * Time in milliseconds of the last accepted click or request, shared by every handler. Clicks
     * within 500 ms of it are ignored, and getKlgConfig ignores calls within 300 ms. Example: a
     * click at t=1000 is accepted, so a second click at t=1300 returns early.
     */
    private long time;
    /**
     * True while a card fetch is running, so repeated open calls return early. It is cleared when
     * the loading dialog, the card dialog or the no-details dialog is dismissed.
     */
    private boolean isLoad;
    protected LoadingDailog loadingDailog;
    private View inflate;
    private RelativeLayout ll_sentenceStructures;
    /**
     * Has two uses. During a multi-card fetch it counts finished responses. Once a card is shown
     * it is the index of the displayed card, which showKnowledgeCardDialog resets to 0.
     */
    private int currentKlgIndex;
    /**
     * Collects the beans from a multi-code fetch. It is created once and cleared at the start of
     * each multi-code request.
     */
    private List<KlgCommonBean> klgCommonBeanList;
    private KlgLocalMediaManager klgMediaManager;
    /**
     * Reason reported to KlgCardDismissListener: 0 for close, 1 for the custom button, 2 for the
     * retract or entry button. The save button sets it to -1 and reports 3 directly.
     */
    private int dissMissType;
    /**
     * Image span that draws and animates the speaker icon after the example sentence. It is
     * created once and then reset on each rebind with destoryVolumeImageSpan.
     */
    private VolumeAlignImageSpan centerAlignImageSpan;
    private CustomBtnClickListener mCustomBtnClickListener;
    private TextView tv_explain;
    private TextView tv_sentenceStructures;

    /**
     * Shorthand for the full overload with collection and note turned off and no custom button
     * name.
     */
    public void showKnowledgeCardDialog(final Context mContext, final KlgCommonBean klgCommonBean, boolean isRetractCard, boolean hasCustomBtn, KlgCardDismissListener listener) {
        showKnowledgeCardDialog(mContext, klgCommonBean, isRetractCard, hasCustomBtn, listener, false, false, "");
    }



    /**
     * Builds and shows one card dialog. It sizes the window and its head, scroll and bottom areas,
     * fills the content, then wires the close, retract, save and custom buttons. The dismiss
     * listener reports the reason and the shown card to the caller.
     */
    public void showKnowledgeCardDialog(final Context mContext, final KlgCommonBean klgCommonBean, boolean isRetractCard, boolean hasCustomBtn, KlgCardDismissListener listener, boolean isOpenCollection, boolean isOpenNote, String customBtnName) {
        // The VIP limit check comes first, so a limited user sees the train-again dialog and no
        // card state changes.
        if (KlgCourseWareManager.getVipLimitState(mContext)) {
            KlgCourseWareManager.getInstance().showTrainAgainDialog(mContext);
            return;
        }
        // Reset before the null check, so a later dismiss never reports a stale index or reason
        // from a previous card.
        currentKlgIndex = 0;
        dissMissType = 0;
        if (klgCommonBean == null) {
            showNoKlgDetailsDialog(mContext);
            return;
        }
        KLog.json(JSON.toJSONString(klgCommonBean));
        Log.e("aaaa", "json:" + JSON.toJSONString(klgCommonBean));
        // A retract card never shows the custom button, and it drops any stored custom button
        // listener as well.
        if (isRetractCard) {
            mCustomBtnClickListener = null;
            hasCustomBtn = false;
        }

        // Stored in a field, so arrow clicks in onClick can refill this same view with another
        // card.
        inflate = LayoutInflater.from(mContext).inflate(R.layout.klg_dialog_card_word, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.klg_NoBgColorStyle);
        builder.setView(inflate);
        klgCardDialog = builder.create();
        // The window attributes below are read and set after show(), on the window this dialog now
        // owns.
        klgCardDialog.show();
        Window window = klgCardDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width starts as the screen width and is capped below. Height is fixed, plus 50dp when
        // the collection row is shown.
        int widthInPx = KlgToolUtils.getWidthInPx(mContext);
        int pixelValue = KlgToolUtils.dip2px(mContext, 50);
        int maxWidth;
        int maxHeight;
        if (KlgToolUtils.isPad(mContext)) {
            maxWidth = KlgToolUtils.dip2px(mContext, 465);
            maxHeight = KlgToolUtils.dip2px(mContext, 333) + (isOpenCollection ? pixelValue : 0);
            if (widthInPx > maxWidth) {
                widthInPx = maxWidth;
            }
        } else {
            // Phone width keeps a 1092:953 ratio to the 317dp height. Example: if dip2px(317)
            // gives 634 px, maxWidth = 634*1092/953 = 726 by integer division, and a 1080 px
            // screen is capped to 726.
            maxWidth = KlgToolUtils.dip2px(mContext, 317) * 1092 / 953;
            // With collection on, the 50dp extra is added. At 634 px for 317dp that would give 634
            // + 100 = 734 px if dip2px scales 50dp to 100 px.
            maxHeight = KlgToolUtils.dip2px(mContext, 317) + (isOpenCollection ? pixelValue : 0);
            if (widthInPx > maxWidth) {
                widthInPx = maxWidth;
            }
        }
        attributes.height = maxHeight;
        attributes.width = widthInPx;
        attributes.dimAmount = 0.3f;
        window.setAttributes(attributes);

        //设置头部  p:400   317
        RelativeLayout rl_head = (RelativeLayout) inflate.findViewById(R.id.rl_head);
        ViewGroup.LayoutParams layoutParams = rl_head.getLayoutParams();
        if (KlgToolUtils.isPad(mContext)) {
            // Head, scroll and bottom heights are fractions of a base height: 65, 117 and 35 out
            // of 300 on pad, and 76, 140 and 38 out of 280 on phone.
            layoutParams.height = KlgToolUtils.dip2px(mContext, 400) * 65 / 300;
        } else {
            // Example with 634 px for 317dp: head = 634*76/280 = 172, scroll = 634*140/280 = 317,
            // bottom = 634*38/280 = 86. Together that is 575 px of the 634 px window.
            layoutParams.height = KlgToolUtils.dip2px(mContext, 317) * 76 / 280;
        }
        rl_head.setLayoutParams(layoutParams);

        //设置底部
        LinearLayout ll_bottom = (LinearLayout) inflate.findViewById(R.id.ll_bottom);
        ViewGroup.LayoutParams layoutParamsBottom = ll_bottom.getLayoutParams();
        if (KlgToolUtils.isPad(mContext)) {
            layoutParamsBottom.height = KlgToolUtils.dip2px(mContext, 400) * 35 / 300;
        } else {
            layoutParamsBottom.height = KlgToolUtils.dip2px(mContext, 317) * 38 / 280;
        }
        ll_bottom.setLayoutParams(layoutParamsBottom);

        NestedScrollView scrollView = (NestedScrollView) inflate.findViewById(R.id.scroll_view);
        ViewGroup.LayoutParams layoutParamsS = scrollView.getLayoutParams();
        if (KlgToolUtils.isPad(mContext)) {
            layoutParamsS.height = KlgToolUtils.dip2px(mContext, 400) * 117 / 300;
        } else {
            layoutParamsS.height = KlgToolUtils.dip2px(mContext, 317) * 140 / 280;
        }
        scrollView.setLayoutParams(layoutParamsS);

        // The content fillers run before the style setters. showWordMsgViewStyle reads the
        // visibility of tv_more, which showWordMoreMessageStyle sets, so swapping these calls
        // would change the meaning padding.
        showFayinStyle(mContext, klgCommonBean, inflate, isRetractCard);
        showWordMoreMessageStyle(mContext, klgCommonBean, inflate, isRetractCard);
        showFayinViewStyle(mContext, inflate);
        showWordMsgViewStyle(mContext, inflate);


        // Retract and collection cards use the background without a close area, which matches the
        // close icon being disabled for them below.
        inflate.findViewById(R.id.ll_klg_card).setBackgroundResource(isRetractCard || isOpenCollection ? R.drawable.klg_icon_klg_card_no_close_bg : R.drawable.klg_icon_klg_card_bg);
        TextView tv_entryCourse = (TextView) inflate.findViewById(R.id.tv_retract_card);
        img_arrorLeft = (ImageView) inflate.findViewById(R.id.img_arror_left);
        img_arrorRight = (ImageView) inflate.findViewById(R.id.img_arror_right);
        img_arrorLeft.setOnClickListener(this);
        img_arrorRight.setOnClickListener(this);
        // One view serves two roles: "retract" for retract cards, and "enter courseware"
        // otherwise. Its click handler is set in showFayinStyle.
        tv_entryCourse.setText(isRetractCard ? R.string.klg_retract_card : R.string.klg_courseware_study);
        // A bean flagged to hide the button, for example one with no meaning text from the
        // cardPosition overload, loses both the button and its divider.
        if (klgCommonBean.isHideBtn()) {
            //隐藏收起
            tv_entryCourse.setVisibility(View.GONE);
            inflate.findViewById(R.id.view_divider_right).setVisibility(View.GONE);
        } else {

            tv_entryCourse.setVisibility(View.VISIBLE);
            inflate.findViewById(R.id.view_divider_right).setVisibility(View.VISIBLE);
        }
        tv_entryCourse.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(isRetractCard ? R.mipmap.klg_icon_retract_card : R.mipmap.klg_icon_entry_courseware), null, null, null);

        // The close icon does nothing for retract or collection cards. Those cards close through
        // other buttons or img_close_x.
        inflate.findViewById(R.id.img_close).setEnabled(!isRetractCard && !isOpenCollection);
        inflate.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (System.currentTimeMillis() - time < 500) {
                    return;
                }
                time = System.currentTimeMillis();
                dissMissType = 0;
                if (klgCardDialog != null && klgCardDialog.isShowing()) {
                    klgCardDialog.dismiss();
                }
            }
        });
        // The right arrow's tag holds the card list in multi-card mode. The dismiss and save
        // handlers read it to report the card on screen, not the first one.
        final ImageView arrowRight = img_arrorRight;
        klgCardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The dismiss handler clears the loading flag and reports to the listener. It
                // pauses audio but does not release the media manager, so the player is reused by
                // the next card.
                isLoad = false;
                if (listener != null) {
                    List<KlgCommonBean> shownList = (List<KlgCommonBean>) arrowRight.getTag();
                    // The index check guards the list lookup. With no list, as in single-card
                    // mode, the bean the dialog was opened with is reported.
                    if (shownList != null && currentKlgIndex < shownList.size()) {
                        listener.onCardDismiss(dissMissType, currentKlgIndex, shownList.get(currentKlgIndex), null);
                    } else {
                        listener.onCardDismiss(dissMissType, currentKlgIndex, klgCommonBean, null);
                    }

                }
                if (klgMediaManager != null) {
                    klgMediaManager.pause();
                }
                if (loadingDailog != null && loadingDailog.isShowing()) {
                    loadingDailog.dismiss();
                }
            }
        });

        // The extra button area appears when any of the three options is on. A non-empty
        // customBtnName replaces the whole note and collection setup below, so the save icon is
        // not configured in that case.
        if (hasCustomBtn || isOpenCollection || isOpenNote) {
            inflate.findViewById(R.id.view_add_restudy_weight).setVisibility(View.VISIBLE);
            TextView textView = (TextView) inflate.findViewById(R.id.tv_add_study);
            if (!TextUtils.isEmpty(customBtnName)) {
                textView.setText(customBtnName);
            } else {
                if (isOpenNote) {
                    textView.setText(R.string.klg_make_note);
                    textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.klg_icon_make_note), null, null, null);
                }
                if (isOpenCollection) {
                    ImageView img_save = (ImageView) inflate.findViewById(R.id.img_save);
                    img_save.setVisibility(View.VISIBLE);
                    // The save icon does not dismiss the dialog. It reports type 3 with a callback
                    // the listener can use to switch the icon: state 1 shows blue, any other value
                    // white.
                    img_save.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (System.currentTimeMillis() - time < 500) {
                                return;
                            }
                            time = System.currentTimeMillis();
                            // -1 is left in dissMissType. If the dialog is then closed by another
                            // path, that path sets its own value first.
                            dissMissType = -1;
                            if (listener != null) {
                                KlgCollectionWordCallBack collectionWordCallBack = new KlgCollectionWordCallBack() {
                                    @Override
                                    public void updateCollectionState(int state) {
                                        if (img_save != null) {
                                            img_save.setImageResource(state == 1 ? R.mipmap.klg_icon_save_blue : R.mipmap.klg_icon_save_white);
                                        }
                                    }
                                };
                                List<KlgCommonBean> shownList = (List<KlgCommonBean>) arrowRight.getTag();
                                if (shownList != null && currentKlgIndex < shownList.size()) {
                                    listener.onCardDismiss(2 + 1, currentKlgIndex, shownList.get(currentKlgIndex), collectionWordCallBack);
                                } else {
                                    listener.onCardDismiss(2 + 1, currentKlgIndex, klgCommonBean, collectionWordCallBack);
                                }
                            }
                        }
                    });

                    // Initial icon: 0 gives white and any other value blue. This differs from
                    // updateCollectionState, which shows blue only for exactly 1.
                    img_save.setImageResource(klgCommonBean.getIsCollectWord() == 0 ? R.mipmap.klg_icon_save_white : R.mipmap.klg_icon_save_blue);

                    inflate.findViewById(R.id.img_close_x).setOnClickListener(this);
                    TextView textView1 = (TextView) inflate.findViewById(R.id.tv_klg_name);
                    // Keeps the card name from running under the save icon by placing it left of
                    // img_save.
                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) textView1.getLayoutParams();
                    layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams1.addRule(RelativeLayout.LEFT_OF, R.id.img_save);
                }

            }
            inflate.findViewById(R.id.tv_add_study).setVisibility(View.VISIBLE);
            // The custom button dismisses first with reason 1, so the dismiss listener fires
            // before onCustomBtnClick receives the original bean.
            inflate.findViewById(R.id.tv_add_study).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (System.currentTimeMillis() - time < 500) {
                        return;
                    }
                    time = System.currentTimeMillis();
                    dissMissType = 1;
                    if (klgCardDialog != null && klgCardDialog.isShowing()) {
                        klgCardDialog.dismiss();
                    }
                    if (mCustomBtnClickListener != null) {
                        mCustomBtnClickListener.onCustomBtnClick(klgCommonBean, view);
                    }
                }
            });
        }
        // Stops any speaker animation left running from a previous card.
        controlImgAnimation(false, false, false);

    }


    /**
     * Opens the first card and turns on arrow navigation when there is more than one card.
     * hasCustomBtn is passed on as false whatever the caller gives. An empty or null list shows
     * the no-details dialog.
     */
    public void showMoreKnowledgeCardDialog(final Context mContext, List<KlgCommonBean> klgCommonBeans, boolean isRetractCard, boolean hasCustomBtn, KlgCardDismissListener listener) {
        if (KlgCourseWareManager.getVipLimitState(mContext)) {
            KlgCourseWareManager.getInstance().showTrainAgainDialog(mContext);
            return;
        }
        if (klgCommonBeans != null && klgCommonBeans.size() > 0) {
            KlgCommonBean klgCommonBean = klgCommonBeans.get(0);
            showKnowledgeCardDialog(mContext, klgCommonBean, isRetractCard, false, listener, false, false, "");
            // The arrow fields are reassigned inside showKnowledgeCardDialog, so these calls must
            // come after it. The left arrow starts hidden because index 0 is shown.
            if (klgCommonBeans.size() == 1) {
                img_arrorLeft.setVisibility(View.INVISIBLE);
                img_arrorRight.setVisibility(View.INVISIBLE);
            } else {
                img_arrorLeft.setVisibility(View.INVISIBLE);
                img_arrorRight.setVisibility(View.VISIBLE);
                // Both arrows carry the list in their tags. onClick reads it from whichever arrow
                // was pressed.
                img_arrorLeft.setTag(klgCommonBeans);
                img_arrorRight.setTag(klgCommonBeans);
            }

        } else {
            showNoKlgDetailsDialog(mContext);
        }
    }

    /**
     * Same as the overload above, but it keeps hasCustomBtn and the collection and note options.
     * It also closes any open card first, since the multi-code fetch reaches here with a dialog
     * possibly still showing.
     */
    public void showMoreKnowledgeCardDialog(final Context mContext, List<KlgCommonBean> klgCommonBeans, boolean isRetractCard, boolean hasCustomBtn, KlgCardDismissListener listener, boolean isOpenCollection, boolean isOpenNote) {
        if (KlgCourseWareManager.getVipLimitState(mContext)) {
            KlgCourseWareManager.getInstance().showTrainAgainDialog(mContext);
            return;
        }
        if (klgCardDialog != null && klgCardDialog.isShowing()) {
            klgCardDialog.dismiss();
        }
        if (klgCommonBeans != null && klgCommonBeans.size() > 0) {
            KlgCommonBean klgCommonBean = klgCommonBeans.get(0);
            showKnowledgeCardDialog(mContext, klgCommonBean, isRetractCard, hasCustomBtn, listener, isOpenCollection, isOpenNote, "");
            if (klgCommonBeans.size() == 1) {
                img_arrorLeft.setVisibility(View.INVISIBLE);
                img_arrorRight.setVisibility(View.INVISIBLE);
            } else {
                img_arrorLeft.setVisibility(View.INVISIBLE);
                img_arrorRight.setVisibility(View.VISIBLE);
                img_arrorLeft.setTag(klgCommonBeans);
                img_arrorRight.setTag(klgCommonBeans);
            }

        } else {
            showNoKlgDetailsDialog(mContext);
        }
    }

    /**
     * When cardPosition is 0, it prepares raw beans before showing them: voice paths are prefixed
     * with the media URL and meaning text is normalised. Other positions pass the beans through
     * unchanged.
     */
    public void showMoreKnowledgeCardDialog(final Context mContext, List<KlgCommonBean> klgCommonBeans, boolean isRetractCard, boolean hasCustomBtn, int cardPosition, KlgCardDismissListener listener) {
        if (klgCommonBeans != null && cardPosition == 0) {
            for (KlgCommonBean bean : klgCommonBeans) {
                if (!TextUtils.isEmpty(bean.getUn_voice())) {
                    bean.setUn_voice(KlgCourseWareManager.getMediaUrl(mContext) + bean.getUn_voice());
                }
                if (!TextUtils.isEmpty(bean.getUs_voice())) {
                    bean.setUs_voice(KlgCourseWareManager.getMediaUrl(mContext) + bean.getUs_voice());
                }
                // A missing meaning gets a placeholder text and hides the retract or entry button.
                // Otherwise the HTML is converted to plain text and trimmed.
                if (TextUtils.isEmpty(bean.getExplain())) {
                    bean.setExplain(mContext.getString(R.string.klg_no_meaning));
                    bean.setHideBtn(true); //没有释义不能收起
                } else {
                    bean.setExplain(Html.fromHtml(bean.getExplain()).toString().trim()); //转换html
                }
            }
        }
        showMoreKnowledgeCardDialog(mContext, klgCommonBeans, isRetractCard, hasCustomBtn, listener);
    }




    /**
     * Fills the card name and the two phonetic rows, and makes rows with audio clickable. It also
     * sets the retract or entry handler. Arrow navigation calls it again on the same view with a
     * different bean.
     */
    private void showFayinStyle(final Context mContext, final KlgCommonBean klgCommonBean, View inflate, final boolean isRetractCard) {
        TextView tv_word_name = (TextView) inflate.findViewById(R.id.tv_klg_name);
        tv_word_name.setText(klgCommonBean.getKlgName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tv_word_name.setLetterSpacing(0.04f);
        }
        // The whole pronunciation bar is hidden only when both phonetics and both voice URLs are
        // empty.
        if (TextUtils.isEmpty(klgCommonBean.getUn_phonetic()) && TextUtils.isEmpty(klgCommonBean.getUs_phonetic()) && TextUtils.isEmpty(klgCommonBean.getUn_voice()) && TextUtils.isEmpty(klgCommonBean.getUs_voice())) {
            //都没有音标，隐藏发音栏
            inflate.findViewById(R.id.ll_fayin).setVisibility(View.GONE);
        } else {
            // A row is kept if it has either a phonetic or a voice URL. Without a phonetic it
            // shows only the label.
            if (TextUtils.isEmpty(klgCommonBean.getUn_phonetic()) && TextUtils.isEmpty(klgCommonBean.getUn_voice())) {
                inflate.findViewById(R.id.ll_un_phonetic).setVisibility(View.GONE);
            } else {
                TextView textView = (TextView) inflate.findViewById(R.id.tv_un_phonetic);
                // If the asset font cannot be loaded, the exception is swallowed and the TextView
                // keeps its current typeface.
                try {
                    Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "klg_droid_sans_bold.ttf");
                    textView.setTypeface(typeface);
                } catch (Exception e) {
                }

                if (TextUtils.isEmpty(klgCommonBean.getUn_phonetic())) {
                    textView.setText(mContext.getString(R.string.klg_un));
                } else {
                    textView.setText(mContext.getString(R.string.klg_un) + " " + klgCommonBean.getUn_phonetic());
                }
                if (!TextUtils.isEmpty(klgCommonBean.getUn_voice())) {
                    // The tag holds the voice URL that onClick passes to playSound. Without a URL,
                    // the speaker icon is hidden and no click listener is set.
                    inflate.findViewById(R.id.ll_un_phonetic).setTag(klgCommonBean.getUn_voice());
                    ll_unPhonetic = (LinearLayout) inflate.findViewById(R.id.ll_un_phonetic);
                    ll_unPhonetic.setOnClickListener(this);
                } else {
                    inflate.findViewById(R.id.img_un_phonetic).setVisibility(View.GONE);
                }
            }

            if (TextUtils.isEmpty(klgCommonBean.getUs_phonetic()) && TextUtils.isEmpty(klgCommonBean.getUs_voice())) {
                inflate.findViewById(R.id.ll_us_phonetic).setVisibility(View.GONE);
            } else {
                TextView textView = (TextView) inflate.findViewById(R.id.tv_us_phonetic);
                if (TextUtils.isEmpty(klgCommonBean.getUs_phonetic())) {
                    textView.setText(mContext.getString(R.string.klg_us));
                } else {
                    textView.setText(mContext.getString(R.string.klg_us) + " " + klgCommonBean.getUs_phonetic());
                }
                try {
                    Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "klg_droid_sans_bold.ttf");
                    textView.setTypeface(typeface);
                } catch (Exception e) {
                }
                if (!TextUtils.isEmpty(klgCommonBean.getUs_voice())) {
                    ll_usPhonetic = (LinearLayout) inflate.findViewById(R.id.ll_us_phonetic);
                    ll_usPhonetic.setTag(klgCommonBean.getUs_voice());
                    ll_usPhonetic.setOnClickListener(this);
                } else {
                    inflate.findViewById(R.id.img_us_phonetic).setVisibility(View.GONE);
                }
            }
        }
        // Dismisses with reason 2. For a retract card that is all it does. Otherwise it checks the
        // VIP limit again and opens the courseware screen for this card's code.
        TextView tv_retract = (TextView) inflate.findViewById(R.id.tv_retract_card);
        tv_retract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (System.currentTimeMillis() - time < 500) {
                    return;
                }
                time = System.currentTimeMillis();
                dissMissType = 2;
                if (klgCardDialog != null && klgCardDialog.isShowing()) {
                    klgCardDialog.dismiss();
                }

                if (!isRetractCard) {
                    if (KlgCourseWareManager.getVipLimitState(mContext)) {
                        KlgCourseWareManager.getInstance().showTrainAgainDialog(mContext);
                        return;
                    }
                    KlgCourseWareMainActivity.launch(mContext, klgCommonBean.getKlgCode(), true);
                }


            }
        });
    }

    /**
     * Fills the meaning, sentence pattern, usage and example sentence sections, or hides each one
     * that is empty. ESP cards show a picture instead of the example sentence. It also starts
     * audio pre-downloads unless this is a retract card.
     */
    private void showWordMoreMessageStyle(Context mContext, KlgCommonBean klgCommonBean, View inflate, boolean retractCard) {


        //释义
        if (klgCommonBean.getExplain() != null && !TextUtils.isEmpty(klgCommonBean.getExplain()) && !TextUtils.equals("null", klgCommonBean.getExplain())) {
            Log.e("aaaaaa", "释义：" + klgCommonBean.getExplain());

            tv_explain = (TextView) inflate.findViewById(R.id.tv_meaning);
            tv_explain.setVisibility(View.VISIBLE);
            tv_explain.setText(klgCommonBean.getExplain());
            // With more than five meanings, buidKlgCommonEntity builds a five-item short text. The
            // "more" link keeps the full text in its tag and swaps it in when clicked.
            if (klgCommonBean.isShowMoreMeaning() && !TextUtils.isEmpty(klgCommonBean.getShortExplan())) {
                tv_explain.setText(klgCommonBean.getShortExplan());
                inflate.findViewById(R.id.tv_more).setVisibility(View.VISIBLE);
                inflate.findViewById(R.id.tv_more).setTag(klgCommonBean.getExplain());
                inflate.findViewById(R.id.tv_more).setOnClickListener(this);

            } else {

                tv_explain.setText(klgCommonBean.getExplain());
                inflate.findViewById(R.id.tv_more).setVisibility(View.GONE);
            }

        } else {
            inflate.findViewById(R.id.tv_meaning_explain).setVisibility(View.GONE);
            inflate.findViewById(R.id.tv_meaning).setVisibility(View.GONE);
        }

        //句型
        if (klgCommonBean.getParaphrase() != null && !TextUtils.isEmpty(klgCommonBean.getParaphrase()) && !TextUtils.equals("null", klgCommonBean.getParaphrase())) {
            Log.e("aaaaaa", "句型：" + klgCommonBean.getParaphrase());
            TextView textView = (TextView) inflate.findViewById(R.id.tv_sentence_pattern);
            textView.setText(klgCommonBean.getParaphrase());
        } else {
            inflate.findViewById(R.id.tv_sentence_pattern_explain).setVisibility(View.GONE);
            inflate.findViewById(R.id.tv_sentence_pattern).setVisibility(View.GONE);
        }


        if (TextUtils.isEmpty(klgCommonBean.getUsage())) {

            inflate.findViewById(R.id.tv_usage_analysis_explain).setVisibility(View.GONE);
            inflate.findViewById(R.id.tv_usage_analysis).setVisibility(View.GONE);
        } else {
            Log.e("aaaaaa", "用法：" + klgCommonBean.getUsage());
            TextView textView = (TextView) inflate.findViewById(R.id.tv_usage_analysis);
            textView.setText(klgCommonBean.getUsage());
        }


        if (TextUtils.isEmpty(klgCommonBean.getClassicSen())) {
            inflate.findViewById(R.id.tv_sentence_structures_explain).setVisibility(View.GONE);
            inflate.findViewById(R.id.ll_sentence_structures).setVisibility(View.GONE);
        } else {
            inflate.findViewById(R.id.ll_sentence_structures).setVisibility(View.VISIBLE);
            tv_sentenceStructures = (TextView) inflate.findViewById(R.id.tv_sentence_structures);
            TextView textView_chinese = (TextView) inflate.findViewById(R.id.tv_sentence_structures_chinese);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            // The sentence HTML is parsed after its highlight colour is swapped, so the font tags
            // added by buildNewClassicSenString render in the second colour.
            SpannableString spannableString = new SpannableString(Html.fromHtml(klgCommonBean.getClassicSen().replace("font color=\'#0077f0\'", "font color=\'#64a9d0\'")));
            stringBuilder.append(spannableString);
            textView_chinese.setText(klgCommonBean.getClassicTrain());

            // With a sentence audio URL, the row becomes clickable and its tag holds the URL,
            // which downloadPhonetic may later replace with a file path.
            if (!TextUtils.isEmpty(klgCommonBean.getClassicVoice())) { //有地址
                ll_sentenceStructures = (RelativeLayout) inflate.findViewById(R.id.ll_sentence_structures);
                inflate.findViewById(R.id.ll_sentence_structures).setTag(klgCommonBean.getClassicVoice());
                inflate.findViewById(R.id.ll_sentence_structures).setOnClickListener(this);
                // The span covers positions 2 to 5, the three characters after the two leading
                // spaces, so they draw as the speaker bitmap with a gap before it.
                SpannableString spannableString1 = new SpannableString("  lpl");
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.klg_volume_cyan_4);


                // The span is reused across cards and rebinds. Resetting it on the previous
                // TextView before reuse stops an animation still tied to the old text.
                if (centerAlignImageSpan == null) {
                    centerAlignImageSpan = new VolumeAlignImageSpan(mContext, bitmap);
                } else {
                    centerAlignImageSpan.destoryVolumeImageSpan(tv_sentenceStructures);
                }
                spannableString1.setSpan(centerAlignImageSpan, 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                stringBuilder.append(spannableString1);

                //插入透明文字，让两spannable对齐
                SpannableString spannableString3 = new SpannableString("1");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.TRANSPARENT);
                spannableString3.setSpan(foregroundColorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.append(spannableString3);
            }

            tv_sentenceStructures.setText(stringBuilder);

        }


        // For ESP cards, classicSen holds an image path, not a sentence. The example sentence row
        // is hidden and the picture is shown when that path is set.
        if (TextUtils.equals("ESP", klgCommonBean.getKlgType())) {
            inflate.findViewById(R.id.ll_sentence_structures).setVisibility(View.GONE);  //通篇写作隐藏掉
            if (!TextUtils.isEmpty(klgCommonBean.getClassicSen())) {
                ViewStub viewStub = (ViewStub) inflate.findViewById(R.id.viewstub_train_picture);
                // After its first inflate, the ViewStub is gone from the hierarchy and
                // findViewById returns null. Later rebinds then reuse the already inflated
                // img_picture.
                if (viewStub != null) {
                    viewStub.inflate();
                    inflate.findViewById(R.id.tv_picture_explain).setVisibility(View.GONE);
                    ImageView img_picture = (ImageView) inflate.findViewById(R.id.img_picture);
                    Glide.with(mContext).asBitmap().load(KlgDbConstant.mediaUrl + klgCommonBean.getClassicSen()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The image is shown 180dp wide, with height scaled to keep its aspect
                            // ratio. Example: a 600x400 bitmap with setWidth 360 px gives
                            // viewHeight = 400*360/600 = 240.
                            int picWidth = resource.getWidth();
                            int picHeight = resource.getHeight();
                            int setWidth = KlgToolUtils.dip2px(mContext, 180);
                            int viewHeight = picHeight * setWidth / picWidth;
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(setWidth, viewHeight);
                            img_picture.setLayoutParams(layoutParams);
                            img_picture.setImageBitmap(resource);
                        }
                    });
                }
                inflate.findViewById(R.id.img_picture).setVisibility(View.VISIBLE);
            }

        } else {
            if (inflate.findViewById(R.id.img_picture) != null)
                inflate.findViewById(R.id.img_picture).setVisibility(View.GONE);
            // Sentence audio is pre-downloaded only for non-ESP cards. The !retractCard flag turns
            // all three downloads off for retract cards.
            downloadPhonetic(mContext, klgCommonBean.getClassicVoice(), 2, !retractCard);
        }
        downloadPhonetic(mContext, klgCommonBean.getUs_voice(), 0, !retractCard);
        downloadPhonetic(mContext, klgCommonBean.getUn_voice(), 1, !retractCard);


    }

    /**
     * Sets the phonetic text colour and size (15 on pad, 13 on phone) and a 5dp gap to the right
     * of both speaker icons. It also stores the icon views used by playSound and the animation
     * control.
     */
    private void showFayinViewStyle(Context context, View view) {
        TextView textView_us = (TextView) view.findViewById(R.id.tv_us_phonetic);
        TextView textView_un = (TextView) view.findViewById(R.id.tv_un_phonetic);
        textView_un.setTextColor(Color.parseColor("#dce6fd"));
        textView_us.setTextColor(Color.parseColor("#dce6fd"));
        int textSize = KlgToolUtils.isPad(context) ? 15 : 13;
        textView_un.setTextSize(textSize);
        textView_us.setTextSize(textSize);

        img_usPhonetic = (ImageView) view.findViewById(R.id.img_us_phonetic);
        img_unPhonetic = (ImageView) view.findViewById(R.id.img_un_phonetic);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img_unPhonetic.getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) img_usPhonetic.getLayoutParams();
        int rightMagin = KlgToolUtils.dip2px(context, 5);
        layoutParams.rightMargin = rightMagin;
        layoutParams2.rightMargin = rightMagin;
        img_unPhonetic.setLayoutParams(layoutParams);
        img_usPhonetic.setLayoutParams(layoutParams2);
    }

    /**
     * Applies the body text styling and hides the section header labels. The sentence speaker
     * ImageView is hidden too, so its animation is skipped by volumeAnimationControl and only the
     * span animates.
     */
    private void showWordMsgViewStyle(Context context, View inflate) {

        inflate.findViewById(R.id.tv_meaning_explain).setVisibility(View.GONE);
        inflate.findViewById(R.id.tv_sentence_pattern_explain).setVisibility(View.GONE);
        inflate.findViewById(R.id.tv_usage_analysis_explain).setVisibility(View.GONE);
        inflate.findViewById(R.id.tv_sentence_structures_explain).setVisibility(View.GONE);
        img_senPhonetic = (ImageView) inflate.findViewById(R.id.img_sentence_strutures);
        img_senPhonetic.setVisibility(View.GONE);
        int topAndBottom = KlgToolUtils.dip2px(context, 18);
        int bottomSmall = KlgToolUtils.dip2px(context, 6);

        int textSize = KlgToolUtils.isPad(context) ? 18 : 14;
        TextView tv_more = inflate.findViewById(R.id.tv_more);
        tv_more.setPadding(0,0,0, bottomSmall);
        tv_more.setTextSize(textSize);
        TextView tv_meaning = inflate.findViewById(R.id.tv_meaning);
        // Meaning gets no bottom padding when the "more" link is visible beneath it, since that
        // link carries its own bottom padding.
        tv_meaning.setPadding(0, topAndBottom, 0, tv_more.getVisibility() == View.VISIBLE ? 0: bottomSmall);
        tv_meaning.setTextColor(Color.parseColor("#333333"));
        tv_meaning.setTextSize(textSize);

        TextView tv_SentencePattern = inflate.findViewById(R.id.tv_sentence_pattern);
        tv_SentencePattern.setPadding(0, topAndBottom, 0, bottomSmall);
        tv_SentencePattern.setTextColor(Color.parseColor("#333333"));
        tv_SentencePattern.setTextSize(textSize);


        TextView tv_UsageAnalysis = inflate.findViewById(R.id.tv_usage_analysis);
        tv_UsageAnalysis.setPadding(0, topAndBottom, 0, bottomSmall);
        tv_UsageAnalysis.setTextColor(Color.parseColor("#333333"));
        tv_UsageAnalysis.setTextSize(textSize);

        TextView tv_sentenceStructures = (TextView) inflate.findViewById(R.id.tv_sentence_structures);
        tv_sentenceStructures.setTextColor(Color.parseColor("#333333"));
        tv_sentenceStructures.setTextSize(textSize);

        TextView tv_sentenceStructuresChinese = (TextView) inflate.findViewById(R.id.tv_sentence_structures_chinese);
        tv_sentenceStructuresChinese.setTextColor(Color.parseColor("#575757"));
        tv_sentenceStructuresChinese.setTextSize(textSize);

        RelativeLayout ll_klStrututres = (RelativeLayout) inflate.findViewById(R.id.ll_sentence_structures);
        ll_klStrututres.setPadding(0, topAndBottom, 0, bottomSmall);

        LinearLayout ll_wordMsgDetails = (LinearLayout) inflate.findViewById(R.id.ll_word_msg_details);
        int padding = KlgToolUtils.dip2px(context, 10);
        // Right padding is twice the left padding, 10dp on the left and 20dp on the right.
        ll_wordMsgDetails.setPadding(padding, 0, padding * 2, 0);


    }

    /**
     * Sets the save icon after arrow navigation: exactly 1 shows blue, anything else white. The
     * icon is set even when the collection row is hidden.
     */
    private void updateCollectionState(Context context, KlgCommonBean klgCommonBean, View view) {
        ImageView img_save = (ImageView) view.findViewById(R.id.img_save);

        img_save.setImageResource(klgCommonBean.getIsCollectWord() == 1 ? R.mipmap.klg_icon_save_blue : R.mipmap.klg_icon_save_white);
    }

    /**
     * Handles audio rows, the "more" link, the arrows and the extra close icon, under the shared
     * 500 ms debounce. Audio rows play whatever path their tag holds at click time.
     */
    @Override
    public void onClick(View view) {
        if (System.currentTimeMillis() - time < 500) {
            return;
        }
        time = System.currentTimeMillis();
        Log.e("aaaaaaa", "brand:" + Build.BRAND);
        if (view.getId() == R.id.ll_un_phonetic) {
            playSound((String) view.getTag(), img_unPhonetic);
        } else if (view.getId() == R.id.ll_us_phonetic) {
            playSound((String) view.getTag(), img_usPhonetic);
        } else if (view.getId() == R.id.ll_sentence_structures) {
            playSound((String) view.getTag(), img_senPhonetic);
        } else if (view.getId() == R.id.tv_more) {
            // The link hides itself and the meaning switches to the full text stored in its tag.
            // The short text is not restored until the card is rebound.
            view.setVisibility(View.GONE);
            String tag = (String) view.getTag();

            if (tv_explain != null) {
                tv_explain.setText(tag);
            }

        } else if (view.getId() == R.id.img_arror_left) {

            List<KlgCommonBean> knowledgeCardMsgBeans = (List<KlgCommonBean>) view.getTag();

            if (knowledgeCardMsgBeans == null) {
                return;
            }
            // Hides the left arrow when moving from index 1 back to 0. Example with 3 cards: at
            // index 1, a left click makes index 0, hides left and shows right.
            if (currentKlgIndex == 1)
                view.setVisibility(View.INVISIBLE);  //回到第一个时隐藏向左的箭头
            img_arrorRight.setVisibility(View.VISIBLE);
            currentKlgIndex--;
            if (inflate != null) {
                // Rebinds the same inflated view with retract set to false, so the new card's
                // audio is pre-downloaded. Pausing afterwards stops the previous card's playback
                // and animation.
                showFayinStyle(view.getContext(), knowledgeCardMsgBeans.get(currentKlgIndex), inflate, false);
                showWordMoreMessageStyle(view.getContext(), knowledgeCardMsgBeans.get(currentKlgIndex), inflate, false);
                updateCollectionState(view.getContext(), knowledgeCardMsgBeans.get(currentKlgIndex), inflate);
            }
            pause();

        } else if (view.getId() == R.id.img_arror_right) {
            List<KlgCommonBean> knowledgeCardMsgBeans = (List<KlgCommonBean>) view.getTag();
            if (knowledgeCardMsgBeans == null) {
                return;
            }
            // Checked before the increment: at size-2, the next card is the last, so the right
            // arrow hides. Example with 3 cards: at index 1, a right click makes index 2 and hides
            // right.
            if (currentKlgIndex == knowledgeCardMsgBeans.size() - 2)
                view.setVisibility(View.INVISIBLE);
            img_arrorLeft.setVisibility(View.VISIBLE);  //显示向左的箭头
            currentKlgIndex++;
            if (inflate != null) {
                showFayinStyle(view.getContext(), knowledgeCardMsgBeans.get(currentKlgIndex), inflate, false);
                showWordMoreMessageStyle(view.getContext(), knowledgeCardMsgBeans.get(currentKlgIndex), inflate, false);
                updateCollectionState(view.getContext(), knowledgeCardMsgBeans.get(currentKlgIndex), inflate);
            }

            pause();
        } else if (view.getId() == R.id.img_save) {

        } else if (view.getId() == R.id.img_close_x) {

            // Extra close icon used with the collection layout. It closes with reason 0, like the
            // main close icon.
            dissMissType = 0;
            if (klgCardDialog != null && klgCardDialog.isShowing()) {
                klgCardDialog.dismiss();
            }
        }
    }

    /**
     * Plays one audio URL or file path and animates the icon passed in while it plays. The media
     * manager is created on first use with the icon's context and reused until released.
     */
    private void playSound(String url, ImageView img) {
        Log.e("aaaaa", "playSound url:" + url);

        if (klgMediaManager == null)
            klgMediaManager = new KlgLocalMediaManager(img.getContext());
        // Stops every animation before loading, so only the new source's icon animates once it is
        // prepared.
        controlImgAnimation(false, false, false);
        klgMediaManager.setUpMedia(KlgUrlEncodeUtils.urlencodChange(url), new KlgLocalMediaManager.OnPlayListener() {
            @Override
            public void onPrepare() {
                if (klgMediaManager != null)
                    klgMediaManager.start();
                // Chooses which animation to run by comparing the icon reference. For the sentence
                // row, that also starts the span animation in controlImgAnimation.
                controlImgAnimation(img == img_usPhonetic, img == img_unPhonetic, img == img_senPhonetic);
            }

            @Override
            public void onStartError() {
                 /*默认播放错误*/
                controlImgAnimation(false, false, false);
            }

            @Override
            public void onSourceError() {
                     /*播放源错误*/
                controlImgAnimation(false, false, false);
            }

            @Override
            public void onComplete() {
                     /*播放完毕*/
                controlImgAnimation(false, false, false);
            }

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {

            }

            @Override
            public void onPausePlay() {
            }

            @Override
            public void onStopPlay() {
            }

            @Override
            public void onResumePlay() {
            }
        });
    }


    /**
     * Runs only on the main thread and only for visible views. The view's drawable must be an
     * AnimationDrawable, since it is cast without a check.
     */
    protected void volumeAnimationControl(ImageView animView, boolean isStart) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        if (animView != null && animView.getVisibility() == View.VISIBLE) {
            //更换播放动画显示
            if (isStart) {
                // The background is cleared while animating. On stop, the animation returns to
                // frame 0 and the static volume background is restored.
                animView.setBackground(null);
                ((AnimationDrawable) animView.getDrawable()).start();
            } else {
                ((AnimationDrawable) animView.getDrawable()).stop();
                ((AnimationDrawable) animView.getDrawable()).selectDrawable(0);
                animView.setBackgroundResource(R.drawable.klg_volume_cyan_3);
            }
        }
    }

    /**
     * Sets the three icon animations to the given flags. The sentence span, when it exists,
     * follows the third flag.
     */
    private void controlImgAnimation(boolean us, boolean un, boolean sentenctructures) {
        volumeAnimationControl(img_usPhonetic, us);
        volumeAnimationControl(img_unPhonetic, un);
        volumeAnimationControl(img_senPhonetic, sentenctructures);
        if (centerAlignImageSpan == null)
            return;
        if (sentenctructures) {
            centerAlignImageSpan.startVolumeAnimation(tv_sentenceStructures);
        } else {
            centerAlignImageSpan.stopVolumeAnimation(tv_sentenceStructures);
        }
    }

    /**
     * Used by the no-details dialog. Unlike the card dialog's listener, it fully releases the
     * media manager and clears the field.
     */
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            isLoad = false;
            if (klgMediaManager != null) {
                klgMediaManager.release();
                klgMediaManager = null;
            }
            if (loadingDailog != null && loadingDailog.isShowing()) {
                loadingDailog.dismiss();
            }
        }
    };

    /**
     * Stops playback if a player exists and stops all speaker animations. It is also used by arrow
     * navigation.
     */
    public void pause() {
        if (klgMediaManager != null)
            klgMediaManager.pause();
        controlImgAnimation(false, false, false);
    }

    /**
     * Frees the media player, so the next playSound creates a new one, and resets the sentence
     * span on its TextView.
     */
    public void release() {
        if (klgMediaManager != null) {
            klgMediaManager.release();
            klgMediaManager = null;
        }
        if (centerAlignImageSpan != null && tv_sentenceStructures != null)
            centerAlignImageSpan.destoryVolumeImageSpan(tv_sentenceStructures);
    }

    /**
     * Opens a card using the current base URL with no custom button. It is a shorthand for the
     * four-argument overload.
     */
    public void openKlgDialog(final Context mContext, String klgCode) {
        openKlgDialog(mContext, klgCode, KlgDbConstant.klg_baseUrl, false);
    }


    /**
     * A non-empty URL becomes the base URL and is saved in SharedPreferences.
     * showNoKlgDetailsDialog reads it back. commit() writes before returning.
     */
    public void openKlgDialog(final Context mContext, String klgCode, String url, boolean hasCustomBtn) {
        if (!TextUtils.isEmpty(url)) {
            KlgDbConstant.klg_baseUrl = url;
            SharedPreferences mySharedPreferences = mContext.getSharedPreferences("zenreren_sp_klg_course",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mySharedPreferences.edit();
            editor.putString("zenreren_sp_klg_course_url", url);
            editor.commit();
        }
        // fromOpenDialog is true, so getKlgConfig applies the VIP limit check.
        getKlgConfig(mContext, klgCode, hasCustomBtn, true, false, false, null, "");
    }

    public void openKlgDialog(final Context mContext, String klgCode, String url, boolean hasCustomBtn, String customBtnName) {
        if (!TextUtils.isEmpty(url)) {
            KlgDbConstant.klg_baseUrl = url;
            SharedPreferences mySharedPreferences = mContext.getSharedPreferences("zenreren_sp_klg_course",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mySharedPreferences.edit();
            editor.putString("zenreren_sp_klg_course_url", url);
            editor.commit();
        }
        getKlgConfig(mContext, klgCode, hasCustomBtn, true, false, false, null, customBtnName);
    }

    /**
     * Opens with note and collection options and a dismiss listener. The custom button flag is
     * passed as false, but the note or collection option still shows the button area.
     */
    public void openKlgDialog(final Context mContext, String klgCode, String url, boolean isOpenNote, boolean isOpenCollection, KlgCardDismissListener listener) {
        if (!TextUtils.isEmpty(url)) {
            KlgDbConstant.klg_baseUrl = url;
            SharedPreferences mySharedPreferences = mContext.getSharedPreferences("zenreren_sp_klg_course",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mySharedPreferences.edit();
            editor.putString("zenreren_sp_klg_course_url", url);
            editor.commit();
        }
        getKlgConfig(mContext, klgCode, false, true, isOpenNote, isOpenCollection, listener, "");
    }

    /**
     * This overload sets the base URL without saving it and clears mediaUrl, so the config call
     * supplies a fresh media base. A null listener argument keeps the previously stored custom
     * button listener.
     */
    public void openKlgDialog(final Context mContext, String klgCode, String url, boolean hasCustomBtn, String customBtnName, CustomBtnClickListener mCustomBtnClickListener) {
        Log.e("aaaa", "KlgCode:" + klgCode);
        if (!TextUtils.isEmpty(url)) {
            KlgDbConstant.klg_baseUrl = url;
        }
        KlgDbConstant.mediaUrl = "";
        if (mCustomBtnClickListener != null) {
            this.mCustomBtnClickListener = mCustomBtnClickListener;
        }
        getKlgConfig(mContext, klgCode, hasCustomBtn, true, false, false, null, customBtnName);
    }

    public void openKlgDialog(final Context mContext, String klgCode, String url, String mediaUrl, boolean hasCustomBtn) {
        if (!TextUtils.isEmpty(mediaUrl)) {
            Log.e("aaaaaaaaaaaa", "mediaUlr:" + mediaUrl.substring(mediaUrl.length() - 1));
            if (!TextUtils.equals("/", mediaUrl.substring(mediaUrl.length() - 1))) {
                KlgDbConstant.mediaUrl = mediaUrl + "/";
            } else {
                KlgDbConstant.mediaUrl = mediaUrl;
            }
        } else {
            KlgDbConstant.mediaUrl = "";
        }
        openKlgDialog(mContext, klgCode, url, hasCustomBtn);
    }


    /**
     * Entry point for the fetch chain. It debounces calls within 300 ms, applies the VIP check
     * only for open-dialog calls, blocks re-entry while isLoad is set, and shows the loading
     * dialog before requesting the version.
     */
    public void getKlgConfig(final Context mContext, String klgCode, final boolean hasCustomBtn, final boolean fromOpenDialog, boolean isOpenNote, boolean isOpenCollection, KlgCardDismissListener listener, String customBtnName) {
        if (System.currentTimeMillis() - time < 300) {
            return;
        }
        time = System.currentTimeMillis();
        if (fromOpenDialog && KlgCourseWareManager.getVipLimitState(mContext)) {
            KlgCourseWareManager.getInstance().showTrainAgainDialog(mContext);
            return;
        }
        if (isLoad) {
            return;
        }
        isLoad = true;

        // The loading dialog is built once. Dismissing it, including by the user since it is
        // cancelable, cancels every tracked request and clears isLoad. Later calls only re-show
        // it.
        if (loadingDailog == null) {
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(mContext);
            loadBuilder.setShowMessage(false);
            loadBuilder.setCancelable(true);
            loadingDailog = loadBuilder.create();

            loadingDailog.show();
            loadingDailog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    RxApiManager.getInstance().removeAll();
                    isLoad = false;
                }
            });
            Window window = loadingDailog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.35f;
            window.setAttributes(attributes);
            // Clears requests still tracked from earlier calls before the new chain adds its own.
            RxApiManager.getInstance().removeAll();
        } else {
            if (!loadingDailog.isShowing()) {
                loadingDailog.show();
            }
        }

        getVersionControl(mContext, klgCode, hasCustomBtn, isOpenNote, isOpenCollection, listener, customBtnName);

    }


    /*
     *   获取版本信息  判断是否为5.6版本
     * */
    private void getVersionControl(final Context mContext, final String klgCode, boolean hasCustomBtn, boolean isOpenNote, boolean isOpenCollection, KlgCardDismissListener listener, String customBtnName) {
        // Picks the config source from the server version. "v5.4" uses the platform config, and
        // any other value uses getObsConfig. A failed version request falls back to the platform
        // config.
        Disposable disposable = Network.getJsonData(KlgEnglishApi.class, KlgDbConstant.klg_baseUrl).getKlgVersion()
                .compose(NetworkTransformer.<String>commonSchedulers())
                .subscribeWith(new NormalSubscriber<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("aaaaaaaa", "onError:" + e.toString());
                        getKnowledgeConfigMsg(mContext, klgCode, hasCustomBtn, isOpenNote, isOpenCollection, listener, customBtnName);
                    }

                    @Override
                    public void onNext(String version) {
                        super.onNext(version);
                        Log.e("aaaaaaaa", "onNext:" + version);
                        if (TextUtils.equals("v5.4", version)) {
                            getKnowledgeConfigMsg(mContext, klgCode, hasCustomBtn, isOpenNote, isOpenCollection, listener, customBtnName);
                        } else {
                            getV56VersionConfigMsg(mContext, klgCode, hasCustomBtn, isOpenNote, isOpenCollection, listener, customBtnName);
                        }
                    }
                });
        RxApiManager.getInstance().add(disposable);

    }

    /*
     *   获取平台配置信息
     * */
    private void getKnowledgeConfigMsg(final Context mContext, final String klgCode, final boolean hasCustomBtn, final boolean isOpenNote, final boolean isOpenCollection, final KlgCardDismissListener listener, final String customBtnName) {
        // Loads the platform config and then starts the card fetch. Failure or a state other than
        // 1 shows the no-details dialog.
        Disposable disposable = Network.getJsonData(KlgEnglishApi.class, KlgDbConstant.klg_baseUrl).getPlatFormConfigure()
                .compose(NetworkTransformer.<KlgApiResponse<ResourcePlatFormConfigure>>commonSchedulers())
                .subscribeWith(new NormalSubscriber<KlgApiResponse<ResourcePlatFormConfigure>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showNoKlgDetailsDialog(mContext);
                    }

                    @Override
                    public void onNext(KlgApiResponse<ResourcePlatFormConfigure> response) {
                        super.onNext(response);
                        if (response.getState() == 1) {

                            // The media base is built from the returned IP and port only when
                            // mediaUrl is still empty. A value set by the mediaUrl overload is
                            // kept.
                            if (TextUtils.isEmpty(KlgDbConstant.mediaUrl)) {
                                KlgDbConstant.mediaUrl = "http://" + response.getData().getHttpIP() + ":" + response.getData().getHttpPort() + "/";
                            }
                            // Reset before a multi-code fetch, because the per-code callbacks
                            // count completions in this field.
                            currentKlgIndex = 0;

                            if (TextUtils.isEmpty(klgCode)) {
                                showNoKlgDetailsDialog(mContext);
                            } else {
                                // Several codes are separated by '|'. "a|b|c" gives 3 codes
                                // fetched at the same time. "a|" splits to one element, since Java
                                // drops trailing empty strings, so the single path fetches "a|"
                                // itself.
                                String[] strings = klgCode.split("\\|");
                                if (strings.length < 2) {
                                    getKnowledgeNewCardMsg(mContext, klgCode, hasCustomBtn, isOpenNote, isOpenCollection, listener, customBtnName);
                                } else {
                                    if (klgCommonBeanList == null) {
                                        klgCommonBeanList = new ArrayList<>();
                                    } else {
                                        klgCommonBeanList.clear();
                                    }
                                    for (int i = 0; i < strings.length; i++) {
                                        getMoreKnowledgeNewCardMsg(mContext, strings[i], hasCustomBtn, strings.length, isOpenNote, isOpenCollection, listener, customBtnName);
                                    }
                                }
                            }

                        } else {
                            showNoKlgDetailsDialog(mContext);
                        }

                    }
                });
        RxApiManager.getInstance().add(disposable);
    }

    /*
     *  获取v5.6版本的配置信息
     * */
    private void getV56VersionConfigMsg(final Context mContext, final String klgCode, final boolean hasCustomBtn, final boolean isOpenNote, final boolean isOpenCollection, final KlgCardDismissListener listener, final String customBtnName) {
        Disposable disposable = Network.getJsonData(KlgEnglishApi.class, KlgDbConstant.klg_baseUrl).getObsConfig()
                .compose(NetworkTransformer.<ObsConfigMsgBean>commonSchedulers())
                .subscribeWith(new NormalSubscriber<ObsConfigMsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getKnowledgeConfigMsg(mContext, klgCode, hasCustomBtn, isOpenNote, isOpenCollection, listener, customBtnName);
                    }

                    @Override
                    public void onNext(ObsConfigMsgBean response) {
                        super.onNext(response);
                        if (response != null) {
                            KlgDbConstant.mediaUrl = "http://" + response.getBucketName() + "." + response.getEndpoint() + "/";
                            currentKlgIndex = 0;

                            if (TextUtils.isEmpty(klgCode)) {
                                showNoKlgDetailsDialog(mContext);
                            } else {
                                String[] strings = klgCode.split("\\|");
                                if (strings.length < 2) {
                                    getKnowledgeNewCardMsg(mContext, klgCode, hasCustomBtn, isOpenNote, isOpenCollection, listener, customBtnName);
                                } else {
                                    if (klgCommonBeanList == null) {
                                        klgCommonBeanList = new ArrayList<>();
                                    } else {
                                        klgCommonBeanList.clear();
                                    }
                                    for (int i = 0; i < strings.length; i++) {
                                        getMoreKnowledgeNewCardMsg(mContext, strings[i], hasCustomBtn, strings.length, isOpenNote, isOpenCollection, listener, customBtnName);
                                    }
                                }
                            }

                        } else {
                            getKnowledgeConfigMsg(mContext, klgCode, hasCustomBtn, isOpenNote, isOpenCollection, listener, customBtnName);

                        }

                    }
                });
        RxApiManager.getInstance().add(disposable);
    }

    /*
     *  获取新版知识详情卡片
     * */
    private void getKnowledgeNewCardMsg(final Context mContext, String klgCode, final boolean hasCustomBtn, boolean isOpenNote, boolean isOpenCollection, final KlgCardDismissListener listener, String customBtnName) {
        // Fetches one card from the newer endpoint. A failure or a state other than 1 retries with
        // getKnowledgeCardMsg. A null data body yields a null bean, which showKnowledgeCardDialog
        // turns into the no-details dialog.
        Disposable disposable = Network.getJsonData(KlgEnglishApi.class, KlgDbConstant.klg_baseUrl)
                .getEnglishCardByCode(klgCode)
                .compose(NetworkTransformer.<KlgApiResponse<EnglishCardSource>>commonSchedulers())
                .subscribeWith(new NormalSubscriber<KlgApiResponse<EnglishCardSource>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getKnowledgeCardMsg(mContext, klgCode, hasCustomBtn, isOpenNote, isOpenCollection, listener, customBtnName);
                    }

                    @Override
                    public void onNext(KlgApiResponse<EnglishCardSource> enResponse) {
                        super.onNext(enResponse);
                        KLog.json(new Gson().toJson(enResponse));
                        if (enResponse.getState() == 1) {
                            showKnowledgeCardDialog(mContext, buidKlgCommonEntity(mContext, enResponse.getData()), false, hasCustomBtn, listener, isOpenCollection, isOpenNote, customBtnName);
                        } else {
                            getKnowledgeCardMsg(mContext, klgCode, hasCustomBtn, isOpenNote, isOpenCollection, listener, customBtnName);
                        }

                    }
                });
        RxApiManager.getInstance().add(disposable);

    }

    /*
     *  获取老版知识详情卡片
     * */
    private void getKnowledgeCardMsg(final Context mContext, String klgCode, final boolean hasCustomBtn, boolean isOpenNote, boolean isOpenCollection, final KlgCardDismissListener listener, String customBtnName) {
        // Fetches one card from the older endpoint, the last fallback. Failure shows the
        // no-details dialog, and the loading dialog is dismissed after the result is handled.
        Disposable disposable = Network.getJsonData(KlgEnglishApi.class, KlgDbConstant.klg_baseUrl)
                .getEnglishOldCardByCode(klgCode)
                .compose(NetworkTransformer.<KlgApiResponse<EnglishCardSource>>commonSchedulers())
                .subscribeWith(new NormalSubscriber<KlgApiResponse<EnglishCardSource>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showNoKlgDetailsDialog(mContext);
                    }

                    @Override
                    public void onNext(KlgApiResponse<EnglishCardSource> enResponse) {
                        super.onNext(enResponse);
                        KLog.json(new Gson().toJson(enResponse));
                        if (enResponse.getState() == 1) {
                            showKnowledgeCardDialog(mContext, buidKlgCommonEntity(mContext, enResponse.getData()), false, hasCustomBtn, listener, isOpenCollection, isOpenNote, customBtnName);
                        } else {
                            showNoKlgDetailsDialog(mContext);
                        }
                        if (loadingDailog != null && loadingDailog.isShowing())
                            loadingDailog.dismiss();

                    }
                });
        RxApiManager.getInstance().add(disposable);

    }

    /**
     * Fetches one of several codes. Each response, success or error, increments currentKlgIndex,
     * and the one that reaches size shows all collected cards.
     */
    private void getMoreKnowledgeNewCardMsg(final Context mContext, String klgCode, final boolean hasCustomBtn, final int size, boolean isOpenNote, boolean isOpenCollection, KlgCardDismissListener listener, String customBtnName) {
        Disposable disposable = Network.getJsonData(KlgEnglishApi.class, KlgDbConstant.klg_baseUrl)
                .getEnglishCardByCode(klgCode)
                .compose(NetworkTransformer.<KlgApiResponse<EnglishCardSource>>commonSchedulers())
                .subscribeWith(new NormalSubscriber<KlgApiResponse<EnglishCardSource>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failed codes still count, so the dialog still opens. Example with 3
                        // codes and one failure: the third reply brings the count to 3 and 2 cards
                        // are shown. If all fail, the list is empty and the no-details dialog
                        // appears.
                        currentKlgIndex++;
                        if (currentKlgIndex == size) { //现在加载到最后一个
                            showMoreKnowledgeCardDialog(mContext, klgCommonBeanList, false, false, listener, isOpenCollection, isOpenNote);
                        }

                    }

                    @Override
                    public void onNext(KlgApiResponse<EnglishCardSource> enResponse) {
                        super.onNext(enResponse);
                        currentKlgIndex++;
                        if (enResponse.getState() == 1) {
                            if (enResponse.getData() != null) {
                                KlgCommonBean klgCommonBean = buidKlgCommonEntity(mContext, enResponse.getData());
                                // Beans are added when their responses arrive, so list order
                                // follows completion order, not the order of codes in klgCode.
                                // Null data or a state other than 1 is counted but skipped.
                                klgCommonBeanList.add(klgCommonBean);
                            }
                        }

                        if (currentKlgIndex == size) { //现在加载到最后一个
                            showMoreKnowledgeCardDialog(mContext, klgCommonBeanList, false, false, listener, isOpenCollection, isOpenNote);
                        }
                    }
                });
        RxApiManager.getInstance().add(disposable);
    }

    /**
     * Converts the server card into the flat bean the dialog reads. Word data is applied first,
     * then expression data, then syntax data, and later sections overwrite fields set earlier.
     * Returns null for null input.
     */
    private KlgCommonBean buidKlgCommonEntity(Context mContext, EnglishCardSource data) {

        if (data == null) {
            return null;
        }
        KlgCommonBean klgCommonBean = new KlgCommonBean();
        klgCommonBean.setKlgCode(data.getKlgCode());
        klgCommonBean.setKlgName(data.getKlgName());
        klgCommonBean.setKlgType(data.getKlgType());
        if (data.getWordData() != null) {
            klgCommonBean.setUn_phonetic(UniCodeUtils.convertToChinese(data.getWordData().getUN_phonetic()));
            if (!TextUtils.isEmpty(data.getWordData().getUN_voice())) {
                // Audio paths are prefixed with the current mediaUrl only when present, so an
                // empty path stays unset and the speaker is hidden.
                klgCommonBean.setUn_voice(KlgDbConstant.mediaUrl + data.getWordData().getUN_voice());
            }
            klgCommonBean.setUs_phonetic(UniCodeUtils.convertToChinese(data.getWordData().getUS_phonetic()));
            if (!TextUtils.isEmpty(data.getWordData().getUS_voice())) {
                klgCommonBean.setUs_voice(KlgDbConstant.mediaUrl + data.getWordData().getUS_voice());
            }

            //通篇写作   classicSen 为图片路径
            if (TextUtils.equals("ESP", data.getKlgType())) {
                String classicSen = data.getWordData().getClassicSen();
                // For ESP cards, classicSen is kept only when its extension after the last '.' is
                // an image type, compared in lower case. "pic/a.JPG" is kept. "a.txt" or a path
                // with no dot leaves classicSen unset, and the picture is not shown.
                if (!TextUtils.isEmpty(classicSen) && classicSen.indexOf(".") != -1) {
                    String extName = "" + classicSen.substring(classicSen.lastIndexOf(".") + 1);
                    extName = extName.toLowerCase();
                    if (TextUtils.equals(extName, "bmp") || TextUtils.equals(extName, "jpg") || TextUtils.equals(extName, "gif")
                            || TextUtils.equals(extName, "png") || TextUtils.equals(extName, "jpeg")) {
                        klgCommonBean.setClassicSen(data.getWordData().getClassicSen());
                    }
                }
                // With more than five meanings, a five-item short text is built and the "more"
                // link is turned on. Meaning text for every type still gets the full list further
                // on.
                if (data.getWordData().getExplainList() != null && data.getWordData().getExplainList().size() > 5) {
                    klgCommonBean.setShowMoreMeaning(true);
                    klgCommonBean.setShortExplan(buildExplainString(data.getWordData().getExplainList(), false));
                } else {
                    klgCommonBean.setShowMoreMeaning(false);
                }
            } else {
                klgCommonBean.setClassicSen(buildNewClassicSenString(data.getWordData().getClassicSen()));
            }
            klgCommonBean.setClassicTrain(data.getWordData().getClassicTran());
            if (!TextUtils.isEmpty(data.getWordData().getClassicVoice())) {
                klgCommonBean.setClassicVoice(KlgDbConstant.mediaUrl + data.getWordData().getClassicVoice());
            }
            klgCommonBean.setExplain(buildExplainString(data.getWordData().getExplainList(), true));
        }
        // Expression usages replace both usage and meaning. Each entry adds one line ending in
        // "\n", and getExplain() is trimmed, so an entry with a null explain would throw here.
        if (data.getExpressionData() != null && data.getExpressionData().getUsageList() != null &&
                data.getExpressionData().getUsageList().size() > 0) {


            if (data.getExpressionData().getUsageList() != null && data.getExpressionData().getUsageList().size() > 0 ) {

                StringBuilder stringBuilder = new StringBuilder();
                for (ExpressionAndUsageModel usageModel : data.getExpressionData().getUsageList()) {
                    stringBuilder.append(usageModel.getUsage());
                    stringBuilder.append("\n");
                }
                klgCommonBean.setUsage(stringBuilder.toString());
            }

            if (data.getExpressionData().getUsageList() != null && data.getExpressionData().getUsageList().size() > 0 ) {

                StringBuilder stringBuilder = new StringBuilder();
                for (ExpressionAndUsageModel usageModel : data.getExpressionData().getUsageList()) {
                    stringBuilder.append(usageModel.getExplain().trim());
                    stringBuilder.append("\n");
                }
                klgCommonBean.setExplain(stringBuilder.toString());
            }
        }
        // Syntax data overwrites the example sentence only when non-empty. The translation,
        // sentence pattern and audio come from this section, and usage comes from it when its list
        // is non-empty.
        if (data.getSyntaxData() != null ) {

            if (!TextUtils.isEmpty(data.getSyntaxData().getClassicSen())) {
                klgCommonBean.setClassicSen(buildNewClassicSenString(data.getSyntaxData().getClassicSen()));
            }
            klgCommonBean.setClassicTrain(data.getSyntaxData().getClassicTran());
            klgCommonBean.setParaphrase(data.getSyntaxData().getThemeName());
            if (!TextUtils.isEmpty(data.getSyntaxData().getClassicVoice())) {
                klgCommonBean.setClassicVoice(KlgDbConstant.mediaUrl + data.getSyntaxData().getClassicVoice());
            }
            if (data.getSyntaxData().getUsageList() != null && data.getSyntaxData().getUsageList().size() > 0 ) {

                StringBuilder stringBuilder = new StringBuilder();
                for (ExpressionAndUsageModel usageModel : data.getSyntaxData().getUsageList()) {
                    stringBuilder.append(usageModel.getUsage());
                    stringBuilder.append("\n");
                }
                klgCommonBean.setUsage(stringBuilder.toString());
            }
        }
        return klgCommonBean;
    }

    /**
     * Joins meanings with <br/>, then turns the HTML into plain text. With showAll false it stops
     * after five. Null input gives "", and a null item is appended as the text "null" because of
     * the "" + prefix.
     */
    private String buildExplainString(List<WordExplainModel> wordExplainModels, boolean showAll) {
        StringBuffer stringBuffer = new StringBuffer();
        if (wordExplainModels != null) {
            int length = wordExplainModels.size();
            int index = 0;
            for (WordExplainModel explainModel : wordExplainModels) {
                stringBuffer.append("" + explainModel.getCxAndExplain());
                // Example with 7 items and showAll false: items 0 to 4 are added, each followed by
                // <br/> since none is index 6. The break follows the fifth, and trim() removes the
                // newline left by that last <br/>.
                if (index != length - 1)
                    stringBuffer.append("<br/>");
                index++;
                if (!showAll && index == 5)  //只取前五个释义
                    break;
            }
            // The "<&2&>" marker is swapped out before Html.fromHtml and restored after it, so the
            // HTML parser does not read it as a tag and drop it.
            String explain = stringBuffer.toString().replace("<&2&>", "$&2&$");
            String s = Html.fromHtml(explain).toString().trim();
            return s.replace("$&2&$", "<&2&>");
        }
        return "";
    }

    /**
     * Turns STRONG tags into a coloured font tag so Html.fromHtml highlights them. Only all-upper
     * and all-lower tag spellings are matched, and null or empty input is returned unchanged.
     */
    private String buildNewClassicSenString(String classicSen) {
        if (TextUtils.isEmpty(classicSen)) {
            return classicSen;
        }
        classicSen = classicSen.replaceAll("</STRONG>", "</font>")
                .replaceAll("<STRONG>", "<font color=\'#0077f0\'>")
                .replaceAll("</strong>", "</font>")
                .replaceAll("<strong>", "<font color=\'#0077f0\'>").trim();
        return classicSen;
    }

    /**
     * Downloads an audio file in the background and, on success, points the matching row's tag at
     * the local file. Type 0 is the US row, 1 the UN row, and any other value the sentence row. It
     * does nothing when downloading is off or the URL is empty.
     */
    private void downloadPhonetic(final Context mContext, String url, final int urlType, boolean isDownLoad) {
        if (!isDownLoad)
            return;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String downLoadPath = "/Android/data/" + mContext.getApplicationInfo().packageName + "/files/record/klgtemp";
        Disposable disposable = HttpDownManager.getInstance().downloadFile(url, Environment.getExternalStorageDirectory() + downLoadPath,
                "" + urlType + System.currentTimeMillis() + "." + url.substring(url.lastIndexOf(".") + 1, url.length()), new FileDownLoadObserver<File>() {
                    @Override
                    public void onDownLoadSuccess(File file) {
                        // The row fields hold the views from the last bind. A download that
                        // finishes after arrow navigation tags the row now showing another card. A
                        // failed download leaves the URL tag.
                        if (urlType == 0) {//0 of US
                            if (ll_usPhonetic != null)
                                ll_usPhonetic.setTag(file.getPath());
                        } else if (urlType == 1) { //1 of UN
                            if (ll_unPhonetic != null)
                                ll_unPhonetic.setTag(file.getPath());
                        } else { //句型
                            if (ll_sentenceStructures != null)
                                ll_sentenceStructures.setTag(file.getPath());
                        }
                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize) {


                    }

                    @Override
                    public void onDownLoadFail(Throwable e) {

                    }
                });
        RxApiManager.getInstance().add(disposable);
    }

    /**
     * Fallback dialog for missing or failed cards. It closes the loading dialog, shows a
     * 300dp-wide message, restores the base URL saved by openKlgDialog (keeping the current one if
     * none is saved), and releases media when it is dismissed.
     */
    private void showNoKlgDetailsDialog(Context mContext) {
        if (loadingDailog != null && loadingDailog.isShowing())
            loadingDailog.dismiss();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.klg_dialog_no_knowledge_meaning, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.klg_NoBgColorStyle);
        builder.setView(inflate);
        klgCardDialog = builder.create();
        klgCardDialog.show();
        WindowManager.LayoutParams attributes = klgCardDialog.getWindow().getAttributes();
        attributes.width = KlgToolUtils.dip2px(mContext, 300);
        klgCardDialog.getWindow().setAttributes(attributes);
        SharedPreferences sp = mContext.getSharedPreferences("zenreren_sp_klg_course", Context.MODE_PRIVATE);
        KlgDbConstant.klg_baseUrl = sp.getString("zenreren_sp_klg_course_url", KlgDbConstant.klg_baseUrl);

        klgCardDialog.setOnDismissListener(dismissListener);
    }


    /**
     * Dismiss reasons: 0 close, 1 custom button, 2 retract or entry. 3 comes from the save icon
     * without dismissing and includes a collection callback, which is null on a real dismiss.
     */
    public interface KlgCardDismissListener {
        void onCardDismiss(int dismissType, int currentKlgIndex, KlgCommonBean currentKlgEntity, KlgCollectionWordCallBack collectionWordCallBack);
    }

    /**
     * Receives the new collection state from the host. 1 shows the blue save icon, and any other
     * value white.
     */
    public interface KlgCollectionWordCallBack {
        void updateCollectionState(int isCollection);
    }

    /**
     * Receives the originally opened bean and the clicked view after the dialog has been dismissed
     * with reason 1.
     */
    public interface CustomBtnClickListener {
        void onCustomBtnClick(KlgCommonBean klgCommonBean, View view);
    }

    /**
     * Opens a card only after checking whether the code is in the user's word book. The answer
     * decides whether the custom button shows. mediaUrl is cleared so the config call fills it,
     * and a null listener argument keeps the stored one.
     */
    public void openKlgDialog(final Context mContext, String klgCode, String url, boolean hasCustomBtn, String customBtnName, CustomBtnClickListener mCustomBtnClickListener, String passTrainUrl, String userId, String token) {
        if (!TextUtils.isEmpty(url)) {
            KlgDbConstant.klg_baseUrl = url;
        }
        KlgDbConstant.mediaUrl = "";
        if (mCustomBtnClickListener != null) {
            this.mCustomBtnClickListener = mCustomBtnClickListener;
        }
        getKlghaiInBook(klgCode, passTrainUrl, userId, token, mContext, url, customBtnName);
    }

    /**
     * Makes the word-book request, showing or creating the loading dialog first. It returns early
     * while isLoad is set but does not set the flag itself, so the real fetch guard is applied
     * later in getKlgConfig.
     */
    private void getKlghaiInBook(String klgCode, String passTrainUrl, String userId, String token, Context mContext, String url, String customBtnName) {
        if (isLoad) {
            return;
        }
        // A loading dialog already showing is reused. Otherwise a new one is built, which replaces
        // any earlier hidden instance and cancels tracked requests.
        if (loadingDailog != null && loadingDailog.isShowing()) {
            loadingDailog.show();
        } else {
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(mContext);
            loadBuilder.setShowMessage(false);
            loadBuilder.setCancelable(true);
            loadingDailog = loadBuilder.create();

            loadingDailog.show();
            loadingDailog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    RxApiManager.getInstance().removeAll();
                    isLoad = false;
                }
            });
            Window window = loadingDailog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.35f;
            window.setAttributes(attributes);
            RxApiManager.getInstance().removeAll();
        }
        WordBookRequestBean requestBean = new WordBookRequestBean(klgCode, userId, "123", token);
        Disposable disposable = Network.getJsonData(PassTrainApi.class, passTrainUrl).isInWorkBook(requestBean)
                .compose(NetworkTransformer.<PassTrainResponce>commonSchedulers())
                .subscribeWith(new NormalSubscriber<PassTrainResponce>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("aaaa", "onError");
                        // On request failure the card still opens, with the custom button shown.
                        openKlgDialog(mContext, klgCode, url, true, customBtnName);
                    }

                    @Override
                    public void onNext(PassTrainResponce responce) {
                        super.onNext(responce);
                        // The custom button is hidden only when the status is 1 and the code is
                        // reported in the word book (value 1). Any other status or value shows it.
                        boolean isNotInWordBook = true;
                        if (responce.getStatus() == 1) {
                            if (responce.getData().getIsInWordBook() != 1) {
                                isNotInWordBook = true;
                            } else {
                                isNotInWordBook = false;
                            }

                        }
                        // Goes through the five-argument openKlgDialog, which saves a non-empty
                        // URL to preferences and runs the normal config and card fetch chain.
                        openKlgDialog(mContext, klgCode, url, isNotInWordBook, customBtnName);
                        Log.e("aaaa", "onNext");
                    }
                });
        RxApiManager.getInstance().add(disposable);
    }

}
