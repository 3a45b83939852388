package com.google.firebase;

/**
 * Stand-in for Firebase's sign-in service (not rebuilt here): the error it reports.
 */
public class FirebaseException extends Exception {

    public FirebaseException(String message) {
        super(message);
    }
}
