/*
 * Tests the profile page in two ways: editing and saving the user's details, and uploading a
 * gallery image as the avatar. Both start from the dashboard's profile button. They then check the
 * user record on the test app server and the page as it is shown again.
 */
package com.selririo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selririo.AppTestBase;
import com.selririo.R;
import com.selririo.activity.DashboardActivity;
import com.selririo.utility.MyPrefStuff;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** Profile. */
public class UserFragmentTest extends AppTestBase {

    /**
     * Opens the profile from the dashboard and returns its view.
     */
    private static View profile(DashboardActivity activity) {
        click(activity, R.id.btnprofile);
        return fragment(activity, "MY_FRAGMENT_PROFILE").getView();
    }

    private static void setText(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void profileEditIsSavedAndShownAgain() throws Exception {
        DashboardActivity activity = dashboard();
        View page = profile(activity);
        // An empty first name is refused with a toast and an error on that field.
        setText(page, R.id.edtfname, "");
        page.findViewById(R.id.btnsubmit).performClick();
        assertEquals("plz Enter All Fields..!", toast());
        assertNotNull(((EditText) page.findViewById(R.id.edtfname)).getError());

        setText(page, R.id.edtfname, "Meera");
        setText(page, R.id.edtlname, "Iyer");
        setText(page, R.id.edtcountry, "India");
        setText(page, R.id.edtpincode, "560001");
        page.findViewById(R.id.btnsubmit).performClick();
        waitFor(() -> "Profile updated successfully".equals(toast()));
        assertEquals("Meera", user().fname);
        // The fragment is looked up again after saving, so the greeting and pin code are read from
        // the page as it is now shown.
        View again = fragment(activity, "MY_FRAGMENT_PROFILE").getView();
        assertEquals("Hi, Meera", ((TextView) again.findViewById(R.id.txtuname)).getText().toString());
        assertEquals("560001", ((EditText) again.findViewById(R.id.edtpincode)).getText().toString());
    }

    @Test
    public void galleryImageIsUploadedAsAvatar() throws Exception {
        DashboardActivity activity = dashboard();
        View page = profile(activity);
        page.findViewById(R.id.llimgupdate).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Started activities are cleared before the grant, so the next started intent is the one
        // sent after permission is given.
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent pick = nextStarted(activity);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 PNG is registered under a media URI, so opening that URI yields real image
        // bytes for the upload.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        waitFor(() -> "Profile image updated successfully".equals(toast()));
        assertNotNull(user().avatar);
        // The avatar URL that the server stored must also be saved to preferences.
        assertEquals(user().avatarUrl, new MyPrefStuff().getUser_img(context()));
    }
}
