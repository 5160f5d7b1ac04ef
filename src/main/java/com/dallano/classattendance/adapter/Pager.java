/*
 * Supplies the weekday pages of a ViewPager, creating a TimeTable fragment for positions 0 to 6
 * with "monday" through "sunday". getCount reports the tab count given to the constructor, and any
 * position above 6 yields null.
 */
package com.dallano.classattendance.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dallano.classattendance.fragment.TimeTable;

public class Pager extends FragmentStatePagerAdapter {

    /**
     * Page count returned by getCount; only positions 0 to 6 produce a fragment, so callers pass
     * at most 7.
     */
    int tabCount;

    public Pager(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }


    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return TimeTable.newInstance("monday");

            case 1:
                return TimeTable.newInstance("tuesday");

            case 2:
                return TimeTable.newInstance("wednesday");

            case 3:
                return TimeTable.newInstance("thursday");

            case 4:
                return TimeTable.newInstance("friday");

            case 5:
                return TimeTable.newInstance("saturday");

            case 6:
                return TimeTable.newInstance("sunday");
            default:
                return null;

        }
    }


    @Override
    public int getCount() {
        return tabCount;
    }
}
