/*
 * Fetches the FAQ entries for the signed-in user and shows them in a vertical list. When the view
 * is created, it styles the status bar, binds the back button and the list, and starts one
 * asynchronous request. The list gets a layout manager and an adapter only when that request
 * returns a body, so until then it shows nothing. The user id from the preferences helper goes
 * both into the headers and into the call itself, next to the stored auth token.
 */
package com.selririo.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.selririo.Interface.RetrofitClient;
import com.selririo.Modal.Faqmodel;
import com.selririo.R;
import com.selririo.adapter.FaqdashAdapter;
import com.selririo.utility.MyPrefStuff;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaqFragment extends Fragment {
    ExpandableRelativeLayout expandableLayout1;
    MyPrefStuff objMyPreff;
    RecyclerView mrecyclerview_faq;


    ImageView mimgback;
    FaqdashAdapter mfaqdashAdapter;
    Button mexpandableButton1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        // A failure while styling the status bar, such as a missing activity window, is only
        // logged, so the view is still returned.
        try {

            // The status bar is turned white with dark icons; setStatusBarColor needs API 21,
            // which this check guards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.white));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This must exist before gefaqdata runs below, because the request reads the token and the
        // user id through it.
        objMyPreff = new MyPrefStuff();
        mimgback = view.findViewById(R.id.imgback);
        mrecyclerview_faq = view.findViewById(R.id.recyclerview_faq);

        // The request is started after the list has been found, because the callback writes
        // straight into mrecyclerview_faq.
        gefaqdata();

        mimgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return view;
    }

    private void gefaqdata() {
        Map<String, String> headers = new HashMap<>();
        // Both header values are read fresh from preferences on each call, so a new token is
        // picked up on the next load.
        headers.put("auth-token", objMyPreff.gettokan(getActivity()));
        headers.put("userid", objMyPreff.getUserId(getActivity()));

        // The call is queued and returns at once; the list is set up only in the callback, once
        // the reply arrives.
        RetrofitClient.getInstance().getApi().faqdetails(objMyPreff.getUserId(getActivity()), headers).enqueue(new Callback<Faqmodel>() {
            @Override
            public void onResponse(Call<Faqmodel> call, Response<Faqmodel> response) {
                Faqmodel data = response.body();
                // An error status has no body; the list then stays empty, as on a failure.
                if (data == null) {
                    return;
                }
                List<Faqmodel.faqdata> list = data.faqdata;
                // Each successful reply builds a new adapter over the model's list as given,
                // replacing any earlier one.
                mfaqdashAdapter = new FaqdashAdapter(list, getActivity());
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                mrecyclerview_faq.setLayoutManager(layoutManager);
                mrecyclerview_faq.setItemAnimator(new DefaultItemAnimator());
                mrecyclerview_faq.setAdapter(mfaqdashAdapter);
            }

            @Override
            public void onFailure(Call<Faqmodel> call, Throwable t) {
                // On a network or parsing failure the error is only logged, and the list keeps no
                // adapter.
                t.printStackTrace();
            }
        });
    }
}
