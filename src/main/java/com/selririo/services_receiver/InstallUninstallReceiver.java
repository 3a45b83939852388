/*
 * Reports package installs and removals to the server. onReceive takes the package name from the
 * intent's data and builds the auth headers from stored prefs, then branches. An install of the
 * package stored as the current task sends task_android_postback with the stored app id,
 * transaction id and secret key, and shows the server's msg. Any package removal sends uninstall
 * with that package's name. Other broadcasts send nothing.
 */
package com.selririo.services_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.selririo.Interface.RetrofitClient;
import com.selririo.utility.MyPrefStuff;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered by TaskActivity. When the task's package is installed it reports the task done
 * (task_android_postback); when a package is removed it reports the uninstall.
 */
public class InstallUninstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        MyPrefStuff objMypreff = new MyPrefStuff();
        // Package broadcasts carry a "package:" URI, and its scheme-specific part is the bare
        // package name.
        String packageName = intent.getData().getSchemeSpecificPart();
        String userid = objMypreff.getUserId(context);
        Map<String, String> headers = new HashMap<>();
        headers.put("auth-token", objMypreff.gettokan(context));
        headers.put("userid", userid);
        // Installs of any other package are ignored, so only the stored task's app triggers the
        // postback.
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && packageName.equals(objMypreff.getpackageNameTask(context))) {
            RetrofitClient.getInstance().getApi().task_android_postback(userid, objMypreff.getAppIdTask(context),
                    objMypreff.getTransactionIdTask(context), objMypreff.getSecretkey(context), headers).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // The server's msg is shown to the user exactly as sent.
                            Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            Log.i("ws", "---->>JSONException");
                            e.printStackTrace();
                        } catch (IOException e) {
                            Log.i("ws", "---->>IOException");
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            // Sent for every removed package, not only the task's, and the reply is not read.
            RetrofitClient.getInstance().getApi().uninstall(userid, packageName, headers).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
    }
}
