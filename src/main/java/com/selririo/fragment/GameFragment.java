/*
 * Loads a set of games from a separate game service and shows them in a three-column grid.
 * onCreateView binds the grid and calls getgamedata. That method first shows a non-cancelable
 * dialog with a spinning logo, then queues the request with a fixed token string. Every callback
 * branch dismisses the dialog, so the screen is blocked only until the request ends. The grid gets
 * its layout manager and adapter only when a body arrives.
 */
package com.selririo.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selririo.Interface.RetrofitGame;
import com.selririo.Modal.Game.GameModel;
import com.selririo.R;
import com.selririo.adapter.GamezoneAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameFragment extends Fragment {
    RecyclerView mrecyclerview_game;
    GamezoneAdapter mgamezoneAdapter;
    /**
     * The loading dialog of this fragment's last request.
     */
    Dialog myDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game, container, false);

        mrecyclerview_game = view.findViewById(R.id.recyclerview_game);
        // Called after the grid is found, since the callback sets its layout manager and adapter.
        getgamedata();

        return view;
    }

    private void getgamedata() {
        // A new dialog is built on every call and replaces the one held in myDialog.
        myDialog = new Dialog(getActivity());
        // The window feature has to be requested before setContentView adds content, or the
        // platform throws.
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getWindow can return null; the exception is caught, so the dialog still shows, just with
        // its default background.
        try {
            myDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        myDialog.setContentView(R.layout.custome_dialog_img_rotaion);
        // Back presses and outside touches cannot close the dialog; only the callbacks below
        // dismiss it.
        myDialog.setCancelable(false);
        ImageView iv = myDialog.findViewById(R.id.ivProgressLogo);
        Animation myRotation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_inf);
        // Keeps the rotation's final transform applied once the animation ends.
        myRotation.setFillAfter(true);
        iv.startAnimation(myRotation);
        myDialog.show();


        // This string is the only argument of the call; no user headers are sent to this service.
        String  mmtoken="YOUR_GAME_API_TOKEN";
        RetrofitGame.getInstance().getApi().getFavouriteGame(mmtoken).enqueue(new Callback<GameModel>() {
            @Override
            public void onResponse(Call<GameModel> call, Response<GameModel> response) {
                GameModel data = response.body();
                // An error status has no body; the grid then stays empty, as on a failure.
                if (data == null) {
                    myDialog.dismiss();
                    return;
                }
                List<GameModel.gamedata> list = data.games;
                mgamezoneAdapter = new GamezoneAdapter(list, getActivity());
                // Three columns fill the grid row by row; for example, 7 games give rows of 3, 3
                // and 1.
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
                mrecyclerview_game.setLayoutManager(layoutManager);
                mrecyclerview_game.setItemAnimator(new DefaultItemAnimator());
                mrecyclerview_game.setAdapter(mgamezoneAdapter);
                // The dialog is closed only after the adapter is attached, so the grid is ready
                // when it disappears.
                myDialog.dismiss();
            }

            @Override
            public void onFailure(Call<GameModel> call, Throwable t) {
                t.printStackTrace();
                // On failure the error is logged and the dialog is closed, leaving the grid empty.
                myDialog.dismiss();
            }
        });
    }


}
