/*
 * Gson reads the text, timestamp, thumbnail set and localized block of a video or category into
 * public fields; publishedAt stays a plain string, and getters cover every field but localized.
 */
package com.fleeksoft.camsight.model.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * publishedAt reads like "2018-05-01T10:00:00.000Z". assignable is set for categories only.
 */
public class Snippet {

    @SerializedName("publishedAt")
    @Expose
    public String publishedAt;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("description")
    @Expose
    public String description;

    @SerializedName("thumbnails")
    @Expose
    public Thumbnails thumbnails;

    /**
     * As a primitive boolean, this reads false whenever the JSON has no "assignable" key.
     */
    @SerializedName("assignable")
    @Expose
    public boolean assignable;

    @SerializedName("localized")
    @Expose
    public Localized localized;

    public String getPublishedAt() {
        return publishedAt;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    public boolean isAssignable() {
        return assignable;
    }
}
