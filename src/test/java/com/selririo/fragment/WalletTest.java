/*
 * Tests the wallet page and the pages reached from it: redeem, withdraw, withdraw records and the
 * transaction report. Points come from completed tasks. Withdrawals go either through the withdraw
 * form or straight to the API through the withdraw helper, so the records and report have known
 * rows. The page helpers wait for a total to be drawn before returning, because the pages fill
 * their text only after loading.
 */
package com.selririo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selririo.AppTestBase;
import com.selririo.Interface.RetrofitClient;
import com.selririo.R;
import com.selririo.activity.DashboardActivity;
import com.selririo.utility.MyPrefStuff;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Wallet, withdraw, withdraw records, transaction report. */
public class WalletTest extends AppTestBase {

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Opens the wallet from the dashboard and returns it once the balance text is set.
     */
    private static View wallet(DashboardActivity activity) {
        click(activity, R.id.llwallet);
        View page = fragment(activity, "MY_FRAGMENT_wallet").getView();
        waitFor(() -> text(page, R.id.txttotalbls).length() > 0);
        return page;
    }

    /** Opens wallet, then redeem, then withdraw, once the balance has loaded. */
    private static View withdrawPage(DashboardActivity activity) {
        wallet(activity).findViewById(R.id.btnwithdraw).performClick();
        fragment(activity, "MY_FRAGMENT_REDEEM").getView().findViewById(R.id.btnwithdraw).performClick();
        View page = fragment(activity, "MY_FRAGMENT_WITHDRAW").getView();
        // The withdraw page's balance ends with " Points" only after it has loaded.
        waitFor(() -> text(page, R.id.txttotalbls).endsWith(" Points"));
        return page;
    }

    private static void withdraw(String points, String type, String number) throws Exception {
        // Sends a withdrawal for the signed-in user straight through the API, without the form,
        // then closes the response body.
        RetrofitClient.getInstance().getApi().withdraw(new MyPrefStuff().getUserId(context()), points, type, number).execute().body().close();
    }

    @Test
    public void walletShowsTotalsAndWithdrawButtonFollowsTheFlag() throws Exception {
        DashboardActivity activity = dashboard();
        completeTask("1", "pq-secret");
        View page = wallet(activity);
        // One completed task of 100 points gives 100 both as earnings and as balance.
        assertEquals("100", text(page, R.id.txttotalearn));
        assertEquals("100", text(page, R.id.txttotalbls));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btnwithdraw).getVisibility());
        // With the payment flag at "2", a new dashboard's wallet hides the withdraw button. The
        // finally block puts back "1" even if the assertion fails.
        servers.app.seed.addProperty("ispayment", "2");
        try {
            assertEquals(View.GONE, wallet(dashboard()).findViewById(R.id.btnwithdraw).getVisibility());
        } finally {
            servers.app.seed.addProperty("ispayment", "1");
        }
    }

    @Test
    public void withdrawIsSentAndEachBackShowsThePageUnderWithNewTotals() throws Exception {
        DashboardActivity activity = dashboard();
        completeTask("1", "pq-secret");
        View page = withdrawPage(activity);
        EditText number = page.findViewById(R.id.edtnumber);
        // Five digits are refused as a mobile number, while ten digits are accepted.
        number.setText("98765");
        page.findViewById(R.id.btnwithdraw).performClick();
        assertEquals("plz Enter Valid Mobile Number..!", toast());
        number.setText("9876500000");
        // This picks PayPal, which the server records as option_bit "2".
        page.findViewById(R.id.rdio_paypal).performClick();
        page.findViewById(R.id.btnwithdraw).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Withdrawal requested".equals(toast()));
        assertEquals("2", user().withdrawals.get(0).get("option_bit"));
        // Each back press leaves one page. The page beneath must then show the new balance of 0
        // after the 100 points are withdrawn, and the wallet must show 100 withdrawn today.
        activity.onBackPressed();
        assertNull(fragment(activity, "MY_FRAGMENT_WITHDRAW"));
        waitFor(() -> "0".equals(text(fragment(activity, "MY_FRAGMENT_REDEEM").getView(), R.id.txttotalbls)));
        activity.onBackPressed();
        waitFor(() -> "0".equals(text(fragment(activity, "MY_FRAGMENT_wallet").getView(), R.id.txttotalbls)));
        assertEquals("100", text(fragment(activity, "MY_FRAGMENT_wallet").getView(), R.id.txttodaywithdraw));
    }

    @Test
    public void withdrawAnswerAfterLeavingIsIgnored() throws Exception {
        DashboardActivity activity = dashboard();
        completeTask("1", "pq-secret");
        View page = withdrawPage(activity);
        ((EditText) page.findViewById(R.id.edtnumber)).setText("9876500000");
        page.findViewById(R.id.btnwithdraw).performClick();
        // The test confirms and then goes back before the slow answer comes, yet exactly one
        // withdrawal must be recorded.
        whileServerIsSlow(() -> {
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            activity.onBackPressed();
        });
        settle();
        assertEquals(1, user().withdrawals.size());
    }

    @Test
    public void recordsListEachWithdrawal() throws Exception {
        DashboardActivity activity = dashboard();
        completeTask("1", "pq-secret");
        completeTask("2", "rb-secret");
        completeTask("3", "wh-secret");
        // The balance from tasks 1, 2 and 3 covers both withdrawals, 100 and 130, which show in
        // total as 230 Points.
        withdraw("100", "1", "9876543210");
        withdraw("130", "2", "9876500000");
        wallet(activity).findViewById(R.id.btnrecords).performClick();
        View records = fragment(activity, "MY_FRAGMENT_RECORD").getView();
        RecyclerView rows = records.findViewById(R.id.recyclerview1);
        waitFor(() -> rows.getAdapter() != null);
        assertEquals("230 Points", text(records, R.id.txttotalwith));
        // The expected amounts are the points divided by ten, so 100 gives ₹10.0 and 130 gives
        // ₹13.0. Type "1" shows as PTM and type "2" as PAYPAL.
        assertEquals("₹10.0", text(row(rows, 0), R.id.txtamount));
        assertEquals("Withdraw Type : PTM", text(row(rows, 0), R.id.txttype));
        assertEquals("PTM NO : 9876543210", text(row(rows, 0), R.id.txtmobileno));
        assertEquals("Withdraw Type : PAYPAL", text(row(rows, 1), R.id.txttype));
        assertEquals("₹13.0", text(row(rows, 1), R.id.txtamount));
    }

    @Test
    public void recordsErrorAfterLeavingIsIgnored() throws Exception {
        DashboardActivity activity = dashboard();
        // The records request fails with 500 while the page is being left, and afterwards no
        // records page may remain.
        failing("Api_dashboard/withdraw_list", 500, "{}");
        View wallet = wallet(activity);
        whileServerIsSlow(() -> {
            wallet.findViewById(R.id.btnrecords).performClick();
            idle();
            activity.onBackPressed();
        });
        settle();
        assertNull(fragment(activity, "MY_FRAGMENT_RECORD"));
    }

    @Test
    public void reportListsCreditsAndDebitsNewestFirst() throws Exception {
        DashboardActivity activity = dashboard();
        completeTask("1", "pq-secret");
        // One credit is made and then one debit, and the report lists the newer debit first.
        withdraw("100", "2", "9876500000");
        wallet(activity).findViewById(R.id.btnreport).performClick();
        RecyclerView report = fragment(activity, "MY_FRAGMENT_REPORT").getView().findViewById(R.id.recyclerview1);
        waitFor(() -> report.getAdapter() != null);
        assertEquals(2, report.getAdapter().getItemCount());
        // On report rows, the mobile-number field holds DR or CR.
        assertEquals("DR", text(row(report, 0), R.id.txtmobileno));
        assertEquals("Status : Redeem Points", text(row(report, 0), R.id.txtstatus));
        assertEquals("Type : Withdraw(PayPal)", text(row(report, 0), R.id.txttype));
        assertEquals("CR", text(row(report, 1), R.id.txtmobileno));
        assertEquals("Status : Confirm Points", text(row(report, 1), R.id.txtstatus));
        assertTrue(text(row(report, 1), R.id.txttype).startsWith("Type : Task"));
    }
}
