/*
 * Binds the characters of the fast repeat exercise into RecyclerView rows, one text view per
 * character. Two values set from outside, the repeat index and the training mode, decide the color
 * and size of every row. Each setter rebinds the whole list so the change shows at once.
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

/**
 * @类名：FastCharacterAdapter
 * @包名：com.zenreren.klgcourseware.ui.adapter
 * @描述：快速重复训练的字体展示列表
 */
public class FastCharacterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SpellCharacterBean> spellCharacterBeans;
    private Context mContext;
    /**
     * Starts at -1, so in training mode the rows stay light until changeRepeat passes a value
     * above zero.
     */
    private int showIndex = -1;
    private boolean isTraining;//是否是训练模式

    public FastCharacterAdapter(Context context, List<SpellCharacterBean> spellCharacterBeans) {
        this.mContext = context;
        this.spellCharacterBeans = spellCharacterBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.klg_list_item_fast_character,parent,false);
        return new SpellCharacterVh(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SpellCharacterVh)holder).initData(spellCharacterBeans.get(position),position);
    }

    @Override
    public int getItemCount() {
        return spellCharacterBeans.size();
    }

    public void changeRepeat(int showIndex) {
        this.showIndex = showIndex;
        notifyDataSetChanged();
    }

    /** 是训练模式还是非训练模式  true 训练模式
    *
    * */
    public void setTrainModel(boolean isTraining) {
        this.isTraining = isTraining;
        notifyDataSetChanged();
    }

    private class SpellCharacterVh extends RecyclerView.ViewHolder{
        public TextView tv_character;
        public SpellCharacterVh(View itemView) {
            super(itemView);
            this.tv_character = itemView.findViewById(R.id.tv_character);
        }

        public void initData(SpellCharacterBean spellCharacterBean, int position) {
            tv_character.setText(spellCharacterBean.getCharacter());
            if (isTraining){
                // The color depends only on showIndex, not on position, so all rows share it: 0 or
                // -1 gives light blue and 1 gives dark blue. Training text is 36 or 30 sp on a pad
                // or phone, against 24 or 20 sp otherwise.
                tv_character.setTextColor(Color.parseColor(showIndex<=0?"#aae3f5":"#004ce8"));
                tv_character.setTextSize(KlgToolUtils.isPad(mContext)?36:30);
            }else {
                tv_character.setTextColor(Color.parseColor("#b9b9b9"));
                tv_character.setTextSize(KlgToolUtils.isPad(mContext)?24:20);
            }
        }
    }
}
