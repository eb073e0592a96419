/*
 * Shows a dialog that lets the user pick which extras to include in a comment export, then reports
 * the confirm tap through a callback. onCreate reads four 0/1 flags from the entity's export tags.
 * A flag equal to 1 shows its row with the box ticked, and any other value hides the row. Ticking
 * or unticking a box writes 1 or 0 straight back into that same tags object, so when Export fires
 * the caller reads the final selection from the entity it passed in.
 */
package brideZa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.model.PaperEvaluationEntity;
import com.zenreren.znbkxx.teacher.widget.ScaleButton;

public class ExportCommentPathDialog extends Dialog {

    /**
     * Holds the export tags that the dialog reads when it opens and edits as boxes change; the
     * caller keeps the same reference.
     */
    private PaperEvaluationEntity paperEvaluationEntity;

    /**
     * Leaves the entity and callback unset; onCreate reads both, so the three-argument constructor
     * is the one that supplies what showing the dialog needs.
     */
    public ExportCommentPathDialog(Context context) {
        super(context);

    }

    /**
     * Receives the confirm tap; the dialog does not dismiss itself after calling it.
     */
    private CallBack callBack;

    public ExportCommentPathDialog(Context context, PaperEvaluationEntity paperEvaluationEntity, CallBack callBack) {
        super(context);
        this.callBack = callBack;
        this.paperEvaluationEntity = paperEvaluationEntity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.aibk_dialog_export_comment_path, null);
        // Must run before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.MyDialogScale);  //添加动画
            // Replaces the default window background so only the inflated layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Tapping outside still closes the dialog even though Back is blocked below.
        setCanceledOnTouchOutside(true);
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes both the down and up events of Back, so Back never cancels the dialog;
                // other keys go on to default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });

        // Each flag is 1 when that option is offered; every read goes through
        // getCommentExportTags, so it must not return null here.
        int answerAnalysis = paperEvaluationEntity.getCommentExportTags().getAnswerAnalysis();

        int zsd = paperEvaluationEntity.getCommentExportTags().getZsd();

        int listenVideo = paperEvaluationEntity.getCommentExportTags().getListenVideo();

        int listenText = paperEvaluationEntity.getCommentExportTags().getListenText();


        LinearLayout layoutStjx = (LinearLayout) dialogView.findViewById(R.id.ll_stjx);
        LinearLayout layoutStzsd = (LinearLayout) dialogView.findViewById(R.id.ll_stzsd);
        LinearLayout layoutTlyp = (LinearLayout) dialogView.findViewById(R.id.ll_tlyp);
        LinearLayout layoutTlyw = (LinearLayout) dialogView.findViewById(R.id.ll_tlyw);

        CheckBox mCbStjx = (CheckBox) dialogView.findViewById(R.id.cb_stjx);
        CheckBox mCbStzsd = (CheckBox) dialogView.findViewById(R.id.cb_stzsd);
        CheckBox mCbTlyp = (CheckBox) dialogView.findViewById(R.id.cb_tlyp);
        CheckBox mCbTlyw = (CheckBox) dialogView.findViewById(R.id.cb_tlyw);

        ScaleButton button = (ScaleButton) dialogView.findViewById(R.id.sbtn_export);


        // Initial ticks are set before the listener is attached, so opening the dialog writes
        // nothing back; e.g. an answerAnalysis of 2 hides the row and stays 2, because its box can
        // never be toggled.
        if (answerAnalysis == 1) {
            layoutStjx.setVisibility(View.VISIBLE);
            mCbStjx.setChecked(true);
        } else {
            layoutStjx.setVisibility(View.GONE);
            mCbStjx.setChecked(false);
        }
        mCbStjx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Setting the box to the state it already has does not fire the listener again, so
                // this does not recurse; the 1 or 0 written here is what the caller sees.
                if (isChecked) {
                    mCbStjx.setChecked(true);
                    paperEvaluationEntity.getCommentExportTags().setAnswerAnalysis(1);
                } else {
                    mCbStjx.setChecked(false);
                    paperEvaluationEntity.getCommentExportTags().setAnswerAnalysis(0);
                }
            }
        });

        if (zsd == 1) {
            layoutStzsd.setVisibility(View.VISIBLE);
            mCbStzsd.setChecked(true);
        } else {
            layoutStzsd.setVisibility(View.GONE);
            mCbStzsd.setChecked(false);
        }
        // Same write-back as above, for the zsd flag.
        mCbStzsd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCbStzsd.setChecked(true);
                    paperEvaluationEntity.getCommentExportTags().setZsd(1);
                } else {
                    mCbStzsd.setChecked(false);
                    paperEvaluationEntity.getCommentExportTags().setZsd(0);
                }
            }
        });

        if (listenVideo == 1) {
            layoutTlyp.setVisibility(View.VISIBLE);
            mCbTlyp.setChecked(true);
        } else {
            layoutTlyp.setVisibility(View.GONE);
            mCbTlyp.setChecked(false);
        }

        // Same write-back, for the listenVideo flag.
        mCbTlyp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    mCbTlyp.setChecked(true);
                    paperEvaluationEntity.getCommentExportTags().setListenVideo(1);
                } else {
                    mCbTlyp.setChecked(false);
                    paperEvaluationEntity.getCommentExportTags().setListenVideo(0);
                }

            }
        });



        if (listenText == 1) {
            layoutTlyw.setVisibility(View.VISIBLE);
            mCbTlyw.setChecked(true);
        } else {
            layoutTlyw.setVisibility(View.GONE);
            mCbTlyw.setChecked(false);
        }

        // Same write-back, for the listenText flag.
        mCbTlyw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    mCbTlyw.setChecked(true);
                    paperEvaluationEntity.getCommentExportTags().setListenText(1);
                } else {
                    mCbTlyw.setChecked(false);
                    paperEvaluationEntity.getCommentExportTags().setListenText(0);
                }

            }
        });


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only notifies; the selections already live in the entity's tags, so the callback
                // reads them from there.
                callBack.Export();
            }
        });


    }


    /**
     * Implemented by the caller to run the export once the user confirms.
     */
    public interface CallBack {
        void Export();
    }

}
