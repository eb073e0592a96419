/*
 * Uses the same data and call pattern as the spell character adapter, plus layout changes. Each
 * bind edits the RelativeLayout params of the character and underline views, setting the
 * character's right margin and which view the underline's left edge aligns to, and it resets the
 * container padding. In the training style, characters stay invisible unless showIndex is -2,
 * which shows the whole word; any other index only recolors reached rows. After the style
 * branches, a final check hides the underline whenever the character's first char is not an ASCII
 * letter.
 */
package com.zenreren.klgcourseware.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.klgcourseware.R;
import com.zenreren.klgcourseware.entity.bean.KlgConstant;
import com.zenreren.klgcourseware.entity.bean.SpellCharacterBean;
import com.zenreren.klgcourseware.utils.KlgToolUtils;

import java.util.List;

public class SpellMemoryCharacterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<SpellCharacterBean> spellCharacterBeans;
    /**
     * The value -1 means nothing is reached. In the training style, -2 shows the whole word, and
     * any other value is the highest reached position.
     */
    private int showIndex = -1;
    private boolean isTraining;
    private boolean isBigSize;
    private boolean isAlert;

    public SpellMemoryCharacterAdapter(Context mContext, List<SpellCharacterBean> spellCharacterBeans) {
        this.mContext = mContext;
        this.spellCharacterBeans = spellCharacterBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.klg_list_item_spell_character, parent, false);
        return new SpellCharacterVh(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SpellCharacterVh) holder).initData(spellCharacterBeans.get(position), position);
    }

    @Override
    public int getItemCount() {
        return spellCharacterBeans.size();
    }

    /**
     * Passing -2 switches training rows to the whole-word display instead of position-based
     * progress.
     */
    public void changeRepeat(int i) {
        showIndex = i;
        notifyDataSetChanged();
    }

    public int getShowIndex() {
        return showIndex;
    }

    /**
     * Clears the progress index so that neither the whole-word state nor old progress carries into
     * the new style.
     */
    public void setTrainModel(boolean isTraining, boolean isBigSize) {
        this.showIndex = -1;
        this.isTraining = isTraining;
        this.isBigSize = isBigSize;
        notifyDataSetChanged();
    }

    /**
     * Stored without a rebind, so it takes effect on the next full rebind.
     */
    public void setAlert(boolean isAlert) {
        this.isAlert = isAlert;
    }

    private class SpellCharacterVh extends RecyclerView.ViewHolder {
        public TextView tv_character, tv_point;
        public View underLine;
        /**
         * Container whose horizontal padding is set again on every bind.
         */
        public View parent;

        public SpellCharacterVh(View itemView) {
            super(itemView);
            tv_character = itemView.findViewById(R.id.tv_character);
            tv_point = itemView.findViewById(R.id.tv_point);
            underLine = itemView.findViewById(R.id.underline);
            parent = itemView.findViewById(R.id.layout_input_char);
        }

        public void initData(SpellCharacterBean bean, int position) {
            tv_character.setText(bean.getCharacter());
            tv_point.setVisibility((bean.isHasPoint() || bean.isHasLine()) ? View.VISIBLE : View.GONE);
            tv_point.setText(bean.isHasLine() ? "-" : "·");
            //底线的位置
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) tv_character.getLayoutParams();
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) underLine.getLayoutParams();

            // Converts 2dp to pixels with dip2px. The result serves as the default container
            // padding and character margin.
            int margin = KlgToolUtils.dip2px(mContext, 2);
            parent.setPadding(margin, 0, margin, 0);

            // Defaults for the training style are a hidden character, a right margin, and an
            // underline aligned to the character. The -2 branch overrides all three.
            if (isTraining) {
                tv_character.setVisibility(View.INVISIBLE);
                params1.rightMargin = margin;
                params2.addRule(RelativeLayout.ALIGN_LEFT, R.id.tv_character);

                // The whole-word view removes the margin and padding. It aligns the underline to
                // the point when one is shown, otherwise to the character.
                if (showIndex == -2) {
                    //完整读词
                    params1.rightMargin = 0;
                    if (bean.isHasPoint() || bean.isHasLine()) {
                        params2.addRule(RelativeLayout.ALIGN_LEFT, R.id.tv_point);
                    } else {
                        params2.addRule(RelativeLayout.ALIGN_LEFT, R.id.tv_character);
                    }
                    parent.setPadding(0, 0, 0, 0);
                    // In training, a middle-dot character hides its underline with GONE, whereas
                    // the result style uses INVISIBLE.
                    underLine.setVisibility("·".equalsIgnoreCase(bean.getCharacter()) ? View.GONE : View.VISIBLE);
                    tv_character.setVisibility(View.VISIBLE);
                    tv_character.setTextColor(Color.parseColor("#004ce8"));
                    tv_point.setTextColor(Color.parseColor("#004ce8"));
                    underLine.setBackgroundColor(Color.parseColor("#004ce8"));
                    tv_character.setTextSize(KlgToolUtils.isPad(mContext) ? 34 : 30);
                    tv_point.setTextSize(KlgToolUtils.isPad(mContext) ? 36 : 30);
                    // The whole-word view also appends the special character, as the result style
                    // does.
                    if (bean.isHasSpecialChar()) {
                        tv_character.setText(bean.getCharacter() + bean.getSpecialChar());
                    }
                    Log.e("aaaa", "整词朗读");
                } else if (showIndex >= position) {
                    Log.e("aaaa", "字母朗读");
                    tv_character.setTextColor(Color.parseColor("#004ce8"));
                    tv_point.setTextColor(Color.parseColor("#004ce8"));
                    underLine.setBackgroundColor(Color.parseColor("#004ce8"));
                    tv_character.setTextSize(KlgToolUtils.isPad(mContext) ? 34 : 30);
                    tv_point.setTextSize(KlgToolUtils.isPad(mContext) ? 36 : 30);
                    underLine.setVisibility("·".equalsIgnoreCase(bean.getCharacter()) ? View.GONE : View.VISIBLE);

                    Log.e("aaaaaa", position + "," + showIndex);
                } else {
                    // Unreached rows use the small gray look after setAlert(true), and the larger
                    // faded look otherwise.
                    if (isAlert) {
                        tv_character.setTextColor(Color.parseColor("#b9b9b9"));
                        tv_point.setTextColor(Color.parseColor("#b9b9b9"));
                        underLine.setBackgroundColor(Color.parseColor("#b9b9b9"));
                        tv_character.setTextSize(KlgToolUtils.isPad(mContext) ? 24 : 20);
                        tv_point.setTextSize(KlgToolUtils.isPad(mContext) ? 24 : 20);
                    } else {
                        tv_character.setTextColor(Color.parseColor("#aae3f5"));
                        tv_point.setTextColor(Color.parseColor("#aae3f5"));
                        underLine.setBackgroundColor(Color.parseColor("#aae3f5"));
                        tv_character.setTextSize(KlgToolUtils.isPad(mContext) ? 36 : 30);
                        tv_point.setTextSize(KlgToolUtils.isPad(mContext) ? 36 : 30);
                    }
                    underLine.setVisibility("·".equalsIgnoreCase(bean.getCharacter()) ? View.GONE : View.VISIBLE);
                }
            } else {
                // Result style restores the margin, the alignment and the character visibility
                // that a previous training bind may have changed.
                params1.rightMargin = margin;
                params2.addRule(RelativeLayout.ALIGN_LEFT, R.id.tv_character);

                tv_character.setVisibility(View.VISIBLE);
                tv_character.setTextSize(isBigSize ? (KlgToolUtils.isPad(mContext) ? 36 : 30) : (KlgToolUtils.isPad(mContext) ? 24 : 20));
                tv_point.setTextSize(isBigSize ? (KlgToolUtils.isPad(mContext) ? 36 : 30) : (KlgToolUtils.isPad(mContext) ? 24 : 20));
                underLine.setBackgroundColor(Color.parseColor(bean.getScores() >= KlgConstant.SCORE_QUALITY ? "#004ce8" : "#ff0000"));
                tv_character.setTextColor(Color.parseColor(bean.getScores() >= KlgConstant.SCORE_QUALITY ? "#004ce8" : "#ff0000"));
                tv_point.setTextColor(Color.parseColor("#004ce8"));
                underLine.setVisibility("·".equalsIgnoreCase(bean.getCharacter()) ? View.INVISIBLE : View.VISIBLE);

                if (bean.isHasSpecialChar()) {
                    tv_character.setText(bean.getCharacter() + bean.getSpecialChar());
                }
            }

            // A null or empty character returns here. The underline keeps whatever the branches
            // above set, and charAt(0) below is never reached on an empty string.
            if (TextUtils.isEmpty(bean.getCharacter())) {
                return;
            }

            //不是英文字母,不显示底线
            if ((bean.getCharacter().charAt(0) >= 97 && bean.getCharacter().charAt(0) <= 122) || (bean.getCharacter().charAt(0) >= 65 && bean.getCharacter().charAt(0) <= 90)) {

            } else {
                if (bean.isHasPoint()) {

                }
                // GONE here overrides any underline visibility set above, in every style.
                underLine.setVisibility(View.GONE);
            }
        }
    }
}
