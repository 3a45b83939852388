/*
 * Collects a user's sign-up details, validates them and posts them with the chosen country code
 * and a device identifier to the registration API through Retrofit. The submit handler copies each
 * field into the activity's string fields, using an empty string for an invalid field. When all
 * four required values are non-empty and the network check passes, register() reads those fields
 * to build the call. A successful response is saved to preferences and the dashboard opens. Every
 * other outcome dismisses the progress dialog and shows a toast. init() must run after
 * setContentView and before the listeners, because it binds every view they use.
 */
package com.selririo.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.selririo.Interface.RetrofitClient;
import com.selririo.R;
import com.selririo.utility.MyUtils;
import com.selririo.utility.MyPrefStuff;
import com.selririo.utility.Validation;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationActivity extends AppCompatActivity {
    EditText medtemail, medtfname, medtlname, medtmobile, medtrefid;
    Button mbtnsubmit;
    Context ctx;
    String ccode;
    TextView mtxtsignin;
    Dialog myDialog;
    /**
     * The submit handler writes these fields and register() reads them when it builds the request,
     * so they must be assigned before register() runs.
     */
    String email,confirmpass,fname,lname,mno,pass,refid,imei;
    CountryCodePicker ccp;
    MyUtils myutils;
    Validation objValidation;
    MyPrefStuff myPrefStuff;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        ctx = RegistrationActivity.this;
        myutils = new MyUtils();
        objValidation = new Validation();
        myPrefStuff = new MyPrefStuff();
        // Read once at creation and sent unchanged with each registration attempt from this
        // screen.
        imei =MyUtils.getDeviceIMEI(ctx);
        // Binds the views. The calls below dereference them, so moving this later would throw a
        // NullPointerException.
        init();
        try {
            // Sets a white status bar with the light-status-bar flag. The try block keeps a
            // styling failure from stopping activity creation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                Window window = RegistrationActivity.this.getWindow();
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.setStatusBarColor(ContextCompat.getColor(RegistrationActivity.this, R.color.white));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Pre-fills the mobile field with the number saved in preferences.
        medtmobile.setText(myPrefStuff.getUserMobile(ctx));
        mtxtsignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegistrationActivity.this, UserverifyActivity.class);
                startActivity(intent);
                // Finishing here removes registration from the back stack, so Back from the verify
                // screen does not return to it.
                finish();
            }
        });

        mbtnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each validated field falls back to "" when invalid, and "" is the value the
                // final check tests. For example, a first name of " Ann " becomes "Ann", while an
                // invalid email becomes "" and the "Enter All Fields" toast is shown.
                if(objValidation.isValid(medtfname, "Required",true))
                {
                    fname =medtfname.getText().toString().trim();
                }else {
                    fname="";
                }
                if(objValidation.isValid(medtlname, "Required",true))
                {
                    lname =medtlname.getText().toString().trim();
                }else {
                    lname="";
                }
                if (objValidation.isEmailAddress(medtemail,true))
                {
                    email = medtemail.getText().toString().trim();
                }else {
                    email="";
                }

                // The referral code is optional. An empty field stays "", and a whitespace-only
                // entry also ends up as "" after trim.
                if (!medtrefid.getText().toString().equals("")) {
                    refid = medtrefid.getText().toString().trim();
                } else {
                    refid = "";
                }

                // Read at every submit, so a country changed after an earlier attempt is used on
                // the next one.
                ccode = ccp.getSelectedCountryCode();

                if (objValidation.isPhoneNumber(medtmobile))
                {
                    mno =medtmobile.getText().toString().trim();
                }else {
                    mno="";
                }

                if(!fname.equals("") && !lname.equals("") && !mno.equals("") && !email.equals("")){
                    // Only a return of 1 counts as connected. Any other value shows the connection
                    // toast and sends nothing.
                    if (MyUtils.checkNetwork(ctx) == 1) {
                        register();
                    } else {
                        Toast.makeText(ctx, "Please Check Your Internet Connection.", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getApplicationContext(),"plz Enter All Fields..!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Shows a spinning, non-cancelable progress dialog, then enqueues the asynchronous
     * registration call. Each callback branch dismisses the dialog before giving feedback.
     */
    private void register() {
        myDialog = new Dialog(ctx);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        myDialog.setContentView(R.layout.custome_dialog_img_rotaion);
        // Non-cancelable so the user cannot close it while the request is pending. Only the
        // callbacks below close it.
        myDialog.setCancelable(false);

        ImageView imageView = myDialog.findViewById(R.id.ivProgressLogo);

        Animation myRotation = AnimationUtils.loadAnimation(ctx, R.anim.rotate_inf);
        // Keeps the final animation frame applied.
        myRotation.setFillAfter(true);
        imageView.startAnimation(myRotation);
        myDialog.show();

        // The arguments are passed positionally, so their order must match the parameter order of
        // the registration API method. Retrofit runs the call off the main thread and delivers the
        // callbacks on it.
        RetrofitClient.getInstance().getApi().registration(fname,lname,mno,email,refid,ccode,imei).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // True only for HTTP 2xx codes. The body is then read as a string and parsed as a
                // JSON object.
                if(response.isSuccessful()) {
                    try {
                        JSONObject result = new JSONObject(response.body().string());
                        // Both flags must be the string "true". For example, status "true" with
                        // is_registration_finish "false" takes the else branch and shows the
                        // server's message.
                        if(result.getString("status").equals("true") && result.getString("is_registration_finish").equals("true")) {
                            JSONObject data =result.getJSONObject("data");
                            // A missing key throws JSONException, which skips the navigation and
                            // dismisses the dialog with an error message.
                            myPrefStuff.saveUserId(ctx,data.getString("userid"));
                            myPrefStuff.saveUserMobile(ctx,data.getString("Mobile_No"));
                            myPrefStuff.saveUserFirstName(ctx,data.getString("first_name"));
                            myPrefStuff.saveUserDOB(ctx,data.getString("dob"));
                            myPrefStuff.saveUserReferenceCode(ctx,data.getString("usercode"));
                            myPrefStuff.savetokan(ctx,data.getString("auth_token"));
                            myDialog.dismiss();
                            Toast.makeText(getApplication(), result.getString("message"),Toast.LENGTH_LONG).show();

                            // Finishing after startActivity keeps registration out of the back
                            // stack. The fade transition replaces the default animation.
                            Intent intent = new Intent(RegistrationActivity.this, DashboardActivity.class);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                        }else {
                            // A response without a "message" key throws here and falls through to
                            // the JSONException handler.
                            myDialog.dismiss();
                            Toast.makeText(getApplication(), result.getString("message"),Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException jsonException) {
                        // Parse or read errors show the same message as an error status.
                        myDialog.dismiss();
                        Toast.makeText(RegistrationActivity.this, "Some Error with the information please check again...",Toast.LENGTH_LONG).show();
                        Log.i("ws", "---->>JSONException");
                        jsonException.printStackTrace();

                    } catch (IOException ioException) {
                        // Reached when reading the response body as a string fails.
                        myDialog.dismiss();
                        Toast.makeText(RegistrationActivity.this, "Some Error with the information please check again...",Toast.LENGTH_LONG).show();
                        Log.i("ws", "---->>IOException");
                        ioException.printStackTrace();

                    }

                }else {
                    // Non-2xx responses show the generic message and log the error body.
                    myDialog.dismiss();
                    Toast.makeText(RegistrationActivity.this, "Some Error with the information please check again...",Toast.LENGTH_LONG).show();
                    Log.i("Error ", response.errorBody().toString());

                }

            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures, such as no connection or a timeout, show the exception's own
                // message.
                myDialog.dismiss();
                Toast.makeText(RegistrationActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });


    }

    /**
     * Looks up each view by its id in activity_registration. It must run after setContentView,
     * otherwise findViewById returns nothing.
     */
    private void init() {

        medtemail =findViewById(R.id.edtemail);
        ccp = findViewById(R.id.ccp);
        medtfname = findViewById(R.id.edtfname);
        medtlname = findViewById(R.id.edtlname);
        medtmobile = findViewById(R.id.edtmobile);
        mtxtsignin = findViewById(R.id.txtsignin);
        medtrefid = findViewById(R.id.edtrefcode);
        mbtnsubmit = findViewById(R.id.btnsubmit);
    }

}
