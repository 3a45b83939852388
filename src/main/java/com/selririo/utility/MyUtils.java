/*
 * Collects stateless Android helpers: a connectivity check, foreground tests for a package,
 * activity and app launching, a device id lookup, date strings, random strings, and simple toast
 * and dialog UI. Each method reads what it needs from the Context or system services on every
 * call. The only shared state is the static alphabet and SecureRandom used by randomString, so any
 * MyUtils instance behaves the same.
 */
package com.selririo.utility;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.selririo.R;

import java.security.SecureRandom;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Silences warnings for the deprecated platform calls used below, such as NetworkInfo, getDeviceId
 * and getRunningTasks.
 */
@SuppressWarnings("deprecation")
public class MyUtils {

    /**
     * Returns 1 when the active network is Wi-Fi or mobile data, and 0 otherwise, including no
     * active network (null) and other transport types such as Ethernet.
     */
    public static int checkNetwork(Context context) {
        int flag = 0;
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net_info = manager.getActiveNetworkInfo();

        if (net_info != null) {
            if (net_info.getType() == ConnectivityManager.TYPE_WIFI) {
                flag = 1;
            } else if (net_info.getType() == ConnectivityManager.TYPE_MOBILE) {
                flag = 1;
            }
        }
        return flag;
    }

    // True unless the given package is in the foreground.
    public boolean isAppRunningInBackground(final Context context, String packageName) {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // SDK_INT > 20 means API 21 and up; there the check scans running processes with
        // foreground importance and looks for the package in each process's package list.
        if (Build.VERSION.SDK_INT > 20) {
            List<ActivityManager.RunningAppProcessInfo> processInfo = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo pid : processInfo) {
                if (pid.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : pid.pkgList) {
                        if (activeProcess.equals(packageName)) {
                            // The loops keep running after a match; the flag only ever flips from
                            // true to false.
                            isInBackground = false;
                        }
                    }
                }
            }
        } else {
            // Older releases read only the top task, and this expects the list to hold at least
            // one entry.
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(packageName)) {
                isInBackground = false;
            }
        }
        return isInBackground;
    }

    /**
     * Starts an activity of another package by explicit component; FLAG_ACTIVITY_NEW_TASK lets a
     * non-Activity context start it. If that component is not installed, startActivity throws
     * ActivityNotFoundException, which is not caught here.
     */
    public void openOurAppActivity(Context context) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName cn = new ComponentName("com.baazinet", "com.baazinet.activity.TasklistActivity");
        intent.setComponent(cn);
        context.startActivity(intent);
    }
    /**
     * Same launch as openOurAppActivity, aimed at the dashboard activity of the same package.
     */
    public void openDashboardAppActivity(Context context) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName cn = new ComponentName("com.baazinet", "com.baazinet.activity.DashboardActivity");
        intent.setComponent(cn);
        context.startActivity(intent);
    }


    /**
     * Same test as isAppRunningInBackground, using the caller's own package name from the Context.
     */
    public boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT > 20) {
            List<ActivityManager.RunningAppProcessInfo> processInfo = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo pid : processInfo) {
                if (pid.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : pid.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName())) {
                isInBackground = false;
            }
        }
        return isInBackground;
    }


    // Falls back to ANDROID_ID when no IMEI is available.
    @SuppressLint("HardwareIds")
    public static String getDeviceIMEI(Context context) {
        @SuppressLint("MissingPermission") String deviceUniqueIdentifier = null;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (null != tm) {
            try {
                deviceUniqueIdentifier = tm.getDeviceId();
            } catch (SecurityException e) {
                // Android 10 on, or no phone-state permission: no IMEI, so the fallback below runs.
            }
        }
        // An empty IMEI is treated like a missing one, so either case yields ANDROID_ID.
        if (null == deviceUniqueIdentifier || 0 == deviceUniqueIdentifier.length()) {
            deviceUniqueIdentifier = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        return deviceUniqueIdentifier;
    }

        /**
         * Returns today's date moved back 18 years as yyyy-MM-dd; MONTH is zero-based, so March
         * (2) prints as 03 after the +1.
         */
        public static String getAdultDate() {
        Calendar calendar = Calendar.getInstance();
        // Moving the whole date keeps it real: February 29 becomes February 28.
        calendar.add(Calendar.YEAR, -18);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // String.format with the default locale may emit that locale's own digit characters, and
        // %02d pads with the locale's zero digit.
        return String.format(Locale.getDefault(),"%d-%02d-%02d", year, (month + 1), day);
    }

    /**
     * Reads every field from one Calendar snapshot, so the parts agree with each other; hours use
     * HOUR_OF_DAY (0 to 23), so 9:05:07 PM prints as 21:05:07.
     */
    public static String getDateTime() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        return String.format(Locale.getDefault(),"%d-%02d-%02d %02d:%02d:%02d", year, (month + 1), day, hour, minute, second);
    }

    /**
     * Returns true only when the package is installed and enabled; a disabled package, an unknown
     * name (NameNotFoundException) or any runtime error all give false.
     */
    public boolean appInstalledOrNot(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(uri, 0);
            if (!info.enabled) {
                return false;
            } else {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } catch (RuntimeException e) {
            return false;
        }

    }

    /**
     * getLaunchIntentForPackage returns null when the package is absent or has no launcher entry;
     * the method then returns without doing anything.
     */
    public void openApp(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        Intent i = manager.getLaunchIntentForPackage(packageName);
        if (i == null) {
            return;
        }
        context.startActivity(i);
    }

    /**
     * 36 symbols: the lowercase letters followed by the digits.
     */
    static final String AB = "abcdefghijklmnopqrstuvwxyz0123456789";
    /**
     * One static generator shared by every randomString call across all instances.
     */
    static SecureRandom rnd = new SecureRandom();

    /**
     * Each character is drawn independently and uniformly from AB, so len 8 gives 36^8, about 2.8
     * trillion, possible strings; len 0 returns "" and a negative len throws from the
     * StringBuilder constructor.
     */
    public String randomString(int len) {
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++)
            sb.append(AB.charAt(rnd.nextInt(AB.length())));
        return sb.toString();
    }

    /**
     * Long-duration toast centred on screen with no offset.
     */
    public static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Uses the system Resources, so no Context is needed; the values are in pixels.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Builds a dialog from R.layout.custome_dialog_alert_only and expects it to contain
     * tvAlertTitle, tvAlertMessage and btnDone; the button dismisses it.
     */
    public static void showAlert(Context context, String title, String message, String okButton) {
        final Dialog myDialog = new Dialog(context);
        // requestWindowFeature must run before setContentView; calling it after content is set
        // throws.
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        try {
            // A transparent window background leaves the layout's own background as the visible
            // frame; getWindow() can return null, which the catch logs instead of crashing.
            myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        myDialog.setContentView(R.layout.custome_dialog_alert_only);
        // Cancelable lets the back key close the dialog as well as the button.
        myDialog.setCancelable(true);
        // findViewById finds these views only because setContentView ran above.
        final TextView tvAlertTitle = myDialog.findViewById(R.id.tvAlertTitle);
        final TextView tvAlertMessage = myDialog.findViewById(R.id.tvAlertMessage);
        final Button btnDone = myDialog.findViewById(R.id.btnDone);

        tvAlertTitle.setText(title);
        tvAlertMessage.setText(message);
        btnDone.setText(okButton);

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        myDialog.show();
    }



}
