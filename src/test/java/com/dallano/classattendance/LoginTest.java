/*
 * Covers login from the launcher screen. A correct login opens home, passes the e-mail as the
 * "email" extra and is remembered, so the next start goes straight home. A wrong password shows a
 * toast and stores nothing. An account written by hand into a version-1 database still logs in.
 */
package com.dallano.classattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import com.dallano.classattendance.activity.LandingActivity;
import com.dallano.classattendance.activity.LoginActivity;
import com.dallano.classattendance.datahelper.DataBaseHelper;
import com.dallano.classattendance.model.DataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J2: log in from the launcher; the e-mail is remembered so the next start skips the login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LoginActivity login(String email, String password) {
        // A fresh activity is built on each call; its own start-up may already redirect if an
        // e-mail is remembered.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.Et_email)).setText(email);
        ((EditText) activity.findViewById(R.id.Et_password)).setText(password);
        activity.findViewById(R.id.Bt_login).performClick();
        return activity;
    }

    @Test
    public void loginOpensHomeAndIsRemembered() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric gives each test a fresh application, so the account is created here before
        // logging in.
        new DataBaseHelper(context).createUser(new DataModel("ann@school.com", "secret1", "Ann", "9876543", "School"));

        LoginActivity activity = login("ann@school.com", "secret1");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ann@school.com", started.getStringExtra("email"));
        // The login screen finishes itself, so Back from home does not return to it.
        assertTrue(activity.isFinishing());

        // Nothing is typed on the second launch; the redirect comes only from what the first login
        // remembered.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(LandingActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void wrongPasswordIsRefusedAndNothingRemembered() {
        new DataBaseHelper(RuntimeEnvironment.getApplication())
                .createUser(new DataModel("ann@school.com", "secret1", "Ann", "9876543", "School"));
        LoginActivity activity = login("ann@school.com", "secret2");
        assertEquals("Invalid credentials", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // "classAttendance" and "email" are the preferences file and key a failed login must leave
        // empty.
        assertNull(activity.getSharedPreferences("classAttendance", Context.MODE_PRIVATE).getString("email", null));
    }

    @Test
    public void accountOfTheFirstDatabaseVersionLogsInAfterTheUpgrade() {
        // The database is written by hand under the name AttendanceDB before any DataBaseHelper
        // opens it. The helper then finds version 1 and goes through its upgrade path when it
        // opens the file.
        SQLiteDatabase first = RuntimeEnvironment.getApplication().openOrCreateDatabase("AttendanceDB", Context.MODE_PRIVATE, null);
        // The old table has only these columns, and the insert fills just email and password, so
        // the login must work with the other fields null.
        first.execSQL("CREATE TABLE userTable(id INTEGER PRIMARY KEY,email TEXT,password TEXT,userName TEXT,mobileNumber TEXT,registerFor TEXT)");
        first.execSQL("INSERT INTO userTable(email,password) VALUES(?,?)", new Object[]{"ann@school.com", "secret1"});
        // The stored version is what the open helper compares; closing releases the file before
        // the login opens it.
        first.setVersion(1);
        first.close();
        LoginActivity activity = login("ann@school.com", "secret1");
        assertEquals(LandingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
