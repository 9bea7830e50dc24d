/*
 * Gson maps each named thumbnail size in the JSON to its own Thumbnail field; only default and
 * standard have getters.
 */
package com.fleeksoft.camsight.model.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Each size is null when absent from the JSON.
 */
public class Thumbnails {

    @SerializedName("default")
    @Expose
    public Thumbnail _default;

    @SerializedName("medium")
    @Expose
    public Thumbnail medium;

    @SerializedName("high")
    @Expose
    public Thumbnail high;

    @SerializedName("standard")
    @Expose
    public Thumbnail standard;

    @SerializedName("maxres")
    @Expose
    public Thumbnail maxres;

    public Thumbnail get_default() {
        return _default;
    }

    public Thumbnail getStandard() {
        return standard;
    }
}
