/*
 * Supplies a ViewPager with fragments and tab titles from two caller-owned lists matched by index,
 * so titles needs at least as many entries as pages.
 */
package com.android.liqiang365seller.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragPagerAdap extends FragmentPagerAdapter {

    private List<Fragment> pages;

    private List<String> titles;


    public FragPagerAdap(FragmentManager fm, List<Fragment> pages, List<String> titles) {
        super(fm);
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return pages.size() == 0 ? 0 : pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
        // the list's instance is the one added and kept.
        return pages.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
