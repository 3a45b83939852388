package com.selririo.activity;

import static org.junit.Assert.assertEquals;

import com.selririo.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J1 launcher; AppTestBase.dashboard() checks the way to the dashboard. */
public class MainActivityTest extends AppTestBase {

    @Test
    public void freshInstallGoesToLogin() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(launcher::isFinishing);
        assertEquals(UserverifyActivity.class.getName(), nextStarted(launcher).getComponent().getClassName());
    }
}
