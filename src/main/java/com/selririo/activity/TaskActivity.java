/*
 * Shows one reward task passed in as a serialized HotTaskModel: app name, total points, logo, a
 * button label and up to four sub-task rows. Tapping the button runs installApp, which fills the
 * placeholder tokens of the task's affiliate link with a new transaction id and user, task, device
 * and offer values. It then saves the task's package name, duration, id, transaction id and key in
 * MyPrefStuff, registers an InstallUninstallReceiver for package events, and opens the filled link
 * with an ACTION_VIEW intent. onDestroy unregisters that receiver, so package events are only
 * received while this activity exists.
 */
package com.selririo.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.ImageLoader;
import com.bumptech.glide.Glide;
import com.selririo.Modal.HotTaskModel;
import com.selririo.R;
import com.selririo.services_receiver.InstallUninstallReceiver;
import com.selririo.utility.MyPrefStuff;
import com.selririo.utility.MyUtils;

public class TaskActivity extends AppCompatActivity {
    ImageView ivLogo,mimgback;
    Button btnPerform;
    TextView tvAppName,tvPoints,tvTask1,tvDesc1,tvPoints1,tvTask2,tvDesc2,tvPoints2,tvTask3,tvDesc3,tvPoints3,tvTask4,tvDesc4,tvPoints4;
    LinearLayout ll_task_1,ll_task_2,ll_task_3,ll_task_4;
    /**
     * Read from the "TaskDetail" extra in onCreate. It supplies both the displayed texts and every
     * value that installApp puts into the link and preferences.
     */
    HotTaskModel taskDetail;
    private ImageLoader imageLoader;
    /**
     * Receiver registered by the latest button tap, or null before the first tap and after
     * onDestroy.
     */
    BroadcastReceiver br;
    BroadcastReceiver broadcastReceiver;
    Context ctx;
    MyPrefStuff objMypreff;
    MyUtils objMyUtils;
    /**
     * transaction_id is regenerated on each tap and is both placed in the link and saved in
     * preferences.
     */
    String strIMEI,transaction_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        ctx = this;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(ContextCompat.getColor(ctx, R.color.white));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        objMypreff = new MyPrefStuff();
        objMyUtils = new MyUtils();
        // Must run before any view field below is used, since init is what assigns them from the
        // layout.
        init();
        Intent intent = getIntent();
        try {
            taskDetail = (HotTaskModel) intent.getSerializableExtra("TaskDetail");
        }catch (RuntimeException e){

        }
        mimgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        tvAppName.setText(taskDetail.getName());
        tvPoints.setText("Get total " + taskDetail.getPoints() + " points");
        // An empty button name from the task falls back to the label "Install".
        if(taskDetail.getTask_btnname().equals("")){
            btnPerform.setText("Install");
        }else{
            btnPerform.setText(taskDetail.getTask_btnname());
        }

        Glide.with(this).load(taskDetail.getLogo()).into(ivLogo);
        ivLogo.setScaleType(ImageView.ScaleType.FIT_XY);

        // Each of the four rows follows the same rule: a non-empty task name fills its name,
        // description and points, and an empty name hides the whole row with GONE so it takes no
        // space.
        if (!taskDetail.getTask1().equals("")) {
            tvTask1.setText(taskDetail.getTask1());
            tvDesc1.setText(taskDetail.getTask1_desc());
            tvPoints1.setText(taskDetail.getTask1_points());
        }else{
            ll_task_1.setVisibility(View.GONE);
        }
        if (!taskDetail.getTask2().equals("")) {
            tvTask2.setText(taskDetail.getTask2());
            tvDesc2.setText(taskDetail.getTask2_desc());
            tvPoints2.setText(taskDetail.getTask2_points());
        }else{
            ll_task_2.setVisibility(View.GONE);
        }
        if (!taskDetail.getTask3().equals("")) {
            tvTask3.setText(taskDetail.getTask3());
            tvDesc3.setText(taskDetail.getTask3_desc());
            tvPoints3.setText(taskDetail.getTask3_points());
        }else{
            ll_task_3.setVisibility(View.GONE);
        }
        if (!taskDetail.getTask4().equals("")) {
            tvTask4.setText(taskDetail.getTask4());
            tvDesc4.setText(taskDetail.getTask4_desc());
            tvPoints4.setText(taskDetail.getTask4_points());
        }else{
            ll_task_4.setVisibility(View.GONE);
        }

        btnPerform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                installApp();
            }
        });
    }
    private void installApp(){

        // A new 32-length value on every tap, so a second tap saves and sends a different
        // transaction id than the first.
        transaction_id = objMyUtils.randomString(32);

        // Fill the placeholders of the affiliate link with user and task values
        String strAffiliate_link = taskDetail.getAffiliate_link().replace("transaction_id", transaction_id).replace("user_id", objMypreff.getUserId(ctx));

        Log.e("AffLink1", strAffiliate_link);

        // String.replace swaps every literal, case-sensitive occurrence, one token after another.
        // For example "a=Action1&d=IMEI" with task1 " Open " becomes "a=Open&d=" followed by the
        // stored IMEI. Because the replacements run in sequence, text inserted by an earlier call
        // is also scanned by the later ones.
        strAffiliate_link = strAffiliate_link.replace("Action1", taskDetail.getTask1().trim()).replace("Action2", taskDetail.getTask2().trim())
                .replace("Action3", taskDetail.getTask3().trim()).replace("Action4", taskDetail.getTask4().trim()).replace("IMEI", objMypreff.getIMEI(ctx));

        Log.e("AffLink2", strAffiliate_link);

        // OfferId, Key and payout take the trimmed app id, secret key and points of this task.
        strAffiliate_link = strAffiliate_link.replace("OfferId", taskDetail.getApp_id().trim()).replace("Key", taskDetail.getSecreat_key().trim()).replace("payout", taskDetail.getPoints().trim());

        // When no Google advertising id is stored, the Google_aid token is left in the link
        // unchanged.
        if(!objMypreff.getGoogleAID(ctx).equals("")){
            strAffiliate_link = strAffiliate_link.replace("Google_aid", objMypreff.getGoogleAID(ctx));
        }

        // The task values are written before the receiver is registered and the link is opened, so
        // they are already stored when package events start to arrive.
        objMypreff.savepackageNameTask(ctx, taskDetail.getPackage_name());
        objMypreff.saveAppTimeDurationTask(ctx, taskDetail.getTime_duration());
        objMypreff.saveAppIdTask(ctx, "" + taskDetail.getId());
        objMypreff.saveTransactionIdTask(ctx, transaction_id);
        objMypreff.saveSecretkey(ctx, taskDetail.getSecreat_key().trim());

        // The receiver is registered on this activity, so it only hears package events while the
        // activity is alive. onDestroy unregisters it, and a new tap replaces the earlier one.
        if (br != null) {
            // Drops the receiver from an earlier tap, so repeated taps never leave two receivers
            // registered.
            unregisterReceiver(br);
        }
        br = new InstallUninstallReceiver();
        IntentFilter filter = new IntentFilter("package");

        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.extra.REFERRER");
        filter.addAction("android.intent.action.PACKAGE_CHANGED");
        filter.addAction("android.intent.action.PACKAGE_DATA_CLEARED");
        filter.addAction("android.intent.action.PACKAGE_INSTALL");
        filter.addAction("android.intent.action.PACKAGE_REMOVED");
        filter.addAction("android.intent.action.PACKAGE_REPLACED");
        filter.addAction("android.intent.action.PACKAGE_RESTARTED");
        // Package broadcasts carry package: data URIs, and a filter without a matching data scheme
        // would not receive them.
        filter.addDataScheme("package");
        registerReceiver(br, filter);

        try {
            // If no app can handle the link, the exception is only printed. The saved preferences
            // and the registered receiver stay in place.
            Intent serviceIntent = new Intent("android.intent.action.VIEW", Uri.parse(strAffiliate_link));
            startActivity(serviceIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds every view field from activity_task. btnPerform comes from the btnPerformk id.
     */
    private void init() {
        ivLogo = findViewById(R.id.ivLogo);
        btnPerform = findViewById(R.id.btnPerformk);
        mimgback = findViewById(R.id.imgback);
        tvAppName = findViewById(R.id.tvAppName);
        tvPoints = findViewById(R.id.tvPoints);
        tvTask1 = findViewById(R.id.tvTask1);
        tvDesc1 = findViewById(R.id.tvDesc1);
        tvPoints1 = findViewById(R.id.tvPoints1);
        tvTask2 = findViewById(R.id.tvTask2);
        tvDesc2 = findViewById(R.id.tvDesc2);
        tvPoints2 = findViewById(R.id.tvPoints2);
        tvTask3 = findViewById(R.id.tvTask3);
        tvDesc3 = findViewById(R.id.tvDesc3);
        tvPoints3 = findViewById(R.id.tvPoints3);
        tvTask4 = findViewById(R.id.tvTask4);
        tvDesc4 = findViewById(R.id.tvDesc4);
        tvPoints4 = findViewById(R.id.tvPoints4);
        ll_task_1 = findViewById(R.id.ll_task_1);
        ll_task_2 = findViewById(R.id.ll_task_2);
        ll_task_3 = findViewById(R.id.ll_task_3);
        ll_task_4 = findViewById(R.id.ll_task_4);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. That exception is caught here, and br is reset to null only after a
        // successful unregister.
        try {
            if (br != null) {
                unregisterReceiver(br);
                br = null;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
