/*
 * Serves ViewPager pages straight from a fragment list the caller supplies, page n being the n-th
 * fragment.
 */
package com.st.publiclib.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments, one page per fragment in list order.
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list reference is stored as given, so changes the caller later makes to that list
        // change what getItem and getCount report.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to size minus 1 makes List.get throw IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
