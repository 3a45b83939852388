package com.selririo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** J2 login, J3 privacy text, J4 OTP, J5 registration. */
public class LoginTest extends AppTestBase {

    private UserverifyActivity login(String mobile, boolean terms) {
        UserverifyActivity activity = Robolectric.buildActivity(UserverifyActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtmobile)).setText(mobile);
        ((CheckBox) activity.findViewById(R.id.chkterms)).setChecked(terms);
        click(activity, R.id.btnsubmit);
        return activity;
    }

    @Test
    public void validNumberWithTermsOpensOtpScreen() {
        String mobile = newMobile();
        UserverifyActivity activity = login(mobile, true);
        waitFor(activity::isFinishing);
        assertEquals(CheckotpActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals(mobile, new MyPrefStuff().getUserMobile(context()));
    }

    @Test
    public void emptyOrShortNumberAsksForAllFields() {
        for (String mobile : new String[]{"", "98765"}) {
            UserverifyActivity activity = login(mobile, true);
            assertEquals("plz Enter All Fields..!", toast());
            assertNotNull(((EditText) activity.findViewById(R.id.edtmobile)).getError());
            assertNull(nextStarted(activity));
        }
    }

    @Test
    public void untickedTermsSendsNothing() {
        UserverifyActivity activity = login(newMobile(), false);
        assertEquals("Please Check Your Internet Connection.", toast());
        assertNull(nextStarted(activity));
    }

    @Test
    public void privacyLinkShowsThePrivacyText() {
        UserverifyActivity activity = Robolectric.buildActivity(UserverifyActivity.class).setup().get();
        waitFor(() -> activity.getWindow() != null && ShadowDialog.getLatestDialog() == null);
        click(activity, R.id.textprivacy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> dialog.findViewById(R.id.txtwinnermsg) != null);
        assertTrue(dialog.isShowing());
        assertEquals("Privacy Policy", ((TextView) dialog.findViewById(R.id.txtwinnermsg)).getText().toString());
        dialog.findViewById(R.id.btnagree).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Opens the OTP screen for the number and returns the code the sign-in stand-in sent. */
    private String otpScreen(String mobile, CheckotpActivity[] screen) {
        new MyPrefStuff().saveUserMobile(context(), mobile);
        ShadowLog.clear();
        screen[0] = Robolectric.buildActivity(CheckotpActivity.class).setup().get();
        idle();
        List<String> sms = ShadowLog.getLogsForTag("FirebaseAuth").stream().map(l -> l.msg).collect(Collectors.toList());
        assertEquals(1, sms.size());
        assertTrue(((TextView) screen[0].findViewById(R.id.textmsg)).getText().toString().contains(mobile.substring(8, 10)));
        return sms.get(0).substring(sms.get(0).length() - 6);
    }

    private void enter(CheckotpActivity activity, String code) {
        ((PinView) activity.findViewById(R.id.pinView)).setText(code);
        click(activity, R.id.btnsubmit);
    }

    @Test
    public void rightCodeForKnownNumberSavesProfileAndOpensDashboard() throws Exception {
        signIn();
        String mobile = new MyPrefStuff().getUserMobile(context());
        new MyPrefStuff().saveUserId(context(), "");
        CheckotpActivity[] screen = new CheckotpActivity[1];
        String code = otpScreen(mobile, screen);
        enter(screen[0], code);
        waitFor(screen[0]::isFinishing);
        assertEquals(DashboardActivity.class.getName(), nextStarted(screen[0]).getComponent().getClassName());
        assertFalse(new MyPrefStuff().getUserId(context()).isEmpty());
        assertEquals(mobile + "@example.com", new MyPrefStuff().getUserEmail(context()));
    }

    @Test
    public void rightCodeForNewNumberOpensRegistration() {
        CheckotpActivity[] screen = new CheckotpActivity[1];
        String code = otpScreen(newMobile(), screen);
        enter(screen[0], code);
        waitFor(screen[0]::isFinishing);
        assertEquals(RegistrationActivity.class.getName(), nextStarted(screen[0]).getComponent().getClassName());
    }

    @Test
    public void wrongCodeIsRefused() {
        CheckotpActivity[] screen = new CheckotpActivity[1];
        String code = otpScreen(newMobile(), screen);
        enter(screen[0], code.equals("000000") ? "111111" : "000000");
        idle();
        assertTrue(toast().contains("invalid"));
        assertFalse(screen[0].isFinishing());
    }

    @Test
    public void resendAfterCountdownSendsNewCode() {
        CheckotpActivity[] screen = new CheckotpActivity[1];
        otpScreen(newMobile(), screen);
        TextView resend = screen[0].findViewById(R.id.resend);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(resend.getText().toString().startsWith("Left "));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(resend.isEnabled());
        resend.performClick();
        idle();
        assertEquals(2, ShadowLog.getLogsForTag("FirebaseAuth").size());
        assertFalse(resend.isEnabled());
    }

    private RegistrationActivity register(String fname, String email, String mobile) {
        new MyPrefStuff().saveUserMobile(context(), mobile);
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtfname)).setText(fname);
        ((EditText) activity.findViewById(R.id.edtlname)).setText("Mehta");
        ((EditText) activity.findViewById(R.id.edtemail)).setText(email);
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
        assertNotNull(servers.app.byMobile(mobile));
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
        waitFor(register("Kiran", mobile + "@example.org", mobile)::isFinishing);
        RegistrationActivity again = register("Kiran", mobile + "@example.net", mobile);
        waitFor(() -> "This mobile number is already registered".equals(toast()));
        assertFalse(again.isFinishing());
    }
}
