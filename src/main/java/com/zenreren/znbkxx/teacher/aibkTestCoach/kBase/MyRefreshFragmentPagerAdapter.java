package com.zenreren.znbkxx.teacher.aibkTestCoach.kBase;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager over a fragment list that is rebuilt after a question is replaced: old pages are removed
 * rather than kept by position, so a new adapter or notifyDataSetChanged shows the new fragments.
 */
public class MyRefreshFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    @SuppressWarnings("deprecation")
    public MyRefreshFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
