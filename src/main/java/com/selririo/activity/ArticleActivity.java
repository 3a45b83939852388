/*
 * Shows one article from the intent extras: its name, short description, image, id, points and
 * link. It also starts a 60-second countdown with 1-second steps and hands it this activity as its
 * source. The tick handler turns the remaining milliseconds into a seconds label. The finish
 * handler enables the timer view and posts a redemption request for the article id, using the
 * stored user id and token. Tapping the image or the link text opens the article link in an
 * external viewer, and the countdown is cancelled on back and on destroy.
 */
package com.selririo.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selririo.Interface.RetrofitClient;
import com.selririo.R;
import com.selririo.utility.MyArticleDownTimer;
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

public class ArticleActivity extends AppCompatActivity {

    Context ctx;

    ImageView mimgback;
    TextView mtxt_name, mtxt_desc, mtvTimer, mtxt_urllink;
    ImageView mimg_article;
    /**
     * Filled from the intent extras in onCreate; id is reused by redeem and point by the final
     * tick label.
     */
    String name, desc, id, point;
    MyArticleDownTimer myArticleDownTimer;
    MyPrefStuff myPrefStuff;
    /**
     * Whole seconds left, from integer division of the timer's milliseconds.
     */
    long leftSeconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);

        ctx = ArticleActivity.this;
        myPrefStuff = new MyPrefStuff();

        init();

        // Dark status-bar icons over a white bar; any exception here is only logged, so the screen
        // still opens.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // Lollipop
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(ContextCompat.getColor(ctx, R.color.white));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Bundle extras = getIntent().getExtras();

        // A RuntimeException from reading extras or loading the image is swallowed, leaving any
        // field not yet assigned as null.
        try {
            name = extras.getString("article_name");
            desc = extras.getString("article_short_desc");
            id = extras.getString("article_id");
            point = extras.getString("article_points");
            // Glide loads the image URL extra with corners rounded by 14 pixels and shows the
            // placeholder until the image arrives.
            Glide.with(ctx).load(extras.getString("article_img"))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(14)))
                    .placeholder(R.drawable.placeholdr)
                    .into(mimg_article);

        } catch (RuntimeException r) {

        }
        mtxt_name.setText(name.toUpperCase());
        mtxt_desc.setText(desc);

        // 60000 ms in total with a tick every 1000 ms, which gives roughly sixty ticks before the
        // finish event.
        myArticleDownTimer = new MyArticleDownTimer(60000, 1000);
        myArticleDownTimer.setSourceActivity(ArticleActivity.this);
        myArticleDownTimer.start();

        mimgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mimg_article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read from the extras at click time, not in onCreate; the link text
                // below does the same.
                Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(extras.getString("article_link")));
                startActivity(i);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        mtxt_urllink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(extras.getString("article_link")));
                startActivity(i);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });


    }

    private void init() {
        mimgback = findViewById(R.id.imgback);
        mtxt_name = findViewById(R.id.txt_name);
        mtxt_desc = findViewById(R.id.txt_desc);
        mtvTimer = findViewById(R.id.tvTimer);
        mimg_article = findViewById(R.id.img_article);
        mtxt_urllink = findViewById(R.id.txt_urllink);

    }

    /**
     * Runs when the countdown ends: it enables the timer view and asks the server to credit this
     * article's points.
     */
    public void onCountDownTimerFinishEvent() {
        mtvTimer.setEnabled(true);
        redeem();
    }

    public void onCountDownTimerTickEvent(long millisUntilFinished) {
        // Integer division: 59999 ms gives 59, and anything under 1000 ms gives 0, which swaps the
        // label for the points message.
        leftSeconds = millisUntilFinished / 1000;
        String sLeft = "Read Article Min - " + leftSeconds + " (s)";


        if (leftSeconds == 0) {
            sLeft = "Congratulations You Have Earned " + point + "points";
        }
        mtvTimer.setText(sLeft);

    }

    private void redeem() {
        // The token and user id travel as headers, and the user id goes again, with the article
        // id, as call arguments.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("auth-token", myPrefStuff.gettokan(ctx));
        headerMap.put("userid", myPrefStuff.getUserId(ctx)
        );

        Call<ResponseBody> call = RetrofitClient
                .getInstance()
                .getApi()
                .redeem_articlepoints(myPrefStuff.getUserId(ctx), id, headerMap);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only an HTTP 200 body is parsed; any other code shows a generic try-later
                // message.
                if (response.code() == 200) {
                    try {

                        JSONObject jsonObject = new JSONObject(response.body().string());

                        // Both branches show the server's msg text; the two flags only choose
                        // which branch runs.
                        if (jsonObject.getString("status").equals("true") && jsonObject.getString("redeem_article").equals("true")) {

                            Toast.makeText(ArticleActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();

                        } else {
                            Toast.makeText(ArticleActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(ArticleActivity.this, "Plz After Some Time..!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(ArticleActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Stops the countdown before leaving so it does not keep running after the screen closes.
        myArticleDownTimer.cancel();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled here as well, which covers exits other than back, such as the system
        // destroying the activity.
        myArticleDownTimer.cancel();
        super.onDestroy();
    }

}
