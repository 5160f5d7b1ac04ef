/*
 * Walks the home screen: Dashboard first with title "Home", then the student entry tile and Back,
 * then the three tiles that start other activities, and finally Back from the Dashboard, which
 * closes the screen.
 */
package com.dallano.classattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dallano.classattendance.activity.LandingActivity;
import com.dallano.classattendance.activity.ReportActivity;
import com.dallano.classattendance.activity.TakeAttendance_Activity;
import com.dallano.classattendance.activity.TimeTableActivity;
import com.dallano.classattendance.fragment.Dashboard;
import com.dallano.classattendance.fragment.StudentEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J4: the home screen's tiles, titles and Back. */
@RunWith(RobolectricTestRunner.class)
public class LandingTest {

    @Test
    public void tilesOpenTheirScreensAndBackComesHome() {
        // setup() runs create, start and resume, so the Dashboard transaction from onCreate has
        // already run.
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.Fl_layout) instanceof Dashboard);
        assertEquals("Home", activity.getSupportActionBar().getTitle());

        activity.findViewById(R.id.Ll_studentEntry).performClick();
        // commit() is asynchronous, so checking the container right after the click could still
        // find the Dashboard.
        Ui.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.Fl_layout) instanceof StudentEntry);
        assertEquals("Register Student", activity.getSupportActionBar().getTitle());

        // Back while StudentEntry is showing takes LandingActivity's else branch, which puts the
        // Dashboard back and brings the title "Home" back.
        activity.onBackPressed();
        Ui.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.Fl_layout) instanceof Dashboard);
        assertEquals("Home", activity.getSupportActionBar().getTitle());

        // These tiles start activities instead of swapping fragments. getNextStartedActivity
        // removes each intent as it reads it, so each assertion sees the tile just clicked.
        activity.findViewById(R.id.Ll_takeAttendance).performClick();
        assertEquals(TakeAttendance_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.Ll_takeTimeTable).performClick();
        assertEquals(TimeTableActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.Ll_TakeReport).performClick();
        assertEquals(ReportActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onBackPressed();
        // Back with the Dashboard showing goes to the default handler, which finishes the
        // activity.
        assertTrue(activity.isFinishing());
    }
}
