/*
 * Gson model for the "icon" JSON object, holding iOS and Android image URLs; it is used by Child.
 */
package com.fleeksoft.camsight.model.face;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Icon {

    @SerializedName("ios_image_url")
    @Expose
    public String iosImageUrl;

    @SerializedName("android_image_url")
    @Expose
    public String androidImageUrl;
}
