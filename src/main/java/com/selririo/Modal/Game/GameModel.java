/*
 * Gson mapping for a "games" array; each entry has a code and URL plus nested objects for its name
 * and cover asset.
 */
package com.selririo.Modal.Game;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GameModel {
    @SerializedName("games")
    public List<gamedata> games = new ArrayList<>();

    public class Name {

        @SerializedName("en")
        public String en;

    }

    public class Assets {

        @SerializedName("cover")
        public String cover;

    }

    public class gamedata {

        @SerializedName("code")
        public String code;
        /**
         * The JSON "name" is an object, not a string; only its "en" key is read, and Gson skips
         * any other keys.
         */
        @SerializedName("name")
        public GameModel.Name name;
        @SerializedName("assets")
        public GameModel.Assets assets;
        @SerializedName("url")
        public String url;

    }



}
