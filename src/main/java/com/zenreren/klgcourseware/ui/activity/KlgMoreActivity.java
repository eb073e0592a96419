/*
 * Screen that lists the training modules and marks the passed ones with a check. launch packs the
 * word, its spelling, the expression practices and the module records into the intent, then starts
 * the screen for a result. The base class then inflates the content and calls setViewAndUpdata,
 * which adds one text row per module record. It titles the bar with the word's name.
 */
package com.zenreren.klgcourseware.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenreren.klgcourseware.R;
import com.zenreren.klgcourseware.base.BaseKlgActivity;
import com.zenreren.klgcourseware.entity.ExpressPracticeModel;
import com.zenreren.klgcourseware.entity.MoreSlideMenuModel;
import com.zenreren.klgcourseware.entity.WordArticulation;
import com.zenreren.klgcourseware.entity.bean.KlgCommonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The training modules of a word with their pass state ("more training" of the result screen).
 * Leaving it returns to the result screen, which then closes.
 */
public class KlgMoreActivity extends BaseKlgActivity {

    public static void launch(Activity activity, int requestCode, KlgCommonBean klgCommonBean, WordArticulation wordArticulation,
                              List<ExpressPracticeModel> expressPracticeModelList, List<MoreSlideMenuModel> moreSlideMenuModels) {
        Intent intent = new Intent(activity, KlgMoreActivity.class);
        intent.putExtra("klgCommonBean", klgCommonBean);
        intent.putExtra("articulation", wordArticulation);
        // The casts require the caller's lists to be ArrayList instances of Parcelable elements;
        // any other List type throws ClassCastException here.
        intent.putParcelableArrayListExtra("expressionList", (ArrayList<? extends Parcelable>) expressPracticeModelList);
        intent.putParcelableArrayListExtra("trainRecorder", (ArrayList<? extends Parcelable>) moreSlideMenuModels);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.klg_activity_more;
    }

    @Override
    protected String getTitleName() {
        // Returning null leaves the title bar unchanged, because the base class sets only non-null
        // titles.
        KlgCommonBean bean = (KlgCommonBean) getIntent().getSerializableExtra("klgCommonBean");
        return bean == null ? null : bean.getKlgName();
    }

    @Override
    protected void setViewAndUpdata() {
        LinearLayout ll_modules = findViewById(R.id.ll_more_modules);
        // Read under the "trainRecorder" key that launch writes; without that list no row is
        // added.
        List<MoreSlideMenuModel> models = getIntent().getParcelableArrayListExtra("trainRecorder");
        if (models == null) {
            return;
        }
        for (MoreSlideMenuModel model : models) {
            TextView textView = new TextView(this);
            // getIsPass of 1 appends two spaces and a check mark, so a module "Listen" shows
            // "Listen  ✓"; any other value shows the bare name.
            textView.setText(model.getModuleName() + (model.getIsPass() == 1 ? "  \u2713" : ""));
            textView.setTextSize(16);
            textView.setPadding(0, 12, 0, 12);
            ll_modules.addView(textView);
        }
    }
}
