/*
 * Loads one English knowledge card for a view through a chain of network requests, each started
 * from the previous request's callback, and maps the reply into a KlgCommonBean. The chain picks a
 * media host from a version check and then a storage or platform config, and writes it into the
 * static KlgDbConstant.mediaUrl. It then checks for practice data and tries the ESP card, the new
 * card and the old card endpoints in that order until one answers. Every request is registered
 * under one tag, so the whole chain can be cancelled at once, and the enableExpandTrain flag set
 * along the way is read back through isEnableExpandTrain.
 */
package com.zenreren.klgcourseware.presenter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zenreren.klgcourseware.api.KlgEnglishApi;
import com.zenreren.klgcourseware.base.BaseKlgPresenter;
import com.zenreren.klgcourseware.entity.ChineseMeaning;
import com.zenreren.klgcourseware.entity.ESPCardSource;
import com.zenreren.klgcourseware.entity.EnglishCardSource;
import com.zenreren.klgcourseware.entity.EnglishCardUsageTrain;
import com.zenreren.klgcourseware.entity.ExpressionAndUsageModel;
import com.zenreren.klgcourseware.entity.KlgApiResponse;
import com.zenreren.klgcourseware.entity.ObsConfigMsgBean;
import com.zenreren.klgcourseware.entity.ResourcePlatFormConfigure;
import com.zenreren.klgcourseware.entity.WordCodeResponce;
import com.zenreren.klgcourseware.entity.WordExplainModel;
import com.zenreren.klgcourseware.entity.bean.ErrorStates;
import com.zenreren.klgcourseware.entity.bean.KlgCommonBean;
import com.zenreren.klgcourseware.entity.bean.KlgDbConstant;
import com.zenreren.klgcourseware.utils.UniCodeUtils;
import com.zenreren.klgcourseware.utils.klog.KLog;
import com.zenreren.klgcourseware.view.IKnowledgeEnglishView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.RxApiManager;
import zenreren.com.net.retrofitrxjava.network.Network;
import zenreren.com.net.retrofitrxjava.subscriber.NormalSubscriber;

/**
 * Each step either reports to the view or hands off to the next request, so a started chain ends
 * in one loadingSuccess or one loadingFailure unless it is cancelled.
 */
public class KnowledgeEnglishPresenter extends BaseKlgPresenter {

    /**
     * Receives every progress, success and failure call made by the chain.
     */
    private IKnowledgeEnglishView iEnglishCardStudyView;
    private final String classicSenAdd = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
    /**
     * Key under which each disposable is stored in RxApiManager; cancelByTag with it stops
     * whichever step of the chain is in flight.
     */
    private static final String TAG = "KnowledgeEnglishPresent";
    /**
     * False until a load writes it. The practice check, the ESP success path and buildCommonBean
     * all write it, and the last write before loadingSuccess is what the view reads.
     */
    private boolean enableExpandTrain;

    public KnowledgeEnglishPresenter(Context context, IKnowledgeEnglishView iEnglishCardStudyView) {
        super(context);
        this.iEnglishCardStudyView = iEnglishCardStudyView;
    }

    /**
     * Entry point for a known code: it shows progress and starts at the version check, and unlike
     * getWordCode it does not cancel requests already running under the tag.
     */
    public void requestInfo(String klgCode) {
        iEnglishCardStudyView.showLoadingPg();
        getVersionControl(klgCode);
    }

    /**
     * Resolves a word into a knowledge code before loading, and first cancels any chain still
     * running under the same tag.
     */
    public void getWordCode(String wordCode) {
        Log.e("aaaaaa","");
        iEnglishCardStudyView.showLoadingPg();
        RxApiManager.getInstance().cancelByTag(TAG);
        // Uses the public URL, while every later step goes to klg_baseUrl.
        Disposable disposable = Network.getJsonData(KlgEnglishApi.class, KlgDbConstant.klgPublicUrl)
                .getWordCode(wordCode)
                .compose(NetworkTransformer.<WordCodeResponce>commonSchedulers())
                .subscribeWith(new NormalSubscriber<WordCodeResponce>() {
                    @Override
                    public void onNext(WordCodeResponce responce) {
                        super.onNext(responce);
                        // Only the first code of a status-1 reply is used. A null reply, another
                        // status or an empty list ends the load as a success with a null bean, and
                        // so does a network error.
                        if (responce != null && responce.getStatus() == 1 && responce.getData() != null && responce.getData().size() > 0)
                            requestInfo(responce.getData().get(0));
                        else
                            iEnglishCardStudyView.loadingSuccess(null, LoadStatus.REFRESH);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        iEnglishCardStudyView.loadingSuccess(null, LoadStatus.REFRESH);
                    }
                });
        RxApiManager.getInstance().add(TAG, disposable);
    }


    /**
     * Only the exact string v5.4 routes to the platform config. Any other version goes through the
     * storage config step, and a failed version request also falls back to the platform config.
     */
    private void getVersionControl(final String klgCode) {
        Disposable disposable = Network.getJsonData(KlgEnglishApi.class, KlgDbConstant.klg_baseUrl)
                .getKlgVersion()
                .compose(NetworkTransformer.<String>commonSchedulers())
                .subscribeWith(new NormalSubscriber<String>(){
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        Log.e("aaaaaaaa",  "onNext:" + s);
                        if (TextUtils.equals("v5.4", s))
                            getKnowledgeConfigMsg(klgCode);
                        else
                            getV56VersionConfigMsg(klgCode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("aaaaaaaa", "onError:" + e.toString());
                         getKnowledgeConfigMsg(klgCode);
                    }
                });
        RxApiManager.getInstance().add(TAG, disposable);
    }

    /**
     * A null reply or a request error falls back to getKnowledgeConfigMsg, so the platform config
     * still gets a chance to set the media host.
     */
    private void getV56VersionConfigMsg(final String klgCode) {
        Disposable disposable =  Network.getJsonData(KlgEnglishApi.class, KlgDbConstant.klg_baseUrl)
                .getObsConfig()
                .compose(NetworkTransformer.<ObsConfigMsgBean>commonSchedulers())
                .subscribeWith(new NormalSubscriber<ObsConfigMsgBean>(){
                    @Override
                    public void onNext(ObsConfigMsgBean obsConfigMsgBean) {
                        super.onNext(obsConfigMsgBean);
                        if (obsConfigMsgBean != null) {
                            KlgDbConstant.mediaUrl = "http://" + obsConfigMsgBean.getBucketName() + "." + obsConfigMsgBean.getEndpoint() + "/";
                            checkHasBasicTrainData(klgCode);
                        } else{
                            getKnowledgeConfigMsg(klgCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getKnowledgeConfigMsg(klgCode);
                        Log.e("aaaaaa", "getV56VersionConfigMsg");
                    }
                });
        RxApiManager.getInstance().add(TAG, disposable);
    }


    /**
     * State 1 is needed to continue. Any other state fails with DATAERROR and a request error
     * fails with NETERROR, the only failures that end the chain before the card requests.
     */
    private void getKnowledgeConfigMsg(final String klgCode) {
        Disposable disposable = Network.getJsonData(KlgEnglishApi.class, KlgDbConstant.klg_baseUrl)
                .getPlatFormConfigure()
                .compose(NetworkTransformer.<KlgApiResponse<ResourcePlatFormConfigure>>commonSchedulers())
                .subscribeWith(new NormalSubscriber<KlgApiResponse<ResourcePlatFormConfigure>>(){
                    @Override
                    public void onNext(KlgApiResponse<ResourcePlatFormConfigure> resourcePlatFormConfigureKlgApiResponse) {
                        super.onNext(resourcePlatFormConfigureKlgApiResponse);
                        if (resourcePlatFormConfigureKlgApiResponse.getState() == 1) {
                            if (TextUtils.isEmpty(KlgDbConstant.mediaUrl))
                                KlgDbConstant.mediaUrl = "http://" + resourcePlatFormConfigureKlgApiResponse.getData().getHttpIP() + ":" + resourcePlatFormConfigureKlgApiResponse.getData().getHttpPort() + "/";
                            else {
                                // An existing value gets a trailing slash only if it lacks one, so
                                // audio paths appended later join cleanly; a value already ending
                                // in / is left unchanged.
                                if (!TextUtils.equals("/", KlgDbConstant.mediaUrl.substring(KlgDbConstant.mediaUrl.length() - 1))) {
                                    KlgDbConstant.mediaUrl = KlgDbConstant.mediaUrl + "/";
                                }
                            }
                            checkHasBasicTrainData(klgCode);
                        } else {
                            iEnglishCardStudyView.loadingFailure(ErrorStates.DATAERROR);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        iEnglishCardStudyView.loadingFailure(ErrorStates.NETERROR);
                    }
                });
        RxApiManager.getInstance().add(TAG, disposable);
    }

    /**
     * Sets enableExpandTrain from the practice reply and then always moves on to the ESP card
     * request, whether the reply is usable, empty or failed.
     */
    private void checkHasBasicTrainData(final String klgCode){
        // A code whose second-to-last character is "G" skips the practice request and goes
        // straight to the ESP card, e.g. "AB12G3". Codes of two characters or fewer never take
        // this branch. On this path enableExpandTrain is cleared before the ESP request.
        if (!TextUtils.isEmpty(klgCode) && klgCode.length() > 2 && TextUtils.equals("G", klgCode.substring(klgCode.length() -2, klgCode.length() -1))){
            Log.e("aaaaaaa", "ESPESPESPESPESPESPESP");
            enableExpandTrain = false;
            getKnowledgeESPCardMsg(klgCode);
            return;
        }
        Disposable disposable = Network.getJsonData(KlgEnglishApi.class, KlgDbConstant.klg_baseUrl)
                .getEnglishPractice(klgCode)
                .compose(NetworkTransformer.<KlgApiResponse<EnglishCardUsageTrain>>commonSchedulers())
                .subscribeWith(new NormalSubscriber<KlgApiResponse<EnglishCardUsageTrain>>(){
                    @Override
                    public void onNext(KlgApiResponse<EnglishCardUsageTrain> englishCardUsageTrainKlgApiResponse) {
                        super.onNext(englishCardUsageTrainKlgApiResponse);
                        if (englishCardUsageTrainKlgApiResponse.getState() == 1 && englishCardUsageTrainKlgApiResponse.getData() != null){
                            // Any one of three lists enables training: hidden words in the first
                            // word sentence, a non-empty expression sentence list or a non-empty
                            // syntax sentence list. Only the first word sentence is checked for
                            // hidden words.
                            if (englishCardUsageTrainKlgApiResponse.getData().getWordSenList() != null && englishCardUsageTrainKlgApiResponse.getData().getWordSenList().size() > 0 && englishCardUsageTrainKlgApiResponse.getData().getWordSenList().get(0).getHideWordList() != null && englishCardUsageTrainKlgApiResponse.getData().getWordSenList().get(0).getHideWordList().size() > 0){
                                enableExpandTrain = true;
                            } else if (englishCardUsageTrainKlgApiResponse.getData().getExpressSenList() != null && englishCardUsageTrainKlgApiResponse.getData().getExpressSenList().size() > 0){
                                enableExpandTrain = true;
                            } else if (englishCardUsageTrainKlgApiResponse.getData().getSyntaxSenList() != null && englishCardUsageTrainKlgApiResponse.getData().getSyntaxSenList().size() > 0){
                                enableExpandTrain = true;
                            } else {
                                enableExpandTrain = false;
                            }
                        } else {
                            enableExpandTrain = false;
                        }
                        getKnowledgeESPCardMsg(klgCode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        enableExpandTrain = false;
                        getKnowledgeESPCardMsg(klgCode);
                    }
                });
        RxApiManager.getInstance().add(TAG, disposable);
    }


    /**
     * Tries the ESP material card first; a usable reply ends the chain here.
     */
    private void getKnowledgeESPCardMsg(final String klgCode){
        Disposable disposable = Network.getJsonData(KlgEnglishApi.class, KlgDbConstant.klg_baseUrl)
                .getESPMaterialCardByCode(klgCode)
                .compose(NetworkTransformer.<KlgApiResponse<ESPCardSource>>commonSchedulers())
                .subscribeWith(new NormalSubscriber<KlgApiResponse<ESPCardSource>>(){
                    @Override
                    public void onNext(KlgApiResponse<ESPCardSource> espCardSourceKlgApiResponse) {
                        super.onNext(espCardSourceKlgApiResponse);
                        // The whole reply is serialized with Gson only for the KLog JSON log.
                        Gson gson = new Gson();
                        KLog.json(gson.toJson(espCardSourceKlgApiResponse));
                        if (espCardSourceKlgApiResponse.getState() == 1 && espCardSourceKlgApiResponse.getData() != null){
                            // Set to true before the bean is built, so buildCommonBean can still
                            // clear it when the card has no meaning voice; this overrides whatever
                            // the practice check decided.
                            enableExpandTrain = true;
                            iEnglishCardStudyView.loadingSuccess(buildCommonBean(espCardSourceKlgApiResponse.getData()), LoadStatus.REFRESH);
                        } else {
                            // A state other than 1, a reply without data or a failed request falls
                            // through to the new card endpoint.
                            getKnowledgeNewCardMsg(klgCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getKnowledgeNewCardMsg(klgCode);
                    }
                });

        RxApiManager.getInstance().add(TAG, disposable);
    }

    /**
     * States 0 and 1 both count as success, and the data is passed even when null. In that case
     * buidKlgCommonEntity returns null and the view gets a null bean. Other states or errors fall
     * back to the old card endpoint.
     */
    private void getKnowledgeNewCardMsg(final String klgCode) {
        Disposable disposable = Network.getJsonData(KlgEnglishApi.class, KlgDbConstant.klg_baseUrl)
                .getEnglishCardByCode(klgCode)
                .compose(NetworkTransformer.<KlgApiResponse<EnglishCardSource>>commonSchedulers())
                .subscribeWith(new NormalSubscriber<KlgApiResponse<EnglishCardSource>>(){
                    @Override
                    public void onNext(KlgApiResponse<EnglishCardSource> newEnglishCardStudyModelKlgApiResponse) {
                        super.onNext(newEnglishCardStudyModelKlgApiResponse);
                        Gson gson = new Gson();
                        KLog.json(gson.toJson(newEnglishCardStudyModelKlgApiResponse));
                        if (newEnglishCardStudyModelKlgApiResponse.getState() == 1 || newEnglishCardStudyModelKlgApiResponse.getState() == 0){
                            iEnglishCardStudyView.loadingSuccess(buidKlgCommonEntity(newEnglishCardStudyModelKlgApiResponse.getData()), LoadStatus.REFRESH);
                        } else {
                            getKnowledgeCardMsg(klgCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getKnowledgeCardMsg(klgCode);
                    }
                });

        RxApiManager.getInstance().add(TAG, disposable);
    }

    /**
     * Last endpoint in the chain. States 0 and 1 succeed as in getKnowledgeNewCardMsg, and any
     * other outcome reports a failure instead of trying further.
     */
    private void getKnowledgeCardMsg(final String klgCode){
        Disposable disposable = Network.getJsonData(KlgEnglishApi.class, KlgDbConstant.klg_baseUrl)
                .getEnglishOldCardByCode(klgCode)
                .compose(NetworkTransformer.<KlgApiResponse<EnglishCardSource>>commonSchedulers())
                .subscribeWith(new NormalSubscriber<KlgApiResponse<EnglishCardSource>>(){
                    @Override
                    public void onNext(KlgApiResponse<EnglishCardSource> englishCardStudyModelKlgApiResponse) {
                        super.onNext(englishCardStudyModelKlgApiResponse);
                        Gson gson = new Gson();
                        KLog.json(gson.toJson(englishCardStudyModelKlgApiResponse));
                        if (englishCardStudyModelKlgApiResponse.getState() == 1 || englishCardStudyModelKlgApiResponse.getState() == 0)
                            iEnglishCardStudyView.loadingSuccess(buidKlgCommonEntity(englishCardStudyModelKlgApiResponse.getData()), LoadStatus.REFRESH);
                        else {
                            //数据错误
                            iEnglishCardStudyView.loadingFailure(ErrorStates.DATAERROR);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        iEnglishCardStudyView.loadingFailure(ErrorStates.NETERROR);
                    }
                });
        RxApiManager.getInstance().add(TAG, disposable);

    }


    /**
     * Fills the bean in three passes, word, expression and then syntax, and later passes overwrite
     * fields set earlier. Expression usages replace the word explanation, and syntax data replaces
     * the translation, voice and usage, and the classic sentence when that is non-empty. A null
     * source gives null.
     */
    private KlgCommonBean buidKlgCommonEntity(EnglishCardSource englishCardStudyModel) {
        if (englishCardStudyModel == null) return null;
        KlgCommonBean klgCommonBean = new KlgCommonBean();
        klgCommonBean.setKlgCode(englishCardStudyModel.getKlgCode());
        klgCommonBean.setKlgName(englishCardStudyModel.getKlgName());
        klgCommonBean.setKlgType(englishCardStudyModel.getKlgType());
        if (englishCardStudyModel.getWordData() != null) {
            klgCommonBean.setUn_phonetic(UniCodeUtils.convertToChinese(englishCardStudyModel.getWordData().getUN_phonetic()));
            // Audio paths get the current mediaUrl prefix only when present, so an empty path
            // leaves the voice unset rather than pointing at the bare host.
            if (!TextUtils.isEmpty(englishCardStudyModel.getWordData().getUN_voice()))
                klgCommonBean.setUn_voice(KlgDbConstant.mediaUrl + englishCardStudyModel.getWordData().getUN_voice());
            klgCommonBean.setUs_phonetic(UniCodeUtils.convertToChinese(englishCardStudyModel.getWordData().getUS_phonetic()));
            if (!TextUtils.isEmpty(englishCardStudyModel.getWordData().getUS_voice()))
                klgCommonBean.setUs_voice(KlgDbConstant.mediaUrl + englishCardStudyModel.getWordData().getUS_voice());
            // ESP word cards keep the classic sentence as sent, while other types get strong tags
            // turned into coloured font tags. More than five explanations also add a five-line
            // short version: seven explanations set showMoreMeaning to true.
            if (TextUtils.equals("ESP", englishCardStudyModel.getKlgType())) {
                klgCommonBean.setClassicSen(englishCardStudyModel.getWordData().getClassicSen());
                if (englishCardStudyModel.getWordData().getExplainList() != null && englishCardStudyModel.getWordData().getExplainList().size() > 5) {
                    klgCommonBean.setShowMoreMeaning(true);
                    klgCommonBean.setShortExplan(buildExplainString(englishCardStudyModel.getWordData().getExplainList(), false));
                } else {
                    klgCommonBean.setShowMoreMeaning(false);
                }
            } else {
                klgCommonBean.setClassicSen(buildNewClassicSenString(englishCardStudyModel.getWordData().getClassicSen()));
            }

            // Html.fromHtml strips the markup from the translation, and appending an empty string
            // turns the result into plain text.
            klgCommonBean.setClassicTrain(Html.fromHtml(englishCardStudyModel.getWordData().getClassicTran()) + "");
            if (!TextUtils.isEmpty(englishCardStudyModel.getWordData().getClassicVoice()))
                klgCommonBean.setClassicVoice(KlgDbConstant.mediaUrl + englishCardStudyModel.getWordData().getClassicVoice());
            klgCommonBean.setExplain(buildExplainString(englishCardStudyModel.getWordData().getExplainList(), true));
        }
        //短语

        if (englishCardStudyModel.getExpressionData() != null && englishCardStudyModel.getExpressionData().getUsageList() != null && englishCardStudyModel.getExpressionData().getUsageList().size() > 0) {
            // Each usage is followed by a newline, so usages a and b give a, newline, b, newline,
            // with the trailing newline kept.
            if (englishCardStudyModel.getExpressionData().getUsageList() != null && englishCardStudyModel.getExpressionData().getUsageList().size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (ExpressionAndUsageModel expressionAndUsageModel : englishCardStudyModel.getExpressionData().getUsageList()) {
                    sb.append(expressionAndUsageModel.getUsage());
                    sb.append("\n");
                }
                klgCommonBean.setUsage(sb.toString());
            }
            if (englishCardStudyModel.getExpressionData().getUsageList() != null && englishCardStudyModel.getExpressionData().getUsageList().size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (ExpressionAndUsageModel expressionAndUsageModel : englishCardStudyModel.getExpressionData().getUsageList()) {
                    // Explanations are trimmed before joining, and the result replaces the
                    // explanation built from word data above.
                    sb.append(expressionAndUsageModel.getExplain().trim());
                    sb.append("\n");
                }
                klgCommonBean.setExplain(sb.toString());
            }
        }
        //句型
        if (englishCardStudyModel.getSyntaxData() != null) {
            // An empty syntax sentence keeps any classic sentence already set from word data.
            if (!TextUtils.isEmpty(englishCardStudyModel.getSyntaxData().getClassicSen())) {
                klgCommonBean.setClassicSen(buildNewClassicSenString(englishCardStudyModel.getSyntaxData().getClassicSen()));
            }
            klgCommonBean.setClassicTrain(Html.fromHtml(englishCardStudyModel.getSyntaxData().getClassicTran()) + "");
            klgCommonBean.setParaphrase(englishCardStudyModel.getSyntaxData().getThemeName());
            if (!TextUtils.isEmpty(englishCardStudyModel.getSyntaxData().getClassicVoice())) {
                klgCommonBean.setClassicVoice(KlgDbConstant.mediaUrl + englishCardStudyModel.getSyntaxData().getClassicVoice());
            }
            if (englishCardStudyModel.getSyntaxData().getUsageList() != null && englishCardStudyModel.getSyntaxData().getUsageList().size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (ExpressionAndUsageModel expressionAndUsageModel : englishCardStudyModel.getSyntaxData().getUsageList()) {
                    sb.append(expressionAndUsageModel.getUsage());
                    sb.append("\n");
                }
                klgCommonBean.setUsage(sb.toString());
            }
        }
        return klgCommonBean;
    }

    /**
     * Maps an ESP reply, where the classic sentence field carries the picture path. The full
     * meaning list and a five-item short version follow the same more-than-five rule as word
     * cards.
     */
    private KlgCommonBean buildCommonBean(ESPCardSource espCardSource) {
        KlgCommonBean klgCommonBean = new KlgCommonBean();
        klgCommonBean.setKlgCode(espCardSource.getKlgCode());
        klgCommonBean.setKlgName(espCardSource.getKlgName());
        klgCommonBean.setKlgType("ESP");
        if (!TextUtils.isEmpty(espCardSource.getUN_voice()))
            klgCommonBean.setUn_voice(KlgDbConstant.mediaUrl + espCardSource.getUN_voice());
        klgCommonBean.setUn_phonetic(UniCodeUtils.convertToChinese(espCardSource.getUN_phonetic()));
        if (!TextUtils.isEmpty(espCardSource.getUS_voice()))
            klgCommonBean.setUs_voice(KlgDbConstant.mediaUrl + espCardSource.getUS_voice());
        klgCommonBean.setUs_phonetic(UniCodeUtils.convertToChinese(espCardSource.getUS_phonetic()));
        klgCommonBean.setClassicSen(espCardSource.getPicturePath());
        klgCommonBean.setExplain(buildESPExplainString(espCardSource.getMeaningList(), true));
        klgCommonBean.setMeaningTime(espCardSource.getMeaningTime());
        klgCommonBean.setEnglishMeaning(espCardSource.getEnglishMeaning());
        klgCommonBean.setMeaningVoice(espCardSource.getMeaningVoice());
        if (espCardSource.getMeaningList() != null && espCardSource.getMeaningList().size() > 5) {
            klgCommonBean.setShowMoreMeaning(true);
            klgCommonBean.setShortExplan(buildESPExplainString(espCardSource.getMeaningList(), false));
        } else {
            klgCommonBean.setShowMoreMeaning(false);
        }

        // A card without a meaning voice disables expand training. This runs while the argument to
        // loadingSuccess is evaluated, so the view already sees the cleared flag when it is
        // called.
        if (TextUtils.isEmpty(espCardSource.getMeaningVoice())) {
            enableExpandTrain = false;
        }
        return klgCommonBean;
    }

    /**
     * Joins entries with <br/> and converts them through Html, so the separators become line
     * breaks. With isShowAll false it stops after five: for seven entries the fifth still gets a
     * trailing <br/> because it is not last in the list, and the final trim removes the resulting
     * line break. A null list gives an empty string, and a null entry text is appended as the text
     * null.
     */
    private String buildExplainString(List<WordExplainModel> wordExplainModels, boolean isShowAll) {
        StringBuffer sb = new StringBuffer();
        if (wordExplainModels != null) {
            int count = 0;
            for (WordExplainModel wordExplainModel : wordExplainModels) {
                sb.append("" + wordExplainModel.getCxAndExplain());
                if (count != wordExplainModels.size() - 1)
                    sb.append("<br/>");
                count++;
                if (!isShowAll) {
                    if (count == 5)
                        break;
                }
            }
            return Html.fromHtml(sb.toString()).toString().trim();
        } else
            return "";
    }

    /**
     * Same joining and five-item cut as buildExplainString, applied to the Chinese meanings of an
     * ESP card.
     */
    private String buildESPExplainString(List<ChineseMeaning> chineseMeanings, boolean isShowAll){
        StringBuffer sb = new StringBuffer();
        if (chineseMeanings != null){
            int count = 0;
            for (ChineseMeaning chineseMeaning : chineseMeanings){
                sb.append("" + chineseMeaning.getChineseMeaning());
                if (count != chineseMeanings.size() - 1)
                    sb.append("<br/>");
                count++;
                if (!isShowAll){
                    if (count == 5)
                        break;
                }
            }
            return Html.fromHtml(sb.toString()).toString().trim();
        } else
            return "";
    }

    /**
     * Only all-upper and all-lower strong tags are replaced: <strong>go</strong> becomes <font
     * color='#0077f0'>go</font>, while mixed-case tags stay as they are. Null or empty input is
     * returned unchanged.
     */
    private String buildNewClassicSenString(String classicSen) {
        if (TextUtils.isEmpty(classicSen))
            return classicSen;
        return classicSen.replaceAll("</STRONG>", "</font>")
                .replaceAll("<STRONG>", "<font color='#0077f0'>")
                .replaceAll("</strong>", "</font>")
                .replaceAll("<strong>","<font color='#0077f0'>").trim();
    }

    /**
     * Reflects the most recent write during loading. Before any load, or while one is running, it
     * can still hold false or the value from an earlier card.
     */
    public boolean isEnableExpandTrain(){
        return enableExpandTrain;
    }

    /**
     * Disposes every request registered under TAG, stopping the chain at whichever step is in
     * flight so its callbacks no longer reach the view.
     */
    public void cancelConnection(){
        RxApiManager.getInstance().cancelByTag(TAG);
    }
}
