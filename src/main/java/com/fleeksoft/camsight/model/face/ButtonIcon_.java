/*
 * Gson model with the same two image URL keys as ButtonIcon, used as the button icon of each
 * Child__.
 */
package com.fleeksoft.camsight.model.face;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ButtonIcon_ {

    @SerializedName("ios_image_url")
    @Expose
    public String iosImageUrl;

    @SerializedName("android_image_url")
    @Expose
    public String androidImageUrl;
}
