package com.fleeksoft.camsight.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An image request or its polled result. status is "not completed" while pending and
 * "completed" once name holds the label.
 */
public class CloudSightResponse {

    @SerializedName("status")
    @Expose
    public String status;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("token")
    @Expose
    public String token;

    @SerializedName("url")
    @Expose
    public String url;

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }
}
