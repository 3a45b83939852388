/*
 * Fills the rows of a withdrawal history list. Each bind converts the stored points into a rupee
 * amount using the record's points-per-rupee rate. It then labels the payout method from
 * option_bit and shows the account number with a matching prefix. Rows come from the list given to
 * the constructor, read by position.
 */
package com.selririo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selririo.Modal.WithdrawModal;
import com.selririo.R;
import com.selririo.utility.MyPrefStuff;

import java.util.List;

public class WithdrawAdapter extends RecyclerView.Adapter<WithdrawAdapter.MyViewHolder> {
    private List<WithdrawModal> withdrawModals;
    Activity mContext;
    MyPrefStuff objMyPreff;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtamount, txtno, txttype,txtdate, txtstatus,txtmobileno;
        public MyViewHolder(View view) {
            super(view);

             txtmobileno = view.findViewById(R.id.txtmobileno);
            txtdate = view.findViewById(R.id.txtdate);
            txttype = view.findViewById(R.id.txttype);
            txtamount = view.findViewById(R.id.txtamount);
            txtstatus = view.findViewById(R.id.txtstatus);

        }
    }

    public WithdrawAdapter(List<WithdrawModal> withdrawModals, Activity mContext) {
        this.withdrawModals = withdrawModals;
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

        final WithdrawModal withdrawModal = withdrawModals.get(position);

        // Points and rate arrive as strings and are parsed here. With points "500" and rate "100",
        // the row shows "₹5.0". A rate of 0 or below skips the division, so the raw points are
        // shown as rupees, for example "₹500.0".
        if(Float.parseFloat(withdrawModal.getPointtors())>0){
            float inspoint = Float.parseFloat(withdrawModal.getPoints()) / Float.parseFloat(withdrawModal.getPointtors());
            // Float-to-string keeps a decimal part, so whole amounts end in ".0".
            holder.txtamount.setText("₹" + inspoint);
        } else {
            float inspoint = Float.parseFloat(withdrawModal.getPoints());
            holder.txtamount.setText("₹" + inspoint);
        }



        holder.txtdate.setText("Date : " + withdrawModal.getCreate_date());

        holder.txtstatus.setText("Status : " + withdrawModal.getStatus());


        // "1" means PTM and "2" means PAYPAL; any other value, including empty, falls to UPID. All
        // three show the same getPaytmno value as the account number.
        if(withdrawModal.getOption_bit().equals("1")){
            holder.txttype.setText("Withdraw Type : PTM");
            holder.txtmobileno.setText("PTM NO : " + withdrawModal.getPaytmno());
        } else if(withdrawModal.getOption_bit().equals("2")){
            holder.txttype.setText("Withdraw Type : PAYPAL");
            holder.txtmobileno.setText("PAYPAL NO : " + withdrawModal.getPaytmno());
        } else {
            holder.txttype.setText("Withdraw Type : UPID");
            holder.txtmobileno.setText("UPID NO : " + withdrawModal.getPaytmno());
        }

    }

    @Override
    public int getItemCount() {
        return withdrawModals.size();
    }
}
