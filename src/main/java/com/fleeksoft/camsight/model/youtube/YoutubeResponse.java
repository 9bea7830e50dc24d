/*
 * Gson reads one page of a list response: the items list and nextPageToken, plus kind, etag and
 * pageInfo, which have no getters here.
 */
package com.fleeksoft.camsight.model.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YoutubeResponse {

    @SerializedName("kind")
    @Expose
    public String kind;

    @SerializedName("etag")
    @Expose
    public String etag;

    @SerializedName("nextPageToken")
    @Expose
    public String nextPageToken;

    @SerializedName("pageInfo")
    @Expose
    public PageInfo pageInfo;

    @SerializedName("items")
    @Expose
    public List<Item> items;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public List<Item> getItems() {
        return items;
    }
}
