/*
 * Registers accounts by going from the login screen's link to the register screen. fill() types
 * all five fields, clicks the radio button with the given id and presses Register. The tests cover
 * a school account that works once and is refused the second time, an address with a multi-part
 * domain that can log in, the college option being refused, and a mismatched confirmation.
 */
package com.dallano.classattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.dallano.classattendance.activity.LandingActivity;
import com.dallano.classattendance.activity.LoginActivity;
import com.dallano.classattendance.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J1: register an account from the login screen's link. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private RegisterActivity fill(String email, String confirm, int registerFor) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.Tv_register).performClick();
        // Building from the recorded intent reaches the register screen the way the app does.
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        View root = activity.getWindow().getDecorView();
        Ui.type(root, R.id.Et_registerEmail, email);
        Ui.type(root, R.id.Et_registerPassword, "secret1");
        Ui.type(root, R.id.Et_confirmPassword, confirm);
        Ui.type(root, R.id.Et_registerUserName, "Ann");
        Ui.type(root, R.id.Et_registerMobileNo, "9876543");
        // registerFor is a radio button id, Rb_school or Rb_college, clicked before submitting.
        activity.findViewById(registerFor).performClick();
        activity.findViewById(R.id.Bt_register).performClick();
        return activity;
    }

    @Test
    public void schoolAccountIsCreatedOnceAndCanLogIn() {
        RegisterActivity activity = fill("ann@school.com", "secret1", R.id.Rb_school);
        assertEquals("User created successfully", ShadowToast.getTextOfLatestToast());
        // A successful registration closes the register screen.
        assertTrue(activity.isFinishing());
        // Logging in with the same pair proves the account was stored with that password.
        assertTrue(Ui.db().checkLogin("ann@school.com", "secret1"));

        // The same e-mail a second time is refused. showedToast searches every toast shown, while
        // the latest toast is the general failure message, so that message comes after the
        // duplicate message.
        fill("ann@school.com", "secret1", R.id.Rb_school);
        assertTrue(ShadowToast.showedToast("Email already exist please choose different"));
        assertEquals("Please check Something wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addressWithACompoundDomainRegistersAndLogsIn() {
        // The subdomains, capital letter and hyphen must pass the e-mail check both here and on
        // the login screen.
        fill("ann@mail.School-2.edu.in", "secret1", R.id.Rb_school);
        assertEquals("User created successfully", ShadowToast.getTextOfLatestToast());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.type(login.getWindow().getDecorView(), R.id.Et_email, "ann@mail.School-2.edu.in");
        Ui.type(login.getWindow().getDecorView(), R.id.Et_password, "secret1");
        login.findViewById(R.id.Bt_login).performClick();
        assertEquals(LandingActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void collegeIsNotAvailable() {
        RegisterActivity activity = fill("ann@school.com", "secret1", R.id.Rb_college);
        // Choosing college shows two toasts, and the last asks for a choice. The screen stays open
        // and nothing is stored.
        assertTrue(ShadowToast.showedToast("College attendance not available this version"));
        assertEquals("Please choose attendance register for", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(Ui.db().checkLogin("ann@school.com", "secret1"));
    }

    @Test
    public void differentConfirmPasswordIsMarkedAndNothingStored() {
        RegisterActivity activity = fill("ann@school.com", "secret2", R.id.Rb_school);
        // A mismatch is reported as an error on the confirm field, not as a toast, and no account
        // is written.
        assertEquals("Password mismatch", ((EditText) activity.findViewById(R.id.Et_confirmPassword)).getError().toString());
        assertFalse(Ui.db().checkLogin("ann@school.com", "secret1"));
    }
}
