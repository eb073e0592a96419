/*
 * Binds the characters of a fill-in exercise into RecyclerView rows. Each row holds a character,
 * an optional point or dash mark, and an underline that marks a blank. In training mode, rows up
 * to the train index are dark blue and later ones light blue. A train index of -2 instead writes
 * every character out, and an alert flag greys the whole list. Out of training mode every row
 * shows its answer, with low-scoring blanks in red. Holders are recycled, so each bind resets
 * margins, padding and underline alignment before applying its branch.
 */
package com.zenreren.klgcourseware.ui.adapter;

import android.content.Context;
import android.graphics.Color;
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

/**
 * @类名：FillSpellCharacterAdapter
 * @包名：com.zenreren.klgcourseware.ui.adapter
 * @描述：填字模式下,字体的展示
 */
public class FillSpellCharacterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SpellCharacterBean> spellCharacterBeans;
    private Context mContext;
    /**
     * Highest position already practised: -1 marks none, and -2 switches training rows to the
     * correction view.
     */
    private int trainIndex = -1;
    private int totalIndex = 5;
    private boolean isBigSize;
    private boolean isAlert;//是否是提示音环节
    private boolean isTraining;//是否是训练模式

    public FillSpellCharacterAdapter(Context context, List<SpellCharacterBean> spellCharacterBeans) {
        this.mContext = context;
        this.spellCharacterBeans = spellCharacterBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.klg_list_item_spell_character,parent,false);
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

    public void changeRepeat(int trainIndex, int totalIndex) {
        this.updateTrainIndex(trainIndex, totalIndex);
        notifyDataSetChanged();
    }

    /** 更新trainIndex 不刷新
     *
     * */
    public void updateTrainIndex(int trainIndex, int totalIndex) {
        // changeRepeat calls this and then refreshes, so direct callers must refresh the list
        // themselves.
        this.trainIndex = trainIndex;
        this.totalIndex = totalIndex;
    }

    /** 是训练模式还是非训练模式  true 训练模式
     *
     * */
    public void setTrainModel(boolean isTraining,boolean isBigSize) {
        this.isTraining = isTraining;
        this.isBigSize = isBigSize;
        // Resetting to -1 means a mode switch starts with no row counted as practised.
        this.trainIndex = -1;
        notifyDataSetChanged();
    }

    /** 设置弹窗专用
     *
     * */
    public void setAlert(boolean isAlert){
        // This does not rebind, so the grey style applies from the next bind or refresh.
        this.isAlert = isAlert;
    }
    private class SpellCharacterVh extends RecyclerView.ViewHolder{
        public TextView tv_character,tv_point;
        public View underLine,parent;
        public SpellCharacterVh(View itemView) {
            super(itemView);
            this.tv_character = itemView.findViewById(R.id.tv_character);
            this.tv_point = itemView.findViewById(R.id.tv_point);
            underLine = itemView.findViewById(R.id.underline);
            parent = itemView.findViewById(R.id.layout_input_char);
        }

        public void initData(SpellCharacterBean spellCharacterBean, int position) {
            tv_character.setText(spellCharacterBean.getCharacter());
            tv_point.setVisibility(spellCharacterBean.isHasPoint()||spellCharacterBean.isHasLine()?View.VISIBLE:View.GONE);
            // Both marks share tv_point. The dash wins when both flags are set, and the view is
            // hidden when neither is.
            tv_point.setText(spellCharacterBean.isHasLine()?"-":"·");
            //由于是相对布局,所以要获取lparam
            RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) this.tv_character.getLayoutParams();
            RelativeLayout.LayoutParams lpLine = (RelativeLayout.LayoutParams) underLine.getLayoutParams();
            int dp2 = KlgToolUtils.dip2px(mContext,2);
            // Padding and the underline's left anchor are reset on every bind, because the
            // correction branch changes them and the holder may be reused for another position.
            parent.setPadding(dp2,0,dp2,0);
            if(isTraining){
                lParams.rightMargin = dp2;
                lpLine.addRule(RelativeLayout.ALIGN_LEFT, R.id.tv_character);
                // A hidden word keeps an invisible 18 dp slot, so its underline still shows a
                // blank of fixed width.
                float minWidthDp = spellCharacterBean.isHideWord()?18:0;
                this.tv_character.setVisibility(spellCharacterBean.isHideWord()?View.INVISIBLE:View.VISIBLE);
                this.tv_character.setMinWidth(KlgToolUtils.dip2px(mContext,minWidthDp));
                underLine.setVisibility(spellCharacterBean.isHideWord()?View.VISIBLE:View.INVISIBLE);//间隔还是要留一下
                // In correction view, hidden words become visible with any special character
                // appended. The underline aligns to the point mark when there is one, and
                // everything turns dark blue.
                if(trainIndex==-2){//纠错的时候,显示正确书写的
                    if (spellCharacterBean.isHasSpecialChar()){
                        this.tv_character.setText(spellCharacterBean.getCharacter()+spellCharacterBean.getSpecialChar());
                    }
                    lParams.rightMargin = 0;
                    if(spellCharacterBean.isHasPoint()){
                        lpLine.addRule(RelativeLayout.ALIGN_LEFT, R.id.tv_point);
                    }else {
                        lpLine.addRule(RelativeLayout.ALIGN_LEFT, R.id.tv_character);
                    }
                    parent.setPadding(0,0,0,0);
                    this.tv_character.setVisibility(View.VISIBLE);
                    underLine.setVisibility(View.VISIBLE);
                    this.tv_character.setMinWidth(0);
                    this.tv_point.setTextColor(Color.parseColor("#004ce8"));
                    this.tv_character.setTextColor(Color.parseColor("#004ce8"));
                    underLine.setBackgroundColor(Color.parseColor("#004ce8"));
                }else if(position<=trainIndex){//小于等于,说明是已经练到的
                    this.tv_point.setTextColor(Color.parseColor("#004ce8"));
                    this.tv_character.setTextColor(Color.parseColor("#004ce8"));
                    underLine.setBackgroundColor(Color.parseColor("#004ce8"));
                }else {//还没练到的
                    this.tv_character.setTextColor(Color.parseColor("#aae3f5"));
                    this.tv_point.setTextColor(Color.parseColor("#aae3f5"));
                    underLine.setBackgroundColor(Color.parseColor("#aae3f5"));
                }
                // This runs after the progress colors, so alert mode overrides them with grey and
                // smaller text.
                if (isAlert){
                    this.tv_character.setTextColor(Color.parseColor("#b9b9b9"));
                    this.tv_point.setTextColor(Color.parseColor("#b9b9b9"));
                    underLine.setBackgroundColor(Color.parseColor("#b9b9b9"));
                    this.tv_character.setTextSize(KlgToolUtils.isPad(mContext)?24:20);
                    this.tv_point.setTextSize(KlgToolUtils.isPad(mContext)?24:20);
                }
            }else  {//显示正确答案,前面的内容都要显示
                lParams.rightMargin = dp2;
                lpLine.addRule(RelativeLayout.ALIGN_LEFT, R.id.tv_character);
                this.tv_character.setMinWidth(KlgToolUtils.dip2px(mContext,0));
                // isBigSize picks the training sizes of 36 or 30 sp, otherwise 24 or 20 sp, on pad
                // or phone.
                this.tv_character.setTextSize(isBigSize?(KlgToolUtils.isPad(mContext)?36:30):(KlgToolUtils.isPad(mContext)?24:20));
                this.tv_point.setTextSize(isBigSize?(KlgToolUtils.isPad(mContext)?36:30):(KlgToolUtils.isPad(mContext)?24:20));
                // A blank scoring under KlgConstant.SCORE_QUALITY is drawn red. Characters that
                // were never hidden stay dark blue whatever their score.
                underLine.setBackgroundColor(Color.parseColor(spellCharacterBean.getScores()<KlgConstant.SCORE_QUALITY&&spellCharacterBean.isHideWord()?"#ff0000":"#004ce8"));
                this.tv_character.setTextColor(Color.parseColor(spellCharacterBean.getScores()<KlgConstant.SCORE_QUALITY&&spellCharacterBean.isHideWord()?"#ff0000":"#004ce8"));
                this.tv_point.setTextColor(Color.parseColor("#004ce8"));
                // The underline marks only former blanks, never a lone point character.
                underLine.setVisibility("·".equalsIgnoreCase(spellCharacterBean.getCharacter())||!spellCharacterBean.isHideWord()?View.GONE:View.VISIBLE);
                this.tv_character.setVisibility(spellCharacterBean.isHideWord()?View.VISIBLE:View.VISIBLE);
                if (spellCharacterBean.isHasSpecialChar()){
                    this.tv_character.setText(spellCharacterBean.getCharacter()+spellCharacterBean.getSpecialChar());
                }
            }
        }
    }
}
