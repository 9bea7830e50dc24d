/*
 * Holds a response made of six lists of strings, which Gson fills from JSON keys of the same
 * names. Each list starts empty. So when Gson builds the object through its no-argument
 * constructor, a key missing from the JSON leaves an empty list rather than null. @Expose matters
 * only when Gson is set to skip fields without it. The getters and setters hand the lists over
 * directly, with no copying.
 */
package com.fleeksoft.camsight.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BaseResponse {

    @SerializedName("labels")
    @Expose
    private List<String> labels = new ArrayList<>();
    /**
     * The JSON key is spelled with a lower-case "l", as "bestGuesslabels", so a "bestGuessLabels"
     * key would not map here.
     */
    @SerializedName("bestGuesslabels")
    @Expose
    private List<String> bestGuesslabels = new ArrayList<>();
    @SerializedName("pagesWithMatchingImages")
    @Expose
    private List<String> pagesWithMatchingImages = new ArrayList<>();
    @SerializedName("fullMatchingImages")
    @Expose
    private List<String> fullMatchingImages = new ArrayList<>();
    @SerializedName("partialMatchingImages")
    @Expose
    private List<String> partialMatchingImages = new ArrayList<>();
    @SerializedName("visuallySimilarImages")
    @Expose
    private List<String> visuallySimilarImages = new ArrayList<>();

    public List<String> getLabels() {
        return labels;
    }

    /**
     * Each setter stores the caller's list itself, which may be null. Later changes to that list
     * show through the matching getter.
     */
    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public List<String> getBestGuesslabels() {
        return bestGuesslabels;
    }

    public void setBestGuesslabels(List<String> bestGuesslabels) {
        this.bestGuesslabels = bestGuesslabels;
    }

    public List<String> getPagesWithMatchingImages() {
        return pagesWithMatchingImages;
    }

    public void setPagesWithMatchingImages(List<String> pagesWithMatchingImages) {
        this.pagesWithMatchingImages = pagesWithMatchingImages;
    }

    public List<String> getFullMatchingImages() {
        return fullMatchingImages;
    }

    public void setFullMatchingImages(List<String> fullMatchingImages) {
        this.fullMatchingImages = fullMatchingImages;
    }

    public List<String> getPartialMatchingImages() {
        return partialMatchingImages;
    }

    public void setPartialMatchingImages(List<String> partialMatchingImages) {
        this.partialMatchingImages = partialMatchingImages;
    }

    public List<String> getVisuallySimilarImages() {
        return visuallySimilarImages;
    }

    public void setVisuallySimilarImages(List<String> visuallySimilarImages) {
        this.visuallySimilarImages = visuallySimilarImages;
    }

}
