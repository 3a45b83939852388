/*
 * Gson mapping for a JSON object whose "articledata" array becomes a list of article entries, each
 * holding all its fields as strings.
 */
package com.selririo.Modal;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Articlemodel {
    /**
     * Starts as an empty list, so code reading it gets an empty list rather than null when Gson
     * leaves the initial value in place.
     */
    @SerializedName("articledata")
    public List<articledata> articledata = new ArrayList<>();

    public class articledata {

        @SerializedName("article_name")
        public String article_name;
        @SerializedName("article_img")
        public String article_img;
        @SerializedName("article_link")
        public String article_link;
        @SerializedName("article_short_desc")
        public String article_short_desc;
        @SerializedName("article_id")
        public String article_id;
        @SerializedName("article_points")
        public String article_points;

    }

}
