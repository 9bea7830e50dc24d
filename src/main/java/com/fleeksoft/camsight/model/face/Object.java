/*
 * Root level of the filter tree, listed in FaceResponse.objects. Each entry has an id, type, title
 * and original filter id, and holds its Child entries; Gson fills the fields and the getters
 * return them.
 */
package com.fleeksoft.camsight.model.face;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Within this package the name shadows java.lang.Object, so a bare Object in these files means
 * this class.
 */
public class Object {

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("original_filter_id")
    @Expose
    public String originalFilterId;

    /**
     * Initialized empty so that getChildren gives an empty list, not null, when "children" is
     * missing.
     */
    @SerializedName("children")
    @Expose
    public List<Child> children = new ArrayList<>();

    public String getOriginalFilterId() {
        return originalFilterId;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<Child> getChildren() {
        return children;
    }

    public String getType() {
        return type;
    }
}
