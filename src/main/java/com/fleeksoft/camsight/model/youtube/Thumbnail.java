/*
 * One thumbnail size: Gson fills its url, width and height, but only url has a getter; missing
 * sizes read as zero.
 */
package com.fleeksoft.camsight.model.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Thumbnail {

    @SerializedName("url")
    @Expose
    public String url;

    @SerializedName("width")
    @Expose
    public int width;

    @SerializedName("height")
    @Expose
    public int height;

    public String getUrl() {
        return url;
    }
}
