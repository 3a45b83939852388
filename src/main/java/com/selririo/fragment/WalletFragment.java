/*
 * Shows the user's wallet totals and links to related screens. onCreateView wires three buttons,
 * each of which adds a new fragment over the dashboard container and pushes it on the back stack.
 * It also sets the withdraw button's visibility from a saved flag and then calls dashboard.
 * dashboard fetches totals for the saved user id and, when the reply's status is "true", writes
 * five values from its data object into the text views. The failure paths leave those views
 * unchanged.
 */
package com.selririo.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.selririo.Interface.RetrofitClient;
import com.selririo.R;
import com.selririo.utility.MyPrefStuff;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletFragment extends Fragment {
    Button mbtnrecords,mbtnreport;
    Button mbtnwithdraw;
    ImageView wallet,mimgback;MyPrefStuff objMyPreff;
    TextView mtxttotalearn,mtxttodayearn,mtxttotalbls,mtxttodaywithdraw,mtxtptors;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       View v= inflater.inflate(R.layout.fragment_wallet, container, false);
       objMyPreff=new MyPrefStuff();
        mbtnrecords=v.findViewById(R.id.btnrecords);
        mbtnreport=v.findViewById(R.id.btnreport);
        mbtnwithdraw=v.findViewById(R.id.btnwithdraw);
        mimgback=v.findViewById(R.id.imgback);
        mtxttotalearn=v.findViewById(R.id.txttotalearn);
        mtxttodayearn=v.findViewById(R.id.txttodayearn);
        mtxttotalbls=v.findViewById(R.id.txttotalbls);
        mtxttodaywithdraw=v.findViewById(R.id.txttodaywithdraw);
        mtxtptors=v.findViewById(R.id.txtptors);
        mbtnrecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecordFragment recordfrag = new RecordFragment();
                // add, rather than replace, keeps this fragment beneath the new one, and the back
                // stack entry lets the back key remove the new screen again.
                getFragmentManager().beginTransaction().add(R.id.dashboard,recordfrag,"MY_FRAGMENT_RECORD").addToBackStack(null).commit();
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        wallet = v.findViewById(R.id.wallet);
        Glide.with(getActivity()).load(R.drawable.wallet).into(wallet);
        // FIT_XY stretches the wallet picture to the view's bounds, ignoring its aspect ratio.
        wallet.setScaleType(ImageView.ScaleType.FIT_XY);

        mbtnwithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WalletmoneyFragment walletmoneyfrag = new WalletmoneyFragment();
                getFragmentManager().beginTransaction().add(R.id.dashboard,walletmoneyfrag,"MY_FRAGMENT_REDEEM").addToBackStack(null).commit();
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        mbtnreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportFragment reportfrag = new ReportFragment();
                getFragmentManager().beginTransaction().add(R.id.dashboard,reportfrag,"MY_FRAGMENT_REPORT").addToBackStack(null).commit();
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        mimgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back image behaves like the system back key on the hosting activity.
                getActivity().onBackPressed();
            }
        });

        // A flag of "1" shows the withdraw button and "2" hides it; any other value keeps the
        // visibility set by the layout.
        if(objMyPreff.getiswlpayment(getActivity()).equals("1")){
            mbtnwithdraw.setVisibility(View.VISIBLE);
        }
        if(objMyPreff.getiswlpayment(getActivity()).equals("2")){
            mbtnwithdraw.setVisibility(View.GONE);
        }

        // Runs each time the view is created, so a rebuilt view fetches fresh totals.
        dashboard();
        return v;
    }



    private void dashboard(){

        RetrofitClient.getInstance().getApi().app_dashboard(objMyPreff.getUserId(getActivity())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Nothing is shown once the user has left this page.
                if (!isAdded()) {
                    return;
                }
                // A reply outside the 2xx range shows a toast and logs the error body object; the
                // totals keep their layout text.
                if (!response.isSuccessful()) {

                    Toast.makeText(getActivity(), "Some Error with the information please check again...", Toast.LENGTH_LONG).show();
                    Log.i("Error ", response.errorBody().toString());
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // Values are shown exactly as the server sends them, with no formatting. A
                        // status other than "true" changes nothing on screen.
                        if(jsonObject.getString("status").equals("true")){
                            JSONObject jsnobj=jsonObject.getJSONObject("data");
                            mtxttotalearn.setText(jsnobj.getString("total_earn"));
                            mtxttodayearn.setText(jsnobj.getString("today_earning"));
                            mtxttotalbls.setText(jsnobj.getString("balance"));
                            mtxttodaywithdraw.setText(jsnobj.getString("total_withdraw"));
                            mtxtptors.setText(jsnobj.getString("ptors"));

                        }
                    } catch (JSONException e) {
                        // A malformed body or a read error is only logged; the user sees no
                        // message.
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
                if (!isAdded()) {
                    return;
                }
                // The failure's own message is shown to the user.
                Toast.makeText(getActivity(),t.getMessage(),Toast.LENGTH_SHORT).show();



            }

        });

    }
}
