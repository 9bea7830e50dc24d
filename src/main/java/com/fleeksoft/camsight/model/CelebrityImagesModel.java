/*
 * Gson maps a JSON object whose "results" array holds entries with an "id" and a "thumbnail_url"
 * into a list of Result objects, which are read back through getters only.
 */
package com.fleeksoft.camsight.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CelebrityImagesModel {

    @SerializedName("results")
    @Expose
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }

    public static class Result {

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("thumbnail_url")
        @Expose
        private String thumbnailUrl;

        public String getId() {
            return id;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }
    }
}
