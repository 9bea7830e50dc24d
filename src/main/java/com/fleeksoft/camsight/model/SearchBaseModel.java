/*
 * Maps a search response whose webPages, images and videos sections become typed objects through
 * Gson annotations; any section missing from the JSON stays null, so callers should check each
 * getter.
 */
package com.fleeksoft.camsight.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchBaseModel {

    @SerializedName("webPages")
    @Expose
    private WebPages webPages;
    @SerializedName("images")
    @Expose
    private RelatedImages images;

    @SerializedName("videos")
    @Expose
    private VideoModel videos;

    public WebPages getWebPages() {
        return webPages;
    }

    public void setWebPages(WebPages webPages) {
        this.webPages = webPages;
    }

    public RelatedImages getImages() {
        return images;
    }

    public void setImages(RelatedImages images) {
        this.images = images;
    }

    public VideoModel getVideos() {
        return videos;
    }

    public void setVideos(VideoModel videos) {
        this.videos = videos;
    }
}
