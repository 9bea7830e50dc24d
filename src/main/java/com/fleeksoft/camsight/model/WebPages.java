/*
 * Gson reads the "value" array of a web-pages result into a list of WebValue entries.
 */
package com.fleeksoft.camsight.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WebPages {

    @SerializedName("value")
    @Expose
    private List<WebValue> value;

    public List<WebValue> getValue() {
        return value;
    }
}
