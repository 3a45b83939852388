package com.selririo.Interface;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the Authorization header with the token it was made with to every request. Two of them
 * with the same token are equal, so ServiceGenerator registers a token once.
 */
public class AuthenticationInterceptor implements Interceptor {

    private String authToken;

    public AuthenticationInterceptor(String token) {
        this.authToken = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request request = original.newBuilder()
                .header("Authorization", authToken)
                .build();
        return chain.proceed(request);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AuthenticationInterceptor && authToken.equals(((AuthenticationInterceptor) other).authToken);
    }

    @Override
    public int hashCode() {
        return authToken.hashCode();
    }
}
