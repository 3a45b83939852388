/*
 * Shows astrology entries in a three-column grid, loaded when the user checks a choice in a
 * single-select toggle group. Each change sets istype and starts a new request. On a reply, a
 * fresh adapter is built from the returned list and from whatever istype holds at that moment, and
 * it replaces the previous adapter. onCreateView itself starts no request, and the back button
 * defers to the activity.
 */
package com.selririo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.selririo.Interface.RetrofitClient;
import com.selririo.Modal.Astromodel;
import com.selririo.R;
import com.selririo.adapter.AstrodashAdapter;
import com.selririo.utility.MyPrefStuff;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HoroscopeFragment extends Fragment {
    RecyclerView mrecyclerview_astro;
    ImageView mimgback;
    SingleSelectToggleGroup single;
    /**
     * Starts at 0, but every branch of the toggle listener sets it to 1 or 2 before a request is
     * made; the adapter receives it.
     */
    Integer istype = 0;
    MyPrefStuff objMyPreff;
    AstrodashAdapter mastrodashAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_horoscope, container, false);

        objMyPreff = new MyPrefStuff();
        mrecyclerview_astro = view.findViewById(R.id.recyclerview_astro);

        mimgback = view.findViewById(R.id.imgback);

        mimgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        single = view.findViewById(R.id.group_choices);
        // Every checked change triggers a network request, even when the same type is chosen
        // again.
        single.setOnCheckedChangeListener(new SingleSelectToggleGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SingleSelectToggleGroup group, int checkedId) {
                // choice_a maps to 1 and choice_b to 2; any other id falls back to 1, the same as
                // choice_a.
                if (checkedId == R.id.choice_a) {
                    istype = 1;
                    getastrodata();

                } else if (checkedId == R.id.choice_b) {
                    istype = 2;
                    getastrodata();

                } else {
                    istype = 1;
                    getastrodata();
                }
            }
        });

        return view;
    }

    private void getastrodata() {
        Map<String, String> headers = new HashMap<>();
        // The auth token and user id travel as headers, and the user id is also passed as the
        // call's own argument.
        headers.put("auth-token", objMyPreff.gettokan(getActivity()));
        headers.put("userid", objMyPreff.getUserId(getActivity()));

        // The request does not carry istype, so every choice fetches the same data; only the type
        // handed to the adapter differs.
        RetrofitClient.getInstance().getApi().getastrodetails(objMyPreff.getUserId(getActivity()), headers).enqueue(new Callback<Astromodel>() {
            @Override
            public void onResponse(Call<Astromodel> call, Response<Astromodel> response) {
                Astromodel data = response.body();
                // An error status has no body; the grid then stays empty, as on a failure.
                if (data == null) {
                    return;
                }
                List<Astromodel.astrodata> list = data.astrodata;
                // istype is read when the reply arrives, not when the request was sent. For
                // example, checking choice_a (1) and then choice_b (2) before the first reply
                // returns means both replies build adapters with type 2.
                mastrodashAdapter = new AstrodashAdapter(list, getActivity(),istype);
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
                mrecyclerview_astro.setLayoutManager(layoutManager);
                mrecyclerview_astro.setItemAnimator(new DefaultItemAnimator());
                mrecyclerview_astro.setAdapter(mastrodashAdapter);
            }

            @Override
            public void onFailure(Call<Astromodel> call, Throwable t) {
                // A failure is only logged; whatever adapter was set before stays in place.
                t.printStackTrace();
            }
        });
    }

}
