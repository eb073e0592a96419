/*
 * Shows one word as a row of character items, each with a character, an optional special
 * character, a "/" separator and an underline, all recolored and resized to fit the mode. In
 * training mode, items up to showIndex use the highlight color; the others are shown dimmed or,
 * when isAlert is set, small and gray. Outside training, each item is colored by its score against
 * KlgConstant.SCORE_QUALITY. Callers change the mode with setTrainModel and changeRepeat, which
 * redraw all rows. setAlert takes effect only on the next redraw.
 */
package com.zenreren.klgcourseware.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.klgcourseware.R;
import com.zenreren.klgcourseware.entity.bean.KlgConstant;
import com.zenreren.klgcourseware.entity.bean.SpellCharacterBean;
import com.zenreren.klgcourseware.utils.KlgToolUtils;

import java.util.List;

public class PronunciatioPhraseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<SpellCharacterBean> spellCharacterBeans;
    private boolean isAlert;
    private int showIndex = -1; //高亮展示到的下标，-1代表不高亮
    private boolean isTraining;//是否是训练模式
    private boolean isBigSize;//训练是否是加大字号的
    private int textSize;
    private String klgName;

    public PronunciatioPhraseAdapter(Context context, List<SpellCharacterBean> spellCharacterBeans, String klgName) {
        this.mContext = context;
        this.spellCharacterBeans = spellCharacterBeans;
        this.klgName = klgName;
        // Starting text size in sp: 36 on a pad, 30 otherwise. It is shared by all holders, and
        // each holder constructor may lower it further, so later holders start from the size
        // already reduced.
        textSize = KlgToolUtils.isPad(context) ? 36 : 30;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpellCharacterVh(LayoutInflater.from(parent.getContext()).inflate(R.layout.klg_list_item_spell_character, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SpellCharacterVh spellCharacterVh = (SpellCharacterVh) holder;
        spellCharacterVh.initData(spellCharacterBeans.get(position), position);
    }

    @Override
    public int getItemCount() {
        return spellCharacterBeans.size();
    }

    /**
     * Positions 0..index are highlighted in training mode, and every row is rebound. For example,
     * index 2 highlights the first three items; -1 highlights none.
     */
    public void changeRepeat(int index) {
        this.showIndex = index;
        notifyDataSetChanged();
    }

    public int getShowIndex() {
        return showIndex;
    }

    /**
     * Switching mode always clears the highlight. The isBig flag is stored but not read when
     * binding.
     */
    public void setTrainModel(boolean isTraining, boolean isBig) {
        showIndex = -1;
        this.isTraining = isTraining;
        this.isBigSize = isBig;
        notifyDataSetChanged();
    }

    /**
     * No redraw is triggered here, so the new flag shows only after a later changeRepeat,
     * setTrainModel or other refresh.
     */
    public void setAlert(boolean alert) {
        isAlert = alert;
    }

    private class SpellCharacterVh extends RecyclerView.ViewHolder {

        public TextView tv_character, tv_specialCharacter, tv_point;
        public View underLine;

        public SpellCharacterVh(@NonNull View itemView) {
            super(itemView);
            tv_character = (TextView) itemView.findViewById(R.id.tv_character);
            tv_point = (TextView) itemView.findViewById(R.id.tv_point);
            tv_specialCharacter = (TextView) itemView.findViewById(R.id.tv_special_character);
            tv_point.setText("/");
            underLine = itemView.findViewById(R.id.underline);
            tv_character.setTextSize(textSize);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv_character.setLetterSpacing(0.04f);
            }
            // Fitting only runs when a word name was given; otherwise the starting size stays.
            if (!TextUtils.isEmpty(klgName)) {//缩小字号，直到整个单词能放进屏幕宽度
                // Available width is the screen width minus 30dp of margin.
                int widthW = KlgToolUtils.getWidthInPx(mContext) - KlgToolUtils.dip2px(mContext, 30);
                tv_point.setPadding(0, 0, 0, 0);
                // Shrinks by 1sp until the whole word, plus 4dp per character item, is narrower
                // than the available width. For example, with 8 items the word must fit in the
                // width minus 32dp. Because textSize is a field, the reduced size is kept for
                // every later bind.
                while (!(widthW > tv_character.getPaint().measureText(klgName) + spellCharacterBeans.size() * KlgToolUtils.dip2px(mContext, 4))) {
                    textSize = textSize - 1;
                    tv_character.setTextSize(textSize);
                }
                Log.e("zxczxd", klgName + "....textSize:" + textSize);
            }

        }

        public void initData(final SpellCharacterBean spellCharacterBean, final int pos) {
            tv_character.setText(spellCharacterBean.getCharacter());
            // With no point, the first item drops the separator entirely (GONE) so nothing
            // precedes the word. Later items keep its space (INVISIBLE) so character spacing stays
            // even.
            if (spellCharacterBean.isHasPoint()) {
                tv_point.setVisibility(View.VISIBLE);
            } else {
                tv_point.setVisibility(pos == 0 ? View.GONE : View.INVISIBLE);
            }
            if (spellCharacterBean.isHasSpecialChar()) {
                tv_specialCharacter.setVisibility(View.VISIBLE);
                tv_specialCharacter.setText("  " + spellCharacterBean.getSpecialChar());
            } else {
                tv_specialCharacter.setVisibility(View.GONE);
                tv_specialCharacter.setText("");
            }

            if (isTraining) {//是训练模式
                // Items at or before showIndex are highlighted at the fitted size. The separator
                // gets half that size by integer division, e.g. 25 gives 12.
                if (showIndex >= pos) {
                    tv_character.setTextColor(Color.parseColor("#004ce8"));
                    tv_specialCharacter.setTextColor(Color.parseColor("#004ce8"));
                    tv_point.setTextColor(Color.parseColor("#004ce8"));
                    underLine.setBackgroundColor(Color.parseColor("#004ce8"));
                    tv_character.setTextSize(textSize);
                    tv_specialCharacter.setTextSize(textSize);
                    tv_point.setTextSize(textSize / 2);
                } else {
                    // In alert mode, items not yet reached use fixed sizes (20, or 24 on a pad)
                    // instead of the fitted size, while the separator stays at the full 30 or 36.
                    if (isAlert) {
                        tv_character.setTextColor(Color.parseColor("#b9b9b9"));
                        tv_specialCharacter.setTextColor(Color.parseColor("#b9b9b9"));
                        tv_point.setTextColor(Color.parseColor("#b9b9b9"));
                        underLine.setBackgroundColor(Color.parseColor("#b9b9b9"));
                        tv_character.setTextSize(KlgToolUtils.isPad(mContext) ? 24 : 20);
                        tv_specialCharacter.setTextSize(KlgToolUtils.isPad(mContext) ? 24 : 20);
                        tv_point.setTextSize(KlgToolUtils.isPad(mContext) ? 36 : 30);
                    } else {
                        tv_character.setTextColor(Color.parseColor("#aae3f5"));
                        tv_specialCharacter.setTextColor(Color.parseColor("#aae3f5"));
                        tv_point.setTextColor(Color.parseColor("#aae3f5"));
                        underLine.setBackgroundColor(Color.parseColor("#aae3f5"));
                        tv_character.setTextSize(KlgToolUtils.isPad(mContext) ? 36 : textSize);
                        tv_specialCharacter.setTextSize(KlgToolUtils.isPad(mContext) ? 36 : textSize);
                        tv_character.setTextSize(textSize);
                        tv_specialCharacter.setTextSize(textSize);
                        tv_point.setTextSize(textSize / 2);
                    }
                }
            } else {
                // Result mode: the underline, the character and the special character use #004ce8
                // when the score reaches KlgConstant.SCORE_QUALITY and #ff0000 below it. The
                // separator always stays #004ce8.
                tv_character.setVisibility(View.VISIBLE);
                tv_character.setTextSize(textSize);
                tv_specialCharacter.setTextSize(textSize);
                tv_point.setTextSize(textSize / 2);
                underLine.setBackgroundColor(Color.parseColor(spellCharacterBean.getScores() >= KlgConstant.SCORE_QUALITY ? "#004ce8" : "#ff0000"));
                tv_character.setTextColor(Color.parseColor(spellCharacterBean.getScores() >= KlgConstant.SCORE_QUALITY ? "#004ce8" : "#ff0000"));
                tv_specialCharacter.setTextColor(Color.parseColor(spellCharacterBean.getScores() >= KlgConstant.SCORE_QUALITY ? "#004ce8" : "#ff0000"));
                tv_point.setTextColor(Color.parseColor("#004ce8"));

            }


        }
    }
}
