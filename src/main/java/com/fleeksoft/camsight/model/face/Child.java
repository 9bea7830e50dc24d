/*
 * Second level of the filter tree in FaceResponse. Each Object holds a list of Child entries, and
 * each Child holds a list of Child_ entries. Gson fills the fields from the JSON keys named in the
 * annotations, and the getters only return them. Each entry carries an icon, a button icon, a paid
 * flag and two further filter id strings.
 */
package com.fleeksoft.camsight.model.face;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Child {

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("icon")
    @Expose
    public Icon icon;

    @SerializedName("button_icon")
    @Expose
    public ButtonIcon__ buttonIcon;

    /**
     * A primitive, so a missing "is_paid" key leaves it false rather than null.
     */
    @SerializedName("is_paid")
    @Expose
    public boolean isPaid;

    @SerializedName("matching_paid_filter_id")
    @Expose
    public String matchingPaidFilterId;

    @SerializedName("original_filter_id")
    @Expose
    public String originalFilterId;

    /**
     * The initializer runs through the default constructor, so the list stays empty and non-null
     * when the "children" key is absent.
     */
    @SerializedName("children")
    @Expose
    public List<Child_> children = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<Child_> getChildren() {
        return children;
    }

    public String getType() {
        return type;
    }

    public ButtonIcon__ getButtonIcon() {
        return buttonIcon;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public Icon getIcon() {
        return icon;
    }

    public String getOriginalFilterId() {
        return originalFilterId;
    }

    /**
     * Returned as read; the class does not relate this id to id or originalFilterId.
     */
    public String getMatchingPaidFilterId() {
        return matchingPaidFilterId;
    }
}
