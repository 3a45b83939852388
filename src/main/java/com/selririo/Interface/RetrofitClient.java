package com.selririo.Interface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Singleton for network calling to the app's own server. The base URL comes from the system
 * property selririo.api.url.
 */
public class RetrofitClient {

    private static final String BASE_URL = System.getProperty("selririo.api.url", "http://localhost:8080/");
    private static RetrofitClient mInstance;
    private Retrofit retrofit;

    private RetrofitClient() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * @return instance of RetrofitClient
     */
    public static synchronized RetrofitClient getInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitClient();
        }
        return mInstance;
    }

    /**
     * @return Api service
     */
    public Api getApi() {
        return retrofit.create(Api.class);
    }
}
