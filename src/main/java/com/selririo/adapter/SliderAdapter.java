/*
 * Feeds an auto image slider with banner images. Each slide loads its image URL with Glide.
 * Tapping a slide opens GameviewActivity with that slide's URL, sent under the same "link" extra
 * as the game list. The Activity passed in starts the screen and runs the fade.
 */
package com.selririo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selririo.Modal.SliderData;
import com.selririo.R;
import com.selririo.activity.GameviewActivity;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends
        SliderViewAdapter<SliderAdapter.SliderAdapterViewHolder> {

    private final List<SliderData> mSliderItems;
    Activity mContext;

    /**
     * The list is stored as given, and getCount reads its size on each call.
     */
    public SliderAdapter(Activity context, ArrayList<SliderData> sliderDataArrayList) {
        this.mSliderItems = sliderDataArrayList;
        this.mContext = context;
    }

    @Override
    public SliderAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_layout, null);
        return new SliderAdapterViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterViewHolder viewHolder, final int position) {

        final SliderData sliderItem = mSliderItems.get(position);

        // Glide is bound to the slide's view, so the load follows that view's lifecycle. fitCenter
        // scales the whole image to fit inside the view without cropping.
        Glide.with(viewHolder.itemView)
                .load(sliderItem.getImgUrl())
                .fitCenter()
                .into(viewHolder.imageViewBackground);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(mContext, GameviewActivity.class);
                // The final sliderItem is captured here, so the tap sends the URL of the slide
                // bound at this position.
                intent.putExtra("link",  sliderItem.getSlider_url());
                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    /**
     * Keeps the slide's root view and its image view, so binding does no repeated view lookups.
     */
    static class SliderAdapterViewHolder extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView imageViewBackground;

        public SliderAdapterViewHolder(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.myimage);
            this.itemView = itemView;
        }
    }

}
