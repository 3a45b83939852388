/*
 * Drives the dashboard's drawer pages through the UI and checks what each one shows or sends. Each
 * test opens a dashboard, clicks a drawer item, looks up the fragment by its tag and works on its
 * view. The contact test also reads the messages stored by the test app server.
 */
package com.selririo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selririo.AppTestBase;
import com.selririo.R;
import com.selririo.activity.DashboardActivity;
import com.selririo.utility.MyPrefStuff;

import org.junit.Test;

/** Refer, FAQ, contact us, terms and privacy. */
public class DrawerPagesTest extends AppTestBase {

    @Test
    public void referShowsCodeAndSharesIt() throws Exception {
        DashboardActivity activity = dashboard();
        click(activity, R.id.txtnavrefer);
        View page = fragment(activity, "My_download_refer").getView();
        // The expected code is read back from preferences, so the page must show the stored code
        // and the share text must end with it.
        String code = new MyPrefStuff().getUserReferenceCode(context());
        assertEquals(code, ((TextView) page.findViewById(R.id.txtrefcode)).getText().toString());
        page.findViewById(R.id.btnrefer).performClick();
        Intent share = nextStarted(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(code));
    }

    @Test
    public void faqAnswerOpensAndShuts() throws Exception {
        DashboardActivity activity = dashboard();
        click(activity, R.id.txtnavquery);
        RecyclerView list = fragment(activity, "MY_FRAGMENT_faq").getView().findViewById(R.id.recyclerview_faq);
        // Rows can only be read once the adapter is set, which happens after the FAQ data has
        // arrived.
        waitFor(() -> list.getAdapter() != null);
        View row = row(list, 0);
        View answer = row.findViewById(R.id.expandableLayout1);
        // Answers start collapsed, and one click on the row's button must expand them.
        assertEquals(View.GONE, answer.getVisibility());
        row.findViewById(R.id.expandableButton1).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertTrue(((TextView) row.findViewById(R.id.txtdesc)).getText().toString().startsWith("Finish tasks"));
    }

    @Test
    public void contactMessageIsSentAndEmptyFieldsRefused() throws Exception {
        DashboardActivity activity = dashboard();
        click(activity, R.id.txtnavcontact);
        View page = fragment(activity, "MY_FRAGMENT_Contactus").getView();
        ((EditText) page.findViewById(R.id.edtmsg)).setText("Points missing");
        page.findViewById(R.id.btnsubmit).performClick();
        assertEquals("plz Enter All Fields..!", toast());
        assertNotNull(((EditText) page.findViewById(R.id.edtdesc)).getError());
        // The count is taken before the valid submit, so the checks below hold however many
        // messages earlier tests left.
        int before = servers.app.contactMessages.size();
        ((EditText) page.findViewById(R.id.edtdesc)).setText("My task points did not arrive");
        page.findViewById(R.id.btnsubmit).performClick();
        waitFor(() -> "Send Successfully".equals(toast()));
        assertEquals(before + 1, servers.app.contactMessages.size());
        // Index 2 of the stored entry holds the description text.
        assertEquals("My task points did not arrive", servers.app.contactMessages.get(before)[2]);

        click(activity, R.id.txtnavcontact);
        View again = fragment(activity, "MY_FRAGMENT_Contactus").getView();
        ((EditText) again.findViewById(R.id.edtmsg)).setText("Points missing");
        ((EditText) again.findViewById(R.id.edtdesc)).setText("Sent before leaving the page");
        // Both the submit and the back press run while the server is slow, so the page is left
        // before the answer comes. A count of before + 2 after settling shows the message is still
        // stored.
        whileServerIsSlow(() -> {
            again.findViewById(R.id.btnsubmit).performClick();
            activity.onBackPressed();
        });
        settle();
        assertEquals(before + 2, servers.app.contactMessages.size());
    }

    /**
     * Opens a drawer page and returns its header text once it is no longer empty, because the
     * header is filled after loading.
     */
    private String page(DashboardActivity activity, int item, String tag) {
        click(activity, item);
        TextView header = fragment(activity, tag).getView().findViewById(R.id.txt_header);
        waitFor(() -> header.getText().length() > 0);
        return header.getText().toString();
    }

    @Test
    public void termsAndPrivacyShowTheirPages() throws Exception {
        DashboardActivity activity = dashboard();
        assertEquals("Terms & Conditions", page(activity, R.id.txtnavterms, "My_Terms"));
        activity.onBackPressed();
        assertEquals("Privacy Policy", page(activity, R.id.txtnavprivacy, "My_Privacy"));
    }
}
