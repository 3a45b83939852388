package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;

/**
 * Stand-in for Firebase's phone sign-in (not rebuilt here). verifyPhoneNumber makes a
 * verification id and a random 6-digit code, "delivers" the SMS by logging it under the tag
 * FirebaseAuth, and reports the id through onCodeSent on the main thread.
 */
public class PhoneAuthProvider {

    private static final SecureRandom random = new SecureRandom();

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        final String verificationId = UUID.randomUUID().toString();
        final String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        FirebaseAuth.sentCodes.put(verificationId, code);
        Log.i("FirebaseAuth", "SMS to " + options.phoneNumber + ": your verification code is " + code);
        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
            }
        });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static class ForceResendingToken {
    }

    public static abstract class OnVerificationStateChangedCallbacks {

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }
}
