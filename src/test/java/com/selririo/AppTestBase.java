package com.selririo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.selririo.Interface.RetrofitClient;
import com.selririo.activity.DashboardActivity;
import com.selririo.activity.MainActivity;
import com.selririo.utility.MyPrefStuff;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stubserver.AppServer;
import stubserver.StubServers;

/**
 * Starts the stub servers once, and helps tests wait for answers and sign a user in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static final AtomicLong nextMobile = new AtomicLong(9000000000L + (System.nanoTime() % 100000) * 1000);
    protected static StubServers servers;

    @BeforeClass
    public static void startServers() throws Exception {
        // Retrofit hands answers to the main thread only on a Dalvik VM, as on a device: it tells
        // by java.vm.name when its Platform class loads, so that class is loaded as on Android.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppTestBase.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        servers = StubServers.startOnce();
    }

    /** Lets the answers still on their way land here, not in the next test's start. */
    @After
    public void healServers() throws Exception {
        settle();
        servers.app.failures.clear();
        servers.game.failures.clear();
    }

    /** Makes the app's server answer the path with this code and body until the test ends. */
    protected static void failing(String path, int code, String body) {
        servers.app.failures.put(path, Map.entry(code, body));
    }

    /** Runs the steps while the app's server holds back its answers, as a slow server would. */
    protected static void whileServerIsSlow(Runnable steps) {
        synchronized (servers.app) {
            steps.run();
        }
    }

    /** Waits until every call to the app's server has answered, then runs what the answers posted. */
    protected static void settle() throws Exception {
        Field field = RetrofitClient.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) ((Retrofit) field.get(RetrofitClient.getInstance())).callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
        idle();
    }

    /** True while a loading spinner (the rotating logo dialog) is on screen. */
    protected static boolean spinnerShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.ivProgressLogo) != null) {
                return true;
            }
        }
        return false;
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until the condition holds: answers of Retrofit calls land there. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    protected static String newMobile() {
        return "" + nextMobile.incrementAndGet();
    }

    /** Registers a new user through the app's own Api and stores it as the app does. */
    protected static String signIn() throws Exception {
        String mobile = newMobile();
        String imei = com.selririo.utility.MyUtils.getDeviceIMEI(context());
        JSONObject answer = new JSONObject(RetrofitClient.getInstance().getApi()
                .registration("Asha", "Rao", mobile, mobile + "@example.com", "", "91", imei).execute().body().string());
        JSONObject data = answer.getJSONObject("data");
        MyPrefStuff prefs = new MyPrefStuff();
        prefs.saveUserId(context(), data.getString("userid"));
        prefs.saveUserMobile(context(), mobile);
        prefs.saveUserFirstName(context(), data.getString("first_name"));
        prefs.saveUserReferenceCode(context(), data.getString("usercode"));
        prefs.savetokan(context(), data.getString("auth_token"));
        return data.getString("userid");
    }

    protected static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
    }

    /** Lays out a list so its rows exist, and returns row i. */
    protected static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** Reports a task done, as the offer's postback does. */
    protected static void completeTask(String taskId, String secret) throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("auth-token", new MyPrefStuff().gettokan(context()));
        headers.put("userid", new MyPrefStuff().getUserId(context()));
        RetrofitClient.getInstance().getApi().task_android_postback(new MyPrefStuff().getUserId(context()), taskId, "tx", secret, headers).execute().body().close();
    }

    /** Signs a new user in, starts the launcher and opens the dashboard it leads to, once its answer has landed. */
    protected static DashboardActivity dashboard() throws Exception {
        signIn();
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(launcher::isFinishing);
        Intent next = nextStarted(launcher);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        waitFor(() -> ((ViewGroup) activity.findViewById(R.id.slider)).getChildCount() > 0);
        return activity;
    }

    /** The stub server's record of the signed-in user. */
    protected static AppServer.User user() {
        return servers.app.users.get(new MyPrefStuff().getUserId(context()));
    }

    protected static Fragment fragment(FragmentActivity activity, String tag) {
        idle();
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }
}
