/*
 * Gson model for a localized title and description pair from a YouTube API resource; fields are
 * null when their keys are absent.
 */
package com.fleeksoft.camsight.model.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Localized {

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("description")
    @Expose
    public String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
