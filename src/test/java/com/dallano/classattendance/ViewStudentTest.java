package com.dallano.classattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallano.classattendance.activity.LandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J6: list, search, filter and delete students. */
@RunWith(RobolectricTestRunner.class)
public class ViewStudentTest {

    /**
     * The spinner ids are passed in because filter and delete mode each have their own class and
     * section spinners.
     */
    private Dialog filterDialog(LandingActivity activity, int box, int classSpinner, int sectionSpinner) {
        activity.findViewById(R.id.Fab_search).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(box).performClick();
        Ui.choose(dialog.findViewById(classSpinner), "I");
        Ui.choose(dialog.findViewById(sectionSpinner), "A");
        dialog.findViewById(R.id.Bt_submit).performClick();
        return dialog;
    }

    @Test
    public void studentsAreSearchedFilteredAndDeleted() {
        Ui.addStudent("Asha Rao", "R001", "I", "A");
        Ui.addStudent("Bala Kumar", "R002", "II", "B");
        Ui.addStudent("Chitra Devi", "R003", "I", "A");
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        activity.findViewById(R.id.Ll_viewStudent).performClick();
        Ui.idle();
        assertEquals("View Student", activity.getSupportActionBar().getTitle());
        RecyclerView list = activity.findViewById(R.id.Rv_studentView);
        assertEquals(3, Ui.rows(list));

        // Upper-case "BALA" still finds Bala Kumar, and clearing the field brings back all three.
        Ui.type(activity.getWindow().getDecorView(), R.id.Et_search, "BALA");
        assertEquals(1, Ui.rows(list));
        assertEquals("Name: Bala Kumar", Ui.text(Ui.row(list, 0), R.id.Tv_studentName));
        Ui.type(activity.getWindow().getDecorView(), R.id.Et_search, "");
        assertEquals(3, Ui.rows(list));

        // Filtering to I-A leaves Asha and Chitra.
        filterDialog(activity, R.id.Cb_filter, R.id.Sp_FilterClass, R.id.Sp_FilterSection);
        assertEquals(2, Ui.rows(list));
        assertEquals("Class: I Sec: A", Ui.text(Ui.row(list, 1), R.id.Tv_classSection));

        // Delete mode removes every I-A student from the database, leaving only Bala.
        filterDialog(activity, R.id.Cb_delete, R.id.Sp_DeleteClass, R.id.Sp_DeleteSection);
        assertEquals("Student Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Ui.rows(list));
        assertEquals(1, Ui.db().getAllStudentData().size());

        // The last student is deleted from his row's dialog; once the list is empty, the search
        // button is no longer visible.
        Ui.tap(list, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.Tv_delete).performClick();
        assertEquals(0, Ui.db().getAllStudentData().size());
        assertEquals(0, Ui.rows(list));
        Ui.idle();
        assertTrue(activity.findViewById(R.id.Fab_search).getVisibility() != View.VISIBLE);
    }

    @Test
    public void filterWithoutSectionIsAskedFor() {
        Ui.addStudent("Asha Rao", "R001", "I", "A");
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        activity.findViewById(R.id.Ll_viewStudent).performClick();
        Ui.idle();
        activity.findViewById(R.id.Fab_search).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.Cb_filter).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.Ll_filter).getVisibility());
        // Ticking delete hides the filter panel.
        dialog.findViewById(R.id.Cb_delete).performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.Ll_filter).getVisibility());
        // The section is left on its placeholder, so nothing is deleted.
        Ui.choose(dialog.findViewById(R.id.Sp_DeleteClass), "I");
        dialog.findViewById(R.id.Bt_submit).performClick();
        assertEquals("Please choose the section detail", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Ui.db().getAllStudentData().size());
    }
}
