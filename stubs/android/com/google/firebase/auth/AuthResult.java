package com.google.firebase.auth;

/**
 * Stand-in for Firebase's sign-in service (not rebuilt here): the result of a sign-in.
 */
public interface AuthResult {
}
