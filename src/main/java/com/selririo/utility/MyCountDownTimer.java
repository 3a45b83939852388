package com.selririo.utility;

import android.os.CountDownTimer;

import com.selririo.activity.CheckotpActivity;

/**
 * Counts down the OTP resend wait and hands each tick and the finish to CheckotpActivity.
 */
public class MyCountDownTimer extends CountDownTimer {

    private CheckotpActivity sourceActivity;

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setSourceActivity(CheckotpActivity sourceActivity) {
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
