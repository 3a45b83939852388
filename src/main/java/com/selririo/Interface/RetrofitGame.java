/*
 * Holds one lazily created Retrofit instance for the game service, built with a lenient Gson
 * converter over Retrofit's default OkHttp client, and hands out Api_game proxies from it.
 * getInstance is synchronized, so concurrent first calls still build a single instance.
 */
package com.selririo.Interface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Singleton for network calling
 */
public class RetrofitGame {

    /**
     * The base URL can be overridden with a system property. Retrofit rejects a base URL that does
     * not end in '/', so an override must keep the trailing slash.
     */
    private static final String BASE_URL = System.getProperty("selririo.game.url", "https://pub.gamezop.com/v3/");
    private static RetrofitGame mInstance;
    private Retrofit retrofit;

    private RetrofitGame() {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // logging interceptor is configured but not attached to any client
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        //setup gson
        GsonBuilder gsonBuilder = new GsonBuilder()
                .setLenient()
                .excludeFieldsWithModifiers();
        // Calling excludeFieldsWithModifiers with no arguments clears Gson's default exclusion of
        // static and transient fields, so those are read and written too. setLenient lets slightly
        // malformed JSON still parse.
        Gson gson = gsonBuilder.create();

        //init retrofit
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();


    }

    /**
     * @return instance of RetrofitGame
     */
    public static synchronized RetrofitGame getInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitGame();
        }
        return mInstance;
    }

    /**
     * @return Api_game service
     */
    public Api_game getApi() {
        return retrofit.create(Api_game.class);
    }
}
