package com.zenreren.klgcourseware.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenreren.klgcourseware.R;

/**
 * Base of the courseware screens: a title bar (back button, tv_title) above the subclass's
 * content layout. setViewAndUpdata runs once the content is inflated; the title is then set from
 * getTitleName unless that is null.
 */
public abstract class BaseKlgActivity extends AppCompatActivity implements View.OnClickListener {
    protected TextView tv_title;

    protected abstract int getContentViewId();

    protected abstract String getTitleName();

    protected abstract void setViewAndUpdata();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.klg_activity_base);
        tv_title = findViewById(R.id.tv_title);
        findViewById(R.id.img_back).setOnClickListener(this);
        LayoutInflater.from(this).inflate(getContentViewId(), (ViewGroup) findViewById(R.id.klg_base_content), true);
        setViewAndUpdata();
        String title = getTitleName();
        if (title != null) {
            tv_title.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            onBackPressed();
        }
    }
}
