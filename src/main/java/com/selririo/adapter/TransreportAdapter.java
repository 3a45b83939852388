/*
 * Fills the rows of a points transaction report, reusing the row_withdraw layout. Each bind turns
 * string codes from a TransreportModal into labels. The status id picks one of four texts, and the
 * credit/debit flag is written into the view whose id is txtmobileno. Rows come from the list
 * given to the constructor, read by position.
 */
package com.selririo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selririo.Modal.TransreportModal;
import com.selririo.R;
import com.selririo.utility.MyPrefStuff;

import java.util.List;

public class TransreportAdapter extends RecyclerView.Adapter<TransreportAdapter.MyViewHolder> {
    private List<TransreportModal> transreportModals;
    Activity mContext;
    MyPrefStuff objMyPreff;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Only the five views looked up below are filled; they share ids with the withdrawal row
         * layout.
         */
        public TextView txtamount, txttype,txtdate, txtstatus,txtmobileno;
        public MyViewHolder(View view) {
            super(view);

             txtmobileno = view.findViewById(R.id.txtmobileno);
            txtdate = view.findViewById(R.id.txtdate);
            txttype = view.findViewById(R.id.txttype);
            txtamount = view.findViewById(R.id.txtamount);
            txtstatus = view.findViewById(R.id.txtstatus);

        }
    }

    public TransreportAdapter(List<TransreportModal> transreportModals, Activity mContext) {
        this.transreportModals = transreportModals;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_withdraw, parent, false);

        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final TransreportModal transreportModal = transreportModals.get(position);
        // Points are shown as returned, with no unit or formatting added.
        holder.txtamount.setText(transreportModal.getTnc_points());
        holder.txtdate.setText("Date : " + transreportModal.getTnc_udate());

        // For example, pay type "Bonus" and provider "Admin" give "Type : Bonus(Admin)".
        holder.txttype.setText("Type : " + transreportModal.getPay_type()+"("+transreportModal.getTnc_provider()+")");




        // Status ids are compared as strings. For example, "2" shows "Status : Pending Points".
        // Any value other than "1" to "4" leaves only "Status : ".
        if(transreportModal.getTnc_status_id().equals("1")){
            holder.txtstatus.setText("Status : " + "Confirm Points");
        } else if(transreportModal.getTnc_status_id().equals("2")){
            holder.txtstatus.setText("Status : " + "Pending Points");
        } else if(transreportModal.getTnc_status_id().equals("3")){
            holder.txtstatus.setText("Status : " + "Redeem Points");
        } else if(transreportModal.getTnc_status_id().equals("4")){
            holder.txtstatus.setText("Status : " + "Inactive Loss");
        } else {
            holder.txtstatus.setText("Status : " + "");
        }

        // The else branches clear the text, so a recycled row never keeps the CR/DR or status of
        // the item it showed before. "1" means CR and "2" means DR.
        if(transreportModal.getTnc_cr_or_dr().equals("1")){
            holder.txtmobileno.setText("CR");
        } else if(transreportModal.getTnc_cr_or_dr().equals("2")){
            holder.txtmobileno.setText("DR");
        } else {
            holder.txtmobileno.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return transreportModals.size();
    }
}
