/*
 * Gson reads a video's "duration" string as it stands, without parsing it into a time span.
 */
package com.fleeksoft.camsight.model.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * duration is ISO-8601, e.g. "PT4M13S".
 */
public class ContentDetails {

    @SerializedName("duration")
    @Expose
    public String duration;

    public String getDuration() {
        return duration;
    }
}
