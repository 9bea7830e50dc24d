/*
 * Gson model for the "modes" object of an add_to entry, with one string per mode key: mirror, duo,
 * lense, collage and gif.
 */
package com.fleeksoft.camsight.model.face;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Modes {

    /**
     * Each mode is a plain string with no initializer, so any absent key stays null.
     */
    @SerializedName("mirror")
    @Expose
    public String mirror;

    @SerializedName("duo")
    @Expose
    public String duo;

    @SerializedName("lense")
    @Expose
    public String lense;

    @SerializedName("collage")
    @Expose
    public String collage;

    @SerializedName("gif")
    @Expose
    public String gif;
}
