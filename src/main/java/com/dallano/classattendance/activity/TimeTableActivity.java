/*
 * Shows the week as seven tabs over a ViewPager. A Pager sized to the tab count supplies one page
 * per day, and two listeners keep the tab strip and the pages on the same position.
 */
package com.dallano.classattendance.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dallano.classattendance.R;
import com.dallano.classattendance.adapter.Pager;

/**
 * Weekly timetable: one tab and one TimeTable page per day, Monday first, in Pager's order.
 */
public class TimeTableActivity extends AppCompatActivity {

    /**
     * The order must match Pager's page order, since a tab and a page are paired only by index.
     */
    private String[] days = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table);
        setTitle("Time Table");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TabLayout Tl_timeTable = findViewById(R.id.Tl_timeTable);
        ViewPager Vp_timeTable = findViewById(R.id.Vp_timeTable);
        for (String day : days) {
            Tl_timeTable.addTab(Tl_timeTable.newTab().setText(day));
        }
        // The tab count is read after the loop, so the pager gets one page for each of the seven
        // days.
        Vp_timeTable.setAdapter(new Pager(getSupportFragmentManager(), Tl_timeTable.getTabCount()));
        // Pager gives no page titles, so the tabs and the pages follow each other by position.
        Vp_timeTable.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(Tl_timeTable));
        // Both listeners are needed: a swipe moves the tab indicator, and a tab tap moves the
        // pager.
        Tl_timeTable.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(Vp_timeTable));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the timetable and returns to the screen beneath.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
