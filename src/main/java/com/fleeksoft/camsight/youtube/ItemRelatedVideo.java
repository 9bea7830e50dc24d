/*
 * Gson reads one related-video item: its JSON "id" is an object, so it maps to VideoRelatedId,
 * while the snippet reuses the Snippet model.
 */
package com.fleeksoft.camsight.youtube;

import com.fleeksoft.camsight.model.youtube.Snippet;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemRelatedVideo {

    @SerializedName("id")
    @Expose
    public VideoRelatedId videoRelatedId;

    @SerializedName("snippet")
    @Expose
    public Snippet snippet;

    public VideoRelatedId getVideoRelatedId() {
        return videoRelatedId;
    }

    public Snippet getSnippet() {
        return snippet;
    }
}
