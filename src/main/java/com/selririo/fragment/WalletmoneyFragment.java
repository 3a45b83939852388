/*
 * Shows the user's wallet summary. It inflates the layout, loads the wallet image with Glide and
 * sets the Records and Withdraw buttons to add their pages on top of the dashboard container. It
 * then asks the server for the stored user's dashboard figures and fills five text views once the
 * reply arrives. Both callbacks check isAdded before touching any view.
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

public class WalletmoneyFragment extends Fragment {
    Button mbtnrecords,mbtnwithdraw;
    ImageView mimgback,wallet;
    MyPrefStuff objMyPreff;
    /**
     * These views show the layout's own text until the dashboard reply fills them, and they keep
     * it if the reply is never usable.
     */
    TextView mtxttotalearn,mtxttodayearn,mtxttotalbls,mtxttodaywithdraw,mtxtptors;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_walletmoney, container, false);
        objMyPreff = new MyPrefStuff();
        mbtnrecords = view.findViewById(R.id.btnrecords);
        mbtnwithdraw = view.findViewById(R.id.btnwithdraw);
        mimgback=view.findViewById(R.id.imgback);
        mtxttotalearn=view.findViewById(R.id.txttotalearn);
        mtxttodayearn=view.findViewById(R.id.txttodayearn);
        mtxttotalbls=view.findViewById(R.id.txttotalbls);
        mtxttodaywithdraw=view.findViewById(R.id.txttodaywithdraw);
        mtxtptors=view.findViewById(R.id.txtptors);
        wallet=view.findViewById(R.id.wallet);
        Glide.with(getActivity()).load(R.drawable.wallet).into(wallet);
        // The scale type is set on the view itself, so the loaded drawable is stretched to fill
        // the view's bounds.
        wallet.setScaleType(ImageView.ScaleType.FIT_XY);
        mbtnrecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordFragment recordFragment = new RecordFragment();
                // add keeps this fragment in the dashboard container beneath the new page, and
                // addToBackStack(null) lets Back pop the records page and return here.
                getFragmentManager().beginTransaction().add(R.id.dashboard, recordFragment, "MY_FRAGMENT_RECORD").addToBackStack(null).commit();
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        mbtnwithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawFragment withdrawFragment = new WithdrawFragment();
                getFragmentManager().beginTransaction().add(R.id.dashboard, withdrawFragment, "MY_FRAGMENT_WITHDRAW").addToBackStack(null).commit();
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        mimgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through the activity, which pops the back stack when this page was
                // added with one.
                getActivity().onBackPressed();
            }
        });
        // Called last so every text view is already bound when the asynchronous reply arrives,
        // which may be after the view has been returned.
        dashboard();
        return view;
    }
    private void dashboard() {
        // The user id is read through the hosting activity, so this must run while the fragment is
        // attached.
        Call<ResponseBody> call= RetrofitClient.getInstance().getApi().app_dashboard(objMyPreff.getUserId(getActivity()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Nothing is shown once the user has left this page.
                if (!isAdded()) {
                    return;
                }

                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // Only a status of exactly "true" fills the fields. Any other value leaves
                        // the old text and shows no message. A missing key throws JSONException,
                        // which is caught below.
                        if(jsonObject.getString("status").equals("true")){
                            JSONObject userdata=jsonObject.getJSONObject("data");
                            // The values are shown as the server sends them, with no formatting.
                            // If a key is missing, parsing stops there, so the fields already
                            // filled keep their new text and the rest keep the old.
                            mtxttotalearn.setText(userdata.getString("total_earn"));
                            mtxttodayearn.setText(userdata.getString("today_earning"));
                            mtxttotalbls.setText(userdata.getString("balance"));
                            mtxttodaywithdraw.setText(userdata.getString("total_withdraw"));
                            mtxtptors.setText(userdata.getString("ptors"));
                        }
                    } catch (JSONException e) {
                        // Bad JSON or an unreadable body is only logged, and the user sees
                        // nothing.
                        Log.i("ws","---->>JSONException");
                        e.printStackTrace();
                    } catch (IOException e) {
                        Log.i("ws","---->>IOException");
                        e.printStackTrace();
                    }
                } else {
                    // Runs for a non-2xx HTTP reply.
                    Toast.makeText(getActivity(),"Some Error with the information please check again...",Toast.LENGTH_LONG).show();
                    Log.i("Error ",response.errorBody().toString());
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                // A network or conversion failure shows the throwable's message briefly.
                Toast.makeText(getActivity(),t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }
}
