/*
 * Shows game cards with each game's English name and cover image. Tapping a card opens
 * GameviewActivity with the game's URL as the "link" extra and applies a fade transition.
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

public class GamedashAdapter extends RecyclerView.Adapter<GamedashAdapter.MyViewHolder> {

    int AD_TYPE = 0;
    int CONTENT_TYPE = 1;
    Activity mContext;
    MyPrefStuff objMyPreff;
    String link;
    String imgpath;
    private List<GameModel.gamedata> gameModals;


    public GamedashAdapter(List<GameModel.gamedata> modelList, Activity mCtx) {
        this.gameModals = modelList;
        this.mContext = mCtx;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gamedash_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // name.en and assets.cover are nested fields, so a null name or assets object throws
        // NullPointerException during binding.
        final GameModel.gamedata gameModal = gameModals.get(position);
        objMyPreff = new MyPrefStuff();
        holder.title.setText(gameModal.name.en);
        // The default_error drawable is shown until the cover loads.
        Glide.with(mContext)
                .load(gameModal.assets.cover)
                .placeholder(R.drawable.default_error)
                .into(holder.img);

        holder.card_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GameviewActivity.class);
                // Only the URL is passed, so the next screen receives no name or image for the
                // game.
                intent.putExtra("link", gameModal.url);
                mContext.startActivity(intent);
                // Called right after startActivity so the fade replaces the default transition for
                // this launch.
                mContext.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });


    }

    @Override
    public int getItemCount() {
        return gameModals.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        ImageView img;
        CardView card_game;

        /**
         * The card with id card_game is the tap target, and the layout must provide all three ids.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img1);
            title = itemView.findViewById(R.id.title);
            card_game = itemView.findViewById(R.id.card_game);

        }
    }
}
