/*
 * Shows FAQ entries as a button carrying the question title above a collapsible section holding
 * the answer. The answer is built from HTML, so tags in the description appear as formatting.
 * Tapping the button expands or collapses that row's section.
 */
package com.selririo.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selririo.Modal.Faqmodel;
import com.selririo.R;
import com.selririo.utility.MyPrefStuff;

import java.util.List;

public class FaqdashAdapter extends RecyclerView.Adapter<FaqdashAdapter.MyViewHolder> {

    Activity mContext;
    MyPrefStuff objMyPreff;

    private List<Faqmodel.faqdata> faqModals;

    public FaqdashAdapter(List<Faqmodel.faqdata> modelList, Activity mCtx) {
        this.faqModals = modelList;
        this.mContext = mCtx;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.faqdash_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Faqmodel.faqdata faqModal = faqModals.get(position);
        objMyPreff = new MyPrefStuff();
        holder.mexpandableButton1.setText(faqModal.title);
        // Html.fromHtml turns the HTML description into styled text; for example, a bold tag in
        // the answer shows as bold text.
        holder.txtdesc.setText(Html.fromHtml(faqModal.desc));
        holder.mexpandableButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expanded state belongs to the holder's layout, not to the entry, and binding
                // does not reset it. A recycled row can therefore show a new FAQ already expanded
                // or collapsed, as the previous one was left.
                holder.expandableLayout1.toggle();
            }
        });

    }

    @Override
    public int getItemCount() {
        return faqModals.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtdesc;
        Button mexpandableButton1;
        RoundedImageView img;
        ExpandableRelativeLayout expandableLayout1;

        /**
         * Only the button, expandable layout and description view are looked up; the layout needs
         * these three ids.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            mexpandableButton1 = itemView.findViewById(R.id.expandableButton1);
            expandableLayout1 = itemView.findViewById(R.id.expandableLayout1);
            txtdesc = itemView.findViewById(R.id.txtdesc);

        }
    }
}
