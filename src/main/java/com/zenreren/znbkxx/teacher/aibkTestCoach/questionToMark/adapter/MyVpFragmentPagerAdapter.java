package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager of the per-answer pages inside a marking question. The marking fragments refill the list
 * with new pages and call notifyDataSetChanged, so every page reports POSITION_NONE and is made
 * again from the list.
 */
public class MyVpFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    @SuppressWarnings("deprecation")
    public MyVpFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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
