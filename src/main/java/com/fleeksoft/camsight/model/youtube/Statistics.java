/*
 * Gson keeps viewCount as the string the JSON gives, not as a number.
 */
package com.fleeksoft.camsight.model.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Statistics {

    @SerializedName("viewCount")
    @Expose
    public String viewCount;

    public String getViewCount() {
        return viewCount;
    }
}
