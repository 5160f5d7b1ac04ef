package com.dallano.classattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dallano.classattendance.activity.TakeAttendance_Activity;
import com.dallano.classattendance.model.DataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** J7: take a day's attendance for a class and section, then update it. */
@RunWith(RobolectricTestRunner.class)
public class TakeAttendanceTest {

    @Before
    public void students() {
        // Chitra is in class II, which keeps her off the I-A roster and holds the counts at 2.
        Ui.addStudent("Asha Rao", "R001", "I", "A");
        Ui.addStudent("Bala Kumar", "R002", "I", "A");
        Ui.addStudent("Chitra Devi", "R003", "II", "A");
    }

    /**
     * Reads one box in one roster row; Ui.row lays the list out first so that the row exists.
     */
    private boolean checked(TakeAttendance_Activity activity, int position, int box) {
        return ((CheckBox) Ui.row(activity.findViewById(R.id.Rv_attendanceView), position).findViewById(box)).isChecked();
    }

    @Test
    public void savedMarksComeBackAndAreUpdated() {
        TakeAttendance_Activity activity = Ui.openAttendance("I", "A", 2026, 10, 3);
        View root = activity.getWindow().getDecorView();
        assertEquals("03-Nov-2026", Ui.text(root, R.id.Tv_date));
        assertEquals(2, Ui.rows(activity.findViewById(R.id.Rv_attendanceView)));
        // The strength counts only students of the chosen class and section.
        assertEquals("2", Ui.text(root, R.id.Tv_strength));
        Ui.mark(activity, 0, R.id.Cb_present);
        Ui.mark(activity, 1, R.id.Cb_absent);
        assertEquals("1", Ui.text(root, R.id.Tv_present));
        // Reads as leave / absent, so "0 / 1" is one absent; moving Bala to leave makes it "1 /
        // 0".
        assertEquals("0 / 1", Ui.text(root, R.id.Tv_abs_leave));
        shadowOf(activity).clickMenuItem(R.id.save);
        assertEquals("Attendance posted successfully", ShadowToast.getTextOfLatestToast());

        // Reopening a saved day restores the boxes and renames the save item "Update", and saving
        // then updates instead of posting.
        activity = Ui.openAttendance("I", "A", 2026, 10, 3);
        root = activity.getWindow().getDecorView();
        Toolbar toolbar = activity.findViewById(R.id.TB_takeAttendance);
        assertEquals("Update", toolbar.getMenu().findItem(R.id.save).getTitle());
        assertEquals(2, Ui.rows(activity.findViewById(R.id.Rv_attendanceView)));
        assertTrue(checked(activity, 0, R.id.Cb_present));
        assertTrue(checked(activity, 1, R.id.Cb_absent));
        assertEquals("0 / 1", Ui.text(root, R.id.Tv_abs_leave));

        Ui.mark(activity, 1, R.id.Cb_leave);
        assertEquals("1 / 0", Ui.text(root, R.id.Tv_abs_leave));
        shadowOf(activity).clickMenuItem(R.id.save);
        assertEquals("Attendance updated successfully", ShadowToast.getTextOfLatestToast());

        // The first stored row holds the day's totals as strings: after Bala moves to leave that
        // is 1 present, 1 leave and 0 absent. Each student's own mark is kept in flags, such as
        // R002's leave flag.
        ArrayList<DataModel> stored = Ui.db().getAttendanceData("03-Nov-2026", "I", "A");
        assertEquals(2, stored.size());
        assertEquals("1", stored.get(0).getAttendancePresent());
        assertEquals("1", stored.get(0).getAttendanceLeave());
        assertEquals("0", stored.get(0).getAttendanceAbsent());
        assertEquals("R002", stored.get(1).getAttendanceRegNo());
        assertTrue(stored.get(1).isAttendance_leave());
    }

    @Test
    public void allPresentMarksEveryStudent() {
        // More students than the list keeps views to reuse when all-present rebinds every row.
        for (int i = 4; i <= 7; i++)
            Ui.addStudent("Student " + i, "R00" + i, "I", "A");
        // With R004 to R007 added, the I-A roster has six students.
        TakeAttendance_Activity activity = Ui.openAttendance("I", "A", 2026, 10, 4);
        View root = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.Rv_attendanceView);
        // Asha is marked absent first, so all-present has to overwrite an existing mark.
        Ui.mark(activity, 0, R.id.Cb_absent);
        View allPresent = activity.findViewById(R.id.Cb_allPresent);
        // Ui.rows after each click lays out the rebound rows; the first click gives 6 present and
        // "0 / 0".
        allPresent.performClick();
        Ui.rows(list);
        assertEquals("6", Ui.text(root, R.id.Tv_present));
        assertEquals("0 / 0", Ui.text(root, R.id.Tv_abs_leave));
        // A second click clears every mark: 0 present, and the last row's present box is off.
        allPresent.performClick();
        Ui.rows(list);
        assertEquals("0", Ui.text(root, R.id.Tv_present));
        assertFalse(checked(activity, 5, R.id.Cb_present));
        // A third click marks everyone again, and the saved first row's present total is 6.
        allPresent.performClick();
        Ui.rows(list);
        shadowOf(activity).clickMenuItem(R.id.save);
        assertEquals("Attendance posted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("6", Ui.db().getAttendanceData("04-Nov-2026", "I", "A").get(0).getAttendancePresent());
    }

    @Test
    public void rosterWithAnUnmarkedStudentIsNotStored() {
        TakeAttendance_Activity activity = Ui.openAttendance("I", "A", 2026, 10, 3);
        // Only Asha is ticked and Bala is left blank, so the save is refused and no row is stored
        // for the day.
        Ui.mark(activity, 0, R.id.Cb_present);
        shadowOf(activity).clickMenuItem(R.id.save);
        assertEquals("Please fill the attendance", ShadowToast.getTextOfLatestToast());
        assertTrue(Ui.db().getAttendanceData("03-Nov-2026", "I", "A").isEmpty());
    }

    @Test
    public void classWithoutStudentsShowsNoData() {
        // No student was seeded in class V, so the no-data image shows and the list is hidden.
        TakeAttendance_Activity activity = Ui.openAttendance("V", "A", 2026, 10, 3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Iv_noData).getVisibility());
        assertEquals(View.GONE, ((RecyclerView) activity.findViewById(R.id.Rv_attendanceView)).getVisibility());
    }
}
