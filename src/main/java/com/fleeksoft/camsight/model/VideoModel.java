/*
 * Gson reads the JSON "value" array into videoValue, a list of VideoValue entries, which is null
 * without that key.
 */
package com.fleeksoft.camsight.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoModel {

    @SerializedName("value")
    @Expose
    private List<VideoValue> videoValue;

    public List<VideoValue> getVideoValue() {
        return videoValue;
    }
}
