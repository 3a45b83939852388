/*
 * Checks the dashboard's entertainment tab, the game zone with its game view, and the horoscope
 * flow from the sign list to the reading screen. The entertainment helper stores the horoscope
 * flag before the dashboard is built, then waits for both pager pages and the game list. The
 * reading helper builds on that: it opens the horoscope page, picks daily or monthly, taps a sign
 * and starts the reading activity from the intent the dashboard fired. Expected game links are
 * built from the game server's base address.
 */
package com.selririo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.selririo.AppTestBase;
import com.selririo.Interface.Api_horoscope;
import com.selririo.Interface.ServiceGenerator;
import com.selririo.R;
import com.selririo.activity.DashboardActivity;
import com.selririo.activity.GameviewActivity;
import com.selririo.activity.HoroscopeActivity;
import com.selririo.utility.MyPrefStuff;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** Entertainment tab, game zone and game view, horoscope. */
public class EntertainmentTest extends AppTestBase {

    /**
     * The flag is saved before setup so the tab sees it when it is built. The tab is the pager's
     * second child, at index 1.
     */
    private static View entertainment(String ishoroscope) throws Exception {
        signIn();
        new MyPrefStuff().saveishoroscope(context(), ishoroscope);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        waitFor(() -> pager.getChildCount() == 2);
        View tab = pager.getChildAt(1);
        RecyclerView games = tab.findViewById(R.id.recyclerview_game);
        waitFor(() -> games.getAdapter() != null);
        return tab;
    }

    @Test
    public void gamesStripOpensAGameAndHoroscopeEntryFollowsTheFlag() throws Exception {
        View tab = entertainment("1");
        RecyclerView games = tab.findViewById(R.id.recyclerview_game);
        // Three games are served. Tapping the second row, index 1, must start the game view with
        // the link ending in play/g2.
        assertEquals(3, games.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.txtheader).getVisibility());
        row(games, 1).findViewById(R.id.card_game).performClick();
        Intent game = nextStarted((DashboardActivity) tab.getContext());
        assertEquals(GameviewActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(servers.game.base + "play/g2", game.getStringExtra("link"));
        // A second dashboard built with flag "2" hides the horoscope header that flag "1" shows.
        assertEquals(View.GONE, entertainment("2").findViewById(R.id.txtheader).getVisibility());
    }

    @Test
    public void gameZoneGridOpensTheGameInTheWebView() throws Exception {
        DashboardActivity activity = dashboard();
        click(activity, R.id.img_tab_game);
        RecyclerView grid = fragment(activity, "MY_FRAGMENT_GAME").getView().findViewById(R.id.recyclerview_game);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals("Block Stack", ((TextView) row(grid, 0).findViewById(R.id.title)).getText().toString());
        row(grid, 0).findViewById(R.id.card_game).performClick();
        Intent intent = nextStarted(activity);
        // The game view is built from the intent that the grid click started, so it gets the link
        // exactly as the grid passed it.
        GameviewActivity game = Robolectric.buildActivity(GameviewActivity.class, intent).setup().get();
        WebView web = game.findViewById(R.id.webview);
        assertEquals(servers.game.base + "play/g1", shadowOf(web).getLastLoadedUrl());
        // The web view must have loaded the first game's link and must have JavaScript turned on.
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void gameListErrorClosesTheSpinner() throws Exception {
        // The games endpoint answers 500, so the grid never gets an adapter, yet the spinner must
        // still close.
        servers.game.failures.put("games", Map.entry(500, "{}"));
        DashboardActivity activity = dashboard();
        click(activity, R.id.img_tab_game);
        RecyclerView grid = fragment(activity, "MY_FRAGMENT_GAME").getView().findViewById(R.id.recyclerview_game);
        waitFor(() -> !spinnerShown());
        assertNull(grid.getAdapter());
    }

    private static HoroscopeActivity reading(int choice) throws Exception {
        View tab = entertainment("1");
        tab.findViewById(R.id.txtheader).performClick();
        DashboardActivity activity = (DashboardActivity) tab.getContext();
        View page = fragment(activity, "MY_FRAGMENT_HOROSCOPE").getView();
        ((SingleSelectToggleGroup) page.findViewById(R.id.group_choices)).check(choice);
        RecyclerView signs = page.findViewById(R.id.recyclerview_astro);
        waitFor(() -> signs.getAdapter() != null);
        assertEquals(12, signs.getAdapter().getItemCount());
        // Row index 4 is the fifth sign, which is leo in the usual zodiac order, and the started
        // intent must carry that name.
        row(signs, 4).findViewById(R.id.img1).performClick();
        Intent intent = nextStarted(activity);
        assertEquals("leo", intent.getStringExtra("name"));
        return Robolectric.buildActivity(HoroscopeActivity.class, intent).setup().get();
    }

    private static String text(HoroscopeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void dailyReadingShowsEachPart() throws Exception {
        HoroscopeActivity activity = reading(R.id.choice_a);
        waitFor(() -> text(activity, R.id.txt_luck).length() > 0);
        assertTrue(text(activity, R.id.txt_headerhoro).startsWith("Leo "));
        assertTrue(text(activity, R.id.txt_plife).contains("personal life"));
        // With the daily choice, the monthly section stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.monthlyhoro).getVisibility());

        // A service made with other credentials in between does not change the reading's.
        String credentials = servers.astro.authorization;
        // This service is made between the two readings. The second reading must still reach the
        // astrology server with the same authorization it used the first time.
        ServiceGenerator.createService(Api_horoscope.class, "another", "account");
        HoroscopeActivity again = Robolectric.buildActivity(HoroscopeActivity.class, activity.getIntent()).setup().get();
        waitFor(() -> text(again, R.id.txt_luck).length() > 0);
        assertEquals(credentials, servers.astro.authorization);
    }

    @Test
    public void monthlyReadingShowsThePrediction() throws Exception {
        HoroscopeActivity activity = reading(R.id.choice_b);
        waitFor(() -> text(activity, R.id.txt_prediction).length() > 0);
        assertTrue(text(activity, R.id.txt_prediction).startsWith("Leo, "));
        // The monthly choice hides the daily section instead.
        assertEquals(View.GONE, activity.findViewById(R.id.dailyhoro).getVisibility());
    }
}
