/*
 * Follows one article from the dashboard's article strip to its reading screen, runs the main
 * looper's clock past a minute of reading, and checks through toasts and the stub server's balance
 * that its 5 points are credited only on the first reading; the same intent is reused for the
 * second reading so both screens show the same article.
 */
package com.selririo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selririo.AppTestBase;
import com.selririo.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Articles. */
public class ArticleActivityTest extends AppTestBase {

    @Test
    public void readingAMinuteEarnsTheArticlePointsOnce() throws Exception {
        DashboardActivity dashboard = dashboard();
        RecyclerView strip = dashboard.findViewById(R.id.recyclerview_article);
        waitFor(() -> strip.getAdapter() != null);
        row(strip, 0).performClick();
        Intent intent = nextStarted(dashboard);
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        assertEquals("SAVING TIPS", ((TextView) article.findViewById(R.id.txt_name)).getText().toString());
        // idleFor moves Robolectric's clock forward without real waiting, so a 30 second step is
        // enough to see the timer text part way through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("Read Article Min - 30 (s)", ((TextView) article.findViewById(R.id.tvTimer)).getText().toString());
        // 30 plus 31 seconds takes the clock past a full minute, which is what ends the reading
        // timer and sends the credit call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // The credit is a server call whose answer lands on the main looper, so the toast is
        // polled rather than read once.
        waitFor(() -> "You earned 5 points".equals(toast()));
        assertEquals(5, servers.app.balance(user()));

        ArticleActivity again = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        // 61 seconds again passes the minute in one step for this second screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitFor(() -> "You already earned the points of this article".equals(toast()));
        assertEquals(5, servers.app.balance(user()));

        click(again, R.id.txt_urllink);
        assertEquals(servers.app.base + "page/article1", nextStarted(again).getData().toString());
    }
}
