// Stand-in for the maker's user-info library: the plain screen behind Personalset, a title and the
// rows it was given (extras TITLE, ROWS).
package com.zenreren.base.userinfo.userinfosetting;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PersonalsetActivity extends Activity {
    public static final String TITLE = "title";
    public static final String ROWS = "rows";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(TITLE));
        title.setTextSize(20);
        root.addView(title);
        String[] rows = getIntent().getStringArrayExtra(ROWS);
        for (String row : rows == null ? new String[0] : rows) {
            TextView text = new TextView(this);
            text.setText(row);
            root.addView(text);
        }
        setContentView(root);
    }
}
