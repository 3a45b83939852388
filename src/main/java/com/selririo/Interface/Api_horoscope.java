/*
 * Retrofit service for two form-encoded POSTs, daily and monthly, that put the sign name in the
 * URL path, send tzone as a form field and return raw bodies.
 */
package com.selririo.Interface;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface Api_horoscope {
    /**
     * With encoded = true the sign name is inserted into the path verbatim, so callers must pass
     * an already URL-safe value.
     */
    @FormUrlEncoded
    @POST("sun_sign_prediction/daily/{horo_name}")
    Call<ResponseBody> get_dailyhoro(
                            @Field("tzone") String tzone, @Path(value = "horo_name", encoded = true) String horo_name
                                     );

    @FormUrlEncoded
    @POST("horoscope_prediction/monthly/{horo_name}")
    Call<ResponseBody> get_monthhoro(
                                     @Field("tzone") String tzone, @Path(value = "horo_name", encoded = true) String horo_name
                                     );
}
