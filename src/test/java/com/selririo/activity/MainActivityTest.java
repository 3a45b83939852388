/*
 * Checks where the launcher goes for a device with nothing stored, and what it stores as the
 * device id when phone state cannot be read; the way to the dashboard for a signed-in user is
 * checked in AppTestBase.dashboard().
 */
package com.selririo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.selririo.AppTestBase;
import com.selririo.utility.MyPrefStuff;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The launcher; AppTestBase.dashboard() checks the way to the dashboard. */
public class MainActivityTest extends AppTestBase {

    @Test
    public void freshInstallGoesToLogin() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(launcher::isFinishing);
        assertEquals(UserverifyActivity.class.getName(), nextStarted(launcher).getComponent().getClassName());
    }

    @Test
    public void withoutPhoneStateAccessTheAndroidIdStandsForTheImei() {
        // Denying phone state access and setting ANDROID_ID makes the launcher store that Android
        // id where the IMEI would go.
        shadowOf((TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(launcher::isFinishing);
        assertEquals("a1b2c3d4e5f6", new MyPrefStuff().getIMEI(context()));
    }
}
