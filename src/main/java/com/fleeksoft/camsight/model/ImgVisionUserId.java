/*
 * Gson reads an "id" number into a boxed Long, which stays null when the key is absent.
 */
package com.fleeksoft.camsight.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImgVisionUserId {

    @SerializedName("id")
    @Expose
    private Long id;

    public Long getId() {
        return id;
    }
}
