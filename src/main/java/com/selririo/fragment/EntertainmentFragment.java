/*
 * Builds the entertainment tab. onCreateView shows or hides the horoscope entry from a stored flag
 * and starts getgamedata. That method fetches the favourite games and lists them in a horizontal
 * strip through GamedashAdapter. Tapping the horoscope entry adds HoroscopeFragment on top of the
 * dashboard container.
 */
package com.selririo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selririo.Interface.RetrofitGame;
import com.selririo.Modal.Game.GameModel;
import com.selririo.R;
import com.selririo.adapter.GamedashAdapter;
import com.selririo.utility.MyPrefStuff;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Entertainment tab: a strip of games and, when the dashboard allows it, the horoscope entry.
 */
public class EntertainmentFragment extends Fragment {
    RecyclerView mrecyclerview_game;
    GamedashAdapter mgamedashAdapter;
    MyPrefStuff objMyPreff;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_entertainment, container, false);
        objMyPreff = new MyPrefStuff();
        mrecyclerview_game = view.findViewById(R.id.recyclerview_game);
        View horoscope = view.findViewById(R.id.txtheader);
        // The entry shows only when the stored flag is exactly "1"; any other value hides it and
        // so removes the way into the horoscope page.
        horoscope.setVisibility(objMyPreff.getishoroscope(getActivity()).equals("1") ? View.VISIBLE : View.GONE);
        horoscope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HoroscopeFragment horoscopeFragment = new HoroscopeFragment();
                // Uses the activity's support fragment manager. add together with addToBackStack
                // lets back remove the horoscope page and reveal this tab again.
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.home_dash, horoscopeFragment, "MY_FRAGMENT_HOROSCOPE").addToBackStack(null).commit();
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        getgamedata();
        return view;
    }

    private void getgamedata() {
        // This token is the only argument getFavouriteGame takes.
        String mmtoken = "YOUR_GAME_API_TOKEN";
        RetrofitGame.getInstance().getApi().getFavouriteGame(mmtoken).enqueue(new Callback<GameModel>() {
            @Override
            public void onResponse(Call<GameModel> call, Response<GameModel> response) {
                GameModel data = response.body();
                // An error status has no body; the strip then stays empty, as on a failure.
                if (data == null) {
                    return;
                }
                mgamedashAdapter = new GamedashAdapter(data.games, getActivity());
                // Horizontal and not reversed, so the games run left to right in the order the
                // response lists them.
                mrecyclerview_game.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                mrecyclerview_game.setItemAnimator(new DefaultItemAnimator());
                mrecyclerview_game.setAdapter(mgamedashAdapter);
            }

            @Override
            public void onFailure(Call<GameModel> call, Throwable t) {
                // A failure is only printed, and the strip stays as it was.
                t.printStackTrace();
            }
        });
    }
}
