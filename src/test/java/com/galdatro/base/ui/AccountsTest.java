/*
 * Covers sign-in, registration, password reset and logout against the stub backend, each through
 * the real screens. setUp starts or reuses the backend and delivers a push token before every
 * test. tearDown empties the backend's droppedPaths so that a path one test drops is reachable
 * again in the next. The helpers type into EditTexts and click buttons. Results are read from the
 * intent a screen starts, the latest dialog's message, field errors, SharedPreferencesManager and
 * the user table.
 */
package com.galdatro.base.ui;

import static com.galdatro.base.TestSupport.dialogMessage;
import static com.galdatro.base.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.galdatro.base.MApplication;
import com.galdatro.base.R;
import com.galdatro.base.SharedPreferencesManager;
import com.galdatro.base.TestSupport;
import com.galdatro.base.db.DatabaseClient;
import com.galdatro.base.service.MFirebaseMessagingService;
import com.galdatro.base.ui.activity.BlocksActivity;
import com.galdatro.base.ui.activity.FetchDataActivity;
import com.galdatro.base.ui.activity.ForgotPasswordActivity;
import com.galdatro.base.ui.activity.LoginActivity;
import com.galdatro.base.ui.activity.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * The preferences singleton that the assertions read after each screen has acted.
     */
    private final SharedPreferencesManager preferences = SharedPreferencesManager.getInstance();

    @Before
    public void setUp() {
        TestSupport.backend();
        // The token arrives through the service callback, as in the app, and the logout test later
        // checks that it survives logout.
        Robolectric.buildService(MFirebaseMessagingService.class).create().get().onNewToken("push-token");
    }

    @After
    public void tearDown() {
        TestSupport.backend().droppedPaths.clear();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns right after the click, while the request may still be in flight, so callers wait
     * through nextStarted or dialogMessage.
     */
    private LoginActivity login(String user, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.username_ed, user);
        type(activity, R.id.password_ed, password);
        activity.findViewById(R.id.login_btn).performClick();
        return activity;
    }

    private void assertLoggedIn(LoginActivity activity) {
        // Waits for the login screen to start the sync screen, then checks the session flag and
        // that a non-empty token was stored.
        assertEquals(FetchDataActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(preferences.isLoggedIn());
        assertFalse(preferences.getToken().isEmpty());
    }

    @Test
    public void logInStoresTheSessionAndTheUserThenOpensTheSync() {
        assertLoggedIn(login("doctor@example.com", "secret"));
        // The user row is written in the background, so the test waits until Room holds one before
        // reading its name.
        TestSupport.waitFor(() -> !DatabaseClient.getInstance().getAppDatabase().userDao().getAll().isEmpty());
        assertEquals("Asha Rao", DatabaseClient.getInstance().getAppDatabase().userDao().getAll().get(0).getFullName());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageOnTheLoginScreenAfterBackFromForgotPassword() {
        // The controller is kept so the login screen can be paused and resumed around the
        // forgot-password visit, as happens when another screen covers it.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = screen.get();
        activity.findViewById(R.id.forgot_password_btn).performClick();
        screen.pause();
        TestSupport.open(nextStarted(activity)).onBackPressed();
        screen.resume();
        type(activity, R.id.username_ed, "doctor@example.com");
        type(activity, R.id.password_ed, "wrong");
        activity.findViewById(R.id.login_btn).performClick();
        assertEquals("These credentials do not match our records.", dialogMessage());
        // The dialog's context may be wrapped, for example in a theme wrapper, so base contexts
        // are unwrapped until an Activity is reached.
        Context owner = ShadowDialog.getLatestDialog().getContext();
        while (!(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        // The dialog must attach to the resumed login screen, not to the forgot-password screen
        // that has closed.
        assertSame(activity, owner);
        assertFalse(preferences.isLoggedIn());
    }

    @Test
    public void anEmptyOrMalformedUserNameSendsNothing() {
        LoginActivity empty = login("", "secret");
        LoginActivity malformed = login("not-a-user", "secret");
        // Runs posted tasks once, so anything the two clicks had queued gets its chance before the
        // checks that nothing happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertNull(shadowOf(malformed).getNextStartedActivity());
    }

    private static RegisterActivity registerForm() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The spinners get adapters only after master data has arrived from the backend, so the
        // form waits for both of them.
        TestSupport.waitFor(() -> ((Spinner) activity.findViewById(R.id.usertype_ed)).getAdapter() != null
                && ((Spinner) activity.findViewById(R.id.country_ed)).getAdapter() != null);
        return activity;
    }

    /** Fills the form and signs up; an incomplete form leaves the terms and the selections unset. */
    private static void signUp(RegisterActivity activity, String email, String phone, boolean complete) {
        type(activity, R.id.name, "New Doctor");
        type(activity, R.id.email_ed, email);
        type(activity, R.id.contact_ed, phone);
        type(activity, R.id.password_ed, "pass1");
        type(activity, R.id.medical_registration, "MR-1");
        // Selection 1 picks the first real entry, because position 0 holds the hint, as the
        // register test asserts.
        if (complete) {
            ((CheckBox) activity.findViewById(R.id.terms_cb)).setChecked(true);
            ((Spinner) activity.findViewById(R.id.usertype_ed)).setSelection(1);
            ((Spinner) activity.findViewById(R.id.country_ed)).setSelection(1);
        }
        activity.findViewById(R.id.singup_btn).performClick();
    }

    @Test
    public void registerChecksTheFormThenTheNewUserLogsIn() {
        RegisterActivity activity = registerForm();
        assertEquals(activity.getString(R.string.user_type_hint), ((Spinner) activity.findViewById(R.id.usertype_ed)).getItemAtPosition(0));
        assertEquals("India", ((Spinner) activity.findViewById(R.id.country_ed)).getItemAtPosition(1));

        // The email lacks an at sign and the phone has 5 digits, so field errors appear and no
        // dialog is shown.
        signUp(activity, "new-at-example", "12345", false);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Enter valid email address.", ((EditText) activity.findViewById(R.id.email_ed)).getError().toString());
        assertEquals("Enter valid 10 digit phone number.", ((EditText) activity.findViewById(R.id.contact_ed)).getError().toString());

        // Builds a fresh 10-digit number starting with 6, so repeated runs against the same
        // backend do not collide. For example, a remainder of 123456789 gives 6123456789.
        String phone = String.valueOf(6000000000L + System.nanoTime() % 1000000000L);
        // The email is derived from the phone number, so it is unique as well.
        signUp(activity, "new" + phone + "@example.com", phone, true);
        assertEquals("Registration successful. Please log in.", dialogMessage());
        TestSupport.pressOk();
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // The new user logs in with the phone number as the user name, so the login form accepts a
        // phone number too.
        assertLoggedIn(login(phone, "pass1"));
    }

    @Test
    public void offlineTheRegisterFormSendsNothingAndClosesAfterTheMessage() {
        // master-data is dropped before the screen starts, so the form never receives its lists.
        TestSupport.backend().droppedPaths.add("master-data");
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        signUp(activity, "new@example.com", "9000000000", false);
        ((CheckBox) activity.findViewById(R.id.terms_cb)).setChecked(true);
        activity.findViewById(R.id.singup_btn).performClick();
        assertEquals(activity.getString(R.string.request_failed), dialogMessage());
        TestSupport.pressOk();
        // Pressing OK on the failure message closes the register screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void registeringATakenEmailShowsTheServersMessage() {
        signUp(registerForm(), "doctor@example.com", "9876543210", true);
        // The backend's validation text is shown unchanged.
        assertEquals("The email has already been taken.", dialogMessage());
    }

    private ForgotPasswordActivity forgotPassword(String email) {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(activity, R.id.email_txt, email);
        activity.findViewById(R.id.reset_btn).performClick();
        return activity;
    }

    @Test
    public void forgotPasswordSendsAKnownEmailAndClosesAfterTheMessage() {
        ForgotPasswordActivity activity = forgotPassword("doctor@example.com");
        assertEquals("We have e-mailed your password reset link.", dialogMessage());
        TestSupport.pressOk();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forgotPasswordRefusesEmptyMalformedAndUnknownEmails() {
        // Empty and malformed emails are stopped by field errors before any request, which the
        // null-dialog check confirms; only the unknown address reaches the backend.
        assertEquals("Field cannot be empty.", ((EditText) forgotPassword("").findViewById(R.id.email_txt)).getError().toString());
        assertEquals("Enter valid email address.", ((EditText) forgotPassword("nobody").findViewById(R.id.email_txt)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
        forgotPassword("nobody@example.com");
        assertEquals("We can't find a user with that e-mail address.", dialogMessage());
        // OK is pressed so the old dialog stops showing. Otherwise dialogMessage would return its
        // text at once, before the next dialog appears.
        TestSupport.pressOk();
        // forgot-password is dropped only after the unknown-email case, so that only the last
        // request fails.
        TestSupport.backend().droppedPaths.add("forgot-password");
        forgotPassword("doctor@example.com");
        assertEquals(MApplication.application().getString(R.string.request_failed), dialogMessage());
    }

    @Test
    public void logOutFromTheDrawerEndsTheSessionAndLoggingInAgainWorks() {
        assertLoggedIn(login("doctor@example.com", "secret"));
        BlocksActivity blocks = Robolectric.buildActivity(BlocksActivity.class).setup().get();
        // menu_logout is clicked directly, without opening the drawer first.
        blocks.findViewById(R.id.menu_logout).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(blocks).getComponent().getClassName());
        assertFalse(preferences.isLoggedIn());
        // Logout clears the session token and the user table but keeps the push token.
        assertEquals("", preferences.getToken());
        assertEquals("push-token", preferences.getStringValue("firebaseDeviceToken"));
        assertTrue(DatabaseClient.getInstance().getAppDatabase().userDao().getAll().isEmpty());

        assertLoggedIn(login("doctor@example.com", "secret"));
        // Second round with logout dropped: the screen still returns to login and the local
        // session still ends.
        TestSupport.backend().droppedPaths.add("logout");
        BlocksActivity offline = Robolectric.buildActivity(BlocksActivity.class).setup().get();
        offline.findViewById(R.id.menu_logout).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(offline).getComponent().getClassName());
        assertFalse(preferences.isLoggedIn());
    }
}
