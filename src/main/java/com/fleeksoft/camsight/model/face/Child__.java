/*
 * Leaf level of the filter tree, held in each Child_'s children list, with no children of its own.
 * Gson fills id, type, title, button icon, paid flag and matching paid filter id from JSON.
 */
package com.fleeksoft.camsight.model.face;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Child__ {

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("button_icon")
    @Expose
    public ButtonIcon_ buttonIcon;

    @SerializedName("matching_paid_filter_id")
    @Expose
    public String matchingPaidFilterId;

    /**
     * A primitive boolean, so it reads false when "is_paid" is absent from the JSON.
     */
    @SerializedName("is_paid")
    @Expose
    public boolean isPaid;

    public ButtonIcon_ getButtonIcon() {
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

    public String getMatchingPaidFilterId() {
        return matchingPaidFilterId;
    }
}
