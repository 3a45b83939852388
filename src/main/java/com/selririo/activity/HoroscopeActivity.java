/*
 * Loads one reading for the sign in "name" and fills the page with it. onCreate reads the extras,
 * hides the layout of the other kind of reading, picks the matching call and enqueues it. The
 * callback parses the raw JSON body by hand and writes into the views that init looked up. is_type
 * decides both which call is made and how the body is read, so the two checks on "2" must stay in
 * step.
 */
package com.selririo.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selririo.Interface.Api_horoscope;
import com.selririo.Interface.ServiceGenerator;
import com.selririo.R;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the daily ("is_type" other than "2") or monthly ("2") reading of the sign in the "name"
 * extra, from the astrology API.
 */
public class HoroscopeActivity extends AppCompatActivity {
    Context ctx;
    ImageView mimgback;
    TextView mtxt_headerhoro, mtxt_plife, mtxt_profession, mtxt_health, mtxt_emotion, mtxt_travel, mtxt_luck, mtxt_prediction;
    LinearLayout mdailyhoro, mmonthlyhoro;
    /**
     * A missing "is_type" extra is null and takes the daily branch, because both checks call
     * equals on the constant "2" and not on the field.
     */
    String name, is_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horoscope);
        ctx = this;
        // init must run before the back button and the two layouts are touched below, since it
        // fills every view field.
        init();
        name = getIntent().getStringExtra("name");
        is_type = getIntent().getStringExtra("is_type");
        mimgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Api_horoscope api = ServiceGenerator.createService(Api_horoscope.class, "ASTRO_USER_ID_PLACEHOLDER", "ASTRO_API_KEY_PLACEHOLDER");
        Call<ResponseBody> call;
        // Only one of the two layouts stays visible; the other is set GONE before the request is
        // sent, so it never flashes on screen.
        if ("2".equals(is_type)) {
            mdailyhoro.setVisibility(View.GONE);
            call = api.get_monthhoro("5.5", name);
        } else {
            mmonthlyhoro.setVisibility(View.GONE);
            call = api.get_dailyhoro("5.5", name);
        }
        // enqueue sends the request in the background and calls back later, so the views are
        // filled after onCreate has returned.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is read as a string once; an error while reading it lands in
                        // the IOException branch.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if ("2".equals(is_type)) {
                            mtxt_headerhoro.setText(jsonObject.getString("sun_sign") + " " + jsonObject.getString("prediction_month"));
                            JSONArray prediction = jsonObject.getJSONArray("monthly_prediction");
                            StringBuilder text = new StringBuilder();
                            // Each monthly paragraph is followed by a blank line and trim drops
                            // the last one, so entries a, b and c give "a\n\nb\n\nc".
                            for (int i = 0; i < prediction.length(); i++) {
                                text.append(prediction.getString(i)).append("\n\n");
                            }
                            mtxt_prediction.setText(text.toString().trim());
                        } else {
                            mtxt_headerhoro.setText(jsonObject.getString("sun_sign") + " " + jsonObject.getString("prediction_date"));
                            // The six keys are read in order, and a missing key throws
                            // JSONException: fields set before it keep their new text, and those
                            // after it keep their layout text.
                            JSONObject prediction = jsonObject.getJSONObject("prediction");
                            mtxt_plife.setText(prediction.getString("personal_life"));
                            mtxt_profession.setText(prediction.getString("profession"));
                            mtxt_health.setText(prediction.getString("health"));
                            mtxt_emotion.setText(prediction.getString("emotions"));
                            mtxt_travel.setText(prediction.getString("travel"));
                            mtxt_luck.setText(prediction.getString("luck"));
                        }
                    } catch (JSONException e) {
                        Log.i("ws", "---->>JSONException");
                        e.printStackTrace();
                    } catch (IOException e) {
                        Log.i("ws", "---->>IOException");
                        e.printStackTrace();
                    }
                } else {
                    // A non-2xx status shows a generic toast, and the views keep their layout
                    // text.
                    Toast.makeText(ctx, "Some Error with the information please check again...", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Covers transport errors such as no connection; the throwable's own message is
                // what the user sees.
                Toast.makeText(ctx, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void init() {
        mimgback = findViewById(R.id.imgback);
        mtxt_headerhoro = findViewById(R.id.txt_headerhoro);
        mdailyhoro = findViewById(R.id.dailyhoro);
        mmonthlyhoro = findViewById(R.id.monthlyhoro);
        mtxt_plife = findViewById(R.id.txt_plife);
        mtxt_profession = findViewById(R.id.txt_profession);
        mtxt_health = findViewById(R.id.txt_health);
        mtxt_emotion = findViewById(R.id.txt_emotion);
        mtxt_travel = findViewById(R.id.txt_travel);
        mtxt_luck = findViewById(R.id.txt_luck);
        mtxt_prediction = findViewById(R.id.txt_prediction);
    }
}
