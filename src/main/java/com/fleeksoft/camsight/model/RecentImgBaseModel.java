/*
 * Maps a JSON object's "recent_images" array into RecentImage items for Gson; the list starts
 * empty, and the field is also public for direct access.
 */
package com.fleeksoft.camsight.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecentImgBaseModel {

    @SerializedName("recent_images")
    @Expose
    public List<RecentImage> recentImages = new ArrayList<>();

    public List<RecentImage> getRecentImages() {
        return recentImages;
    }

    public void setRecentImages(List<RecentImage> recentImages) {
        this.recentImages = recentImages;
    }
}
