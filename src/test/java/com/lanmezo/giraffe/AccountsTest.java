/*
 * Drives the account screens under Robolectric against a platform server started for each test:
 * sign-in, password reset, sign-up, profile edit with a password change, and log-out. Each test
 * types into fields and taps views through AppTestSupport. It then waits either for a dialog,
 * which comes back as its title and message joined by " | ", or for the next started intent.
 * Assertions check three things: what the app shows, what the server recorded (reset requests,
 * member fields), and what the library keeps in its stored session.
 */
package com.lanmezo.giraffe;

import static com.lanmezo.giraffe.AppTestSupport.awaitDialog;
import static com.lanmezo.giraffe.AppTestSupport.launch;
import static com.lanmezo.giraffe.AppTestSupport.nextStarted;
import static com.lanmezo.giraffe.AppTestSupport.screen;
import static com.lanmezo.giraffe.AppTestSupport.tap;
import static com.lanmezo.giraffe.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.ui.activity.GRFChangePasswordActivity;
import com.lanmezo.giraffe.ui.activity.GRFMainActivity;
import com.lanmezo.giraffe.ui.activity.GRFMenuActivity;
import com.lanmezo.giraffe.ui.activity.GRFProfileActivity;
import com.lanmezo.giraffe.ui.activity.GRFSignInActivity;
import com.lanmezo.giraffe.ui.activity.GRFSignUpActivity;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * Before each test the rule clears the library's singletons, starts a new server with the app
     * pointed at it, and sets the device location; after the test it stops the server.
     */
    @Rule
    public final AppTestSupport.Platform platform = new AppTestSupport.Platform();

    @Test
    public void signInFromTheEntryScreenOpensTheMemberArea() throws Exception {
        GRFMainActivity main = Robolectric.buildActivity(GRFMainActivity.class).setup().get();
        tap(main, R.id.btnSignIn);
        // The entry screen only asks to start sign-in, so launch builds that screen from the
        // intent so the test can work in it.
        Activity signIn = launch(nextStarted());

        type(signIn, R.id.edtSignInEmail, "demo@giraffe.example");
        type(signIn, R.id.edtSignInPassword, "wrong-password");
        tap(signIn, R.id.btnSignIn);
        // A wrong password shows the server's error and leaves the same sign-in screen open, so
        // the retry below only retypes the password.
        assertEquals("Wrong login details | The password is not right for demo@giraffe.example.", awaitDialog());

        type(signIn, R.id.edtSignInPassword, "giraffe1");
        tap(signIn, R.id.btnSignIn);
        Intent menu = nextStarted();
        assertEquals("GRFMenuActivity", screen(menu));
        // The member area must be started with CLEAR_TOP, the session must hold user id 1, and
        // sign-in must finish itself.
        assertTrue((menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("1", SFSessionUtils.getSession(signIn).getUserId());
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void forgotPasswordSendsAResetEmail() throws Exception {
        GRFSignInActivity signIn = Robolectric.buildActivity(GRFSignInActivity.class).setup().get();
        tap(signIn, R.id.txtForgotPassword);
        // With the email empty this is caught before any request is sent; that is why the reset
        // count below is 1, not 2.
        assertEquals("Giraffe | Please fill in your email address first", awaitDialog());

        type(signIn, R.id.edtSignInEmail, "demo@giraffe.example");
        tap(signIn, R.id.txtForgotPassword);
        assertEquals("Check your inbox | We've sent you an email to reset your password.", awaitDialog());
        assertEquals(1, platform.server.passwordResets.size());
    }

    @Test
    public void signUpCreatesTheMemberAndOpensTheMemberArea() throws Exception {
        GRFSignUpActivity signUp = Robolectric.buildActivity(GRFSignUpActivity.class).setup().get();
        // The birthday field starts at 01/01/2000 when untouched, and the member created below
        // carries that day as midnight UTC.
        assertEquals("01/01/2000", ((TextView) signUp.findViewById(R.id.txtSignUpBirthday)).getText().toString());
        type(signUp, R.id.edtSignUpFullname, "Grace Hopper");
        type(signUp, R.id.edtSignUpEmail, "demo@giraffe.example");
        type(signUp, R.id.edtSignUpPassword, "abc");
        tap(signUp, R.id.btnSignUp);
        // A three-character password fails the five-character minimum locally; the two retries
        // below then meet the server's own checks in turn.
        assertEquals("Giraffe | Password should have at least 5 characteres", awaitDialog());

        type(signUp, R.id.edtSignUpPassword, "cobol59");
        tap(signUp, R.id.btnSignUp);
        assertEquals("Email already exists | The email demo@giraffe.example is already registered.", awaitDialog());

        type(signUp, R.id.edtSignUpEmail, "grace@navy.example");
        tap(signUp, R.id.btnSignUp);
        assertEquals("GRFMenuActivity", screen(nextStarted()));
        // The server keeps the second word of the typed full name as the member's last name.
        assertEquals("Hopper", platform.server.member("grace@navy.example").lastName);
        assertEquals("2000-01-01T00:00:00Z", platform.server.member("grace@navy.example").profile.get("birthday").getAsString());
    }

    @Test
    public void profileLoadsSavesAndChangesThePassword() throws Exception {
        // The session comes from the library's own sign-in, so the profile screen opens already
        // signed in.
        AppTestSupport.signIn("demo@giraffe.example", "giraffe1");
        GRFProfileActivity profile = Robolectric.buildActivity(GRFProfileActivity.class).setup().get();
        // The profile fills in only after its request answers, so the test runs the looper until
        // the name field has text.
        AppTestSupport.settle(() -> ((TextView) profile.findViewById(R.id.edtProfileFullname)).length() > 0);
        assertEquals("Ada Lovelace", ((TextView) profile.findViewById(R.id.edtProfileFullname)).getText().toString());
        assertEquals("10/12/1990", ((TextView) profile.findViewById(R.id.txtProfileBirthday)).getText().toString());

        type(profile, R.id.edtProfileFullname, "Ada King");
        tap(profile, R.id.btnProfileSave);
        assertEquals("Great, that's done! | Your details have been saved.", awaitDialog());
        assertEquals("Ada King", platform.server.member("demo@giraffe.example").fullName);
        // Saving changes both the member on the server and the user the library keeps locally.
        assertEquals("Ada King", SFSessionUtils.getUser(profile).getFullName());

        tap(profile, R.id.btnProfileChangePassword);
        GRFChangePasswordActivity change = launch(nextStarted());
        type(change, R.id.edtChangePasswordCurrent, "giraffe1");
        type(change, R.id.edtChangePasswordNew, "okapi22");
        type(change, R.id.edtChangePasswordConfirm, "okapi23");
        tap(change, R.id.btnChangePassword);
        // A confirmation that differs from the new password is caught before the current password
        // is checked.
        assertEquals("Giraffe | New password doesn't match, please type again to confirm", awaitDialog());

        type(change, R.id.edtChangePasswordCurrent, "giraffe2");
        type(change, R.id.edtChangePasswordConfirm, "okapi22");
        tap(change, R.id.btnChangePassword);
        // Now the confirmation matches but the current password is wrong, so the error comes from
        // the server instead.
        assertEquals("We've encountered an error | Your current password is not right.", awaitDialog());

        type(change, R.id.edtChangePasswordCurrent, "giraffe1");
        tap(change, R.id.btnChangePassword);
        // Success shows a dialog whose positive button closes the screen: wait for the dialog,
        // press the button, then wait for the screen to finish.
        AppTestSupport.settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle(change::isFinishing);
        // The old password now fails and the new one succeeds, which shows the change reached the
        // server.
        assertEquals("Wrong login details", AppTestSupport.signInOutcome("demo@giraffe.example", "giraffe1"));
        AppTestSupport.signIn("demo@giraffe.example", "okapi22");
    }

    @Test
    public void logOutClearsTheSessionAndReturnsToTheEntryScreen() throws Exception {
        AppTestSupport.signIn("demo@giraffe.example", "giraffe1");
        GRFMenuActivity menu = Robolectric.buildActivity(GRFMenuActivity.class).setup().get();
        assertEquals("Log out", shadowOf(menu).getOptionsMenu().getItem(0).getTitle().toString());

        shadowOf(menu).clickMenuItem(shadowOf(menu).getOptionsMenu().getItem(0).getItemId());
        assertEquals("GRFMainActivity", screen(nextStarted()));
        // After log-out the stored session still exists but its key is empty, so getSession
        // returns an object here rather than null.
        assertEquals("", SFSessionUtils.getSession(RuntimeEnvironment.getApplication()).getSessionKey());
    }
}
