/*
 * Routes the app on launch. onCreate stores the device IMEI, reads the app's version code, and
 * sends both with the stored token to chk_imei. The callback picks the next screen. openActivity
 * starts that screen and finishes this one, so back never returns to the launcher.
 */
package com.selririo.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selririo.Interface.RetrofitClient;
import com.selririo.Modal.checkimi.RetrofitClientLogin;
import com.selririo.R;
import com.selririo.utility.MyPrefStuff;
import com.selririo.utility.MyUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher. It asks chk_imei whether this device holds a verified sign-in and opens the dashboard
 * for a verified, stored user, or the login screen otherwise.
 */
public class MainActivity extends AppCompatActivity {
    Context ctx;
    MyPrefStuff myPrefStuff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ctx = this;
        myPrefStuff = new MyPrefStuff();
        myPrefStuff.saveIMEI(ctx, MyUtils.getDeviceIMEI(ctx));
        // Stays empty if the package lookup fails, and chk_imei is then sent with an empty
        // version.
        String versionCode = "";
        try {
            versionCode = "" + getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().getApi().chk_imei(versionCode, myPrefStuff.gettokan(ctx), MyUtils.getDeviceIMEI(ctx)).enqueue(new Callback<RetrofitClientLogin>() {
            @Override
            public void onResponse(Call<RetrofitClientLogin> call, Response<RetrofitClientLogin> response) {
                RetrofitClientLogin login = response.body();
                // The dashboard needs all four: a body, status "true", is_otp_verified "true" and
                // a non-empty stored user id. A non-2xx reply has no body, so it also falls to the
                // login screen.
                if (login != null && "true".equals(login.getStatus()) && "true".equals(login.getIs_otp_verified())
                        && !myPrefStuff.getUserId(ctx).equals("")) {
                    openActivity(DashboardActivity.class);
                } else {
                    openActivity(UserverifyActivity.class);
                }
            }

            @Override
            public void onFailure(Call<RetrofitClientLogin> call, Throwable t) {
                // A network failure also sends the user to verification rather than leaving the
                // launcher open.
                openActivity(UserverifyActivity.class);
            }
        });
    }

    private void openActivity(Class<?> mClass) {
        startActivity(new Intent(ctx, mClass));
        // finish takes the launcher off the back stack, and the fade pair then applies to this one
        // switch.
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
