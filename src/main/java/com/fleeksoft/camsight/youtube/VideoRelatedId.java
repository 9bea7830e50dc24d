/*
 * Gson reads "videoId" from the id object of a related item; it is null when that key is absent.
 */
package com.fleeksoft.camsight.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoRelatedId {

    @SerializedName("videoId")
    @Expose
    public String videoId;

    public String getVideoId() {
        return videoId;
    }
}
