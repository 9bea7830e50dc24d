/*
 * Gson model for one entry of "faces_p": a face id, four edge values and two ratio values, all
 * exposed through getters.
 */
package com.fleeksoft.camsight.model.face;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FacesP {

    @SerializedName("id")
    @Expose
    public String id;

    /**
     * The edges and ratios are primitive floats, so any key missing from the JSON reads as 0, not
     * null.
     */
    @SerializedName("top")
    @Expose
    public float top;

    @SerializedName("bottom")
    @Expose
    public float bottom;

    @SerializedName("left")
    @Expose
    public float left;

    @SerializedName("right")
    @Expose
    public float right;

    /**
     * Read as given from "crop2_ratio"; this class does no computation with it.
     */
    @SerializedName("crop2_ratio")
    @Expose
    public float crop2Ratio;

    @SerializedName("stylist_ratio")
    @Expose
    public float stylistRatio;

    public float getBottom() {
        return bottom;
    }

    public float getLeft() {
        return left;
    }

    public float getRight() {
        return right;
    }

    public float getStylistRatio() {
        return stylistRatio;
    }

    public String getId() {
        return id;
    }

    public float getTop() {
        return top;
    }

    public float getCrop2Ratio() {
        return crop2Ratio;
    }
}
