/*
 * Builds rows for a sentence-training list: each row shows a Chinese line parsed as HTML and an
 * English line assembled from UsageReplaceSpan and color spans. The trainTimes value picks the
 * rendering. At 0, blanks show their fill index. At 3, blanks show ×. At 1, blank words use the
 * quality color. At 2, words are colored by their WordTrainBean quality. setTrainTimes redraws
 * every row. setShowCount only stores a cap on the row count, read by getItemCount on the next
 * refresh.
 */
package com.zenreren.klgcourseware.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zenreren.klgcourseware.R;
import com.zenreren.klgcourseware.entity.bean.SentenceLineTrainBean;
import com.zenreren.klgcourseware.entity.bean.SentenceTrainBean;
import com.zenreren.klgcourseware.entity.bean.WordTrainBean;
import com.zenreren.klgcourseware.ui.widget.UsageReplaceSpan;
import com.zenreren.klgcourseware.utils.klog.KLog;

import java.util.List;

public class SceneTrainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<SentenceLineTrainBean> sentenceLineTrainBeanList;
    /**
     * Rendering stage. The bind code handles 0, 1, 2 and 3, and any other value falls into the
     * generic branches.
     */
    private int trainTimes = 0;
    private int showCount = -1; //展示的个数
    private boolean isQuality;



    public SceneTrainAdapter(Context mContext, List<SentenceLineTrainBean> sentenceLineTrainBeanList) {
        this.mContext = mContext;
        this.sentenceLineTrainBeanList = sentenceLineTrainBeanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContentVh(LayoutInflater.from(parent.getContext()).inflate(R.layout.klg_list_item_usage_train_sentence, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentVh contentVh = (ContentVh) holder;
        contentVh.initData(sentenceLineTrainBeanList.get(position));
    }

    @Override
    public int getItemCount() {
        // Zero or a negative showCount means all rows (none for a null list). A positive value is
        // returned as is. It is not clamped to the list size, so it must not exceed it, or binding
        // reads past the list.
        return showCount <= 0 ? (sentenceLineTrainBeanList == null ? 0 : sentenceLineTrainBeanList.size()) : showCount;
    }

    public void setTrainTimes(int trainTimes) {
        this.trainTimes = trainTimes;
        notifyDataSetChanged();
    }

    /**
     * No notify here. Call before setTrainTimes or another refresh so the new count is used.
     */
    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    private class ContentVh extends RecyclerView.ViewHolder {

        protected TextView tv_eContent;
        protected TextView tv_cContent;

        public ContentVh(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View view) {
            tv_eContent = (TextView) view.findViewById(R.id.tv_english_content);
            tv_cContent = (TextView) view.findViewById(R.id.tv_chinese_content);
        }

        public void initData(SentenceLineTrainBean sentenceLineTrainBean) {
            tv_eContent.clearComposingText();
            tv_cContent.setText(Html.fromHtml(sentenceLineTrainBean.getChineseSen()));
            SpannableStringBuilder spann = new SpannableStringBuilder();
            List<SentenceTrainBean> sentenceTrainBeanList = sentenceLineTrainBean.getSentenceTrainBeanList();
            // Each SentenceTrainBean adds its spans to one builder in order, so a row's English
            // line is the concatenation of all its segments.
            for (int i = 0; i < sentenceTrainBeanList.size(); i++) {//遍历每个句子
                SentenceTrainBean sentenceTrainBean = sentenceTrainBeanList.get(i);
                if (sentenceTrainBean.isFill()) {//填空题
                    String sentence = sentenceTrainBean.getSentence();
                    // A blank becomes a single × drawn in the unquality color.
                    if (trainTimes == 3) {//填空处显示×
                        UsageReplaceSpan spannable = new UsageReplaceSpan(mContext, new TextPaint(tv_eContent.getPaint()));
                        // The one-character "0" only carries the span. The span is given the text
                        // to draw, and setDrawableLineType(1) is applied to it.
                        SpannableString spaString = new SpannableString("0");
                        String scName = "\u00D7";
                        spannable.setWordName(scName);
                        spannable.setmText(scName);
                        spannable.setDrawTextColor(mContext.getResources().getColor(R.color.klg_unquality_color));
                        spaString.setSpan(spannable, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannable.setDrawableLineType(1);
                        spann.append(spaString);
                    } else if (trainTimes == 0) {//填空处显示序号
                        UsageReplaceSpan spannable = new UsageReplaceSpan(mContext, new TextPaint(tv_eContent.getPaint()));
                        // The blank shows its fill index in parentheses, e.g. index 2 draws "(2)"
                        // in black.
                        String scName = "(" + sentenceTrainBean.getFillIndex() + ")";
                        SpannableString spaString = new SpannableString("0");
                        spannable.setWordName(scName);
                        spannable.setmText(scName);
                        spannable.setDrawTextColor(Color.BLACK);
                        spaString.setSpan(spannable, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannable.setDrawableLineType(1);
                        spann.append(spaString);
                    } else {
                        // Splitting on a single space leaves empty tokens for repeated spaces.
                        // These are emitted as plain spaces and do not consume a word bean. For
                        // example, "go  to" gives ["go","","to"]: "go" uses bean 0, a space is
                        // appended, and "to" uses bean 1.
                        String[] split = sentence.split(" ");
                        int wordCount = 0;
                        for (int m = 0; m < split.length; m++) {
                            if (TextUtils.isEmpty(split[m].trim())) {
                                spann.append(" ");
                                continue;
                            }
                            // The word list is indexed by the non-empty token count, not by m, so
                            // it must hold one bean per non-empty token.
                            WordTrainBean trainWordBean = sentenceTrainBean.getWordTrainBeanList().get(wordCount);
                            // The first token gets two leading spaces and the last gets three
                            // trailing spaces, e.g. a lone "go" becomes "  go   ".
                            String scName = ((m == 0 ? "  " : "") + "" + split[m] + (m == split.length - 1 ? "   " : ""));
                            SpannableString spaString = new SpannableString("0");
                            UsageReplaceSpan spannable = new UsageReplaceSpan(mContext, new TextPaint(tv_eContent.getPaint()));
                            spannable.setWordName(scName);
                            spannable.setSubText(scName);
                            Log.e("aaaaaaaaaaaa", "trainTimes:" + scName);
                            // Stage 1 paints every filled word in the quality color. Any other
                            // stage colors each word by its own bean's quality.
                            if (trainTimes == 1) {
                                spannable.setDrawTextColor(mContext.getResources().getColor(R.color.klg_quality_color));
                            } else {
                                spannable.setDrawTextColor(mContext.getResources().getColor(trainWordBean.isQuality() ? R.color.klg_main_txt_color : R.color.klg_unquality_color));
                            }
                            wordCount++;
                            spannable.setDrawableLineType(1);
                            spaString.setSpan(spannable, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            spann.append(spaString);
                        }
                    }
                } else {//普通句子
                    // All four known stages render the non-blank sentence word by word. Any other
                    // stage appends the raw sentence.
                    if (trainTimes == 2 || trainTimes == 1 || trainTimes == 0 || trainTimes == 3) {//正常展示
                        // Trimming keeps leading and trailing spaces from producing empty tokens.
                        // Splitting on runs of spaces keeps inner double spaces from producing them.
                        String sentence = sentenceTrainBean.getSentence().trim();
                        Log.e("aaaa", "sentence:" + sentence);
                        String[] split = sentence.split(" +");
                        List<WordTrainBean> wordTrainBeanList = sentenceTrainBean.getWordTrainBeanList();
                        KLog.json(JSON.toJSONString(wordTrainBeanList));
                        spann.append(" ");
                        // Two or more words get one span each with line type 2. A single word is
                        // appended as real text with only a color span.
                        if (split.length >= 2) {
                            int wordCount = 0;
                            for (int m = 0; m < split.length; m++) {
                                // After trim and split on runs of spaces there are no empty
                                // tokens, so wordCount always equals m. The bean list must be at
                                // least as long as the token count.
                                WordTrainBean trainWordBean = wordTrainBeanList.get(wordCount);
                                String word = trainWordBean.getWord();
                                Log.e("xxxx", split.length + "进来了：" + word);
                                UsageReplaceSpan spannable = new UsageReplaceSpan(mContext, new TextPaint(tv_eContent.getPaint()));
                                SpannableString spaString = new SpannableString("0");
                                spannable.setWordName(word);
                                spannable.setmTextNoFill(word);
                                // Only stage 2 marks a word in the unquality color, and only when
                                // it is below quality and not flagged to be ignored. Everything
                                // else uses the main text color.
                                spannable.setDrawTextColor(mContext.getResources().getColor(((trainTimes == 2 && !trainWordBean.isQuality() && !wordTrainBeanList.get(m).isIgnoreTrain()) ? R.color.klg_unquality_color : R.color.klg_main_txt_color)));
                                spaString.setSpan(spannable, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                spannable.setDrawableLineType(2);
                                spann.append(spaString);
                                wordCount++;
                            }
                        } else {
                            // A single word is taken from bean 0, not from the split sentence, so
                            // the bean's text is what is shown.
                            String word = wordTrainBeanList.get(0).getWord();
                            SpannableString spaString = new SpannableString(word);
                            spaString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(((trainTimes == 2 && !wordTrainBeanList.get(0).isQuality() && !wordTrainBeanList.get(0).isIgnoreTrain()) ? R.color.klg_unquality_color : R.color.klg_main_txt_color))), 0, word.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            spann.append(spaString);
                        }
                    } else {
                        Log.e("aaaa", "");
                        spann.append(sentenceTrainBean.getSentence());
                    }


                }
            }
            Log.e("xxxx", tv_cContent.getText().toString() + "...tv_eContent:" + spann.toString());
            // The built spans replace the whole English line, so a recycled holder keeps nothing
            // from its previous row.
            tv_eContent.setText(spann);
        }
    }
}
