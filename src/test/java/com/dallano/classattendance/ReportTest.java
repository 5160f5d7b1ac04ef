package com.dallano.classattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallano.classattendance.activity.ReportActivity;
import com.dallano.classattendance.activity.TakeAttendance_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J9: the attendance report of a class and section over a date range, or of one student. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /**
     * Opens the given day of November 2026 (month 10 counts from 0) for I-A, ticks one box in each
     * of roster rows 0 and 1, and saves through the toolbar item. Every student on the roster
     * needs a mark, because a partly marked roster is not saved.
     */
    private void takeAttendance(int day, int firstMark, int secondMark) {
        TakeAttendance_Activity activity = Ui.openAttendance("I", "A", 2026, 10, day);
        Ui.mark(activity, 0, firstMark);
        Ui.mark(activity, 1, secondMark);
        shadowOf(activity).clickMenuItem(R.id.save);
    }

    private ReportActivity open(String section) {
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        Ui.choose(activity.findViewById(R.id.Sp_class), "I");
        Ui.choose(activity.findViewById(R.id.Sp_section), section);
        // The click opens a date picker, and Ui.setDate fills that picker; 2026, 10, 1 is 1
        // November, which the field shows as "01-Nov-2026".
        activity.findViewById(R.id.Tv_startDate).performClick();
        Ui.setDate(2026, 10, 1);
        activity.findViewById(R.id.Tv_endDate).performClick();
        Ui.setDate(2026, 10, 30);
        return activity;
    }

    /**
     * Joins date, name and the present/leave/absent texts so that one string checks a whole row;
     * Asha marked present reads "Date: 03-Nov-2026 Name: Asha Rao yes/No/No".
     */
    private String marks(View row) {
        return Ui.text(row, R.id.Tv_reportDate) + " " + Ui.text(row, R.id.Tv_reportName) + " "
                + Ui.text(row, R.id.Tv_reportPresent) + "/" + Ui.text(row, R.id.Tv_reportLeave) + "/"
                + Ui.text(row, R.id.Tv_reportAbsent);
    }

    @Test
    public void reportListsMarksPerDateAndPerStudent() {
        Ui.addStudent("Asha Rao", "R001", "I", "A");
        Ui.addStudent("Bala Kumar", "R002", "I", "A");
        takeAttendance(3, R.id.Cb_present, R.id.Cb_absent);
        takeAttendance(10, R.id.Cb_leave, R.id.Cb_present);

        ReportActivity activity = open("A");
        assertEquals("01-Nov-2026", Ui.text(activity.getWindow().getDecorView(), R.id.Tv_startDate));
        activity.findViewById(R.id.Bt_report).performClick();
        RecyclerView report = activity.findViewById(R.id.Rv_report);
        // Two days times two students gives four rows: date first, then roster order within each
        // day.
        assertEquals(4, Ui.rows(report));
        assertEquals("Date: 03-Nov-2026 Name: Asha Rao yes/No/No", marks(Ui.row(report, 0)));
        assertEquals("Date: 03-Nov-2026 Name: Bala Kumar No/No/yes", marks(Ui.row(report, 1)));
        assertEquals("Date: 10-Nov-2026 Name: Asha Rao No/yes/No", marks(Ui.row(report, 2)));
        assertEquals("Date: 10-Nov-2026 Name: Bala Kumar yes/No/No", marks(Ui.row(report, 3)));

        RecyclerView students = activity.findViewById(R.id.Rv_student);
        assertEquals(2, Ui.rows(students));
        // The lowercase "bal" still matches "Bala Kumar", leaving a single row.
        Ui.type(activity.getWindow().getDecorView(), R.id.Et_search, "bal");
        assertEquals(1, Ui.rows(students));
        // Tapping the student narrows the report to his two days.
        Ui.tap(students, 0);
        assertEquals(2, Ui.rows(report));
        assertEquals("Date: 03-Nov-2026 Name: Bala Kumar No/No/yes", marks(Ui.row(report, 0)));
        assertEquals("Date: 10-Nov-2026 Name: Bala Kumar yes/No/No", marks(Ui.row(report, 1)));
    }

    @Test
    public void missingSectionIsAskedForAndNothingListed() {
        // "Select section" is the spinner's placeholder entry, so the report must not be built and
        // the list stays without an adapter.
        ReportActivity activity = open("Select section");
        activity.findViewById(R.id.Bt_report).performClick();
        assertEquals("Please select the class section", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) activity.findViewById(R.id.Rv_report)).getAdapter());
    }
}
