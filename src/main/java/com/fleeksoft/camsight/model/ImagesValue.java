/*
 * Gson fills one image result from its "contentUrl", "name" and "hostPageUrl" keys; each field
 * stays null when its key is missing, and the getters only read them.
 */
package com.fleeksoft.camsight.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImagesValue {

    @SerializedName("contentUrl")
    @Expose
    private String contentUrl;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("hostPageUrl")
    @Expose
    private String hostPageUrl;

    public String getContentUrl() {
        return contentUrl;
    }

    public String getName() {
        return name;
    }

    public String getHostPageUrl() {
        return hostPageUrl;
    }
}
