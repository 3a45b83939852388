/*
 * Builds Retrofit services for the astrology API from one static OkHttp builder and one static
 * Retrofit shared by every caller. A call with a non-empty token clears the client's interceptors,
 * adds an AuthenticationInterceptor for that token and rebuilds the Retrofit. Calls without a
 * token reuse whatever Retrofit is current, so after any authenticated call they keep sending the
 * last token.
 */
package com.selririo.Interface;

import android.text.TextUtils;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    public static final String API_BASE_URL = System.getProperty("selririo.astro.url", "https://json.astrologyapi.com/v1/");

    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    private static Retrofit.Builder builder =
            new Retrofit.Builder()
                    .baseUrl(API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create());

    private static Retrofit retrofit = builder.build();

    public static <S> S createService(Class<S> serviceClass) {
        return createService(serviceClass, null, null);
    }

    /**
     * Username and password are combined by OkHttp's Credentials.basic, so "u" and "p" give "Basic
     * dTpw". If either is null or empty, no token is made and the call falls through to the
     * current Retrofit.
     */
    public static <S> S createService(Class<S> serviceClass, String username, String password) {
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            String authToken = Credentials.basic(username, password);
            return createService(serviceClass, authToken);
        }

        return createService(serviceClass, null);
    }

    public static <S> S createService(
            Class<S> serviceClass, String authToken) {
        if (!TextUtils.isEmpty(authToken)) {
            AuthenticationInterceptor interceptor =
                    new AuthenticationInterceptor(authToken);

            // rebuild the client only when this token is not the one registered; it replaces the
            // earlier token, so the header always carries the token asked for
            if (!httpClient.interceptors().contains(interceptor)) {
                // clear removes every interceptor on the shared builder, not only an earlier
                // authentication one.
                httpClient.interceptors().clear();
                httpClient.addInterceptor(interceptor);

                builder.client(httpClient.build());
                retrofit = builder.build();
            }
        }

        return retrofit.create(serviceClass);
    }
}
