/*
 * Opens the timetable screen, whose seven tabs drive a pager of per-day pages. page() reaches the
 * fragment of the current page, and period() fills whichever dialog is newest (the add dialog or a
 * row's edit dialog) and submits it. The first test adds a Monday period, edits it, adds one on
 * Wednesday, then deletes Monday's, checking both the list and each day's table. The second test
 * shows that an end time before the start time keeps the dialog open and stores nothing.
 */
package com.dallano.classattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dallano.classattendance.activity.TimeTableActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J8: the weekly timetable, a tab per day; periods are added, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class TimeTableTest {

    /** The page of the day on view. */
    private View page(TimeTableActivity activity) {
        ViewPager pager = activity.findViewById(R.id.Vp_timeTable);
        // Asks the adapter for the current position to reach that page's fragment and its view.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /** Add from the menu, or the dialog a tap opened: fills it and presses Save. */
    private void period(TimeTableActivity activity, String subject, int startHour, int endHour) {
        // Takes the newest dialog, so it must be called straight after the menu click or row tap
        // that opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Ui.type(dialog.getWindow().getDecorView(), R.id.Et_dialogSubjectName, subject);
        dialog.findViewById(R.id.Et_dialogStartTime).performClick();
        // Clicking the field opens a time picker that Ui.setTime fills; 9 and 10 show as "09:00 AM
        // - 10:00 AM".
        Ui.setTime(startHour, 0);
        dialog.findViewById(R.id.Et_dialogEndTime).performClick();
        Ui.setTime(endHour, 0);
        dialog.findViewById(R.id.Bt_submit).performClick();
        Ui.idle();
    }

    @Test
    public void periodsAreAddedEditedAndDeletedPerDay() {
        TimeTableActivity activity = Robolectric.buildActivity(TimeTableActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.Tl_timeTable);
        // Tab 6 is Sunday; tab 0 is Monday, as the empty page's text shows, and tab 2 is
        // Wednesday, as the table check below shows.
        assertEquals(7, tabs.getTabCount());
        assertEquals("Sunday", tabs.getTabAt(6).getText().toString());
        assertEquals("No Timetable found on monday", Ui.text(page(activity), R.id.Tv_timeTableName));

        assertEquals("Add", shadowOf(activity).getOptionsMenu().findItem(R.id.add).getTitle());
        shadowOf(activity).clickMenuItem(R.id.add);
        period(activity, "Maths", 9, 10);
        assertEquals("Period Added successfully", ShadowToast.getTextOfLatestToast());
        RecyclerView list = page(activity).findViewById(R.id.Rv_table);
        assertEquals(1, Ui.rows(list));
        assertEquals("1st Period", Ui.text(Ui.row(list, 0), R.id.Tv_period));
        assertEquals("Maths", Ui.text(Ui.row(list, 0), R.id.Tv_subjectName));
        assertEquals("09:00 AM - 10:00 AM", Ui.text(Ui.row(list, 0), R.id.tv_duration));

        // Tapping a period opens the same dialog filled in with Delete shown, and submitting it
        // changes that row instead of adding another.
        Ui.tap(list, 0);
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Maths", Ui.text(edit.getWindow().getDecorView(), R.id.Et_dialogSubjectName));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.Bt_delete).getVisibility());
        period(activity, "Physics", 9, 11);
        assertEquals("Period Updated successfully", ShadowToast.getTextOfLatestToast());
        list = page(activity).findViewById(R.id.Rv_table);
        assertEquals("Physics", Ui.text(Ui.row(list, 0), R.id.Tv_subjectName));
        assertEquals("09:00 AM - 11:00 AM", Ui.text(Ui.row(list, 0), R.id.tv_duration));

        // Selecting the tab and idling moves the pager; Chemistry goes into Wednesday while Monday
        // still has one row.
        tabs.getTabAt(2).select();
        Ui.idle();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.Vp_timeTable)).getCurrentItem());
        shadowOf(activity).clickMenuItem(R.id.add);
        period(activity, "Chemistry", 13, 14);
        assertEquals("Chemistry", Ui.text(Ui.row(page(activity).findViewById(R.id.Rv_table), 0), R.id.Tv_subjectName));
        assertEquals(1, Ui.db().getAllMondayData().size());

        ((ViewPager) activity.findViewById(R.id.Vp_timeTable)).setCurrentItem(0, false);
        Ui.idle();
        // Moving the pager back also selects tab 0.
        assertTrue(tabs.getTabAt(0).isSelected());
        Ui.tap(page(activity).findViewById(R.id.Rv_table), 0);
        // Delete in the edit dialog empties Monday, and its page shows the empty text while
        // Wednesday keeps its row.
        ShadowDialog.getLatestDialog().findViewById(R.id.Bt_delete).performClick();
        Ui.idle();
        assertEquals("No Timetable found on monday", Ui.text(page(activity), R.id.Tv_timeTableName));
        assertEquals(1, Ui.db().getAllWednesdayData().size());
    }

    @Test
    public void endBeforeStartIsRefused() {
        TimeTableActivity activity = Robolectric.buildActivity(TimeTableActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.add);
        // The dialog is taken before the refused submit so that the same one can be checked as
        // still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        period(activity, "Maths", 10, 9);
        assertEquals("EndTime less than start Time", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(Ui.db().getAllMondayData().isEmpty());
    }
}
