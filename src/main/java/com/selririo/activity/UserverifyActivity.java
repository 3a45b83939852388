/*
 * Phone-number login screen. It checks the entered number with Validation, requires a network
 * connection and the checked terms box, saves the number and sends it together with the device
 * IMEI through insert_user_details. A "true" status opens CheckotpActivity and finishes this
 * screen. Every other result dismisses the progress dialog and shows a toast. On start, cmsdata
 * separately fetches a title and description that fill the privacy dialog opened from the privacy
 * text, and the sign-in text switches to RegistrationActivity.
 */
package com.selririo.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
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

public class UserverifyActivity extends AppCompatActivity{
    Context ctx;
    /**
     * Every userverify() call replaces it with a new dialog.
     */
    Dialog myDialog;
    TextView mtxtsignin,textprivacy;
    Validation objValidation;
    EditText medtmobile;
    /**
     * mno is the trimmed number when validation passes and "" otherwise. imei is read once in
     * onCreate. userverify sends both.
     */
    String mno,imei;
    Button mbtnlogin;
    MyUtils myutils;
    MyPrefStuff myPrefStuff;
    CheckBox mchkterms;
    ImageView imgscr;
    /**
     * Created in onCreate before cmsdata runs. Its layout, texts and buttons are attached only
     * inside the cmsdata callback.
     */
    Dialog myprivacyDialog;
    CountryCodePicker ccp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userverify);
        ctx=this;
        // Runs before the listeners below are attached, because it assigns the views they use.
        init();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        myutils=new MyUtils();
        objValidation=new Validation();
        myPrefStuff=new MyPrefStuff();
        // Read once here and reused for every verification request from this screen.
        imei = MyUtils.getDeviceIMEI(ctx);
        imgscr=findViewById(R.id.imgscr);
        Glide.with(ctx).load(R.drawable.login).into(imgscr);
        imgscr.setScaleType(ImageView.ScaleType.FIT_XY);
        myprivacyDialog = new Dialog(ctx);
        // Called after myprivacyDialog is created, because its callback configures that same
        // dialog.
        cmsdata();



        mtxtsignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent i=new Intent(UserverifyActivity.this, RegistrationActivity.class);
                    startActivity(i);
                    // Finishing removes this screen from the back stack, so back from registration
                    // does not return here.
                    finish();

            }
        });
        mbtnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A failed phone check sets mno to "", which routes the tap to the fill-all-fields
                // toast below.
                if(objValidation.isPhoneNumber(medtmobile)){
                    mno = medtmobile.getText().toString().trim();
                }else{
                    mno = "";
                }
                if(!mno.equals("")){
                    // checkNetwork must return 1 and the terms box must be ticked. If either
                    // condition is missing, the connection toast is shown instead.
                    if(MyUtils.checkNetwork(ctx) == 1 && mchkterms.isChecked()){
                        // The number is stored before the request is sent, so it stays saved even
                        // when the server rejects it.
                        myPrefStuff.saveUserMobile(ctx, mno);
                        userverify();
                    }else{
                        Toast.makeText(ctx,"Please Check Your Internet Connection.",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(getApplicationContext(),"plz Enter All Fields..!",Toast.LENGTH_LONG).show();
                }
            }
        });

        textprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myprivacyDialog.show();
            }
        });
    }
    private void userverify(){
        // Non-cancelable progress dialog with a rotating logo. Every answer and failure dismisses
        // it.
        myDialog = new Dialog(ctx);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        myDialog.setContentView(R.layout.custome_dialog_img_rotaion);
        myDialog.setCancelable(false);
        ImageView ivProgressLogo = myDialog.findViewById(R.id.ivProgressLogo);
        Animation myRotation = AnimationUtils.loadAnimation(ctx, R.anim.rotate_inf);
        myRotation.setFillAfter(true);
        ivProgressLogo.startAnimation(myRotation);
        myDialog.show();

        // Retrofit delivers the raw body, and the callbacks parse the JSON by hand.
        Call<ResponseBody> call = RetrofitClient.getInstance().getApi().insert_user_details(mno, imei);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {

                    String strResp   = null;
                    try {
                        // Reading the body can throw IOException, which the second catch turns
                        // into the same error toast.
                        strResp = response.body().string();

                        JSONObject json_object= new JSONObject(strResp);
                        // Status is compared as the string "true". A missing status key throws
                        // JSONException and takes the error path.
                        String status = json_object.getString("status");
                        if (status.equals("true")) {
                            myDialog.dismiss();
                            Intent motpintent=new Intent(UserverifyActivity.this, CheckotpActivity.class);
                            startActivity(motpintent);
                            UserverifyActivity.this.finish();
                            // The fade transition is applied right after startActivity and finish,
                            // so it affects this switch to the OTP screen.
                            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);

                        } else {
                            myDialog.dismiss();
                            Toast.makeText(UserverifyActivity.this, "Some Error with the information please check again...", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        myDialog.dismiss();
                        Toast.makeText(UserverifyActivity.this, "Some Error with the information please check again...", Toast.LENGTH_LONG).show();
                        Log.i("ws", "---->>JSONException");
                        e.printStackTrace();
                    } catch (IOException e) {
                        myDialog.dismiss();
                        Toast.makeText(UserverifyActivity.this, "Some Error with the information please check again...", Toast.LENGTH_LONG).show();
                        Log.i("ws", "---->>IOException");
                        e.printStackTrace();
                    }
                } else {
                    myDialog.dismiss();
                    Toast.makeText(UserverifyActivity.this, "Some Error with the information please check again...", Toast.LENGTH_LONG).show();
                    // This branch handles HTTP error codes, where response.body() is not read.
                    Log.i("Error ", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Called on transport failures such as no connection. It shows the throwable's
                // message.
                myDialog.dismiss();
                Toast.makeText(ctx,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });


    }

    private void cmsdata(){
        // The two "1" arguments are passed to cmsdata as given. The answer is used only to build
        // the privacy dialog.
        Call<ResponseBody> call = RetrofitClient.getInstance().getApi().cmsdata("1", "1");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {

                    String strResp   = null;
                    try {
                        strResp = response.body().string();

                        JSONObject json_object= new JSONObject(strResp);
                        // A missing is_getdata or data key throws JSONException, which is only
                        // logged, and the dialog is left unconfigured.
                        String is_getdata = json_object.getString("is_getdata");
                        // The dialog content is set only when is_getdata is "true". Otherwise
                        // myprivacyDialog stays empty.
                        if (is_getdata.equals("true")) {

                            JSONObject jsonObject=json_object.getJSONObject("data");


                                // requestWindowFeature must come before setContentView, or the
                                // platform rejects it.
                                myprivacyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                try {
                                    myprivacyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                }catch (NullPointerException e){
                                    e.printStackTrace();
                                }
                                myprivacyDialog.setContentView(R.layout.custom_privacy_dailog);
                                myprivacyDialog.setCancelable(false);
                                Button button_close = myprivacyDialog.findViewById(R.id.button_close);
                                Button btnagree = myprivacyDialog.findViewById(R.id.btnagree);
                                TextView txtwinnermsg = myprivacyDialog.findViewById(R.id.txtwinnermsg);
                                TextView txt_name = myprivacyDialog.findViewById(R.id.txt_name);
                                // Html.fromHtml turns the markup in title and desc into styled
                                // text for the two views.
                                txtwinnermsg.setText(Html.fromHtml(jsonObject.getString("title")));
                                txt_name.setText(Html.fromHtml(jsonObject.getString("desc")));

                                // Closing dismisses the dialog without changing the terms
                                // checkbox.
                                button_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        myprivacyDialog.dismiss();
                                    }
                                });

                                // Agreeing also only dismisses the dialog. The user still has to
                                // tick chkterms for login to proceed.
                                btnagree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        myprivacyDialog.dismiss();
                                    }
                                });

                        }
                    } catch (JSONException e) {
                        Log.i("ws", "---->>JSONException");
                        e.printStackTrace();
                    } catch (IOException e) {
                        Log.i("ws", "---->>IOException");
                        e.printStackTrace();
                    }
                } else {
                    // In this case the dialog is not configured, so only the toast reports the
                    // failed fetch.
                    Toast.makeText(UserverifyActivity.this, "Some Error with the information please check again...", Toast.LENGTH_LONG).show();
                    Log.i("Error ", response.errorBody().toString());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure also leaves the privacy dialog without content.
                Toast.makeText(ctx,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Binds the views used by the click listeners. ccp is bound here, but mno is built only from
     * the edit text.
     */
    private void init(){
        mchkterms=findViewById(R.id.chkterms);
        medtmobile=findViewById(R.id.edtmobile);
        ccp = findViewById(R.id.ccp);
        mtxtsignin=findViewById(R.id.txtsignin);
        textprivacy=findViewById(R.id.textprivacy);
        mbtnlogin=findViewById(R.id.btnsubmit);
    }

}
