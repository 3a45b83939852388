/*
 * Retrofit service with one GET to games, sending id as a query parameter and returning GameModel.
 */
package com.selririo.Interface;

import com.selririo.Modal.Game.GameModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface  Api_game {

    @GET("games")
    Call<GameModel> getFavouriteGame(@Query("id") String id);

}
