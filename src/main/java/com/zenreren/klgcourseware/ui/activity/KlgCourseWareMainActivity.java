/*
 * Hosts one knowledge-study fragment chosen from the code carried in the launching Intent, and
 * clears up when the screen closes for good. launch() puts the code and the expandTrain flag into
 * the Intent. setViewAndUpdata sets the title size, then builds the fragment, gives it both values
 * as arguments and places it in the frame layout. When the activity is finishing, onPause drops
 * pending RxApiManager work and deletes the files in the "klgtemp" folder. setKlgName replaces the
 * title text when the title view exists.
 */
package com.zenreren.klgcourseware.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.zenreren.klgcourseware.R;
import com.zenreren.klgcourseware.base.BaseKlgActivity;
import com.zenreren.klgcourseware.ui.fragment.klgSubjectFragment.KnowledgeEmptyFragment;
import com.zenreren.klgcourseware.ui.fragment.klgSubjectFragment.KnowledgeEnglishFragment;
import com.zenreren.klgcourseware.ui.fragment.klgSubjectFragment.SubjectKnowledgeFragment;
import com.zenreren.klgcourseware.utils.KlgUtils;

import java.io.File;

import zenreren.com.net.retrofitrxjava.RxApiManager;

import me.jessyan.autosize.internal.CancelAdapt;

public class KlgCourseWareMainActivity extends BaseKlgActivity implements CancelAdapt {

    /**
     * These keys name both the Intent extras and the fragment's argument Bundle entries, so the
     * fragments read the values under the same names.
     */
    public static final String KEY_KLGCODE = "klgCode";
    public static final String KEY_EXPANDTRAIN = "expandTrain";

    /**
     * Typed as the common SubjectKnowledgeFragment so it can hold either the English or the empty
     * fragment.
     */
    private SubjectKnowledgeFragment fragment;
    @Override
    protected int getContentViewId() {
        return R.layout.klg_activity_courseware_main;
    }

    @Override
    protected void setViewAndUpdata() {
        tv_title.setTextSize(18);
        enterKlgStudyByKlgCode();
    }

    /**
     * expandTrain is stored as a boolean extra; it is read back with true as the default if the
     * extra is missing.
     */
    public static void launch(Context context,String carryCode,boolean expandTrain){
        Intent intent = new Intent(context, KlgCourseWareMainActivity.class);
        intent.putExtra(KEY_KLGCODE,carryCode);
        intent.putExtra(KEY_EXPANDTRAIN,expandTrain);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    /**
     * A null or empty code gives KnowledgeEmptyFragment tagged "null". Otherwise only the first
     * character decides: "C101" gives the English fragment tagged "C101", while "M2" gives the
     * empty fragment tagged "M2".
     */
    private void enterKlgStudyByKlgCode() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        String carryCode = getIntent().getStringExtra(KEY_KLGCODE);
        String tag = "null";
        if (TextUtils.isEmpty(carryCode)) {
            fragment = new KnowledgeEmptyFragment();
        } else {
            tag = carryCode;
            // The isEmpty check above guarantees at least one character, so substring(0, 1) cannot
            // go out of range.
            String subPre = carryCode.substring(0, 1);
            switch (subPre) {
                case "C":
                case "c":
                    // 英语
                    fragment = new KnowledgeEnglishFragment();
                    break;
                default:
                    fragment = new KnowledgeEmptyFragment();
                    break;
            }
        }

        Bundle bundle = new Bundle();
        // The code is read again from the Intent, so the fragment gets the raw extra even on the
        // empty path, where it may be null.
        bundle.putString(KEY_KLGCODE, getIntent().getStringExtra(KEY_KLGCODE));
        bundle.putBoolean(KEY_EXPANDTRAIN, getIntent().getBooleanExtra(KEY_EXPANDTRAIN, true));
        fragment.setArguments(bundle);
        // replace removes any fragment already in the container before adding this one.
        transaction.replace(R.id.framelayout, fragment, tag);

        // Unlike commit(), this does not throw if the activity state has already been saved; the
        // change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleanup runs only when the activity is really closing, not when it is merely covered by
        // another screen.
        if (isFinishing()) {
            RxApiManager.getInstance().removeAll();
            clearKlgTempFile();
        }
    }

    public void setKlgName(String klgName) {
        if (tv_title != null) {
            tv_title.setText(klgName);
        }
    }

    /**
     * Deletes only the entries directly inside "klgtemp"; the folder itself stays, and a non-empty
     * subfolder is not removed because File.delete fails on it.
     */
    private void clearKlgTempFile() {
        File fileDir = KlgUtils.abainRecordDir(this);
        File klgFile = new File(fileDir.getAbsolutePath(), "klgtemp");
        if (klgFile.exists()) {
            File[] imgFiles = klgFile.listFiles();
            for (int i = 0; i < imgFiles.length; i++) {
                File file = imgFiles[i];
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }
}
