/*
 * Drives the home screen. The student-entry tile opens a form, which is filled and saved, and the
 * stored record is checked in the database. A second save with the same register number is
 * refused. The test then goes back to the home tiles, opens the student list, taps a row and
 * chooses Update. That reopens the same form filled in, with the register number locked, and only
 * the changed name is saved. The second test triggers the name check and then the blood-group
 * check, and nothing is stored.
 */
package com.dallano.classattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dallano.classattendance.activity.LandingActivity;
import com.dallano.classattendance.model.DataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** J5: enter a student from the home tile, then update him from the student list. */
@RunWith(RobolectricTestRunner.class)
public class StudentEntryTest {

    /** The home screen with its student-entry tile tapped. */
    private LandingActivity openHome() {
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        // Tapping the tile replaces the content, and Ui.idle runs the main looper so that the
        // form's views exist before they are looked up.
        activity.findViewById(R.id.Ll_studentEntry).performClick();
        Ui.idle();
        return activity;
    }

    /**
     * Sets text fields and the date of birth but no spinner, so a form saved after fill alone
     * stops at the blood-group check.
     */
    private void fill(View form, String name, String registerNo) {
        Ui.type(form, R.id.Et_studentName, name);
        Ui.type(form, R.id.Et_registerNo, registerNo);
        form.findViewById(R.id.Et_Dob).performClick();
        // Month 2 counts from 0, so this is 5 March 2015, which is stored as "05-Mar-2015".
        Ui.setDate(2015, 2, 5);
        Ui.type(form, R.id.Et_fatherName, "Ravi Rao");
        Ui.type(form, R.id.Et_mobileNo, "9876543");
        Ui.type(form, R.id.Et_Address, "1 School Road");
    }

    private void fillAndSave(View form, String name, String registerNo) {
        fill(form, name, registerNo);
        Ui.choose(form.findViewById(R.id.Sp_bloodGroup), "B+");
        Ui.choose(form.findViewById(R.id.Sp_class), "IV");
        Ui.choose(form.findViewById(R.id.Sp_section), "C");
        form.findViewById(R.id.Bt_studentRegister).performClick();
    }

    @Test
    public void studentIsEnteredOnceAndUpdated() {
        LandingActivity activity = openHome();
        View form = activity.findViewById(R.id.Fl_layout);
        fillAndSave(form, "Asha Rao", "R001");
        assertEquals("Student created successfully", ShadowToast.getTextOfLatestToast());
        // A successful save empties the form for the next entry.
        assertEquals("", Ui.text(form, R.id.Et_studentName));
        ArrayList<DataModel> students = Ui.db().getAllStudentData();
        assertEquals(1, students.size());
        assertEquals("05-Mar-2015", students.get(0).getStudentDob());
        assertEquals("B+ IV C", students.get(0).getStudentSpBlood() + " " + students.get(0).getStudentSpClass()
                + " " + students.get(0).getStudentSpSection());

        // Reuses register number R001 under another name; the save is refused and the count stays
        // at 1.
        fillAndSave(form, "Bala Kumar", "R001");
        assertEquals("Please check Something wrong", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Ui.db().getAllStudentData().size());

        // Back and idle return to the home tiles so that Ll_viewStudent can be found.
        activity.onBackPressed();
        Ui.idle();
        activity.findViewById(R.id.Ll_viewStudent).performClick();
        Ui.idle();
        Ui.tap(activity.findViewById(R.id.Rv_studentView), 0);
        // Tv_update sits in the dialog that the row tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.Tv_update).performClick();
        Ui.idle();
        form = activity.findViewById(R.id.Fl_layout);
        assertEquals("Update Student", activity.getSupportActionBar().getTitle());
        assertEquals("Asha Rao", Ui.text(form, R.id.Et_studentName));
        assertEquals("Update Student", ((Button) form.findViewById(R.id.Bt_studentRegister)).getText().toString());
        View registerNo = form.findViewById(R.id.Et_registerNo);
        // In update mode the register number takes no focus, and a click on it only shows a toast.
        assertFalse(registerNo.isFocusable());
        registerNo.performClick();
        assertEquals("Register Number Cannot Update", ShadowToast.getTextOfLatestToast());

        // Only the name changes; the register number and class stay as they were, as asserted
        // below.
        Ui.type(form, R.id.Et_studentName, "Asha R Rao");
        form.findViewById(R.id.Bt_studentRegister).performClick();
        assertEquals("Student Updated successfully", ShadowToast.getTextOfLatestToast());
        DataModel updated = Ui.db().getAllStudentData().get(0);
        assertEquals("Asha R Rao", updated.getStudentName());
        assertEquals("R001", updated.getStudentRegisterNo());
        assertEquals("IV", updated.getStudentSpClass());
    }

    @Test
    public void invalidFieldsAndMissingChoicesAreRefused() {
        View form = openHome().findViewById(R.id.Fl_layout);
        // "Al" has two letters, one short of the minimum, and the error is set on the field itself
        // rather than shown as a toast.
        fill(form, "Al", "R001");
        form.findViewById(R.id.Bt_studentRegister).performClick();
        assertEquals("Invalid Name need minimum 3 digit", ((EditText) form.findViewById(R.id.Et_studentName)).getError().toString());

        Ui.type(form, R.id.Et_studentName, "Asha Rao");
        // With a valid name, the untouched blood-group spinner is the next check that fails.
        form.findViewById(R.id.Bt_studentRegister).performClick();
        assertEquals("Please choose the blood group", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Ui.db().getAllStudentData().size());
    }
}
