/*
 * Verifies the stored mobile number with an SMS code through Firebase phone auth. It then checks
 * the result with the app's server, which leads either to sign-in or to registration. onCreate
 * masks the number in the prompt, adds +91, starts a 60-second resend countdown and sends the
 * code. The Firebase callback stores the verification id, and verifyCode pairs that id with the
 * typed or auto-read code to build a credential. A successful sign-in calls verifycodi, which
 * shows a spinning dialog and posts the mobile, a flag and the device id. The reply saves the
 * profile and opens the dashboard, or saves only the mobile and opens registration; the countdown
 * handlers drive the resend text and its enabled state.
 */
package com.selririo.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chaos.view.PinView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.selririo.Interface.RetrofitClient;
import com.selririo.R;
import com.selririo.utility.MyUtils;
import com.selririo.utility.MyCountDownTimer;
import com.selririo.utility.MyPrefStuff;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckotpActivity extends AppCompatActivity {

    PinView mpinView;
    Button mbtnsubmit;
    TextView mresend,mtextmsg;
    /**
     * otpcode follows the pin field's text, mo is the stored mobile, phone is mo with the +91
     * prefix for Firebase, and imei holds the device identifier.
     */
    String otpcode,phone,imei,mo;
    MyPrefStuff myPrefStuff;
    Context ctx;

    MyCountDownTimer myCountDownTimer;

    String TAG;
    long leftSeconds;

    /**
     * Set in onCodeSent; until it arrives, verifyCode refuses to build a credential.
     */
    private String verificationId;
    private FirebaseAuth mAuth;
    MyUtils myutils;
    /**
     * Progress dialog created on each verifycodi call and dismissed on each handled outcome of the
     * request.
     */
    Dialog myDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkotp);

        ctx = CheckotpActivity.this;

        mAuth = FirebaseAuth.getInstance();


        try {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){ // Lollipop
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            }
        }catch(Exception e){
            e.printStackTrace();
        }


        init();

        myPrefStuff = new MyPrefStuff();

        myutils = new MyUtils();

        // Device identifier sent with the mobile number in verifycodi.
        imei = MyUtils.getDeviceIMEI(ctx);

        mo = myPrefStuff.getUserMobile(ctx);
        // Masks the middle digits: 9876543210 shows as 987*****10. The stored mobile needs at
        // least 10 characters, or substring throws.
        mtextmsg.setText("Please check your mobile number " + mo.substring(0, 3) + "*****" + mo.substring(8, 10) + " continue to reset your password");
        // Firebase takes numbers in E.164 form, so the +91 country code goes in front of the local
        // number.
        phone = "+91" + mo;

        // The field is re-read after each change, so otpcode holds the latest trimmed text when
        // submit is pressed.
        mpinView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                otpcode = mpinView.getText().toString().trim();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged() called with: start = [" + start + "], before = [" + before + "], count = [" + count + "]");
            }

            @Override
            public void afterTextChanged(Editable s) {
                otpcode = mpinView.getText().toString().trim();

            }
        });
        // One 60-second window with 1-second ticks, matching the 60-second Firebase timeout set in
        // sendVerificationCode.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        myCountDownTimer.setSourceActivity(CheckotpActivity.this);
        myCountDownTimer.start();
        sendVerificationCode(phone);


        // Submits whatever was typed; verifyCode rejects it if it is empty or if no code id has
        // arrived yet.
        mbtnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyCode(otpcode);

            }
        });
        mresend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onCountDownTimerFinishEvent enables the resend view; a tap then sends a new code
                // and restarts the window. While the view is disabled, a tap only calls start
                // again and explains the wait in a dialog.
                if (mresend.isEnabled()) {
                    sendVerificationCode(phone);
                    myCountDownTimer.start();
                    mresend.setEnabled(false);
                } else {
                    myCountDownTimer.start();
                    mresend.setEnabled(false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(CheckotpActivity.this);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.setMessage("Verification code has been send through sms. Click this button to resend 60 seconds later.");
                    alertDialog.show();

                }
            }
        });

    }

    private void init() {
        mresend = findViewById(R.id.resend);
        mpinView = findViewById(R.id.pinView);
        mbtnsubmit = findViewById(R.id.btnsubmit);
        mtextmsg = findViewById(R.id.textmsg);
    }

    /**
     * Builds the Firebase request for the number with a 60-second auto-retrieval timeout, bound to
     * this activity and reporting to mCallBack.
     */
    private void sendVerificationCode(String number) {
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(mAuth)
                        .setPhoneNumber(number)
                        .setTimeout(60L, TimeUnit.SECONDS)
                        .setActivity(this)
                        .setCallbacks(mCallBack)
                        .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    private void verifyCode(String code) {
        // A credential needs both the id of the sent code and the typed code.
        if (TextUtils.isEmpty(verificationId) || TextUtils.isEmpty(code)) {
            Toast.makeText(CheckotpActivity.this, "plz Enter All Fields..!", Toast.LENGTH_LONG).show();
            return;
        }
        PhoneAuthCredential credential =
                PhoneAuthProvider.getCredential(verificationId, code);

        signInWithCredential(credential);
    }

    /**
     * On success, verifycodi is called with "1" to check the number with the server; on failure,
     * Firebase's error message is shown.
     */
    private void signInWithCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            verifycodi("1");
                        } else {

                           Toast.makeText(CheckotpActivity.this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Receives Firebase's outcome for each send: the code id, an automatic verification, or a
     * failure.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks
            mCallBack = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            super.onCodeSent(s, forceResendingToken);
            // Each resend overwrites this id, so the most recently sent code is the one checked.
            verificationId = s;

        }

        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
            // When the SMS is read automatically, the code is put into the pin field and checked
            // the same way as a typed code.
            String code = phoneAuthCredential.getSmsCode();
            if (code != null) {
                mpinView.setText(code);
                verifyCode(code);
            } else {
                // Verified at once, with no SMS code: the credential itself signs in.
                signInWithCredential(phoneAuthCredential);
            }
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
              // Only a toast is shown; the resend countdown still runs, so the user can try again
              // later.
              Toast.makeText(CheckotpActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Shows a non-cancelable spinning dialog, then posts the mobile, flag p and device id; the
     * reply decides between sign-in, registration or an error message.
     */
    private void verifycodi(String p) {

        myDialog = new Dialog(ctx);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            // A transparent window shows only the dialog layout itself; if the window is missing,
            // this is only logged.
            myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException ne){
            ne.printStackTrace();
        }

        myDialog.setContentView(R.layout.custome_dialog_img_rotaion);
        // Not cancelable, so the user must wait for the reply handler to dismiss it.
        myDialog.setCancelable(false);

        ImageView ivProgressLogo = myDialog.findViewById(R.id.ivProgressLogo);

        Animation rotate = AnimationUtils.loadAnimation(ctx, R.anim.rotate_inf);
        rotate.setFillAfter(true);
        ivProgressLogo.startAnimation(rotate);

        myDialog.show();

         RetrofitClient
                .getInstance()
                .getApi()
                .firebase_otp(mo,p,imei).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {

                        JSONObject jsonObject = new JSONObject(response.body().string());

                        // All three flags must be the string "true": a verified code and an
                        // existing account lead to saving the returned profile and token.
                        if (jsonObject.getString("status").equals("true") && jsonObject.getString("is_varify_otp").equals("true")&&jsonObject.getString("is_mobile_exist").equals("true")) {

                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");

                            // ArticleActivity later reads this user id and token back for its
                            // request headers.
                            myPrefStuff.saveUserId(ctx, jsonObject1.getString("userid"));
                            myPrefStuff.saveUserMobile(ctx, jsonObject1.getString("Mobile_No"));
                            myPrefStuff.saveUserFirstName(ctx, jsonObject1.getString("first_name"));
                            myPrefStuff.saveUserLastName(ctx, jsonObject1.getString("last_name"));
                            myPrefStuff.saveUserReferenceCode(ctx, jsonObject1.getString("usercode"));
                            myPrefStuff.savetokan(ctx, jsonObject1.getString("auth_token"));
                            myPrefStuff.saveUserEmail(ctx, jsonObject1.getString("email"));

                            myDialog.dismiss();

                            Intent i = new Intent(CheckotpActivity.this, DashboardActivity.class);
                            startActivity(i);
                            // finish removes this screen so that pressing back on the dashboard
                            // does not return here.
                            finish();

                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                        } else if (jsonObject.getString("status").equals("true") && jsonObject.getString("is_varify_otp").equals("true")&&jsonObject.getString("is_mobile_exist").equals("false")){

                            myDialog.dismiss();

                            myPrefStuff.saveUserMobile(ctx,mo);
                            Toast.makeText(CheckotpActivity.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                            Intent i = new Intent(CheckotpActivity.this, RegistrationActivity.class);
                            startActivity(i);
                            finish();
                        }

                        else {
                            myDialog.dismiss();

                            Toast.makeText(CheckotpActivity.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();

                        }
                    } catch (JSONException e) {
                        myDialog.dismiss();
                        Toast.makeText(CheckotpActivity.this, "Plz After Some Time..!", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    } catch (IOException e) {
                        myDialog.dismiss();
                        Toast.makeText(CheckotpActivity.this, "Plz After Some Time..!", Toast.LENGTH_LONG).show();
                        e.printStackTrace();

                    }
                } else {
                    myDialog.dismiss();

                    Toast.makeText(CheckotpActivity.this, "Plz After Some Time..!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                myDialog.dismiss();

                t.printStackTrace();
                Toast.makeText(CheckotpActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Re-enables resend once the countdown ends; the resend click handler branches on this state.
     */
    public void onCountDownTimerFinishEvent() {
        mresend.setEnabled(true);


    }

    public void onCountDownTimerTickEvent(long millisUntilFinished) {
        // Integer seconds: 45500 ms gives 45, and anything under 1000 ms gives 0, which shows
        // RESEND OTP instead.
        leftSeconds = millisUntilFinished / 1000;
        String sLeft = "Left " + leftSeconds + " (s)";
        if (leftSeconds == 0) {
            sLeft = "RESEND OTP";
        }
        mresend.setText(sLeft);
    }

}
