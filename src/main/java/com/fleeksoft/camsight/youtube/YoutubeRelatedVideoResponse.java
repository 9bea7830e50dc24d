/*
 * Gson reads one page of related videos: the items as ItemRelatedVideo entries, and nextPageToken,
 * which stays null when the JSON has no such key.
 */
package com.fleeksoft.camsight.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YoutubeRelatedVideoResponse {

    @SerializedName("nextPageToken")
    @Expose
    public String nextPageToken;

    @SerializedName("items")
    @Expose
    public List<ItemRelatedVideo> items;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public List<ItemRelatedVideo> getItems() {
        return items;
    }
}
