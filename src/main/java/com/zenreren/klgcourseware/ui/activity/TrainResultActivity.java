/*
 * Shows the end-of-training result screen. On start it reads the per-module training records from
 * the launching intent and decides pass or fail from the recommended modules, then sets the sound,
 * texts, button layout and result images to match. One pass or fail flag, set once in
 * setViewAndUpdata, drives every later choice, so the views are set up after it. The two buttons
 * either close the screen with a result code for the caller or open the more-training screen. That
 * screen's result code is mapped to this screen's own code before it finishes.
 */
package com.zenreren.klgcourseware.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zenreren.klgcourseware.R;
import com.zenreren.klgcourseware.entity.ExpressPracticeModel;
import com.zenreren.klgcourseware.entity.MoreSlideMenuModel;
import com.zenreren.klgcourseware.entity.WordArticulation;
import com.zenreren.klgcourseware.entity.bean.KlgCommonBean;
import com.zenreren.klgcourseware.utils.KlgTimeUtils;
import com.zenreren.klgcourseware.utils.KlgToolUtils;
import com.zenreren.klgcourseware.utils.klog.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名：TrainResultActivity
 * @包名：com.zenreren.klgcourseware.ui.activity
 * @描述：训练结果页面
 */
public class TrainResultActivity extends KlgResulstBaseAcitivy {
    public static final String KEY_CORRECTNUM = "correctNum";
    public static final String KEY_TOTALNUM = "totalNum";
    /**
     * Records passed in by launch under "trainRecorder"; they are also forwarded unchanged to the
     * more-training screen.
     */
    private List<MoreSlideMenuModel> moreSlideMenuModels;
    private boolean isQuality;//是否合格,不合格代表有需要重新训练的模块

    @Override
    protected int getContentViewId() {
        return R.layout.klg_activity_train_result;
    }

    /**
     * 设置标题
     */
    @Override
    protected String getTitleName() {
        return klgCommonBean.getKlgName();
    }

    @Override
    protected void setViewAndUpdata() {
        initWordMsg();
        moreSlideMenuModels = getIntent().getParcelableArrayListExtra("trainRecorder");
        isQuality = true;//默认都合格
        KLog.json(JSON.toJSONString(moreSlideMenuModels));
        for (MoreSlideMenuModel model : moreSlideMenuModels) {
            // Only recommended modules count. For records (recommended, passed) of (1,1), (0,0),
            // (1,0), the second is skipped and the third sets the flag to false and stops the
            // loop.
            if (model.getIsRecomModule() == 1 && model.getIsPass() == 0) {
                isQuality = false;
                break;
            }
        }
        initDripSound(!isQuality);//不合格需要雨滴声
        // Both view setup calls read isQuality, so they must run after the loop above.
        initView();
        initWeepFaceStyle();
    }

    @Override
    public void onClick(View v) {
        // Taps within 500 ms of the last accepted tap are dropped. time is updated only for
        // accepted taps, so a burst of taps opens or finishes the screen once.
        if (System.currentTimeMillis() - time < 500)
            return;
        time = System.currentTimeMillis();
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_train_again) {
            // A pass returns 400 and a fail returns 200 to the caller, the same codes
            // onActivityResult uses when it forwards a result.
            setResult(isQuality ? 400 : 200);
            finish();
        } else if (id == R.id.tv_enter_phonetic_train) {
            WordArticulation wordArticulation = (WordArticulation) getIntent().getSerializableExtra("articulation");
            ArrayList<ExpressPracticeModel> expressPracticeModelList = getIntent().getParcelableArrayListExtra("expressionList");
            // Whatever result comes back is handled in onActivityResult, which always finishes this
            // screen.
            KlgMoreActivity.launch(this, KlgBaseTrainActivity.REQUEST_TO_MORE, klgCommonBean, wordArticulation, expressPracticeModelList, moreSlideMenuModels);
        }

    }

    /**
     * Starts this screen for request code 201. Both lists are cast to ArrayList before being put
     * in the intent, so callers must pass ArrayLists; trainTime is later formatted by
     * KlgTimeUtils.getStudyTime.
     */
    public static void launch(Activity activity, KlgCommonBean klgCommonBean, WordArticulation
            wordArticulation, List<ExpressPracticeModel> expressPracticeModelList, List<MoreSlideMenuModel> moreSlideMenuModels, int trainTime) {
        Intent intent = new Intent(activity, TrainResultActivity.class);
        intent.putExtra("klgCommonBean", klgCommonBean);
        intent.putParcelableArrayListExtra("trainRecorder", (ArrayList<? extends Parcelable>) moreSlideMenuModels);
        intent.putParcelableArrayListExtra("expressionList", (ArrayList<? extends Parcelable>) expressPracticeModelList);
        intent.putExtra("articulation", wordArticulation);
        intent.putExtra("trainTime", trainTime);
        activity.startActivityForResult(intent, 201);
    }

    private void initWeepFaceStyle() {
        ImageView img_weep_face = findViewById(R.id.img_weep_face);
        img_weep_face.setVisibility(View.VISIBLE);
        img_weep_face.setImageResource(isQuality ? R.mipmap.klg_icon_pass_on_train : R.mipmap.klg_icon_failure_train);
        // The score area is INVISIBLE rather than GONE, so its space in the layout stays and the
        // other views don't shift.
        findViewById(R.id.ll_score).setVisibility(View.INVISIBLE);

        ImageView img_result_bg = findViewById(R.id.img_result_bg);
        img_result_bg.setImageResource(isQuality ? R.mipmap.klg_icon_sprinkle_flowers_no_plage : R.mipmap.klg_icon_drip_rain);

        ImageView img_result_logo = findViewById(R.id.img_result_logo);
        img_result_logo.setImageResource(isQuality ? R.mipmap.klg_icon_congratulations : R.mipmap.klg_icon_keeptrying);
        img_result_bg.setScaleType(ImageView.ScaleType.MATRIX);

    }

    /**
     * 初始化View
     */
    private void initView() {
        TextView tv_train_time = findViewById(R.id.tv_train_time);
        Intent intent = getIntent();
        int trainTime = intent.getIntExtra("trainTime", 0);
        // A missing "trainTime" extra shows as zero.
        tv_train_time.setText(getString(R.string.klg_train_time) + KlgTimeUtils.getStudyTime(trainTime));
        //合格不需要重练,显示关闭
        TextView tv_train_again = findViewById(R.id.tv_train_again);
        tv_train_again.setText(isQuality ? R.string.klg_close_train : R.string.klg_train_again);
        TextView tv_enter_phonetic_train = findViewById(R.id.tv_enter_phonetic_train);
        tv_enter_phonetic_train.setText(R.string.klg_more_train_module);
        // Type "G" hides the more-training button, its shadow and the center point, leaving only
        // the close or retrain button.
        tv_enter_phonetic_train.setVisibility(TextUtils.equals("G", klgCommonBean.getKlgType()) ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_enter_phonetic_train_shadow).setVisibility(TextUtils.equals("G", klgCommonBean.getKlgType()) ? View.GONE : View.VISIBLE);
        findViewById(R.id.center_point).setVisibility(TextUtils.equals("G", klgCommonBean.getKlgType()) ? View.GONE : View.VISIBLE);

        tv_train_again.setOnClickListener(this);
        tv_enter_phonetic_train.setOnClickListener(this);
        //"G"类型下,重练按钮靠右对齐
        if (TextUtils.equals("G", klgCommonBean.getKlgType())) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_train_again.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Copying the left margin gives the button equal spacing on both sides once it is
            // pinned to the right edge.
            layoutParams.rightMargin = layoutParams.leftMargin;
        }
        boolean isEnglish = TextUtils.equals("E", klgCommonBean.getKlgType())
                || TextUtils.equals("ESP", klgCommonBean.getKlgType());
        // Types "E" and "ESP" also hide the more-training button and its shadow but keep the
        // center point, and pin the remaining button to the right with a fixed 20 dp margin.
        if (isEnglish){

            tv_enter_phonetic_train.setVisibility(View.GONE);
            findViewById(R.id.tv_enter_phonetic_train_shadow).setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_train_again.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.rl_spell_result);
            layoutParams.rightMargin = KlgToolUtils.dip2px(this, 20);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 102 and 103 become 200, and 119 becomes 400. Any other code leaves whatever result
        // was set earlier, if any.
        switch (resultCode) {
            case 102:
                setResult(200, data);
                break;
            case 103:
                setResult(200, data);
                break;
            case 119:
                setResult(400, data);
                break;
            default:
                break;
        }
        finish();
    }
}
