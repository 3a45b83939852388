/*
 * Shows daily login reward tiles with a day label and points; each tile's lock icon is hidden once
 * that day is done. Tapping any tile sends the same daily login check request for the signed-in
 * user. On a successful reply the code parses the JSON, asks the owning EarningFragment to reload
 * its daily data, and shows the server's msg text in a modal dialog. The fragment must be an
 * EarningFragment, and a row must have been bound before a tap, because the request reads the
 * preferences helper created during binding.
 */
package com.selririo.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selririo.Interface.RetrofitClient;
import com.selririo.Modal.Dailylgmodel;
import com.selririo.R;
import com.selririo.fragment.EarningFragment;
import com.selririo.utility.MyPrefStuff;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailylgAdapter extends RecyclerView.Adapter<DailylgAdapter.MyViewHolder> {

    Activity mContext;
    MyPrefStuff objMyPreff;
    /**
     * Used only through a cast to EarningFragment in the response handler; any other Fragment type
     * throws ClassCastException on the first successful reply.
     */
    private Fragment fragment;
    private List<Dailylgmodel.dailylgdata> dailylgModals;

    public DailylgAdapter(List<Dailylgmodel.dailylgdata> modelList, Activity mCtx, Fragment fragment) {
        this.dailylgModals = modelList;
        this.mContext = mCtx;
        this.fragment = fragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dailylogin_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Dailylgmodel.dailylgdata dailylgModal = dailylgModals.get(position);
        // Also creates the helper that dailylogin_check reads; taps can only come from bound rows,
        // so the field is set before a request runs.
        objMyPreff = new MyPrefStuff();
        holder.txtpoint.setText(dailylgModal.dailylo_point);
        // For example, a dailylo_day of "3" shows as "Day-3".
        holder.txtday.setText("Day-" + dailylgModal.dailylo_day);

        // Both branches are needed because a recycled row keeps the lock visibility from its
        // previous entry.
        if (dailylgModal.isdone) {
            holder.img_lock.setVisibility(View.GONE);

        } else {
            holder.img_lock.setVisibility(View.VISIBLE);
        }

        // The listener ignores which tile was tapped, so every tile triggers the same check.
        holder.rl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailylogin_check();
            }
        });


    }

    @Override
    public int getItemCount() {
        return dailylgModals.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtday, txtpoint;
        ImageView img_lock;
        RelativeLayout rl_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtday = itemView.findViewById(R.id.txtday);
            txtpoint = itemView.findViewById(R.id.txtpoint);
            img_lock = itemView.findViewById(R.id.img_lock);
            rl_layout = itemView.findViewById(R.id.rl_layout);


        }
    }

    /**
     * Puts the auth token and user id in a map and passes it, with the user id, to the
     * dailylogin_check API call. enqueue runs the call asynchronously, and Retrofit on Android
     * delivers the callbacks on the main thread, which the toasts and dialog here depend on.
     */
    private void dailylogin_check() {

        Map<String, String> param = new HashMap<String, String>();
        param.put("auth-token", objMyPreff.gettokan(mContext));
        param.put("userid", objMyPreff.getUserId(mContext));

        Call<ResponseBody> login = RetrofitClient.getInstance().getApi().dailylogin_check(objMyPreff.getUserId(mContext), param);
        login.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // A body without status, daylogin or msg throws JSONException, which is
                        // logged, and nothing is shown to the user. A failed read of the body
                        // throws IOException, which is handled the same way.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        String sts = jsonObject.getString("status");
                        String is_login = jsonObject.getString("daylogin");
                        // In both branches the fragment reloads and msg is shown, so the user
                        // learns the outcome only from the server's message text.
                        if (sts.equals("true") && is_login.equals("true")) {
                            ((EarningFragment) fragment).getdailydata();
                            dailylg_dailog(jsonObject.getString("msg"));

                        } else {
                            ((EarningFragment) fragment).getdailydata();
                            dailylg_dailog(jsonObject.getString("msg"));
                        }


                    } catch (JSONException ex) {
                        Log.i("ws", "---->>JSONException");
                        ex.printStackTrace();
                    } catch (IOException e) {
                        Log.i("ws", "---->>IOException");
                        e.printStackTrace();
                    }
                } else {

                    // Non-2xx replies land here: the user sees a generic toast and the error body
                    // object is logged.
                    Toast.makeText(mContext, "Some Error with the information please check again...", Toast.LENGTH_LONG).show();
                    Log.i("Error ", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures and response conversion errors reach onFailure, and the
                // throwable's message is toasted.
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Builds a modal dialog with the app logo, the fixed heading "Daily Login", the given message
     * and an Ok button. Because setCancelable(false) blocks the back button, the button is the way
     * to close it.
     */
    private void dailylg_dailog(String msg) {

        final Dialog myDialog = new Dialog(mContext);

        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            // A transparent window background lets the layout's own shape show; if the window is
            // null, the exception is caught and the dialog still opens with its default
            // background.
            myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Must come before the findViewById calls below, which search the dialog's content view.
        myDialog.setContentView(R.layout.custome_dialog_alert_only);
        // FEATURE_NO_TITLE was requested, so the visible heading comes from tvTitle rather than
        // from this window title.
        myDialog.setTitle("Daily Login");
        myDialog.setCancelable(false); // if press back button.
        TextView tvTitle = myDialog.findViewById(R.id.tvAlertTitle);
        TextView tvMessage = myDialog.findViewById(R.id.tvAlertMessage);
        ImageView iconimg = myDialog.findViewById(R.id.imageView1);
        Button btnDone = myDialog.findViewById(R.id.btnDone);
        tvTitle.setText("Daily Login");
        tvMessage.setText(msg);
        btnDone.setText("Ok");

        Glide.with(mContext)
                .load(R.drawable.logo)
                .placeholder(R.drawable.default_error)
                .into(iconimg);


        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });

        myDialog.show();
    }
}
