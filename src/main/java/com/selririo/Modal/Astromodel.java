/*
 * Gson mapping for a JSON object whose "astrodata" array is read into a list of entries, each with
 * an autoid, image URL and name as strings.
 */
package com.selririo.Modal;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Astromodel {
    @SerializedName("astrodata")
    public List<astrodata>astrodata = new ArrayList<>();

    public class astrodata {

        @SerializedName("autoid")
        public String autoid;
        @SerializedName("img_url")
        public String img_url;
        @SerializedName("name")
        public String name;

    }
}
