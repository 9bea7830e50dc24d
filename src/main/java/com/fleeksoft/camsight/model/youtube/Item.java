/*
 * Gson builds one entry of a list response: an id string plus nested snippet, statistics and
 * contentDetails objects, each left null when its key is absent; the fields are public and also
 * have plain getters.
 */
package com.fleeksoft.camsight.model.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A video, or a category (then id is numeric and only the snippet is set).
 */
public class Item {

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("snippet")
    @Expose
    public Snippet snippet;

    @SerializedName("statistics")
    @Expose
    public Statistics statistics;

    @SerializedName("contentDetails")
    @Expose
    public ContentDetails contentDetails;

    public String getId() {
        return id;
    }

    public Snippet getSnippet() {
        return snippet;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public ContentDetails getContentDetails() {
        return contentDetails;
    }
}
