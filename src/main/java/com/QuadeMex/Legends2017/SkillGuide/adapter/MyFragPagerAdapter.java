/*
 * Feeds a ViewPager the fragments passed to addPage, in the order they were added, so getCount
 * grows with each call and getItem(i) returns the i-th page. Titles are numbered from one:
 * position 0 reads "Step 1" and position 2 reads "Step 3".
 */
package com.QuadeMex.Legends2017.SkillGuide.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFragPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> pages = new ArrayList<>();

    public MyFragPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Nothing tells the pager about a new page, so pages are added before the adapter is set on a
     * ViewPager.
     */
    public void addPage(Fragment page) {
        pages.add(page);
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Step " + (position + 1);
    }
}
