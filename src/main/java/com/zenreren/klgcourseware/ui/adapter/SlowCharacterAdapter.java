/*
 * Renders a list of SpellCharacterBean characters as text cells, each with an underline. Every
 * cell's color and size come from adapter-wide state. The host calls changeRepeat to move a
 * highlight index through the list and setTrainMode to switch style and reset that index. Both
 * calls trigger a full rebind, and each bind runs the holder's initData, which reads trainMode,
 * isQuality and showIndex from the outer adapter.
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
import com.zenreren.klgcourseware.entity.bean.SpellCharacterBean;
import com.zenreren.klgcourseware.utils.KlgToolUtils;

import java.util.List;

public class SlowCharacterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<SpellCharacterBean> spellCharacterBeans;
    /**
     * Highest position drawn in the reached color while trainMode is 1. It starts at -1, and since
     * positions start at 0, that value highlights nothing.
     */
    private int showIndex = -1;
    /**
     * Selects the style used by initData: 1 is the normal progress style, 0 is the disabled gray
     * style, and any other value is the quality-based result style.
     */
    private int trainMode = 1;
    /**
     * Read only when trainMode is neither 0 nor 1, where it picks between the two result color
     * pairs.
     */
    private boolean isQuality = true;

    public SlowCharacterAdapter(Context mContext, List<SpellCharacterBean> spellCharacterBeans, int trainMode) {
        this.mContext = mContext;
        this.spellCharacterBeans = spellCharacterBeans;
        this.trainMode = trainMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.klg_list_item_slow_character, null);
        return new SlowCharacterVh(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SlowCharacterVh) holder).initData(spellCharacterBeans.get(position), position);
    }

    @Override
    public int getItemCount() {
        return spellCharacterBeans.size();
    }

    /**
     * Moves the highlight to i and rebinds every row, so all positions up to and including i take
     * #004ce8. For example, i = 2 colors rows 0, 1 and 2.
     */
    public void changeRepeat(int i) {
        showIndex = i;
        notifyDataSetChanged();
    }

    /**
     * Resets showIndex to -1 so that no row stays highlighted from the previous mode.
     */
    public void setTrainMode(int trainMode, boolean isQuality) {
        this.trainMode = trainMode;
        this.isQuality = isQuality;
        this.showIndex = -1;
        notifyDataSetChanged();
    }

    public int getShowIndex() {
        return showIndex;
    }

    private class SlowCharacterVh extends RecyclerView.ViewHolder {
        public TextView tv_character;
        public View underLine;

        public SlowCharacterVh(View itemView) {
            super(itemView);
            tv_character = itemView.findViewById(R.id.tv_character);
            underLine = itemView.findViewById(R.id.underline);
        }

        public void initData(SpellCharacterBean bean, int position) {
            tv_character.setText(bean.getCharacter());
            if (trainMode == 1) {  //正常
                // A row counts as reached when its position is at or below showIndex.
                if (showIndex >= position) {
                    tv_character.setTextColor(Color.parseColor("#004ce8"));
                    underLine.setBackgroundColor(Color.parseColor("#004ce8"));
                } else {
                    tv_character.setTextColor(Color.parseColor("#aae3f5"));
                    underLine.setBackgroundColor(Color.parseColor("#aae3f5"));
                }
                // Pads get the larger size in both branches.
                tv_character.setTextSize(KlgToolUtils.isPad(mContext) ? 36 : 30);
            } else {
                if (trainMode == 0) {   //禁用状态
                    tv_character.setTextColor(Color.parseColor("#b9b9b9"));
                    underLine.setBackgroundColor(Color.parseColor("#b9b9b9"));
                } else {
                    tv_character.setTextColor(Color.parseColor(isQuality ? "#3ccaf8" : "#ff0000"));
                    underLine.setBackgroundColor(Color.parseColor(isQuality ? "#ffffff" : "#ff0000"));
                }
                tv_character.setTextSize(KlgToolUtils.isPad(mContext) ? 24 : 20);
            }
            // A hyphen or middle-dot cell hides its underline with INVISIBLE rather than GONE, so
            // the underline still keeps its layout space.
            underLine.setVisibility("-".equalsIgnoreCase(bean.getCharacter()) ||
                    "·".equalsIgnoreCase(bean.getCharacter()) ? View.INVISIBLE : View.VISIBLE);


        }
    }
}
