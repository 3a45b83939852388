/*
 * Shows the earnings page. onCreateView inflates the layout, wires the spin and contest buttons,
 * and starts getdailydata, which asks dailylogin_list for the user's days and lays them out in a
 * four-column grid. The fragment passes itself to DailylgAdapter so that the adapter can call
 * getdailydata again. Each call builds a new adapter, so a refresh replaces the whole grid rather
 * than patching it.
 */
package com.selririo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selririo.Interface.RetrofitClient;
import com.selririo.Modal.Dailylgmodel;
import com.selririo.R;
import com.selririo.activity.NormalspinnerActivity;
import com.selririo.adapter.DailylgAdapter;
import com.selririo.utility.MyPrefStuff;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Earnings page: the daily log-in grid, and the entries to the spin wheel and the contest.
 */
public class EarningFragment extends Fragment {
    RecyclerView mrecyclerview_dl;
    MyPrefStuff objMyPreff;
    DailylgAdapter mdailylgAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_earning, container, false);
        // Must be set before getdailydata runs, since that method reads the token and user id
        // through it.
        objMyPreff = new MyPrefStuff();
        mrecyclerview_dl = view.findViewById(R.id.recyclerview_dl);
        view.findViewById(R.id.spinview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NormalspinnerActivity.class));
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        view.findViewById(R.id.btncontest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContestFragment contestFragment = new ContestFragment();
                // The contest page is added over home_dash rather than swapped in, and put on the
                // back stack, so back removes it and this page shows again.
                getFragmentManager().beginTransaction().add(R.id.home_dash, contestFragment, "MY_FRAGMENT_CONTEST").addToBackStack(null).commit();
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        getdailydata();
        return view;
    }

    /**
     * Loads the daily log-in days into the grid. DailylgAdapter calls it again after a check-in.
     */
    public void getdailydata() {
        // The token and user id go as the auth-token and userid headers, and the user id is also
        // passed as the call's own argument.
        Map<String, String> headers = new HashMap<>();
        headers.put("auth-token", objMyPreff.gettokan(getActivity()));
        headers.put("userid", objMyPreff.getUserId(getActivity()));
        RetrofitClient.getInstance().getApi().dailylogin_list(objMyPreff.getUserId(getActivity()), headers).enqueue(new Callback<Dailylgmodel>() {
            @Override
            public void onResponse(Call<Dailylgmodel> call, Response<Dailylgmodel> response) {
                Dailylgmodel data = response.body();
                // An error status has no body; the grid then stays empty, as on a failure.
                if (data == null) {
                    return;
                }
                mdailylgAdapter = new DailylgAdapter(data.dailylgdata, getActivity(), EarningFragment.this);
                // Four columns per row: a list of 7 days gives two rows, one of 4 and one of 3.
                mrecyclerview_dl.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                mrecyclerview_dl.setItemAnimator(new DefaultItemAnimator());
                mrecyclerview_dl.setAdapter(mdailylgAdapter);
            }

            @Override
            public void onFailure(Call<Dailylgmodel> call, Throwable t) {
                // A transport failure is only printed; the grid keeps whatever it showed before.
                t.printStackTrace();
            }
        });
    }
}
