/*
 * Gson mapping for a "dailylgdata" array; each entry holds an id, a day and a point value as
 * strings plus a done flag.
 */
package com.selririo.Modal;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Dailylgmodel {
    @SerializedName("dailylgdata")
    public List<dailylgdata>dailylgdata = new ArrayList<>();

    public class dailylgdata {

        @SerializedName("dailylo_id")
        public String dailylo_id;
        @SerializedName("dailylo_day")
        public String dailylo_day;
        @SerializedName("dailylo_point")
        public String dailylo_point;
        /**
         * Boxed Boolean, so it stays null rather than false when the key is missing.
         */
        @SerializedName("isdone")
        public Boolean isdone;
    }
}
