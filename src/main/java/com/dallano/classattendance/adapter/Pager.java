package com.dallano.classattendance.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dallano.classattendance.fragment.TimeTable;

/**
 * One TimeTable page per weekday, from Monday at position 0 through Sunday at position 6.
 */
public class Pager extends FragmentStatePagerAdapter {

    int tabCount;

    public Pager(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }


    /**
     * Only positions 0 to 6 have a page, so tabCount must not exceed 7 or getItem returns null.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Each page receives its day as a lowercase English name.
                TimeTable mondayFragment = TimeTable.newInstance("monday");
                return mondayFragment;

            case 1:
                TimeTable tuesdayFragment = TimeTable.newInstance("tuesday");
                return tuesdayFragment;

            case 2:
                TimeTable wednesdayFragment = TimeTable.newInstance("wednesday");
                return wednesdayFragment;

            case 3:
                TimeTable thursdayFragment = TimeTable.newInstance("thursday");
                return thursdayFragment;

            case 4:
                TimeTable fridayFragment = TimeTable.newInstance("friday");
                return fridayFragment;

            case 5:
                TimeTable saturdayFragment = TimeTable.newInstance("saturday");
                return saturdayFragment;

            case 6:
                TimeTable sundayFragment = TimeTable.newInstance("sunday");
                return sundayFragment;
            default:
                return null;

        }
    }


    @Override
    public int getCount() {
        return tabCount;
    }
}
