/*
 * Maps a JSON object's "results" array into Celebrity entities for Gson, starting from an empty
 * list so getResults is non-null unless null is set or deserialized.
 */
package com.fleeksoft.camsight.model;

import com.fleeksoft.camsight.room.entity.Celebrity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CelebrityModel {

    @SerializedName("results")
    @Expose
    private List<Celebrity> results = new ArrayList<>();

    public List<Celebrity> getResults() {
        return results;
    }

    public void setResults(List<Celebrity> results) {
        this.results = results;
    }
}
