/*
 * Shows a title-less dialog with a transparent background and scale animation, built from a fixed
 * layout with no inputs or callbacks. Back is swallowed, so only a tap outside the window, or code
 * calling dismiss, closes it.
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
import android.widget.LinearLayout;

import com.zenreren.znbkxx.teacher.R;

public class ExportTestPaperDialog extends Dialog {

    public ExportTestPaperDialog(Context context) {
        super(context);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.bk_layout_export_test_paper_dialog, null);
        // Called before setContentView, since window features cannot change once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.MyDialogScale);  //添加动画
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // With Back blocked below, tapping outside is the user's only way to close the dialog.
        setCanceledOnTouchOutside(true);
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes Back on both key down and key up, so the dialog stays
                // open; other keys fall through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });


    }

}
