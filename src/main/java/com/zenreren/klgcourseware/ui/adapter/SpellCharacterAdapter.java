/*
 * Shows a word's characters, each with an optional trailing point or hyphen and an underline, in
 * one of two styles chosen by setTrainModel. In the training style, changeRepeat advances
 * showIndex. Rows up to that index are drawn large with no underline, while the rest are drawn
 * faded, or gray and small once setAlert(true) is in effect. In the result style, isBigSize fixes
 * the size and each bean's score against KlgConstant.SCORE_QUALITY picks the color. All styling
 * happens in the holder's initData, which reads the outer adapter's fields on every bind.
 */
package com.zenreren.klgcourseware.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.klgcourseware.R;
import com.zenreren.klgcourseware.entity.bean.KlgConstant;
import com.zenreren.klgcourseware.entity.bean.SpellCharacterBean;
import com.zenreren.klgcourseware.utils.KlgToolUtils;

import java.util.List;

public class SpellCharacterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<SpellCharacterBean> spellCharacterBeans;
    /**
     * Highest reached position in the training style. The starting value of -1 means no row is
     * reached.
     */
    private int showIndex = -1;
    private boolean isTraining;
    private boolean isBigSize;
    /**
     * Switches unreached training rows to the small gray look.
     */
    private boolean isAlert;

    public SpellCharacterAdapter(Context mContext, List<SpellCharacterBean> spellCharacterBeans) {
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
     * Rebinds all rows, because every row's look depends on its position relative to i.
     */
    public void changeRepeat(int i) {
        showIndex = i;
        notifyDataSetChanged();
    }

    public int getShowIndex() {
        return showIndex;
    }

    /**
     * Changing style clears the progress index, so a new pass starts with no row highlighted.
     */
    public void setTrainModel(boolean isTraining, boolean isBigSize) {
        this.showIndex = -1;
        this.isTraining = isTraining;
        this.isBigSize = isBigSize;
        notifyDataSetChanged();
    }

    /**
     * Stores the flag without rebinding. Rows only pick it up on the next changeRepeat,
     * setTrainModel or other rebind.
     */
    public void setAlert(boolean isAlert){
        this.isAlert = isAlert;
    }

    private class SpellCharacterVh extends RecyclerView.ViewHolder {
        public TextView tv_character, tv_point;
        public View underLine;

        public SpellCharacterVh(View itemView) {
            super(itemView);
            tv_character = itemView.findViewById(R.id.tv_character);
            tv_point = itemView.findViewById(R.id.tv_point);
            underLine = itemView.findViewById(R.id.underline);
        }

        public void initData(SpellCharacterBean bean, int position) {
            tv_character.setText(bean.getCharacter());

            // The extra mark shows when either flag is set. If both are set, the hyphen wins over
            // the point in the next line.
            tv_point.setVisibility((bean.isHasPoint() || bean.isHasLine()) ? View.VISIBLE : View.GONE);
            tv_point.setText(bean.isHasLine() ? "-" : "·");


            if (isTraining) {
                // Reached rows use the larger size and drop the underline.
                if (showIndex >= position) {
                    tv_character.setTextColor(Color.parseColor("#004ce8"));
                    tv_point.setTextColor(Color.parseColor("#004ce8"));
                    underLine.setBackgroundColor(Color.parseColor("#004ce8"));
                    tv_character.setTextSize(KlgToolUtils.isPad(mContext) ? 40 : 34);
                    tv_point.setTextSize(KlgToolUtils.isPad(mContext) ? 36 : 30);
                    // Holders are recycled, so the unreached branch below must set the underline
                    // back to VISIBLE.
                    underLine.setVisibility(View.GONE);
                } else {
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
                    underLine.setVisibility(View.VISIBLE);
                }
            } else {
                // With isBigSize, text is 30, or 36 on a pad. Otherwise it is 20, or 24 on a pad.
                // The same sizes apply to the point.
                tv_character.setTextSize(isBigSize ? (KlgToolUtils.isPad(mContext) ? 36 : 30) : (KlgToolUtils.isPad(mContext) ? 24 : 20));
                tv_point.setTextSize(isBigSize ? (KlgToolUtils.isPad(mContext) ? 36 : 30) : (KlgToolUtils.isPad(mContext) ? 24 : 20));
                // A score at or above SCORE_QUALITY gives #004ce8 and a lower score gives #ff0000.
                // The point stays #004ce8 either way.
                underLine.setBackgroundColor(Color.parseColor(bean.getScores() >= KlgConstant.SCORE_QUALITY ? "#004ce8" : "#ff0000"));
                tv_character.setTextColor(Color.parseColor(bean.getScores() >= KlgConstant.SCORE_QUALITY ? "#004ce8" : "#ff0000"));
                tv_point.setTextColor(Color.parseColor("#004ce8"));
                underLine.setVisibility(View.VISIBLE);

                // The special character is appended only in the result style. Training rows show
                // the bare character set at the top of this method.
                if (bean.isHasSpecialChar()) {
                    tv_character.setText(bean.getCharacter() + bean.getSpecialChar());
                }
            }
        }
    }


}
