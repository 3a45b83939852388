/*
 * Shows the app's main dashboard: a two-tab pager, a bottom icon bar, a side drawer, a server-fed
 * image slider, a horizontal article strip and an optional popup notice. onCreate binds the views
 * and wires the bottom bar. It then starts three Retrofit calls for the dashboard data, the
 * article list and a retention check. onPostCreate binds and wires the drawer entries. Sub-screens
 * are fragments added on top of a container with add() and addToBackStack, so Back pops them, and
 * onBackPressed rebuilds the screen underneath when leaving the withdraw or redeem screens. The
 * user id and token come from MyPrefStuff, which must exist before any request is made.
 */
package com.selririo.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.selririo.Interface.RetrofitClient;
import com.selririo.Modal.Articlemodel;
import com.selririo.Modal.SliderData;
import com.selririo.R;
import com.selririo.adapter.ArticledashAdapter;
import com.selririo.adapter.MyAdapter;
import com.selririo.adapter.SliderAdapter;
import com.selririo.fragment.ContactusFragment;
import com.selririo.fragment.EarningFragment;
import com.selririo.fragment.FaqFragment;
import com.selririo.fragment.GameFragment;
import com.selririo.fragment.ReferFragment;
import com.selririo.fragment.TermsFragment;
import com.selririo.fragment.UserFragment;
import com.selririo.fragment.WalletFragment;
import com.selririo.fragment.WalletmoneyFragment;
import com.selririo.fragment.WithdrawFragment;
import com.selririo.utility.MyPrefStuff;
import com.smarteist.autoimageslider.SliderView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the views found in init() and onPostCreate, plus the slider data and popup state filled in
 * by the dashboard response.
 */
public class DashboardActivity  extends AppCompatActivity {

    /**
     * Set first thing in onCreate to this activity; it is the Context for preferences, Glide,
     * toasts and dialogs, and it is cast to Activity for the article adapter.
     */
    Context ctx;
    /**
     * Bound in onPostCreate, not in init(), so it is still null while onCreate runs; the menu icon
     * only uses it on a tap, which comes after onPostCreate.
     */
    private DrawerLayout drawerLayout;
    TabLayout tabLayout;
    ViewPager viewPager;
    SliderView sliderView;
    LinearLayout mllwallet,mbtnprofile;
    /**
     * Created in onCreate before dashboard(), getartiicledata() and checkretaintion(), which all
     * read the user id, and two of them the token, from it.
     */
    MyPrefStuff objMyPreff;
    TextView mtxtnavuser,mtxtnavrefer,mtxtnavwallet,mtxtnavrateus,mtxtnavquery,mtxtnavcontact,mtxtlogout,mtxtnavterms,mtxtnavprivacy;
    ImageView drimglogo,imglogo,mimg_tab_home,mimg_tab_earning,mimg_tab_user,mimg_tab_game,mimgnav;
    SliderAdapter adapter;
    RecyclerView mrecyclerview_article;
    /**
     * Each successful dashboard response appends to this list before it is handed to the slider
     * adapter; onCreate requests it once, and a home-tab reload starts a new instance with a new
     * empty list.
     */
    ArrayList<SliderData> sliderDataArrayList = new ArrayList<>();
    /**
     * Copied from dashpopdata in the dashboard response; dpopsts stays "0" until a response sets
     * it.
     */
    String dpoptitle,dpopdesc,dpopsts = "0",dpopimg;
    /**
     * Built only when the response asks for a popup; the dialog's button handlers dismiss it
     * through this field.
     */
    Dialog mynotidailog;
    ArticledashAdapter marticledashAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        ctx = DashboardActivity.this;

        // Must run before the tab and click setup below, which use the views it binds.
        init();

        // Light status bar on a white background; any exception from these window calls is
        // printed, and the screen carries on.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Created before dashboard() on the next lines, which reads the user id from it.
        objMyPreff = new MyPrefStuff();
        imglogo = findViewById(R.id.imglogo);
        Glide.with(ctx).load(R.drawable.logo).into(imglogo);
        imglogo.setScaleType(ImageView.ScaleType.FIT_XY);
        // The call is asynchronous and its callback runs on the main thread after onCreate
        // returns, so sliderView, bound further down, is set by the time the slider is filled.
        dashboard();
        // Two tabs, so MyAdapter receives a page count of 2.
        tabLayout.addTab(tabLayout.newTab().setText("Daily Tasks"));
        tabLayout.addTab(tabLayout.newTab().setText("Entertainment"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // This local named adapter hides the SliderAdapter field of the same name, but only inside
        // onCreate.
        final MyAdapter adapter = new MyAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);

        // Together with the tab listener below, this keeps pager and tabs in step both ways:
        // swiping selects the tab, and tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        sliderView = findViewById(R.id.slider);

        mimgnav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.LEFT);
            }
        });
        // Wallet is added to the R.id.dashboard container under the tag MY_FRAGMENT_wallet, the
        // tag onBackPressed looks up to rebuild it.
        mllwallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WalletFragment walletFragment = new WalletFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.dashboard, walletFragment, "MY_FRAGMENT_wallet").addToBackStack(null).commit();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        // Each bottom-bar handler shows its own icon filled and the other three outlined, then
        // adds its fragment over home_dash. Adding rather than replacing keeps earlier fragments
        // underneath, and addToBackStack lets Back remove each one in turn.
        mbtnprofile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mimg_tab_home.setImageResource(R.drawable.ic_home);
                mimg_tab_earning.setImageResource(R.drawable.ic_bill);
                mimg_tab_game.setImageResource(R.drawable.ic_game);
                mimg_tab_user.setImageResource(R.drawable.ic_userfill);
                UserFragment userFragment = new UserFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.home_dash, userFragment, "MY_FRAGMENT_PROFILE").addToBackStack(null).commit();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        // Earnings and games are added under the same tag, MY_FRAGMENT_GAME.
        mimg_tab_earning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mimg_tab_home.setImageResource(R.drawable.ic_home);
                mimg_tab_earning.setImageResource(R.drawable.ic_billfill);
                mimg_tab_game.setImageResource(R.drawable.ic_game);
                mimg_tab_user.setImageResource(R.drawable.ic_user);
                EarningFragment earningFragment = new EarningFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.home_dash, earningFragment, "MY_FRAGMENT_GAME").addToBackStack(null).commit();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        mimg_tab_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mimg_tab_home.setImageResource(R.drawable.ic_home);
                mimg_tab_earning.setImageResource(R.drawable.ic_bill);
                mimg_tab_game.setImageResource(R.drawable.ic_gamefill);
                mimg_tab_user.setImageResource(R.drawable.ic_user);
                GameFragment gameFragment = new GameFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.home_dash, gameFragment, "MY_FRAGMENT_GAME").addToBackStack(null).commit();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        // Home opens no fragment. It restarts this activity with its own intent, which drops every
        // added fragment and reruns onCreate, so the dashboard, articles and retention check are
        // fetched again.
        mimg_tab_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mimg_tab_home.setImageResource(R.drawable.ic_homefill);
                mimg_tab_earning.setImageResource(R.drawable.ic_bill);
                mimg_tab_game.setImageResource(R.drawable.ic_game);
                mimg_tab_user.setImageResource(R.drawable.ic_user);
                //To reload the Activity
                Intent intent = getIntent();
                // finish() comes before startActivity so the old instance leaves the stack and
                // only one dashboard remains.
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                startActivity(intent);
            }
        });
        // Neither request waits for the other, so their order has no effect; both need objMyPreff,
        // created above.
        getartiicledata();
        checkretaintion();
    }

    /**
     * Runs after onCreate has set the layout, so the drawer views and their handlers are bound
     * here; drawerLayout is only valid from this point on.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerLayout = findViewById(R.id.drawer_layout);
        mtxtnavrefer = findViewById(R.id.txtnavrefer);
        mtxtnavwallet = findViewById(R.id.txtnavwallet);
        mtxtnavrateus = findViewById(R.id.txtnavrateus);
        mtxtnavquery = findViewById(R.id.txtnavquery);
        mtxtnavcontact = findViewById(R.id.txtnavcontact);
        mtxtlogout = findViewById(R.id.txtlogout);
        mtxtnavterms= findViewById(R.id.txtnavterms);
        mtxtnavprivacy= findViewById(R.id.txtnavprivacy);
        mtxtnavuser = findViewById(R.id.txtnavuser);
        drimglogo = findViewById(R.id.drimglogo);
        Glide.with(ctx).load(R.drawable.logo).into(drimglogo);
        drimglogo.setScaleType(ImageView.ScaleType.FIT_XY);


        // Does the same as the profile button in onCreate, but closes the drawer first.
        mtxtnavuser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                mimg_tab_home.setImageResource(R.drawable.ic_home);
                mimg_tab_earning.setImageResource(R.drawable.ic_bill);
                mimg_tab_game.setImageResource(R.drawable.ic_game);
                mimg_tab_user.setImageResource(R.drawable.ic_userfill);
                UserFragment userFragment = new UserFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.home_dash, userFragment, "MY_FRAGMENT_PROFILE").addToBackStack(null).commit();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        // Terms and privacy share TermsFragment, and the ispage argument tells them apart: "2" for
        // terms and "1" for privacy. Drawer pages go into the drawer_layout container rather than
        // home_dash.
        mtxtnavterms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                Bundle bundle = new Bundle();
                bundle.putString("ispage", "2");
                Fragment mFragment = new TermsFragment();
                mFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().add(R.id.drawer_layout, mFragment, "My_Terms").addToBackStack(null).commit();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        mtxtnavprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                Bundle bundle = new Bundle();
                bundle.putString("ispage", "1");
                Fragment mFragment = new TermsFragment();
                mFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().add(R.id.drawer_layout, mFragment, "My_Privacy").addToBackStack(null).commit();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        // Refer, FAQ and contact follow the same pattern: close the drawer, add the fragment to
        // drawer_layout with its own tag, and push it onto the back stack.
        mtxtnavrefer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                ReferFragment referFragment = new ReferFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.drawer_layout, referFragment, "My_download_refer").addToBackStack(null).commit();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        // Uses the same container and tag as the wallet button in onCreate, so onBackPressed finds
        // it whichever way it was opened.
        mtxtnavwallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                WalletFragment walletFragment = new WalletFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.dashboard, walletFragment, "MY_FRAGMENT_wallet").addToBackStack(null).commit();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        mtxtnavquery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                FaqFragment faqFragment = new FaqFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.drawer_layout, faqFragment, "MY_FRAGMENT_faq").addToBackStack(null).commit();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        mtxtnavcontact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                ContactusFragment contactusFragment = new ContactusFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.drawer_layout, contactusFragment, "MY_FRAGMENT_Contactus").addToBackStack(null).commit();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        // Logout asks for confirmation first; nothing is cleared until the server accepts.
        mtxtlogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                islogot();
            }
        });
        // Tries the market: scheme first. If no installed app handles it, it falls back to the
        // store web page, and if that also fails a toast is shown. Both URIs use this app's
        // package name.
        mtxtnavrateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException s) {
                        Toast.makeText(ctx, "You don't have any app that can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * Shows a yes/no dialog that can't be cancelled; No just closes it. Yes sends the logout
     * request for the stored user id. Only a successful HTTP status signs out of Firebase, closes
     * the body and opens UserverifyActivity with the task cleared. An error status or a network
     * failure shows a toast and leaves the user signed in.
     */
    private void islogot() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.msg_logout)
                .setCancelable(false)
                .setPositiveButton(R.string.title_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Call<ResponseBody> call = RetrofitClient.getInstance().getApi().
                                logout(objMyPreff.getUserId(ctx));
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (!response.isSuccessful()) {
                                    Toast.makeText(DashboardActivity.this, "There is some Error...", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                FirebaseAuth auth = FirebaseAuth.getInstance();
                                auth.signOut();
                                // The body is never read, so it is closed here to release the
                                // connection.
                                response.body().close();
                                openAcitivty(UserverifyActivity.class);
                                finish();

                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                Toast.makeText(DashboardActivity.this, "There is some Error...", Toast.LENGTH_SHORT).show();
                            }
                        });


                    }
                })
                .setNegativeButton(R.string.title_no, null).show();

    }

    /**
     * Starts mClass with CLEAR_TOP and CLEAR_TASK; setFlags replaces any flags already on the
     * intent instead of adding to them.
     */
    protected void openAcitivty(Class<?> mClass) {
        Intent mIntent = new Intent(this, mClass);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mIntent);
    }

    /**
     * Lets other code reach the drawer; returns null if called before onPostCreate.
     */
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }
    /**
     * Binds the pager, tabs, bottom bar and article list; the drawer views are bound later, in
     * onPostCreate.
     */
    private void init() {
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        mllwallet = findViewById(R.id.llwallet);
        mbtnprofile = findViewById(R.id.btnprofile);
        mimg_tab_home= findViewById(R.id.img_tab_home);
        mimg_tab_earning= findViewById(R.id.img_tab_earning);
        mimg_tab_user= findViewById(R.id.img_tab_user);
        mimg_tab_game= findViewById(R.id.img_tab_game);
        mimgnav = findViewById(R.id.imgnav);
        mrecyclerview_article = findViewById(R.id.recyclerview_article);
    }

    /**
     * Sends the stored token and user id in a params map, with the user id also passed as its own
     * argument. On success the body is parsed and its status read but not stored, so a malformed
     * body or a read error ends up only in the log. An error status is logged, a network failure
     * is ignored, and nothing on screen changes.
     */
    private void checkretaintion() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("auth-token", objMyPreff.gettokan(ctx));
        params.put("userid", objMyPreff.getUserId(ctx));
        Call<ResponseBody> call = RetrofitClient.getInstance().getApi().retaintion(objMyPreff.getUserId(ctx),params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        jsonObject.getString("status");
                    } catch (JSONException e) {
                        Log.i("ws", "---->>JSONException");
                        e.printStackTrace();
                    } catch (IOException e) {
                        Log.i("ws", "---->>IOException");
                        e.printStackTrace();
                    }
                } else {
                    Log.i("Error ", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
    
    /**
     * Fetches the article list with the same token and user-id map and shows it as a horizontal
     * strip. The adapter and layout manager are set only when a body arrives, so until then, or
     * after a failure, the RecyclerView has no adapter.
     */
    private void getartiicledata(){
        Map<String, String> map = new HashMap<>();
        map.put("auth-token", objMyPreff.gettokan(ctx));
        map.put("userid", objMyPreff.getUserId(ctx));

        Call<Articlemodel> call = RetrofitClient.getInstance().getApi().getarticle_list(objMyPreff.getUserId(ctx),map);
        call.enqueue(new Callback<Articlemodel>() {
            @Override
            public void onResponse(Call<Articlemodel> call, Response<Articlemodel> response) {
                // An error status has no body; the strip then stays empty, as on a failure.
                if (response.body() == null) {
                    return;
                }
                List<Articlemodel.articledata> articleList = response.body().articledata;
                // ctx is this activity, so the cast to Activity holds.
                marticledashAdapter = new ArticledashAdapter(articleList, (Activity) ctx);
                LinearLayoutManager mlayout = new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false);
                mrecyclerview_article.setLayoutManager(mlayout);
                mrecyclerview_article.setItemAnimator(new DefaultItemAnimator());
                mrecyclerview_article.setAdapter(marticledashAdapter);
            }
            @Override
            public void onFailure(Call<Articlemodel> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    /**
     * Requests the dashboard for the stored user id and expects status plus data holding
     * ishoroscope, ispayment, popdashnoti, a sliderdata array and a dashpopdata object. Only
     * status equal to the string "true" is handled. Any missing key throws a JSONException, which
     * is logged and skips every later step; a missing sliderdata, for example, leaves the three
     * flags saved but shows no slider and no popup. An error status shows a long toast, and a
     * network failure toasts the exception message.
     */
    private void dashboard() {
        Call<ResponseBody> call = RetrofitClient.getInstance().getApi().
                app_dashboard(objMyPreff.getUserId(ctx));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Nothing is shown once the user has left the dashboard.
                if (isDestroyed()) {
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        //converting response to string and then casting that string to json object
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        String statuse = jsonObject.getString("status");
                        if (statuse.equals("true")) {
                            JSONObject data = jsonObject.getJSONObject("data");

                            // Saved before the slider and popup are parsed, so these three flags
                            // persist even if a later key is missing.
                            objMyPreff.saveishoroscope(ctx,data.getString("ishoroscope"));
                            objMyPreff.saveiswlpayment(ctx,data.getString("ispayment"));
                            objMyPreff.savepopdashnoti(ctx,data.getString("popdashnoti"));

                            JSONArray jsonArray = data.getJSONArray("sliderdata");
                            // Each entry must have id, slider_img and url, or it throws; only
                            // slider_img and url go into SliderData.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String id = jsonObject1.getString("id");
                                String slider_img = jsonObject1.getString("slider_img");
                                String action = jsonObject1.getString("url");
                                sliderDataArrayList.add(new SliderData(slider_img,action));
                            }

                            // Slides move left to right and advance every 3 seconds.
                            adapter = new SliderAdapter(DashboardActivity.this,sliderDataArrayList);
                            sliderView.setAutoCycleDirection(SliderView.LAYOUT_DIRECTION_LTR);
                            sliderView.setSliderAdapter(adapter);
                            sliderView.setScrollTimeInSec(3);
                            sliderView.setAutoCycle(true);
                            sliderView.startAutoCycle();

                            // Every key here is read with getString, so a dashpopdata missing
                            // title, desc, dpop_img, status or ispage throws and shows no popup.
                            JSONObject jsonObject2 = data.getJSONObject("dashpopdata");
                            dpoptitle = jsonObject2.getString("title");
                            dpopdesc = jsonObject2.getString("desc");
                            dpopimg = jsonObject2.getString("dpop_img");
                            dpopsts = jsonObject2.getString("status");
                            String ispage = jsonObject2.getString("ispage");

                            // Two switches decide the popup: a dashpopdata status of "1" builds
                            // it, and a popdashnoti of "true" shows it. With status "1" and
                            // popdashnoti "false" the dialog is built and dismissed without ever
                            // appearing; any other status skips it entirely.
                            if (jsonObject2.getString("status").equals("1")){
                                mynotidailog = new Dialog(ctx);
                                mynotidailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                try {
                                    // Clears the default dialog background; a NullPointerException
                                    // here is printed, and the dialog is still built.
                                    mynotidailog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                                mynotidailog.setContentView(R.layout.custom_dashboard_dailog);
                                // Cannot be cancelled, so only the close and done buttons dismiss
                                // it.
                                mynotidailog.setCancelable(false);

                                TextView title = mynotidailog.findViewById(R.id.txtnotititle);
                                TextView desc = mynotidailog.findViewById(R.id.txtnotidesc);
                                ImageView imageView = mynotidailog.findViewById(R.id.imageView1);
                                title.setText(jsonObject2.getString("title"));
                                desc.setText(dpopdesc);
                                // Loads the image from the dpop_img URL, showing default_error
                                // while it loads.
                                Glide.with(ctx).load(dpopimg).placeholder(R.drawable.default_error).into(imageView);
                                Button btndone = mynotidailog.findViewById(R.id.btnDone);
                                btndone.setText(jsonObject2.getString("btntext"));

                                Button CloseButton = mynotidailog.findViewById(R.id.button_close);
                                CloseButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mynotidailog.dismiss();
                                    }
                                });
                                // Done dismisses the dialog and then jumps to the page named by
                                // ispage; for example, ispage "2" opens the refer screen.
                                btndone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mynotidailog.dismiss();
                                        changepage(ispage);
                                    }
                                });
                                if (data.getString("popdashnoti").equals("true")) {
                                    mynotidailog.show();
                                } else {
                                    mynotidailog.dismiss();
                                }
                            }

                        }

                    } catch (JSONException e) {
                        Log.i("ws", "---->>JSONException");
                        e.printStackTrace();
                    } catch (IOException e) {
                        Log.i("ws", "---->>IOException");
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(ctx, "Some Error with the information please check again...", Toast.LENGTH_LONG).show();
                    Log.i("Error ", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            Toast.makeText(ctx,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * "1" opens earnings with its bottom icon filled, "2" opens refer in the drawer container and
     * leaves the bottom bar as it is, and "3" opens the profile with its icon filled; any other
     * value does nothing. The fragments, containers and tags match those used by the bottom-bar
     * and drawer handlers.
     */
    private void changepage(String ispage) {
        if ( ispage.equals("1")) {
            mimg_tab_home.setImageResource(R.drawable.ic_home);
            mimg_tab_earning.setImageResource(R.drawable.ic_billfill);
            mimg_tab_game.setImageResource(R.drawable.ic_game);
            mimg_tab_user.setImageResource(R.drawable.ic_user);
            EarningFragment earningFragment = new EarningFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.home_dash, earningFragment, "MY_FRAGMENT_GAME").addToBackStack(null).commit();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        }else if (ispage.equals("2")){
            ReferFragment referFragment = new ReferFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.drawer_layout, referFragment, "My_download_refer").addToBackStack(null).commit();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }else if (ispage.equals("3")){
            mimg_tab_home.setImageResource(R.drawable.ic_home);
            mimg_tab_earning.setImageResource(R.drawable.ic_bill);
            mimg_tab_game.setImageResource(R.drawable.ic_game);
            mimg_tab_user.setImageResource(R.drawable.ic_userfill);
            UserFragment userFragment = new UserFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.home_dash, userFragment, "MY_FRAGMENT_PROFILE").addToBackStack(null).commit();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Back checks the two nested wallet screens first. If the withdraw screen is visible, the
     * redeem fragment is rebuilt before the withdraw screen is popped, and the early return keeps
     * the redeem check from running on the same press. If the redeem screen is visible, the wallet
     * fragment beneath it is rebuilt the same way. Otherwise the light status bar is set again
     * before the default back handling.
     */
    @Override
    public void onBackPressed() {
        WithdrawFragment myFragment = (WithdrawFragment)getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT_WITHDRAW");
        if (myFragment != null && myFragment.isVisible()) {
            Fragment currentFrag =  getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT_REDEEM");
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // A detach followed by an attach in one transaction destroys and recreates the
            // fragment's view, so the screen underneath is rebuilt when the top one is popped.
            ft.detach(currentFrag);
            ft.attach(currentFrag);
            ft.commit();
            super.onBackPressed();
            return;
        }
        WalletmoneyFragment walletmoneyFragment = (WalletmoneyFragment)getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT_REDEEM");
        if (walletmoneyFragment != null && walletmoneyFragment.isVisible()) {
            Fragment currentFrag =  getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT_wallet");
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.detach(currentFrag);
            ft.attach(currentFrag);
            ft.commit();
            super.onBackPressed();
        } else {
            try {
                // Sets the same light status bar and white color as onCreate before popping.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onBackPressed();
        }
    }
}
