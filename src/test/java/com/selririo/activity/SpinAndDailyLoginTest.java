/*
 * Drives the earnings page, its daily log-in grid and the spin wheel. wheelDraws swaps the stub
 * server's Random for one that always returns a chosen sector index, so every spin lands on a
 * known value, and the @After method puts a real Random back. wheel() signs in a fresh user whose
 * wheel starts at three spins, and spin() taps, waits for the server's answer to start a new wheel
 * animation, then runs the clock until the result dialog is showing.
 */
package com.selririo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selririo.AppTestBase;
import com.selririo.R;
import com.selririo.fragment.ContestFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Random;

/** Earnings page and daily log-in, spin wheel. */
public class SpinAndDailyLoginTest extends AppTestBase {

    @After
    public void fairWheel() {
        servers.app.random = new Random();
    }

    @Test
    public void dailyLoginCellCreditsTodayOnceAndReloadsTheGrid() throws Exception {
        DashboardActivity activity = dashboard();
        click(activity, R.id.img_tab_earning);
        RecyclerView grid = fragment(activity, "MY_FRAGMENT_GAME").getView().findViewById(R.id.recyclerview_dl);
        waitFor(() -> grid.getAdapter() != null);
        // The grid holds 7 day cells, and the first starts locked until it is claimed.
        assertEquals(7, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(grid, 0).findViewById(R.id.img_lock).getVisibility());
        // Keeping the first adapter lets the wait below tell that the grid was reloaded with a new
        // adapter after the credit.
        RecyclerView.Adapter<?> first = grid.getAdapter();
        row(grid, 0).findViewById(R.id.rl_layout).performClick();
        waitFor(() -> grid.getAdapter() != first && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertMessage) != null);
        assertEquals("Day-1: 10 points credited", message(ShadowDialog.getLatestDialog()));
        assertEquals(View.GONE, row(grid, 0).findViewById(R.id.img_lock).getVisibility());
        assertEquals(View.VISIBLE, row(grid, 1).findViewById(R.id.img_lock).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDone).performClick();
        // Day two is tapped on the same day, so the server refuses it with its own message.
        row(grid, 1).findViewById(R.id.rl_layout).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals("You already collected today's log-in points", message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void earningsPageOpensWheelAndContest() throws Exception {
        DashboardActivity activity = dashboard();
        click(activity, R.id.img_tab_earning);
        View page = fragment(activity, "MY_FRAGMENT_GAME").getView();
        page.findViewById(R.id.spinview).performClick();
        assertEquals(NormalspinnerActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        page.findViewById(R.id.btncontest).performClick();
        assertTrue(fragment(activity, "MY_FRAGMENT_CONTEST") instanceof ContestFragment);
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tvAlertMessage)).getText().toString();
    }

    /** Makes the wheel land on the given value on every spin. */
    private static void wheelDraws(int value) {
        // The index in this list is what nextInt returns for every draw, whatever bound is asked
        // for; for example, a value of 100 gives index 3.
        int index = Arrays.stream(new int[]{0, 10, 50, 100, 150, 250, 500, 1}).boxed().toList().indexOf(value);
        servers.app.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return index;
            }
        };
    }

    private static NormalspinnerActivity wheel() throws Exception {
        signIn();
        NormalspinnerActivity activity = Robolectric.buildActivity(NormalspinnerActivity.class).setup().get();
        TextView spins = activity.findViewById(R.id.txtspinvalue);
        // The spin count is filled from a server answer, so it is empty until that lands.
        waitFor(() -> spins.getText().length() > 0);
        assertEquals("Spin : 3", spins.getText().toString());
        return activity;
    }

    /** Spins and returns the result dialog once the wheel has stopped. */
    private static Dialog spin(NormalspinnerActivity activity) {
        View wheel = activity.findViewById(R.id.wheel);
        // The current animation is kept so the wait below sees a new one start once the spin's
        // answer has landed.
        Animation turned = wheel.getAnimation();
        click(activity, R.id.spinBtn);
        // No second tap is taken while the answer is on its way.
        assertFalse(activity.findViewById(R.id.spinBtn).isEnabled());
        assertFalse(activity.findViewById(R.id.btnspinnow).isEnabled());
        waitFor(() -> wheel.getAnimation() != turned);
        // Seven seconds of clock let the wheel animation finish and show its result dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        return result;
    }

    @Test
    public void wheelStopsOnTheSectorOfEachWonValue() throws Exception {
        for (int value : new int[]{10, 50, 100, 150, 250, 500}) {
            wheelDraws(value);
            // Each value gets a fresh user, so the total shown equals that single win.
            NormalspinnerActivity activity = wheel();
            Dialog result = spin(activity);
            assertEquals("You won " + value + " Points.", message(result));
            result.findViewById(R.id.btnDone).performClick();
            assertTrue(activity.findViewById(R.id.spinBtn).isEnabled());
            assertEquals("You have Earned " + value + " Points Total.", ((TextView) activity.findViewById(R.id.txtbls)).getText().toString());
        }
    }

    @Test
    public void tryAgainAndOneMoreSpinHaveTheirOwnMessages() throws Exception {
        wheelDraws(0);
        NormalspinnerActivity activity = wheel();
        assertEquals("Better Luck Next Time !...", message(spin(activity)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDone).performClick();
        wheelDraws(1);
        assertEquals("You Won Another Spin..", message(spin(activity)));
        // Three spins less the two used plus the one won leaves 2.
        assertEquals("Spin : 2", ((TextView) activity.findViewById(R.id.txtspinvalue)).getText().toString());
    }

    @Test
    public void noSpinsLeftOffersToBuyOne() throws Exception {
        wheelDraws(10);
        NormalspinnerActivity activity = wheel();
        // Three wins of 10 use up the three spins and make 30 points; the next tap shows the offer
        // with its cancel button.
        for (int i = 0; i < 3; i++) {
            spin(activity).findViewById(R.id.btnDone).performClick();
        }
        click(activity, R.id.spinBtn);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btncancel).getVisibility() == View.VISIBLE);
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.btnDone).performClick();
        assertFalse(offer.isShowing());
        TextView spins = activity.findViewById(R.id.txtspinvalue);
        waitFor(() -> spins.getText().toString().equals("Spin : 1"));
        // The total falls from 30 to 20 once the spin is bought, so the expected 20 counts 10
        // points for it.
        assertEquals("You have Earned 20 Points Total.", ((TextView) activity.findViewById(R.id.txtbls)).getText().toString());
    }
}
