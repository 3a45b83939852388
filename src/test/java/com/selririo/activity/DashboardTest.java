/*
 * Checks the dashboard reached through AppTestBase.dashboard(): its tabs, article strip, notice
 * popup, bottom bar, drawer, slider, logout, failed calls under an unaccepted token, and the
 * rate-us link. Each test signs in a fresh user, so its records on the stub server start empty.
 * Some tests change shared stub server state, the seed popup data or injected failures, and must
 * put it back, because the servers outlive single tests.
 */
package com.selririo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.selririo.AppTestBase;
import com.selririo.R;
import com.selririo.fragment.EarningFragment;
import com.selririo.fragment.GameFragment;
import com.selririo.fragment.ReferFragment;
import com.selririo.fragment.UserFragment;
import com.selririo.utility.MyPrefStuff;
import com.smarteist.autoimageslider.SliderView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.AppServer;

/** Dashboard, slider, logout, rate us. */
public class DashboardTest extends AppTestBase {

    /** The notice popup; progress dialogs of the tabs may have been shown after it. */
    private static Dialog notice() {
        // getShownDialogs can still hold dialogs that were dismissed, so isShowing filters those
        // out, and the title view picks the notice among any progress dialogs shown later.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.txtnotititle) != null) {
                return dialog;
            }
        }
        // Failing here rather than returning null makes a missing popup show up as a clear
        // assertion message instead of a NullPointerException further down.
        throw new AssertionError("no notice popup");
    }

    @Test
    public void dashboardShowsSliderTabsArticlesAndNotice() throws Exception {
        DashboardActivity activity = dashboard();
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount());
        RecyclerView articles = activity.findViewById(R.id.recyclerview_article);
        // The article adapter is only set once the list call has answered on the main looper, so
        // its count is read after this wait.
        waitFor(() -> articles.getAdapter() != null);
        assertEquals(2, articles.getAdapter().getItemCount());
        Dialog notice = notice();
        assertTrue(notice.isShowing());
        assertEquals("Daily bonus", ((TextView) notice.findViewById(R.id.txtnotititle)).getText().toString());
        // The stub server's record of the user gains retention entries from the dashboard's
        // start-up calls, so a non-empty list shows they reached it.
        assertFalse(user().retention.isEmpty());
    }

    @Test
    public void noticeButtonOpensThePageItNames() throws Exception {
        DashboardActivity activity = dashboard();
        Dialog notice = notice();
        notice.findViewById(R.id.btnDone).performClick();
        assertFalse(notice.isShowing());
        // With the seed's default ispage of "1" (the value restored at the end of the next test),
        // the button opens the earnings page, which is added under the tag MY_FRAGMENT_GAME, and
        // the earning tab switches to its filled icon.
        assertTrue(fragment(activity, "MY_FRAGMENT_GAME") instanceof EarningFragment);
        assertEquals(R.drawable.ic_billfill, shadowOf(((ImageView) activity.findViewById(R.id.img_tab_earning)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void noticePageTwoOpensReferAndThreeTheProfile() throws Exception {
        // The seed object is shared by every later test, so the finally block sets ispage back to
        // "1" even when an assertion fails.
        servers.app.seed.getAsJsonObject("dashpopdata").addProperty("ispage", "2");
        try {
            DashboardActivity activity = dashboard();
            notice().findViewById(R.id.btnDone).performClick();
            assertTrue(fragment(activity, "My_download_refer") instanceof ReferFragment);
            servers.app.seed.getAsJsonObject("dashpopdata").addProperty("ispage", "3");
            // A second dashboard() signs in another user and loads the notice again, so the
            // changed ispage of "3" is read afresh.
            activity = dashboard();
            notice().findViewById(R.id.btnDone).performClick();
            assertTrue(fragment(activity, "MY_FRAGMENT_PROFILE") instanceof UserFragment);
        } finally {
            servers.app.seed.getAsJsonObject("dashpopdata").addProperty("ispage", "1");
        }
    }

    @Test
    public void bottomBarOpensPagesAndBackPopsThem() throws Exception {
        DashboardActivity activity = dashboard();
        click(activity, R.id.img_tab_game);
        assertTrue(fragment(activity, "MY_FRAGMENT_GAME") instanceof GameFragment);
        assertEquals(R.drawable.ic_gamefill, shadowOf(((ImageView) activity.findViewById(R.id.img_tab_game)).getDrawable()).getCreatedFromResId());
        // Back pops the game page off the fragment back stack, so the tag no longer resolves.
        activity.onBackPressed();
        assertNull(fragment(activity, "MY_FRAGMENT_GAME"));
        click(activity, R.id.btnprofile);
        assertTrue(fragment(activity, "MY_FRAGMENT_PROFILE") instanceof UserFragment);
        // The home tab finishes this dashboard and starts a new one rather than swapping a
        // fragment.
        click(activity, R.id.img_tab_home);
        assertTrue(activity.isFinishing());
        assertEquals(DashboardActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void drawerOpensFromMenuIcon() throws Exception {
        DashboardActivity activity = dashboard();
        click(activity, R.id.imgnav);
        // The drawer slides open over animation frames; 60 steps of 16 ms advance about 960 ms of
        // clock, and drawing the decor view each step lets the frames run before the drawer state
        // is checked.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(activity.getDrawerLayout().isDrawerOpen(activity.findViewById(R.id.left_drawer)));
    }

    @Test
    public void slideOpensItsPage() throws Exception {
        DashboardActivity activity = dashboard();
        SliderView slider = activity.findViewById(R.id.slider);
        slider.getChildAt(0).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(GameviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(servers.app.base + "page/slide1", intent.getStringExtra("link"));
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() throws Exception {
        DashboardActivity activity = dashboard();
        // The record is taken before logging out because user() finds it through the user id in
        // preferences.
        AppServer.User user = user();
        // The first logout answers 500, so the app shows its error toast and stays open; the
        // failure is then cleared so the second attempt goes through.
        failing("Api_dashboard/logout", 500, "{}");
        click(activity, R.id.txtlogout);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "There is some Error...".equals(toast()));
        assertFalse(activity.isFinishing());
        servers.app.failures.clear();
        click(activity, R.id.txtlogout);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        Intent intent = nextStarted(activity);
        assertEquals(UserverifyActivity.class.getName(), intent.getComponent().getClassName());
        // Masking with the flag checks CLEAR_TASK is set whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertNull(user.token);
    }

    @Test
    public void expiredTokenLeavesListsEmpty() throws Exception {
        signIn();
        // The token is replaced after registration, so the user exists on the server but its calls
        // are not accepted.
        new MyPrefStuff().savetokan(context(), "expired");
        new MyPrefStuff().saveishoroscope(context(), "1");
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // settle waits for every running call to finish and then runs what the answers posted, so
        // a still-null adapter means the answer was handled and no list was set, not that it had
        // not yet arrived.
        settle();
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerview_article)).getAdapter());
        click(activity, R.id.img_tab_earning);
        settle();
        assertNull(((RecyclerView) fragment(activity, "MY_FRAGMENT_GAME").getView().findViewById(R.id.recyclerview_dl)).getAdapter());
        click(activity, R.id.txtnavquery);
        settle();
        assertNull(((RecyclerView) fragment(activity, "MY_FRAGMENT_faq").getView().findViewById(R.id.recyclerview_faq)).getAdapter());
        ((ViewPager) activity.findViewById(R.id.viewPager)).getChildAt(1).findViewById(R.id.txtheader).performClick();
        View horoscope = fragment(activity, "MY_FRAGMENT_HOROSCOPE").getView();
        ((SingleSelectToggleGroup) horoscope.findViewById(R.id.group_choices)).check(R.id.choice_a);
        settle();
        assertNull(((RecyclerView) horoscope.findViewById(R.id.recyclerview_astro)).getAdapter());
    }

    @Test
    public void rateUsOpensTheStoreOrFallsBackToTheWeb() throws Exception {
        DashboardActivity activity = dashboard();
        click(activity, R.id.txtnavrateus);
        // Robolectric does not check by default that any activity handles a started intent, so the
        // market link is recorded as started.
        assertEquals("market://details?id=com.selririo", nextStarted(activity).getData().toString());
        // With checking turned on, starting an intent no activity resolves throws, so the market
        // link fails and the app falls back to the web address; the browser entry registered below
        // lets that address resolve.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.selririo"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        click(activity, R.id.txtnavrateus);
        assertEquals(web.getData(), nextStarted(activity).getData());
    }
}
