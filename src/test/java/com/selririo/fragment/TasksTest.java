/*
 * Exercises the earnings flow through three parts. The first is the dashboard's task list. The
 * second is the task screen, which builds an offer link and credits points once the offer's
 * package is installed. The third is the contest page, whose prize needs all of its tasks done.
 * Task screens are built from the intent a list row click fires, so they see exactly what the list
 * passed along. Several tests complete tasks on the server or make endpoints fail or slow, then
 * check balances, toasts, the spinner or which fragments remain.
 */
package com.selririo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selririo.AppTestBase;
import com.selririo.R;
import com.selririo.activity.DashboardActivity;
import com.selririo.activity.TaskActivity;
import com.selririo.utility.MyPrefStuff;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Daily tasks, task postback, contest. */
public class TasksTest extends AppTestBase {

    /**
     * The task list is the recycler on the pager's first page, and it is returned only after its
     * adapter is set.
     */
    private static RecyclerView taskList(DashboardActivity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.recyclerview1);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * Asserts that the row click targets the task screen before building that screen from the
     * intent.
     */
    private static TaskActivity openTask(DashboardActivity activity, int position) {
        row(taskList(activity), position).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(TaskActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TaskActivity.class, intent).setup().get();
    }

    @Test
    public void installOpensTheOfferLinkWithItsTokensFilled() throws Exception {
        // The device id is set before the dashboard is built so that the offer link can carry it
        // as the imei parameter.
        shadowOf((TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        DashboardActivity activity = dashboard();
        TaskActivity task = openTask(activity, 0);
        assertEquals("Install", ((Button) task.findViewById(R.id.btnPerformk)).getText().toString());
        click(task, R.id.btnPerformk);
        Uri link = nextStarted(task).getData();
        // The transaction id saved in preferences must be 32 characters long and must match the
        // link's tid.
        String transaction = new MyPrefStuff().getTransactionIdTask(context());
        assertEquals(32, transaction.length());
        assertEquals(transaction, link.getQueryParameter("tid"));
        assertEquals(new MyPrefStuff().getUserId(context()), link.getQueryParameter("uid"));
        assertEquals("Install", link.getQueryParameter("a1"));
        assertEquals("Open", link.getQueryParameter("a2"));
        assertEquals("356938035643809", link.getQueryParameter("imei"));
        // The link must also carry the offer id, key, payout and aid values expected for this
        // first task.
        assertEquals("PQ100", link.getQueryParameter("offer"));
        assertEquals("pq-secret", link.getQueryParameter("key"));
        assertEquals("100", link.getQueryParameter("pay"));
        assertEquals("Google_aid", link.getQueryParameter("aid"));
    }

    @Test
    public void taskRowsWithoutActionsAreHiddenAndButtonNamed() throws Exception {
        TaskActivity task = openTask(dashboard(), 1);
        assertEquals("Get App", ((Button) task.findViewById(R.id.btnPerformk)).getText().toString());
        // The task at row index 1 has one action, so only the first action row shows and the
        // button reads Get App.
        assertEquals(View.VISIBLE, task.findViewById(R.id.ll_task_1).getVisibility());
        for (int row : new int[]{R.id.ll_task_2, R.id.ll_task_3, R.id.ll_task_4}) {
            assertEquals(View.GONE, task.findViewById(row).getVisibility());
        }
    }

    @Test
    public void doneTaskIsNotOpenedAgain() throws Exception {
        signIn();
        // The task is completed on the server before the dashboard loads, so clicking its row only
        // shows a toast.
        completeTask("1", "pq-secret");
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        row(taskList(activity), 0).performClick();
        assertEquals("You already completed this task", toast());
    }

    @Test
    public void onlyTheTaskPackageCreditsItsPointsAndRemovalIsReported() throws Exception {
        TaskActivity task = openTask(dashboard(), 0);
        click(task, R.id.btnPerformk);
        // Another package's install comes first. If it were also credited, the balance would
        // differ from the 100 points of this one task.
        task.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
        task.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.puzzlequest")));
        // Waits for every answer, so that a wrong credit is seen.
        waitFor(() -> toast() != null);
        settle();
        assertEquals("Task done: 100 points credited", toast());
        assertEquals(100, servers.app.balance(user()));
        // Removing the task's package afterwards must be reported to the server under this user.
        task.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.puzzlequest")));
        waitFor(() -> user().uninstalls.contains("com.example.puzzlequest"));
    }

    @Test
    public void garbledTaskListsCloseTheSpinner() throws Exception {
        // Both list endpoints answer 200 with an HTML body, so the bodies cannot be read as task
        // data. The spinner must close on the dashboard and again on the contest page.
        failing("Web_service/list_of_tasks", 200, "<html>Server error</html>");
        failing("Web_service/list_of_campaign_tasks", 200, "<html>Server error</html>");
        DashboardActivity activity = dashboard();
        waitFor(() -> !spinnerShown());
        click(activity, R.id.img_tab_earning);
        fragment(activity, "MY_FRAGMENT_GAME").getView().findViewById(R.id.btncontest).performClick();
        waitFor(() -> !spinnerShown());
    }

    @Test
    public void taskListsArrivingAfterLeavingAreIgnored() throws Exception {
        signIn();
        // A first dashboard is built and torn down while its list requests are slow. The late
        // answers must not break the dashboard built next.
        whileServerIsSlow(() -> Robolectric.buildActivity(DashboardActivity.class).setup().pause().stop().destroy());
        settle();
        DashboardActivity activity = dashboard();
        click(activity, R.id.img_tab_earning);
        View earnings = fragment(activity, "MY_FRAGMENT_GAME").getView();
        // The contest request is still pending when the test goes back, so after settling no
        // contest page may be shown.
        whileServerIsSlow(() -> {
            earnings.findViewById(R.id.btncontest).performClick();
            idle();
            activity.onBackPressed();
        });
        settle();
        assertNull(fragment(activity, "MY_FRAGMENT_CONTEST"));
    }

    /**
     * Opens the contest from the earnings tab and returns its page once the grid's adapter is set.
     */
    private static View contest(DashboardActivity activity) {
        click(activity, R.id.img_tab_earning);
        fragment(activity, "MY_FRAGMENT_GAME").getView().findViewById(R.id.btncontest).performClick();
        View page = fragment(activity, "MY_FRAGMENT_CONTEST").getView();
        RecyclerView grid = page.findViewById(R.id.recyclerview_contest);
        waitFor(() -> grid.getAdapter() != null);
        return page;
    }

    @Test
    public void contestClaimWaitsForAllItsTasks() throws Exception {
        DashboardActivity activity = dashboard();
        View page = contest(activity);
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recyclerview_contest)).getAdapter().getItemCount());
        page.findViewById(R.id.btnclaim).performClick();
        // Claiming before the contest's tasks are done is refused with a toast.
        assertEquals("Plz complete all task in above Contest", toast());
        completeTask("2", "rb-secret");
        completeTask("3", "wh-secret");
        // Going back and reopening reloads the contest, so it sees the two tasks just completed.
        activity.onBackPressed();
        page = contest(activity);
        page.findViewById(R.id.btnclaim).performClick();
        waitFor(() -> "Contest prize of 200 points credited".equals(toast()));
        // The two completed tasks give 50 + 80 points and the prize gives 200, for 330 in all.
        assertEquals(50 + 80 + 200, servers.app.balance(user()));
    }
}
