/*
 * Builds sentence-training rows: each row shows a Chinese line parsed as HTML and an English line
 * assembled segment by segment. Blank segments change with trainTimes. At 3 they show × and at 0
 * their fill index. At other stages they show the sentence words, all in the quality color at
 * stage 1 and all in the unquality color otherwise. Non-blank segments are always appended as
 * plain text. setTrainTimes redraws rows, and setShowCount caps the row count for the next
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.klgcourseware.R;
import com.zenreren.klgcourseware.entity.bean.SentenceLineTrainBean;
import com.zenreren.klgcourseware.entity.bean.SentenceTrainBean;
import com.zenreren.klgcourseware.ui.widget.UsageReplaceSpan;

import java.util.List;

public class SentenceTrainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<SentenceLineTrainBean> sentenceLineTrainBeanList;
    private int trainTimes = 0;
    private int showCount = -1; //展示的个数
    private boolean isQuality;

    public SentenceTrainAdapter(Context mContext, List<SentenceLineTrainBean> sentenceLineTrainBeanList) {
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
        // Zero or a negative showCount means the whole list (none if null). A positive value is
        // used unchecked, so it must not exceed the list size.
        return showCount <= 0 ? (sentenceLineTrainBeanList == null ? 0 : sentenceLineTrainBeanList.size()) : showCount;
    }

    public void setTrainTimes(int trainTimes) {
        this.trainTimes = trainTimes;
        notifyDataSetChanged();
    }

    /**
     * Stores the cap without notifying; it applies on the next setTrainTimes or other refresh.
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
            tv_cContent.setText(Html.fromHtml(sentenceLineTrainBean.getChineseSen()));
            SpannableStringBuilder spann = new SpannableStringBuilder();
            List<SentenceTrainBean> sentenceTrainBeanList = sentenceLineTrainBean.getSentenceTrainBeanList();
            for (int i = 0; i < sentenceTrainBeanList.size(); i++) {
                SentenceTrainBean sentenceTrainBean = sentenceTrainBeanList.get(i);
                if (sentenceTrainBean.isFill()) {//填空题
                    String sentence = sentenceTrainBean.getSentence();
                    if (trainTimes == 3) {//填空处显示×
                        UsageReplaceSpan spannable = new UsageReplaceSpan(mContext, new TextPaint(tv_eContent.getPaint()));
                        // The span covers only the leading "0". The trailing space stays as
                        // ordinary text, separating this blank from the next segment.
                        SpannableString spaString = new SpannableString("0 ");
                        String scName = "\u00D7";
                        spannable.setWordName(scName);
                        spannable.setmText(scName);
                        spannable.setDrawTextColor(mContext.getResources().getColor(R.color.klg_unquality_color));
                        spaString.setSpan(spannable, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spann.append(spaString);
                    } else if (trainTimes == 0) {//填空处显示序号
                        UsageReplaceSpan spannable = new UsageReplaceSpan(mContext, new TextPaint(tv_eContent.getPaint()));
                        // The blank is labeled with its fill index in black, e.g. "(3)".
                        String scName = "(" + sentenceTrainBean.getFillIndex() + ")";
                        SpannableString spaString = new SpannableString("0 ");
                        spannable.setWordName(scName);
                        spannable.setmText(scName);
                        spannable.setDrawTextColor(Color.BLACK);
                        spaString.setSpan(spannable, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spann.append(spaString);
                    } else {


                        // Splitting on a single space leaves empty tokens for repeated spaces,
                        // which are appended as plain spaces. For example, "a  b" gives "  a", a
                        // space, then "b   ": two leading spaces on the first token and three
                        // trailing spaces on the last.
                        String[] split = sentence.split(" ");
                        for (int m = 0; m < split.length; m++) {
                            if (TextUtils.isEmpty(split[m].trim())) {
                                spann.append(" ");
                                continue;
                            }

                            String scName = ((m == 0 ? "  " : "") + "" + split[m] + (m == split.length - 1 ? "   " : ""));
                            SpannableString spaString = new SpannableString("0 ");
                            UsageReplaceSpan spannable = new UsageReplaceSpan(mContext, new TextPaint(tv_eContent.getPaint()));
                            spannable.setWordName(scName);
                            spannable.setSubText(scName);
                            Log.e("aaaaaaaaaaaa", "trainTimes:" + trainTimes);
                            // Stage 1 paints all words of a blank in the quality color. Any other
                            // stage paints all of them in the unquality color, with no per-word
                            // check.
                            if (trainTimes == 1) {
                                spannable.setDrawTextColor(mContext.getResources().getColor(R.color.klg_quality_color));
                            } else {
                                spannable.setDrawTextColor(mContext.getResources().getColor(R.color.klg_unquality_color));
                            }
                            spaString.setSpan(spannable, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            spann.append(spaString);
                        }
                    }
                } else {
                    // Non-blank text goes in unstyled, keeping the TextView's own color.
                    spann.append(sentenceTrainBean.getSentence());
                }
            }
            Log.e("aaaaa", "tv_eContent:" + spann.toString());
            // The builder replaces the whole English line on every bind.
            tv_eContent.setText(spann);
        }
    }
}
