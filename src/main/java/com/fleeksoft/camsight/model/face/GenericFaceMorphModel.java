/*
 * Parcelable item model with an id, status and title, two drawable resource ids, a stylist flag
 * and a selection flag. Callers fill it through setters. writeToParcel and the Parcel constructor
 * move it between Android components. They write and read fields in the same order, isStylist, id,
 * title, status, defualtRes, styledRes, and any change to one must be mirrored in the other.
 * isSelected is not written, so a copy rebuilt from a Parcel always starts unselected.
 */
package com.fleeksoft.camsight.model.face;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;

public class GenericFaceMorphModel implements Parcelable {

    String id;
    String status;
    String title;
    /**
     * Never parceled, so it is lost whenever the object passes through CREATOR.
     */
    boolean isSelected;

    @DrawableRes
    int styledRes;

    @DrawableRes
    int defualtRes;

    boolean isStylist;

    public GenericFaceMorphModel() {
    }

    /**
     * Reads the six values in exactly the order writeToParcel writes them; reading out of order
     * would give fields the wrong values.
     */
    protected GenericFaceMorphModel(Parcel in) {
        // The boolean travels as one byte: 1 for true, 0 for false, and any nonzero byte reads
        // back as true.
        isStylist = in.readByte() != 0;
        id = in.readString();
        title = in.readString();
        status = in.readString();
        defualtRes = in.readInt();
        styledRes = in.readInt();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDefualtRes() {
        return defualtRes;
    }

    public void setDefualtRes(int defualtRes) {
        this.defualtRes = defualtRes;
    }

    public int getStyledRes() {
        return styledRes;
    }

    public void setStyledRes(int styledRes) {
        this.styledRes = styledRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isStylist() {
        return isStylist;
    }

    public void setStylist(boolean stylist) {
        isStylist = stylist;
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels the class, so the
     * field must stay public, static and named as it is.
     */
    public static final Creator<GenericFaceMorphModel> CREATOR = new Creator<GenericFaceMorphModel>() {
        @Override
        public GenericFaceMorphModel createFromParcel(Parcel in) {
            return new GenericFaceMorphModel(in);
        }

        @Override
        public GenericFaceMorphModel[] newArray(int size) {
            return new GenericFaceMorphModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parceled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the stylist flag first as a byte, then three strings, then the two resource ids,
        // matching the read order of the Parcel constructor.
        dest.writeByte((byte) (isStylist ? 1 : 0));
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(status);
        dest.writeInt(defualtRes);
        dest.writeInt(styledRes);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
