package com.google.firebase.auth;

/**
 * Stand-in for Firebase's sign-in service (not rebuilt here): a verification id with the code
 * the user typed.
 */
public class PhoneAuthCredential {

    final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
