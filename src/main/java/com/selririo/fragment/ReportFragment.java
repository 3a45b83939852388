/*
 * Shows the user's transaction report. onCreateView wires the back button and calls transreport.
 * That method asks transreport_list for the user id, parses the raw JSON by hand into
 * TransreportModal rows held in tlist, and then hands tlist to TransreportAdapter. Both callbacks
 * return early when the fragment is no longer attached, because they use getActivity and the
 * fragment's views.
 */
package com.selririo.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selririo.Interface.RetrofitClient;
import com.selririo.Modal.TransreportModal;
import com.selririo.R;
import com.selririo.adapter.TransreportAdapter;
import com.selririo.utility.MyPrefStuff;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Transaction report: one row per entry of the user's points ledger.
 */
public class ReportFragment extends Fragment {
    RecyclerView recyclerView;
    ImageView mimgback;
    MyPrefStuff objMyPreff;
    /**
     * Created with the fragment and only ever appended to; transreport does not clear it, so every
     * row parsed stays here for the fragment's life.
     */
    List<TransreportModal> tlist = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        objMyPreff = new MyPrefStuff();
        recyclerView = view.findViewById(R.id.recyclerview1);
        mimgback = view.findViewById(R.id.imgback);
        mimgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is handed to the activity rather than handled by the fragment itself.
                getActivity().onBackPressed();
            }
        });
        transreport();
        return view;
    }

    private void transreport() {
        RetrofitClient.getInstance().getApi().transreport_list(objMyPreff.getUserId(getActivity())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Nothing is shown once the user has left this page.
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // Only a status of "true" fills the list; any other value leaves the page
                        // empty and shows no message.
                        if (jsonObject.getString("status").equals("true")) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                // Every key is read with getString, so one record missing a key
                                // throws JSONException. The loop then stops, rows added before it
                                // stay in tlist, and the adapter is never set, so nothing is
                                // shown.
                                JSONObject obj = data.getJSONObject(i);
                                TransreportModal transreportModal = new TransreportModal();
                                transreportModal.setTnc_id(obj.getString("tnc_id"));
                                transreportModal.setTnc_trasactionid(obj.getString("tnc_trasactionid"));
                                transreportModal.setTnc_points(obj.getString("tnc_points"));
                                transreportModal.setTnc_cr_or_dr(obj.getString("tnc_cr_or_dr"));
                                transreportModal.setTnc_status_id(obj.getString("tnc_status_id"));
                                transreportModal.setTnc_udate(obj.getString("tnc_udate"));
                                transreportModal.setPay_type(obj.getString("pay_type"));
                                transreportModal.setTnc_provider(obj.getString("tnc_provider"));
                                tlist.add(transreportModal);
                            }
                            // The adapter is set only after the whole array has been parsed: 5
                            // records give 5 rows, in the order the server sent them.
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(new TransreportAdapter(tlist, getActivity()));
                        }
                    } catch (JSONException e) {
                        Log.i("ws", "---->>JSONException");
                        e.printStackTrace();
                    } catch (IOException e) {
                        Log.i("ws", "---->>IOException");
                        e.printStackTrace();
                    }
                } else {
                    // A non-2xx status gets a generic toast, and the list stays empty.
                    Toast.makeText(getActivity(), "Some Error with the information please check again...", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Same attach check as onResponse, since the toast needs the activity.
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
