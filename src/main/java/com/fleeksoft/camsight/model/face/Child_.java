/*
 * Third level of the filter tree, held in each Child's children list, with its own list of Child__
 * leaves below it. Besides the title, type, paid flag and button icon, it carries a preview gender
 * string and two preview image strings. Gson sets the fields, and the getters return them
 * unchanged.
 */
package com.fleeksoft.camsight.model.face;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Child_ {

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("button_icon")
    @Expose
    public ButtonIcon buttonIcon;

    @SerializedName("is_paid")
    @Expose
    public boolean isPaid;

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("type")
    @Expose
    public String type;

    /**
     * The three preview fields are plain strings with no initializer, so each is null when its key
     * is missing.
     */
    @SerializedName("preview_img_gender")
    @Expose
    public String previewImgGender;

    @SerializedName("preview_img_0")
    @Expose
    public String previewImg0;

    @SerializedName("preview_img_1")
    @Expose
    public String previewImg1;

    /**
     * Starts empty so that a missing "children" key yields an empty list, not null, for
     * getChildren callers.
     */
    @SerializedName("children")
    @Expose
    public List<Child__> children = new ArrayList<>();

    public ButtonIcon getButtonIcon() {
        return buttonIcon;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public String getType() {
        return type;
    }

    public String getPreviewImg0() {
        return previewImg0;
    }

    public String getPreviewImgGender() {
        return previewImgGender;
    }

    public String getPreviewImg1() {
        return previewImg1;
    }

    public List<Child__> getChildren() {
        return children;
    }
}
