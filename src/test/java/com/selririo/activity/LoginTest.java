/*
 * Drives the sign-in screens: the mobile entry screen with its terms box and privacy dialog, the
 * OTP screen whose sent code is read back from the FirebaseAuth log tag, and the registration
 * form. Helpers build each screen, fill its fields and press submit without waiting, so each test
 * decides whether to wait for the next screen, a toast or an injected server failure. Numbers come
 * from newMobile(), so every test uses a number the stub server has not seen unless the test
 * registers it.
 */
package com.selririo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.chaos.view.PinView;
import com.selririo.AppTestBase;
import com.selririo.R;
import com.selririo.utility.MyPrefStuff;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Login, privacy text, OTP, registration. */
public class LoginTest extends AppTestBase {

    /**
     * Returns right after the tap so tests can check either the immediate validation result or
     * wait for the server's answer.
     */
    private UserverifyActivity login(String mobile, boolean terms) {
        UserverifyActivity activity = Robolectric.buildActivity(UserverifyActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtmobile)).setText(mobile);
        ((CheckBox) activity.findViewById(R.id.chkterms)).setChecked(terms);
        click(activity, R.id.btnsubmit);
        return activity;
    }

    @Test
    public void validNumberWithTermsOpensOtpScreen() {
        // newMobile() returns ten digits, which passes the screen's length check.
        String mobile = newMobile();
        UserverifyActivity activity = login(mobile, true);
        waitFor(activity::isFinishing);
        assertEquals(CheckotpActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // The entered number is stored in preferences, where the OTP screen later reads it.
        assertEquals(mobile, new MyPrefStuff().getUserMobile(context()));
    }

    @Test
    public void refusedNumberClosesTheSpinnerWithAMessage() {
        // The answer keeps HTTP 200 but says status false, so the app's refusal branch runs rather
        // than its error path.
        failing("Userverifyapi/insert_user_details", 200, "{\"status\":\"false\"}");
        UserverifyActivity activity = login(newMobile(), true);
        waitFor(() -> "Some Error with the information please check again...".equals(toast()));
        // The spinner shown before the call must be closed when the refusal arrives, or the screen
        // would stay blocked.
        assertFalse(spinnerShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void shortNumberAsksForAllFields() {
        // Five digits are too short, so the field gets an error and no call or screen change
        // follows.
        UserverifyActivity activity = login("98765", true);
        assertEquals("plz Enter All Fields..!", toast());
        assertNotNull(((EditText) activity.findViewById(R.id.edtmobile)).getError());
        assertNull(nextStarted(activity));
    }

    @Test
    public void untickedTermsSendsNothing() {
        UserverifyActivity activity = login(newMobile(), false);
        // With the terms box unticked the app shows this toast and starts nothing, so the test
        // follows that text.
        assertEquals("Please Check Your Internet Connection.", toast());
        assertNull(nextStarted(activity));
    }

    @Test
    public void privacyLinkShowsThePrivacyText() {
        UserverifyActivity activity = Robolectric.buildActivity(UserverifyActivity.class).setup().get();
        // Waits until no dialog has been shown on this screen, so the latest dialog after the tap
        // is the privacy one.
        waitFor(() -> activity.getWindow() != null && ShadowDialog.getLatestDialog() == null);
        click(activity, R.id.textprivacy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's content view is checked for its title view before reading it.
        waitFor(() -> dialog.findViewById(R.id.txtwinnermsg) != null);
        assertTrue(dialog.isShowing());
        assertEquals("Privacy Policy", ((TextView) dialog.findViewById(R.id.txtwinnermsg)).getText().toString());
        dialog.findViewById(R.id.btnagree).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Opens the OTP screen for the number; the sign-in stand-in logs the code it sends. */
    private CheckotpActivity otpScreen(String mobile) {
        // The OTP screen reads the number from preferences, so it is stored before the screen is
        // built; clearing the log makes exactly one FirebaseAuth entry belong to this screen.
        new MyPrefStuff().saveUserMobile(context(), mobile);
        ShadowLog.clear();
        CheckotpActivity screen = Robolectric.buildActivity(CheckotpActivity.class).setup().get();
        idle();
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAuth").size());
        // newMobile() numbers are ten digits, so characters 8 and 9 are the last two, which the
        // screen's message shows.
        assertTrue(((TextView) screen.findViewById(R.id.textmsg)).getText().toString().contains(mobile.substring(8, 10)));
        return screen;
    }

    private String sentCode() {
        String sms = ShadowLog.getLogsForTag("FirebaseAuth").get(0).msg;
        // The code is taken as the last six characters of the logged message.
        return sms.substring(sms.length() - 6);
    }

    private void enter(CheckotpActivity activity, String code) {
        ((PinView) activity.findViewById(R.id.pinView)).setText(code);
        click(activity, R.id.btnsubmit);
    }

    @Test
    public void rightCodeForKnownNumberSavesProfileAndOpensDashboard() throws Exception {
        signIn();
        String mobile = new MyPrefStuff().getUserMobile(context());
        // Clearing the stored id while keeping the number means the id checked below can only come
        // back from the OTP answer.
        new MyPrefStuff().saveUserId(context(), "");
        CheckotpActivity screen = otpScreen(mobile);
        enter(screen, sentCode());
        waitFor(screen::isFinishing);
        assertEquals(DashboardActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertFalse(new MyPrefStuff().getUserId(context()).isEmpty());
        assertEquals(mobile + "@example.com", new MyPrefStuff().getUserEmail(context()));
    }

    @Test
    public void rightCodeForNewNumberOpensRegistration() {
        CheckotpActivity screen = otpScreen(newMobile());
        enter(screen, sentCode());
        waitFor(screen::isFinishing);
        assertEquals(RegistrationActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void answerWithoutItsKeysClosesTheSpinnerWithAMessage() {
        // The answer lacks the keys the screen expects, so it must end with a toast, no spinner
        // and the screen still open.
        failing("Userverifyapi/firebase_otp", 200, "{\"status\":\"false\"}");
        CheckotpActivity screen = otpScreen(newMobile());
        enter(screen, sentCode());
        waitFor(() -> "Plz After Some Time..!".equals(toast()));
        assertFalse(spinnerShown());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void submitBeforeTheCodeIsSentAndTypedAsksForAllFields() {
        // No code has been sent or typed here, so submit only validates the empty field.
        new MyPrefStuff().saveUserMobile(context(), newMobile());
        CheckotpActivity screen = Robolectric.buildActivity(CheckotpActivity.class).setup().get();
        click(screen, R.id.btnsubmit);
        idle();
        assertEquals("plz Enter All Fields..!", toast());
        assertFalse(spinnerShown());
    }

    @Test
    public void wrongCodeIsRefused() {
        CheckotpActivity screen = otpScreen(newMobile());
        // Picks whichever six-digit code is sure to differ from the one sent.
        enter(screen, sentCode().equals("000000") ? "111111" : "000000");
        idle();
        assertTrue(toast().contains("invalid"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void resendOnlyAfterCountdownSendsNewCode() {
        TextView resend = otpScreen(newMobile()).findViewById(R.id.resend);
        // Thirty seconds in, the resend label counts down and stays disabled; 31 more seconds (61
        // in all) end the countdown and enable it, and resending logs a second code and disables
        // it again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(resend.getText().toString().startsWith("Left "));
        assertFalse(resend.isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(resend.isEnabled());
        resend.performClick();
        idle();
        assertEquals(2, ShadowLog.getLogsForTag("FirebaseAuth").size());
        assertFalse(resend.isEnabled());
    }

    /**
     * Fills every registration field, with "44" as the phone code the server is expected to store.
     */
    private RegistrationActivity register(String fname, String email, String mobile) {
        new MyPrefStuff().saveUserMobile(context(), mobile);
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtfname)).setText(fname);
        ((EditText) activity.findViewById(R.id.edtlname)).setText("Mehta");
        ((EditText) activity.findViewById(R.id.edtemail)).setText(email);
        ((EditText) activity.findViewById(R.id.ccp)).setText("44");
        click(activity, R.id.btnsubmit);
        return activity;
    }

    @Test
    public void registrationOpensDashboard() {
        String mobile = newMobile();
        RegistrationActivity activity = register("Kiran", mobile + "@example.org", mobile);
        waitFor(activity::isFinishing);
        assertEquals(DashboardActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals("Kiran", new MyPrefStuff().getUserFirstName(context()));
        assertEquals("44", servers.app.byMobile(mobile).phoneCode);
    }

    @Test
    public void registrationMarksMissingAndInvalidFields() {
        RegistrationActivity activity = register("", "not-an-email", newMobile());
        assertEquals("plz Enter All Fields..!", toast());
        assertNotNull(((EditText) activity.findViewById(R.id.edtfname)).getError());
        assertNotNull(((EditText) activity.findViewById(R.id.edtemail)).getError());
        assertNull(nextStarted(activity));
    }

    @Test
    public void registrationOfTakenNumberShowsServerMessage() {
        String mobile = newMobile();
        // The first registration is finished before the second uses the same number with another
        // email, so only the number clashes.
        waitFor(register("Kiran", mobile + "@example.org", mobile)::isFinishing);
        RegistrationActivity again = register("Kiran", mobile + "@example.net", mobile);
        waitFor(() -> "This mobile number is already registered".equals(toast()));
        assertFalse(again.isFinishing());
    }
}
