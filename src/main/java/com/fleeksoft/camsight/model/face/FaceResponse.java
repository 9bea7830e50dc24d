/*
 * Top-level Gson model of a face response. It holds a code string, one FacesP box per detected
 * face, the Object roots of the filter tree, and the add_to entries. Each list starts empty, so a
 * missing key gives an empty list.
 */
package com.fleeksoft.camsight.model.face;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FaceResponse {

    @SerializedName("code")
    @Expose
    public String code;

    @SerializedName("faces_p")
    @Expose
    public List<FacesP> facesP = new ArrayList<FacesP>();

    /**
     * Object here is this package's model class, because a class in the same package shadows the
     * implicitly imported java.lang.Object.
     */
    @SerializedName("objects")
    @Expose
    public List<Object> objects = new ArrayList<>();

    @SerializedName("add_to")
    @Expose
    public List<AddTo> addTo = new ArrayList<>();

    public List<FacesP> getFacesP() {
        return facesP;
    }

    public String getCode() {
        return code;
    }

    public List<Object> getObjects() {
        return objects;
    }

    public List<AddTo> getAddTo() {
        return addTo;
    }
}
