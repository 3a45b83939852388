/*
 * Shows and edits the signed-in user's profile. onCreateView fills the form from values saved in
 * MyPrefStuff, and a date picker sets the birth date. The submit button gathers the fields and
 * posts them through RetrofitClient. Tapping the image row asks for storage permission where
 * needed, opens the gallery, turns the chosen picture into a Base64 JPEG and uploads it. The
 * handlers pass data through shared fields, and both requests share one progress dialog. On a
 * successful reply the returned values are saved back to preferences and the fragment is detached
 * and reattached, so its views are rebuilt from them.
 */
package com.selririo.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.selririo.Interface.RetrofitClient;
import com.selririo.Modal.UploadImage;
import com.selririo.R;
import com.selririo.utility.MyUtils;
import com.selririo.utility.MyPrefStuff;
import com.selririo.utility.Validation;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserFragment extends Fragment {
    TextView mtxtuname,mtxtmobile,mtxtemail;
    Button mbtnsubmit;
    EditText mtxtfname,mtxtmname,mtxtlname,medtcountry,medtpincode,medtbdate,medtaddress;
    MyUtils objDateTime;
    /**
     * Shared request state. fname through address are set by the submit click just before
     * updateprofile reads them. path, name, type, image and base64_string are set in
     * onActivityResult before uploadProfileImage sends them. strDOB holds the birth date text
     * shown in the form.
     */
    String fname, lname, mname, dbo, uid, address,country,pincode,image,base64_string,path, name, type,strDOB;
    MyPrefStuff objMyPreff;
    Validation objValidation;
    MyUtils myutils;
    LinearLayout mllimgupdate;
    /**
     * This request code is used both for the storage-permission request and for the gallery pick,
     * so onRequestPermissionsResult and onActivityResult can each recognise the reply that belongs
     * to this flow.
     */
    private static final int SELECT_PROFILE_PIC = 1;
    CircleImageView mprofile_image;
    /**
     * One dialog serves both the profile request and the image request; each reply dismisses it
     * unless the fragment has already left the screen.
     */
    private ProgressDialog mRegProgress;
    List<UploadImage> profile_base64;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v=    inflater.inflate(R.layout.fragment_user, container, false);

        objMyPreff = new MyPrefStuff();
        objValidation = new Validation();
        objDateTime = new MyUtils();
        myutils=new MyUtils();
        mtxtuname = v.findViewById(R.id.txtuname);
        mtxtfname = v.findViewById(R.id.edtfname);
        mtxtmname = v.findViewById(R.id.edtmname);
        mtxtlname = v.findViewById(R.id.edtlname);
        mtxtmobile = v.findViewById(R.id.txtmobile);
        mtxtemail = v.findViewById(R.id.txtemail);
        medtbdate = v.findViewById(R.id.edtbdate);
        medtcountry = v.findViewById(R.id.edtcountry);
        medtpincode = v.findViewById(R.id.edtpincode);
        medtaddress = v.findViewById(R.id.edtaddress);
        mllimgupdate=v.findViewById(R.id.llimgupdate);
        mbtnsubmit = v.findViewById(R.id.btnsubmit);
        mprofile_image=v.findViewById(R.id.profile_image);
        mRegProgress = new ProgressDialog(getActivity());
        // The default birth date is written first; the preference check further down replaces it
        // whenever a saved birth date is not empty.
        strDOB = objDateTime.getAdultDate();
        medtbdate.setText(strDOB);
        // The greeting uses the saved first name as it is, so an empty saved name shows just "Hi,
        // ".
        mtxtuname.setText("Hi, "+objMyPreff.getUserFirstName(getActivity()));

        // Each field below follows one rule: a non-empty saved value becomes the text, and an
        // empty one only sets a hint. After a successful update and reattach, the form therefore
        // shows what the server returned.
        if (objMyPreff.getUserFirstName(getActivity()).isEmpty()){
            mtxtfname.setHint("First Name");
        }else { mtxtfname.setText(objMyPreff.getUserFirstName(getActivity()));}

        if (objMyPreff.getUserLastName(getActivity()).isEmpty()){
            mtxtlname.setHint("Last Name");
        }else {
            mtxtlname.setText(objMyPreff.getUserLastName(getActivity()));}

        if (objMyPreff.getUserMiddelName(getActivity()).isEmpty()){
            mtxtmname.setHint("Middle Name");
        }else {  mtxtmname.setText(objMyPreff.getUserMiddelName(getActivity()));}

        if (objMyPreff.getUserMobile(getActivity()).isEmpty()){
            mtxtmobile.setHint("Mobile No.");
        }else {
            mtxtmobile.setText(objMyPreff.getUserMobile(getActivity()));}

        if (objMyPreff.getUserEmail(getActivity()).isEmpty()){
            mtxtemail.setHint("E-mail");
        }else {
            mtxtemail.setText(objMyPreff.getUserEmail(getActivity()));}
        if (objMyPreff.getUserCountry(getActivity()).isEmpty()){
            medtcountry.setHint("Country");
        }else {medtcountry.setText(objMyPreff.getUserCountry(getActivity()));}
        if (objMyPreff.getUserPincode(getActivity()).isEmpty()){
            medtpincode.setHint("Pin Code");
        }else {medtpincode.setText(objMyPreff.getUserPincode(getActivity()));}
        if (objMyPreff.getUserAddress(getActivity()).isEmpty()){
            medtaddress.setHint("Address");
        }else {medtaddress.setText(objMyPreff.getUserAddress(getActivity()));}
        if (objMyPreff.getUserDOB(getActivity()).isEmpty()){
            medtbdate.setHint("Birth-Date");
        }else {medtbdate.setText(objMyPreff.getUserDOB(getActivity()));}
        // Glide loads the stored image address into the round view, showing the default_error
        // drawable until a picture is loaded.
        Glide.with(getActivity()).load(objMyPreff.getUser_img(getActivity())).placeholder(R.drawable.default_error).into(mprofile_image);

        medtbdate.setOnClickListener(new View.OnClickListener() {



            @Override
            public void onClick(View view) {
                // calender class's instance and get current date , month and year from calender
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR) - 18; // 18 years before the current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // The chosen date is applied only while the picker is shown. The
                                // month is made one-based, so day 5 with month index 2 gives
                                // "05-03-" followed by the four-digit year.
                                if (view.isShown()) {
                                    // set day of month , month and year value in the edit text
                                strDOB = String.format(Locale.getDefault(), "%02d-%02d-%d", dayOfMonth, monthOfYear + 1, year);
                                    medtbdate.setText(strDOB);
                                }
                            }
                        }, mYear, mMonth, mDay);


                // The latest date that can be picked is 18 years before today, less one second, so
                // the picker cannot go past the day a user turns 18.
                Calendar calender = Calendar.getInstance();
                calender.set(mYear, mMonth , mDay);
                datePickerDialog.getDatePicker().setMaxDate(calender.getTimeInMillis()- 1000);
                datePickerDialog.setTitle("Select date");
                datePickerDialog.show();
            }
        });
        mbtnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // fname and lname take the trimmed text only when Validation accepts the field.
                // Otherwise they are set to empty, which blocks the request further down.
                if (objValidation.isValid(mtxtfname, "Required", true)) {
                    fname = mtxtfname.getText().toString().trim();
                } else { fname = ""; }

                if (objValidation.isValid(mtxtlname, "Required", true)) {
                    lname = mtxtlname.getText().toString().trim();
                } else { lname = ""; }

                // Optional fields: a non-empty box is trimmed and an empty one sends an empty
                // string. A box holding only spaces passes the check and is sent as empty after
                // trimming.
                if (!mtxtmname.getText().toString().equals("")) {
                    mname = mtxtmname.getText().toString().trim(); }
                else { mname= "";}
                if (!medtbdate.getText().toString().equals("")) {
                    dbo = medtbdate.getText().toString().trim(); }
                else { dbo= "";}
                if (!medtcountry.getText().toString().equals("")) {
                    country = medtcountry.getText().toString().trim(); }
                else { country= "";}
                if (!medtpincode.getText().toString().equals("")) {
                    pincode = medtpincode.getText().toString().trim(); }
                else { pincode= "";}
                if (!medtaddress.getText().toString().equals("")) {
                    address = medtaddress.getText().toString().trim(); }
                else { address= "";}

                // The request needs both names and a MyUtils.checkNetwork result of 1; every other
                // field may be empty.
                if (!fname.equals("") && !lname.equals("")){
                    if (MyUtils.checkNetwork(getActivity()) == 1){updateprofile();}
                    else {Toast.makeText(getActivity(),"Please Check Your Internet Connection.",Toast.LENGTH_SHORT).show();}
                }else{
                    Toast.makeText(getActivity(),"plz Enter All Fields..!",Toast.LENGTH_LONG).show();
                }
            }
        });
        mllimgupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the permission-then-gallery flow that ends in onActivityResult.
                PickImage(SELECT_PROFILE_PIC);
            }
        });
        return v;
    }
    /**
     * On Android 6.0 and later, the gallery opens only once WRITE_EXTERNAL_STORAGE is granted.
     * Otherwise a permission request is made with the same code, and its answer comes back through
     * onRequestPermissionsResult. Older versions open the gallery at once.
     */
    private void PickImage(int code) {
        // Check Permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        code); }else {getImageFromGallery(code); }
        } else {getImageFromGallery(code); }
    }
    /**
     * Opens the MediaStore image picker limited to image types; the chosen item arrives in
     * onActivityResult under the given request code.
     */
    private void getImageFromGallery(int code) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        String[] mimeTypes = {"image/*"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(intent, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // A reply for the profile-picture code runs PickImage again, which rechecks the permission
        // and opens the gallery if it is now granted; other codes get the default handling.
        switch (requestCode) {case SELECT_PROFILE_PIC:pickImage_permission(requestCode);
                break;
            default: super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    private void pickImage_permission(int code) {PickImage(code); }
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // getting pic from gallery
        switch (reqCode) {
            case SELECT_PROFILE_PIC:
                if (resultCode == Activity.RESULT_OK) {
                    // The picked content URI is used twice: once to look up a file path for the
                    // name fields, and once to open the image bytes.
                    Uri selectedImageUri = data.getData();
                    path = getPath(getActivity(), selectedImageUri);

                    // name is the text after the last slash. For example, "/pics/cat.photo.jpg"
                    // gives name "cat.photo.jpg" and type "cat.photo". When getPath found nothing,
                    // both become "Not found".
                    name = path.substring(path.lastIndexOf("/") + 1);
                    // A dot at position zero does not count, so a name such as ".nomedia" keeps
                    // its whole text as type.
                    if (name.indexOf(".") > 0) {
                        // get the file name without the extension
                        type = name.substring(0, name.lastIndexOf(".")); }
                    else { type = name; }

                    Bitmap bitmap = null;
                    try (InputStream stream = getActivity().getContentResolver().openInputStream(selectedImageUri)) {
                        bitmap = BitmapFactory.decodeStream(stream);
                        Bitmap resize = Bitmap.createScaledBitmap(bitmap, (bitmap.getWidth()), (bitmap.getHeight()), false);
                        // An image that cannot be read is not uploaded.
                        image = ConvertBitmapToString(resize); } catch (IOException e) {e.printStackTrace(); return; }
                    // Reached only when the image was read without an IOException, so
                    // base64_string and the preview already hold the new picture.
                    uploadProfileImage();
                }
        }}
    /**
     * Compresses the bitmap to JPEG at quality 100 and encodes it with Base64.DEFAULT, which
     * breaks the output into lines. The result is stored in base64_string, the field
     * uploadProfileImage sends. The string is then decoded back into a bitmap and shown as the
     * preview before any upload takes place.
     */
    public String ConvertBitmapToString(Bitmap imgprofile){
        ByteArrayOutputStream ByteArrayoutputStream = new ByteArrayOutputStream();
        imgprofile.compress(Bitmap.CompressFormat.JPEG, 100, ByteArrayoutputStream);
        byte[] BA = ByteArrayoutputStream.toByteArray();
        base64_string = Base64.encodeToString(BA, Base64.DEFAULT);
        byte[] decodedString = Base64.decode(base64_string, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        mprofile_image.setImageBitmap(decodedByte);
        return base64_string; }
    /**
     * Queries the content resolver for the MediaStore DATA column of the URI and takes the first
     * row. Returns "Not found" when the query gives no cursor, no rows or a null value, so callers
     * always get a non-null string.
     */
    public static String getPath(Context context, Uri uri) {
        String result = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the provider lacks this column; an empty result
                // skips this block and leaves result null.
                int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                result = cursor.getString(column_index);
            }
            cursor.close();
        }
        if (result==null){
            result="Not found";}
        return result;
    }




    /**
     * Sends the values the submit click has just read, together with the user id from preferences.
     * The dialog cannot be closed by touching outside it while the call runs.
     */
    private void updateprofile() {
        uid=objMyPreff.getUserId(getActivity());
        mRegProgress.setTitle("Updating Profile");
        mRegProgress.setMessage("Please wait...");
        mRegProgress.setCanceledOnTouchOutside(false);
        mRegProgress.show();
        RetrofitClient.getInstance().getApi().update_profile(uid,fname,mname,lname,dbo,country,pincode,address).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Nothing is shown once the user has left this page.
                if (!isAdded()) {
                    return;
                }
                mRegProgress.dismiss();
                // A non-200 reply or an unreadable one shows an error. A 200 reply whose flags are
                // not both "true" only closes the dialog, with no message.
                if (response.code() == 200) { try{
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // Both flags must be the string "true". The data object's fields are then
                    // saved one by one to preferences, where onCreateView reads them on the
                    // reattach below.
                    if(jsonObject.getString("status").equals("true") && jsonObject.getString("is_get_profile").equals("true")){                              JSONObject jsnobj=jsonObject.getJSONObject("data");
                        objMyPreff.saveUserFirstName(getActivity(),jsnobj.getString("first_name"));
                        objMyPreff.saveUserMiddelName(getActivity(),jsnobj.getString("middle_name"));
                        objMyPreff.saveUserLastName(getActivity(),jsnobj.getString("last_name"));
                        objMyPreff.saveUserDOB(getActivity(),jsnobj.getString("dob"));
                        objMyPreff.saveUserCountry(getActivity(),jsnobj.getString("country_text"));
                        objMyPreff.saveUserPincode(getActivity(),jsnobj.getString("pincodeno"));
                        objMyPreff.saveUserAddress(getActivity(),jsnobj.getString("address"));
                        objMyPreff.saveUser_img(getActivity(),jsnobj.getString("profileimg_url"));
                        Glide.with(getActivity()).load(jsnobj.getString("profileimg_url")).placeholder(R.drawable.logo).into(mprofile_image);
                        Toast.makeText(getActivity(),"Profile updated successfully",Toast.LENGTH_LONG).show();
                        // Detaching and reattaching the fragment rebuilds its view through
                        // onCreateView. Reordering is turned off on Android 8.0 and later, and
                        // commitAllowingStateLoss keeps the commit from throwing if state has
                        // already been saved.
                        FragmentTransaction ftr = getFragmentManager().beginTransaction();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ftr.setReorderingAllowed(false);
                        }ftr.detach(UserFragment.this).attach(UserFragment.this).commitAllowingStateLoss();
                    }
                }catch (JSONException e) {
                    // Reading or parsing the body failed after a 200 reply; the dialog is already
                    // closed, so only a message is shown.
                    Toast.makeText(getActivity(), "There is some error", Toast.LENGTH_LONG).show();
                    e.printStackTrace(); } catch (IOException e) {
                    Toast.makeText(getActivity(), "There is some error", Toast.LENGTH_LONG).show();
                    e.printStackTrace(); }
                }else{
                    Toast.makeText(getActivity(), "There is some error", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                mRegProgress.dismiss();
                Toast.makeText(getActivity(), "There is some error", Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Uploads the picture prepared in onActivityResult. The one-item UploadImage list is built
     * from the same values, but the request passes name, type and base64_string as separate
     * arguments.
     */
    private void uploadProfileImage() {
        uid=objMyPreff.getUserId(getActivity());
        profile_base64=new ArrayList<>();
        UploadImage imagearray=new UploadImage(name,type,base64_string);
        profile_base64.add(imagearray);
        mRegProgress.setTitle("Updating Profile Image");
        mRegProgress.setMessage("Please wait...");
        mRegProgress.setCanceledOnTouchOutside(false);
        mRegProgress.show();

        RetrofitClient.getInstance().getApi().upload_avatar(uid,name,type,base64_string).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!isAdded()) {
                    return;
                }
                mRegProgress.dismiss();
                if (response.code() == 200) { try{
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // Only the returned image address is saved and loaded here; every other saved
                    // profile value stays as it was.
                    if(jsonObject.getString("status").equals("true") && jsonObject.getString("is_get_profile").equals("true")){ JSONObject jsnobj=jsonObject.getJSONObject("data");
                        objMyPreff.saveUser_img(getActivity(),jsnobj.getString("profileimg_url"));
                        Glide.with(getActivity()).load(jsnobj.getString("profileimg_url")).placeholder(R.drawable.logo).into(mprofile_image);
                        Toast.makeText(getActivity(),"Profile image updated successfully",Toast.LENGTH_LONG).show();
                        // The view is rebuilt as after a profile update, so the form reloads the
                        // newly saved image address from preferences.
                        FragmentTransaction ftr = getFragmentManager().beginTransaction();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ftr.setReorderingAllowed(false);
                        } ftr.detach(UserFragment.this).attach(UserFragment.this).commitAllowingStateLoss();
                    }
                }catch (JSONException e) {
                    Toast.makeText(getActivity(), "There is some error", Toast.LENGTH_LONG).show();
                    e.printStackTrace(); } catch (IOException e) {
                    Toast.makeText(getActivity(), "There is some error", Toast.LENGTH_LONG).show();
                    e.printStackTrace(); }
                }else{
                    Toast.makeText(getActivity(), "There is some error", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                mRegProgress.dismiss();
                Toast.makeText(getActivity(), "There is some error", Toast.LENGTH_LONG).show();
            }
        });
    }
}
