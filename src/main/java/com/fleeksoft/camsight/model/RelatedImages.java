/*
 * Gson reads the "value" array of a related-images response into a list of ImagesValue entries.
 */
package com.fleeksoft.camsight.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelatedImages {

    @SerializedName("value")
    @Expose
    private List<ImagesValue> value;

    public List<ImagesValue> getValue() {
        return value;
    }
}
