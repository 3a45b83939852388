package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Firebase's sign-in service (not rebuilt here). Signing in succeeds only with the
 * code that PhoneAuthProvider sent for the credential's verification id.
 */
public class FirebaseAuth {

    static final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String sent = credential.verificationId == null ? null : sentCodes.get(credential.verificationId);
        if (sent == null || !sent.equals(credential.getSmsCode())) {
            return Tasks.forException(new FirebaseException("The verification code is invalid. Check the code and try again."));
        }
        return Tasks.forResult(new AuthResult() {
        });
    }

    /**
     * No session is kept, so there is nothing to end.
     */
    public void signOut() {
    }
}
