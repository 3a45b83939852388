/*
 * Gson mapping for a "faqdata" array read into a list of entries that each carry an autoid, title
 * and description as strings.
 */
package com.selririo.Modal;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Faqmodel {
    @SerializedName("faqdata")
    public List<faqdata>faqdata = new ArrayList<>();

    public class faqdata {

        @SerializedName("autoid")
        public String autoid;
        @SerializedName("title")
        public String title;
        @SerializedName("desc")
        public String desc;

    }
}
