/*
 * Runs a prize wheel screen. On open it fetches the user's remaining spins and point balance. A
 * tap on either spin button asks the server which value was won before any animation plays. spin
 * turns that value into a target angle and rotates the wheel image there, and when the animation
 * ends a dialog shows a message chosen from the is_try_again and is_one_more flags, using
 * getSector to read the label back from the final angle. When the server refuses a spin,
 * spi_dailog offers getnewspin to request more spins, and the shared degree field carries the
 * wheel's resting angle from one spin to the next.
 */
package com.selririo.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.selririo.Interface.RetrofitClient;
import com.selririo.R;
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

public class NormalspinnerActivity extends AppCompatActivity {
    /**
     * Half of a 45-degree sector, 22.5 degrees. With eight labels, sector i spans from (2i+1) to
     * (2i+3) half-sectors, so each band is offset by half its width.
     */
    private static final float HALF_SECTOR = 360f / 16f;

    /**
     * Labels indexed by getSector. Index 0 covers the 22.5 to 67.5 band of the measured angle and
     * each next index covers the following 45 degrees, so this order must agree with the angles
     * chosen in spin.
     */
    private static final String[] sectors = new String[]{"better luck next time", "10", "50", "100", "150", "250", "500", "retry"};

    Button mspinBtn, mbtnspinnow, mbtnreedem;
    ImageView wheel, mimgback, lucky_aerrow, imgspin_backsidee, spi_outer;

    MyPrefStuff myPrefStuff;

    /**
     * degree is the absolute end angle of the last spin, including its extra full turns. degreeOld
     * is that angle reduced to 0..359 and is used as the next animation's start, so the wheel does
     * not jump back before spinning.
     */
    private int degree = 0, degreeOld = 0;

    String spin_amount;
    TextView mtxtspinvalue, mtxtbls;
    Context ctx;
    /**
     * Target resting angle chosen in spin from the server's value. It stays null until the first
     * spin sets it.
     */
    Integer fainalamt_spin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normalspinner);
        ctx = this;

        // The light status bar styling sits behind a version check, and any exception is only
        // logged, so the screen still opens if the window calls fail.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View decor = getWindow().getDecorView();
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(ContextCompat.getColor(ctx, R.color.spi_bgg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        myPrefStuff = new MyPrefStuff();
        // init must run before the Glide loads and listeners below, because they use the views it
        // looks up.
        init();

        Glide.with(ctx)
                .load(R.drawable.spi_outer)
                .into(spi_outer);
        spi_outer.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(ctx)
                .load(R.drawable.spi_inner_new)
                .into(wheel);
        wheel.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(ctx)
                .load(R.drawable.lucky_aerrow)
                .into(lucky_aerrow);
        lucky_aerrow.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(ctx)
                .load(R.drawable.spin_backsidee)
                .into(imgspin_backsidee);
        imgspin_backsidee.setScaleType(ImageView.ScaleType.FIT_XY);
        // Fetches the starting spin count and balance asynchronously. The two labels keep their
        // layout text until the reply arrives.
        getspin();
        // Both spin buttons share one handler, so either one starts the same request and disables
        // both.
        mspinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getspinvalue();
            }
        });

        mbtnspinnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getspinvalue();
            }
        });

        mimgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void getspin() {
        Map<String, String> params1 = new HashMap<>();
        // The token and user id go in the params map, and the user id is also passed as its own
        // argument to spin_balance.
        params1.put("auth-token", myPrefStuff.gettokan(ctx));
        params1.put("userid", myPrefStuff.getUserId(ctx));
        Call<ResponseBody> call = RetrofitClient.getInstance().getApi().spin_balance(myPrefStuff.getUserId(ctx), params1);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only HTTP 200 is parsed. Any other code shows a generic toast and leaves the
                // labels unchanged.
                if (response.code() == 200) {
                    JSONObject j1 = null;
                    try {
                        j1 = new JSONObject(response.body().string());
                        // Both branches fill the labels from data, and the ineligible branch also
                        // shows the server's msg. A missing key throws JSONException, which is
                        // only logged, so any label not yet set keeps its old text.
                        if (j1.getString("status").equals("true") && j1.getString("eligible_for_spin").equals("true")) {
                            JSONObject data = j1.getJSONObject("data");
                            String spin_remaining = data.getString("spin_remaining");
                            mtxtspinvalue.setText("Spin : " + spin_remaining);
                            String balance = data.getString("balance");
                            mtxtbls.setText("You have Earned " + balance + " Points Total.");
                        } else {
                            JSONObject data = j1.getJSONObject("data");
                            String spin_remaining = data.getString("spin_remaining");
                            mtxtspinvalue.setText("Spin : " + spin_remaining);
                            String balance = data.getString("balance");
                            mtxtbls.setText("You have Earned " + balance + " Points Total.");
                            Toast.makeText(getApplication(), j1.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(NormalspinnerActivity.this, "Plz After Some Time..!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(NormalspinnerActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server for the result first, then animates the wheel to the matching sector. Both
     * spin buttons are off from the tap until the answer, so a second tap sends no second request.
     */
    private void getspinvalue() {
        mspinBtn.setEnabled(false);
        mbtnspinnow.setEnabled(false);
        Map<String, String> params1 = new HashMap<>();
        params1.put("auth-token", myPrefStuff.gettokan(ctx));
        params1.put("userid", myPrefStuff.getUserId(ctx));
        Call<ResponseBody> call = RetrofitClient.getInstance().getApi().get_slide_no(myPrefStuff.getUserId(ctx), params1);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The buttons come back on for every reply, including non-200 codes and parse
                // errors, so the user can try again. They are turned off again below only when an
                // animation actually starts.
                mspinBtn.setEnabled(true);
                mbtnspinnow.setEnabled(true);
                if (response.code() == 200) {
                    JSONObject j1 = null;
                    try {
                        j1 = new JSONObject(response.body().string());
                        // If either flag is not "true", spi_dailog opens instead of a spin.
                        if (j1.getString("status").equals("true") && j1.getString("get_spin_value").equals("true")) {
                            JSONObject data = j1.getJSONObject("data");
                            spin_amount = data.getString("select_value");
                            String spin_remaining = data.getString("spin_remaining");
                            mtxtspinvalue.setText("Spin : " + spin_remaining);
                            String balance = data.getString("balance");
                            String txtbls = "You have Earned " + balance + " Points Total.";
                            // getBoolean throws JSONException if a flag is absent. In that case
                            // nothing spins and the buttons stay enabled from above.
                            Boolean is_try_again = j1.getBoolean("is_try_again");
                            Boolean is_one_more = j1.getBoolean("is_one_more");

                            if (spin_amount != null) {
                                spin(spin_amount, is_try_again, is_one_more, txtbls);
                                // The buttons are disabled again for the six-second animation and
                                // the result dialog. The Ok button in that dialog is what
                                // re-enables them.
                                mspinBtn.setEnabled(false);
                                mbtnspinnow.setEnabled(false);
                            }
                        } else {
                            spi_dailog();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(NormalspinnerActivity.this, "Plz After Some Time..!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mspinBtn.setEnabled(true);
                mbtnspinnow.setEnabled(true);
                t.printStackTrace();
                Toast.makeText(NormalspinnerActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows a non-cancelable prompt when the server refuses a spin. GET SPIN calls getnewspin and
     * Cancel only closes the dialog; neither button starts a spin.
     */
    private void spi_dailog() {
        final Dialog myDialog = new Dialog(ctx);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            // getWindow can return null, hence the caught exception. The transparent background
            // lets the custom layout's own shape show around its content.
            myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        myDialog.setContentView(R.layout.custome_dialog_alert_only);
        myDialog.setTitle("Get Spin");
        myDialog.setCancelable(false);
        TextView tvAlertTitle = myDialog.findViewById(R.id.tvAlertTitle);
        TextView tvAlertMessage = myDialog.findViewById(R.id.tvAlertMessage);
        Button btnDone = myDialog.findViewById(R.id.btnDone);
        Button btncancel = myDialog.findViewById(R.id.btncancel);
        // The result dialog in spin uses the same layout but never touches btncancel, so only this
        // prompt shows a cancel button.
        btncancel.setVisibility(View.VISIBLE);
        tvAlertTitle.setText("Sorry !! Today's Free Spin Limit is Over, Try Again Tomorrow. If You Want more spins, Click on Get spin button, 1 Spin= 10 points.");
        tvAlertMessage.setText("");
        btnDone.setText("GET SPIN");
        btncancel.setText("Cancel");
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getnewspin is asynchronous. The dialog closes at once, and the labels update
                // later when the reply arrives.
                getnewspin();
                myDialog.dismiss();
            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    /**
     * Requests extra spins from the server. On success only the spin count and balance labels
     * change, and the user must tap a spin button again to play.
     */
    private void getnewspin() {
        Map<String, String> params1 = new HashMap<>();
        params1.put("auth-token", myPrefStuff.gettokan(ctx));
        params1.put("userid", myPrefStuff.getUserId(ctx));
        Call<ResponseBody> call = RetrofitClient.getInstance().getApi().get_the_spinner(myPrefStuff.getUserId(ctx), params1);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    JSONObject j1 = null;
                    try {
                        j1 = new JSONObject(response.body().string());
                        // On refusal only the server's msg is shown, and both labels keep their
                        // current values.
                        if (j1.getString("status").equals("true") && j1.getString("eligible_for_spin").equals("true")) {
                            JSONObject data = j1.getJSONObject("data");
                            String spin_remaining = data.getString("spin_remaining");
                            mtxtspinvalue.setText("Spin : " + spin_remaining);
                            String balance = data.getString("balance");
                            String sls_bal ="You have Earned " + balance + " Points Total.";
                            mtxtbls.setText(sls_bal);
                        } else {
                            Toast.makeText(getApplication(), j1.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(NormalspinnerActivity.this, "Plz After Some Time..!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(NormalspinnerActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Maps the server's value to the wheel's resting angle, then animates there from the current
     * angle. Example: s = "10" gives 290, so degree becomes 290 + 2880 = 3170, and the wheel turns
     * from the last resting angle to 3170 over six seconds. A value outside the eight listed keeps
     * the previous fainalamt_spin.
     */
    private void spin(String s, Boolean is_try_again, Boolean is_one_more, String txtbls) {
        // Each angle is chosen so that 360 minus it lands in the matching getSector band. For
        // example, 0 gives 330, then 30, then "better luck next time"; 500 gives 65, then 295,
        // then "500"; 1 gives 20, then 340, then "retry".
        if (Integer.parseInt(s) == 0) {
            fainalamt_spin = 330;
        } else if (Integer.parseInt(s) == 10) {
            fainalamt_spin = 290;
        } else if (Integer.parseInt(s) == 50) {
            fainalamt_spin = 240;
        } else if (Integer.parseInt(s) == 100) {
            fainalamt_spin = 200;
        }
        else if (Integer.parseInt(s) == 150) {
            fainalamt_spin = 150;
        }  else if (Integer.parseInt(s) == 250) {
            fainalamt_spin = 95;
        }
        else if (Integer.parseInt(s) == 500) {
            fainalamt_spin = 65;
        }
        else if (Integer.parseInt(s) == 1) {
            fainalamt_spin = 20;
        }
        // degree always ends as target plus 2880, so this leaves just the previous target, e.g.
        // 290 after a win of 10.
        degreeOld = degree % 360;
        // eight full turns, then stop at the target angle
        degree = fainalamt_spin + 360 * 8;
        // Pivots at half the view's own width and height, so the wheel image turns about its
        // centre instead of its corner.
        RotateAnimation rotateAnimation = new RotateAnimation(degreeOld, degree,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(6000);
        // keep the final rotation after the animation ends
        rotateAnimation.setFillAfter(true);
        // Set the animation's interpolator
        rotateAnimation.setInterpolator(new DecelerateInterpolator());
        // Set the animation listener
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                final Dialog myDialog = new Dialog(ctx);
                myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                try {
                    myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                myDialog.setContentView(R.layout.custome_dialog_alert_only);
                myDialog.setCancelable(false);

                TextView tvAlertTitle = myDialog.findViewById(R.id.tvAlertTitle);
                TextView tvAlertMessage = myDialog.findViewById(R.id.tvAlertMessage);
                Button btnDone = myDialog.findViewById(R.id.btnDone);
                // The three flag checks are separate ifs. With both flags true, none of them
                // matches and the dialog keeps the layout's default text.
                if (is_try_again.equals(false) && is_one_more.equals(false)) {
                    // degree % 360 equals fainalamt_spin, and subtracting it from 360 measures the
                    // rotation the other way round to find the label under the pointer. Example:
                    // 150 gives 210, which falls in band 4 (202.5 to 247.5), so the result is
                    // "150".
                    String sector = getSector(360 - (degree % 360));
                    tvAlertTitle.setText("Congratulation");
                    tvAlertMessage.setText("You won " + sector + " Points.");
                    btnDone.setText("Ok");
                }

                    if (is_try_again.equals(false) && is_one_more.equals(true)) {
                        tvAlertTitle.setText("Yeah! ");
                        tvAlertMessage.setText("You Won Another Spin..");
                        btnDone.setText("Ok");
                    }
                if (is_try_again.equals(true) && is_one_more.equals(false)) {
                    tvAlertTitle.setText("Sorry !!");
                    tvAlertMessage.setText("Better Luck Next Time !...");
                    btnDone.setText("Ok");
                }
                btnDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The balance text from the spin reply is applied only here, so the total
                        // changes after the wheel stops and the user confirms.
                        mtxtbls.setText(txtbls);
                        // After a spin, this is the only place the spin buttons are turned back
                        // on. It is reached only through this non-cancelable dialog.
                        mspinBtn.setEnabled(true);
                        mbtnspinnow.setEnabled(true);
                        myDialog.dismiss();
                    }
                });
                myDialog.show();
            }
        });
        // Only the wheel image rotates; the outer ring, arrow and backdrop images stay still.
        wheel.startAnimation(rotateAnimation);
    }

    /**
     * Binds every view field from the layout. All later code assumes these lookups have run and
     * found their views.
     */
    private void init() {
        mbtnspinnow = findViewById(R.id.btnspinnow);
        mspinBtn = findViewById(R.id.spinBtn);
        mbtnreedem = findViewById(R.id.btnreedem);
        wheel = findViewById(R.id.wheel);
        mimgback = findViewById(R.id.imgback);
        lucky_aerrow = findViewById(R.id.lucky_aerrow);
        imgspin_backsidee = findViewById(R.id.imgspin_backsidee);
        mtxtspinvalue = findViewById(R.id.txtspinvalue);
        spi_outer = findViewById(R.id.spi_outer);
        mtxtbls = findViewById(R.id.txtbls);
    }

    /**
     * Walks the eight 45-degree bands, starting at 22.5, until one contains degrees, and returns
     * that band's label. Angles below 22.5, or 382.5 and above, match no band and return null.
     * Example: 70 fails band 0 (22.5 to 67.5) and matches band 1 (67.5 to 112.5), so it returns
     * "10".
     */
    private String getSector(int degrees) {
        int i = 0;
        String text = null;

        do {
            if (degrees >= ((i * 2) + 1) * HALF_SECTOR
                    && degrees < ((i * 2) + 3) * HALF_SECTOR) {
                text = sectors[i];
            }
            i++;
        } while (text == null && i < sectors.length);

        return text;
    }
}
