/*
 * Drives the forgot-password screen as a user reaches it, through the login screen's link. ask()
 * starts the login screen, clicks the link, builds the next activity from the intent that was
 * recorded, types an e-mail and presses the button. One test stores an account first and checks
 * that its password is shown and that Login opens home. The other uses an e-mail with no account.
 */
package com.dallano.classattendance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dallano.classattendance.activity.ForgotAndPasswordActivity;
import com.dallano.classattendance.activity.LandingActivity;
import com.dallano.classattendance.activity.LoginActivity;
import com.dallano.classattendance.model.DataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J3: the forgotten password is shown, then Login logs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    private ForgotAndPasswordActivity ask(String email) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.Tv_forgot).performClick();
        // Building from the recorded intent gives the screen the same extras the app would pass.
        ForgotAndPasswordActivity activity = Robolectric.buildActivity(ForgotAndPasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        Ui.type(activity.getWindow().getDecorView(), R.id.Et_email, email);
        activity.findViewById(R.id.Bt_forgotpassword).performClick();
        return activity;
    }

    @Test
    public void storedPasswordIsShownAndLoginOpensHome() {
        // The account must exist before asking, because the screen looks the e-mail up in the
        // database.
        Ui.db().createUser(new DataModel("ann@school.com", "secret1", "Ann", "9876543", "School"));
        ForgotAndPasswordActivity activity = ask("ann@school.com");
        assertEquals("Your Password: secret1", Ui.text(activity.getWindow().getDecorView(), R.id.Tv_password));
        View login = activity.findViewById(R.id.Bt_login);
        // The Login button appears only after an account is found; the second test expects GONE.
        assertEquals(View.VISIBLE, login.getVisibility());

        login.performClick();
        // Login here goes straight to the home screen without a second password entry.
        assertEquals(LandingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownEmailHasNoAccount() {
        // No account is created in this test, so the lookup finds nothing.
        ForgotAndPasswordActivity activity = ask("bob@school.com");
        // The toast text is compared character for character, so any change to the message breaks
        // this check.
        assertEquals("This email does't have account", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.Bt_login).getVisibility());
    }
}
