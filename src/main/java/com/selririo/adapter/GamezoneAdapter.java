/*
 * Shows a scrolling list of games, one card per entry, with the English name and a cover image.
 * RecyclerView creates rows through onCreateViewHolder and fills them in onBindViewHolder. Each
 * card, when tapped, opens GameviewActivity and passes the game's url under the "link" extra. The
 * Activity given to the constructor is shared by Glide image loading, starting the new screen and
 * the fade transition.
 */
package com.selririo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selririo.Modal.Game.GameModel;
import com.selririo.R;
import com.selririo.activity.GameviewActivity;
import com.selririo.utility.MyPrefStuff;

import java.util.List;

public class GamezoneAdapter extends RecyclerView.Adapter<GamezoneAdapter.MyViewHolder> {
    private List<GameModel.gamedata> gameModals;
    Activity mContext;
    String link, imgpath;
    int AD_TYPE = 0, CONTENT_TYPE = 1;

    MyPrefStuff objMyPreff;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        ImageView img;
        CardView card_game;

        public MyViewHolder(View view) {
            super(view);

            img = view.findViewById(R.id.img1);
            title = view.findViewById(R.id.title);

            card_game = view.findViewById(R.id.card_game);
        }
    }

    /**
     * The list is kept by reference, so the row count and contents follow whatever the list holds
     * when RecyclerView next asks.
     */
    public GamezoneAdapter(List<GameModel.gamedata> gameModals, Activity mContext) {
        this.gameModals = gameModals;
        this.mContext = mContext;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; the parent
        // is still passed so the layout's size attributes apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.game_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final GameModel.gamedata gameModal = gameModals.get(position);
        objMyPreff = new MyPrefStuff();


        holder.title.setText(gameModal.name.en);



        // The default_error drawable shows until the cover loads. Tying Glide to the Activity
        // stops the request when that screen is destroyed.
        Glide.with(mContext).load(gameModal.assets.cover).placeholder(R.drawable.default_error)

                .into(holder.img);


        // Each bind sets a fresh listener, so a recycled card always opens the game now bound to
        // it.
        holder.card_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GameviewActivity.class);
                intent.putExtra("link", gameModal.url);
                mContext.startActivity(intent);
                // Called right after startActivity so the fade replaces the default screen change
                // animation.
                mContext.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

    }

    @Override
    public int getItemCount() {
        return gameModals.size();
    }

}
