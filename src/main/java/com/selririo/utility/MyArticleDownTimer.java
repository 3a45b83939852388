package com.selririo.utility;

import android.os.CountDownTimer;

import com.selririo.activity.ArticleActivity;

/**
 * Counts down the article reading time and hands each tick and the finish to ArticleActivity.
 */
public class MyArticleDownTimer extends CountDownTimer {

    private ArticleActivity sourceActivity;

    public MyArticleDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setSourceActivity(ArticleActivity sourceActivity) {
        this.sourceActivity = sourceActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        sourceActivity.onCountDownTimerTickEvent(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        sourceActivity.onCountDownTimerFinishEvent();
    }
}
