/*
 * Lists downloadable-app tasks as cards showing name, points, description and logo. The card
 * colour comes from the model's newdone flag: tinted when set, white otherwise. Tapping the card
 * checks the same flag, opening TaskActivity with the whole model for an untinted card and showing
 * a toast for a tinted one.
 */
package com.selririo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selririo.Modal.HotTaskModel;
import com.selririo.R;
import com.selririo.activity.TaskActivity;

import java.util.List;

public class DownloadappAdapter extends RecyclerView.Adapter<DownloadappAdapter.MyViewHolder> {

    Activity mContext;
    /**
     * Overwritten by every bind and every tap, so it holds only the most recently touched entry.
     */
    HotTaskModel dataModel;
    private final List<HotTaskModel> hotTaskModels;


    public DownloadappAdapter(List<HotTaskModel> modelList, Activity mCtx) {
        this.hotTaskModels = modelList;
        this.mContext = mCtx;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.downloadapp_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final HotTaskModel hotTaskModel = hotTaskModels.get(position);
        dataModel = hotTaskModels.get(position);
        holder.title.setText(hotTaskModel.getName());
        holder.txtpoints.setText(hotTaskModel.getPoints());
        holder.description.setText(hotTaskModel.getDescription());

        Glide.with(mContext)
                .load(hotTaskModel.getLogo())
                .placeholder(R.drawable.default_error)
                .into(holder.img);

        // Together with the check below, the card ends up tinted when getIs_newdone_before is true
        // and white when it is false. Setting white explicitly matters because recycled cards keep
        // their previous colour.
        if (dataModel.getIs_newdone_before()) {
            holder.mllview1.setCardBackgroundColor(Color.parseColor("#e2d0d0"));
        } else {
            holder.mllview1.setCardBackgroundColor(Color.parseColor("#ffffff"));
        }
        if (!dataModel.getIs_newdone_before()) {
            holder.mllview1.setCardBackgroundColor(Color.parseColor("#ffffff"));
        }

        // The whole card is the tap target here.
        holder.mllview1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looked up again by the position captured at bind time, so the tap acts on the
                // entry at that index when the card was bound.
                dataModel = hotTaskModels.get(position);
                // Uses the same flag that chose the colour, so a tinted card always gives the
                // toast and a white card always opens TaskActivity.
                if (!dataModel.getIs_newdone_before()) {
                    Intent intent = new Intent(mContext, TaskActivity.class);
                    // The model travels as a single intent extra under the key "TaskDetail";
                    // TaskActivity must read it with that key.
                    intent.putExtra("TaskDetail", dataModel);

                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, "You already completed this task", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return hotTaskModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, description, txtpoints, mtxtinstall;
        ImageView img;
        CardView mllview1;

        public MyViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img1);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            txtpoints = itemView.findViewById(R.id.txtpoints);
            mtxtinstall = itemView.findViewById(R.id.txtinstall);
            mllview1 = itemView.findViewById(R.id.llview1);

        }
    }
}
