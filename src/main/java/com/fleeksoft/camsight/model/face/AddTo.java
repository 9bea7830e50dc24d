/*
 * Gson model for one "add_to" entry in the face response, pairing a filter id with a Modes object.
 */
package com.fleeksoft.camsight.model.face;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddTo {

    @SerializedName("filter_id")
    @Expose
    public String filterId;

    @SerializedName("modes")
    @Expose
    public Modes modes;
}
