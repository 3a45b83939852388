/*
 * Lists task entries with their name and logo, tinting each row's background from two completion
 * flags on the model. Tapping a row's action view opens TaskActivity with the whole task model as
 * an extra. If the task's is_done_before flag is set, the tap shows a toast instead.
 */
package com.selririo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selririo.Modal.HotTaskModel;
import com.selririo.R;
import com.selririo.activity.TaskActivity;

import java.util.List;

public class ContestappAdapter extends RecyclerView.Adapter<ContestappAdapter.MyViewHolder> {

    Activity mContext;
    ApplicationInfo applicationInfo = null;
    /**
     * Shared across rows: binding and every click handler overwrite it with the entry they are
     * handling, so it holds only the most recently touched item.
     */
    HotTaskModel dataModel;
    private List<HotTaskModel> hotTaskModels;


    public ContestappAdapter(List<HotTaskModel> modelList, Activity mCtx) {
        this.hotTaskModels = modelList;
        this.mContext = mCtx;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contestdash_list, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final HotTaskModel hotTaskModel = hotTaskModels.get(position);
        dataModel = hotTaskModels.get(position);
        holder.title.setText(hotTaskModel.getName());

        Glide.with(mContext)
                .load(hotTaskModel.getLogo())
                .placeholder(R.drawable.default_error)
                .into(holder.img);

        // The first check picks white or the tint from is_done_before, then the second forces
        // white whenever getIs_newdone_before is false. A row is therefore tinted only when both
        // flags are true; for example, done true and newdone false gives white.
        if (!dataModel.is_done_before()) {
            holder.mllview1.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.mllview1.setBackgroundColor(Color.parseColor("#e2d0d0"));
        }
        if (!dataModel.getIs_newdone_before()) {
            holder.mllview1.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        holder.mtxtinstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-reads by the position captured at bind time, so the tap opens whatever entry
                // sat at that index when the row was bound.
                dataModel = hotTaskModels.get(position);
                // Only is_done_before decides here, so a row drawn white because newdone is false
                // still answers with the toast if done is true.
                if (!dataModel.is_done_before()) {
                    Intent intent = new Intent(mContext, TaskActivity.class);
                    // This compiles only because HotTaskModel is Serializable or Parcelable, which
                    // lets the whole object travel in the intent.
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
        public TextView title, mtxtinstall;
        ImageView img;
        LinearLayout mllview1;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The tappable action view is found under id btnPerformk and held as the TextView
            // mtxtinstall.
            img = itemView.findViewById(R.id.hdoimg1);
            title = itemView.findViewById(R.id.title);
            mtxtinstall = itemView.findViewById(R.id.btnPerformk);
            mllview1 = itemView.findViewById(R.id.llview1);

        }
    }
}
