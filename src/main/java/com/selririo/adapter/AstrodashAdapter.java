/*
 * Shows one rounded-corner image per astro entry and opens HoroscopeActivity for the tapped one.
 * The type value given at construction is the same for every row. Each tap sends it along with
 * that entry's name, so the next screen receives both.
 */
package com.selririo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selririo.Modal.Astromodel;
import com.selririo.R;
import com.selririo.activity.HoroscopeActivity;
import com.selririo.utility.MyPrefStuff;

import java.util.List;

public class AstrodashAdapter extends RecyclerView.Adapter<AstrodashAdapter.MyViewHolder> {

    Activity mContext;
    MyPrefStuff objMyPreff;
    /**
     * Set once in the constructor and read in every click; a null here makes the toString call in
     * the click handler throw.
     */
    Integer istype;
    private List<Astromodel.astrodata> astroModals;

    public AstrodashAdapter(List<Astromodel.astrodata> modelList, Activity mCtx, Integer isTypes) {
        this.astroModals = modelList;
        this.mContext = mCtx;
        this.istype = isTypes;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.astrodash_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Astromodel.astrodata astroModal = astroModals.get(position);
        objMyPreff = new MyPrefStuff();

        Glide.with(mContext)
                .load(astroModal.img_url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(14)))
                .placeholder(R.drawable.placeholdr)
                .into(holder.img);

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HoroscopeActivity.class);
                intent.putExtra("name", astroModal.name);
                // Converted to a String, so the receiver must read a string extra; an Integer 2
                // arrives as "2".
                intent.putExtra("is_type", istype.toString());
                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

    }


    @Override
    public int getItemCount() {
        return astroModals.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView img;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The view with id img1 is assigned to a RoundedImageView field, so the layout must
            // declare that view type.
            img = itemView.findViewById(R.id.img1);

        }
    }
}
