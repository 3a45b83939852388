package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the AutoImageSlider library's SliderView, which no registry here serves. It shows
 * one slide at a time and, while auto cycling, moves on to the next one every few seconds.
 */
public class SliderView extends FrameLayout {

    public static final int LAYOUT_DIRECTION_LTR = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SliderViewAdapter adapter;
    private int position = 0;
    private int scrollTimeInSec = 2;
    private int direction = LAYOUT_DIRECTION_LTR;
    private boolean autoCycle = false;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (autoCycle && adapter != null && adapter.getCount() > 0) {
                int count = adapter.getCount();
                showSlide((position + (direction == LAYOUT_DIRECTION_LTR ? 1 : count - 1)) % count);
                handler.postDelayed(this, scrollTimeInSec * 1000L);
            }
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each move removes the old slide and builds a fresh holder, with no swiping or slide
     * animation, unlike the library's pager-based slider.
     */
    @SuppressWarnings("unchecked")
    private void showSlide(int newPosition) {
        position = newPosition;
        removeAllViews();
        SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(holder, position);
        addView(holder.itemView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter.getCount() > 0) {
            showSlide(0);
        }
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setScrollTimeInSec(int time) {
        this.scrollTimeInSec = time;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
    }

    public void startAutoCycle() {
        handler.removeCallbacks(advance);
        handler.postDelayed(advance, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(advance);
    }
}
