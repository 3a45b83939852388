/*
 * Fills a RecyclerView with article rows, one per entry in the supplied list, each showing the
 * article name and image. Binding reads the entry at the given position and loads its image with
 * Glide, which shows a placeholder until the image arrives. It also sets a click handler on the
 * row layout. A tap opens ArticleActivity with the article's id, name, link, short description,
 * points and image passed as intent extras, then swaps in a fade transition.
 */
package com.selririo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selririo.Modal.Articlemodel;
import com.selririo.R;
import com.selririo.activity.ArticleActivity;
import com.selririo.utility.MyPrefStuff;

import java.util.List;

public class ArticledashAdapter extends RecyclerView.Adapter<ArticledashAdapter.MyViewHolder> {

    /**
     * Kept as an Activity rather than a plain Context because the click handler calls
     * startActivity and overridePendingTransition on it.
     */
    Activity mContext;
    MyPrefStuff objMyPreff;
    Integer istype;
    /**
     * Only the reference is stored, so changes the caller makes to this list appear on screen only
     * after the adapter is notified.
     */
    private List<Articlemodel.articledata> articlemodel;

    public ArticledashAdapter(List<Articlemodel.articledata> modelList, Activity mCtx) {
        this.articlemodel = modelList;
        this.mContext = mCtx;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.articledash_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Articlemodel.articledata article = articlemodel.get(position);
        // A new preferences helper is created on every bind and overwrites the shared field.
        objMyPreff = new MyPrefStuff();
        holder.mtxtname.setText(article.article_name);
        Glide.with(mContext)
                .load(article.article_img)
                .placeholder(R.drawable.placeholdr)
                .into(holder.img1);

        // Each bind sets a fresh listener, so a recycled row always opens the entry it was most
        // recently bound to, never an earlier one.
        holder.rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ArticleActivity.class);
                intent.putExtra("article_id", article.article_id);
                intent.putExtra("article_name", article.article_name);
                intent.putExtra("article_link", article.article_link);
                intent.putExtra("article_short_desc", article.article_short_desc);
                intent.putExtra("article_points", article.article_points);
                intent.putExtra("article_img", article.article_img);
                mContext.startActivity(intent);
                // Must come after startActivity so that it replaces the default animation for this
                // launch.
                mContext.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            }
        });

    }


    @Override
    public int getItemCount() {
        return articlemodel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mtxtname;
        ImageView img1;
        RelativeLayout rlayout;

        /**
         * Views are looked up once per holder, so scrolling does not repeat findViewById on every
         * bind.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            mtxtname = itemView.findViewById(R.id.txtname);
            img1 = itemView.findViewById(R.id.img1);
            rlayout = itemView.findViewById(R.id.rlayout);
        }
    }
}
