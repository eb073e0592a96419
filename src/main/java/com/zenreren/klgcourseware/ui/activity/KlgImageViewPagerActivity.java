/*
 * Shows a full-screen, swipeable viewer for a list of image locations passed through the Intent.
 * launch() stores the list under "imgUrls" and the start position under "currentIndex". onCreate
 * sets the layout, draws behind the system bars and calls initView. initView builds a ViewPager
 * whose adapter makes one PhotoView per entry, loads it with Glide and closes the activity on tap.
 * A "n/total" counter with an enlarged n follows the selected page.
 */
package com.zenreren.klgcourseware.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenreren.klgcourseware.R;

import java.util.ArrayList;
import java.util.List;

public class KlgImageViewPagerActivity extends AppCompatActivity {
    protected TextView tv_index;
    protected ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.klg_activity_img_view_pager);
        setStatusBarColor(this, 0);
        initView();
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.pager);
        tv_index = (TextView) findViewById(R.id.tv_img_index);

        final ArrayList<String> imgUrls = getIntent().getStringArrayListExtra("imgUrls");

        // A limit equal to the list size keeps every created page alive, so swiping back does not
        // rebuild or reload it.
        viewPager.setOffscreenPageLimit(imgUrls.size());
        // INVISIBLE rather than GONE hides the counter for a single image while keeping its space
        // in the layout.
        tv_index.setVisibility(imgUrls.size() > 1 ? View.VISIBLE : View.INVISIBLE);

        Log.i("aaaa", "size:" + getIntent().getIntExtra("currentIndex", 0));
        int pagerWidth = 15;

        // Converts 15 dp to pixels for the gap between pages; at density 2.0 this gives 30 px.
        viewPager.setPageMargin((int) (pagerWidth * getResources().getDisplayMetrics().density));

        RequestOptions options = new RequestOptions();

        viewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return imgUrls.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {

                // A new PhotoView is made for each position and released again in destroyItem.
                PhotoView view = new PhotoView(KlgImageViewPagerActivity.this);
                view.enable();
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);

                Log.e("aaaa", position + ",instantiateItem" + imgUrls.get(position));

                // Passing the activity ties the Glide request to its lifecycle, so loading stops
                // when the viewer is destroyed.
                Glide.with(KlgImageViewPagerActivity.this)
                        .load(imgUrls.get(position))
                        .into(view);

                // Tapping the image closes the viewer.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                // The view is both added to the container and returned as the page key;
                // isViewFromObject and destroyItem depend on that same object.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        // Called after the adapter is set so the start index is checked against the count;
        // ViewPager clamps an out-of-range index to the last page.
        viewPager.setCurrentItem(getIntent().getIntExtra("currentIndex", 0));

        // The counter is set by hand because the page listener is added afterwards and does not
        // fire for the starting page.
        setIndexCount(getIntent().getIntExtra("currentIndex", 0), imgUrls.size());


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based; setIndexCount adds one for display.
                setIndexCount(position, imgUrls.size());
            }
        });


    }

    public static void launch(Context context, List<String> filePicList, int currentIndex) {
        Intent intent = new Intent(context, KlgImageViewPagerActivity.class);
        intent.putExtra("currentIndex", currentIndex);
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        intent.putStringArrayListExtra("imgUrls", (ArrayList<String>) filePicList);
        context.startActivity(intent);
    }

    private void setIndexCount(int currentIndex, int size) {
        // For currentIndex 2 and size 10 this gives "3/10". The span covers only the digits of the
        // current number: one character here, or two for "12/20".
        String index = String.format("%1$d/%2$d", currentIndex + 1, size);
        SpannableString msp = new SpannableString(index);
        // enlarge the displayed current page number
        msp.setSpan(new AbsoluteSizeSpan(26, true), 0, String.valueOf(currentIndex + 1).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_index.setText(msp);
    }

    /**
     * From API 21 the layout extends under the status and navigation bars and the status bar is
     * made transparent. On API 19–20 only a translucent status flag is set. Below API 19 nothing
     * changes.
     */
    protected void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup decorView = (ViewGroup) window.getDecorView();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);  // SDK21
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
