/*
 * Gson fills one web page result from its "name", "snippet" and "displayUrl" keys; the getters
 * only read these fields, which stay null for absent keys.
 */
package com.fleeksoft.camsight.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebValue {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("snippet")
    @Expose
    private String snippet;

    @SerializedName("displayUrl")
    @Expose
    private String displayUrl;

    public String getName() {
        return name;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }
}
