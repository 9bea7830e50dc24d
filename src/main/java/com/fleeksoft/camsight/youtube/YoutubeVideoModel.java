/*
 * Stores one video's details as a row of the youtube_video table, keyed by the video id, and
 * carries the same nine string fields through a Parcel. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, so adding or moving a field means changing both.
 */
package com.fleeksoft.camsight.youtube;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

@Entity(tableName = "youtube_video")
public class YoutubeVideoModel implements Parcelable {
    /**
     * Room needs a non-null primary key; YoutubeVideoCategoryFragment fills it with the item id
     * from the response.
     */
    @PrimaryKey
    @NonNull
    public String id;
    public String title;
    /**
     * The spelling is the same in the field, getter and setter. With no column annotation, Room
     * names the column after the field, so renaming the field changes the table.
     */
    public String desctription;
    /**
     * Publish time as the API returned it, unparsed.
     */
    public String date;
    public String imgUriStandard;
    public String imgUriDefault;
    public String categoryId;
    /**
     * View count as text, produced by String.valueOf on the statistics value.
     */
    public String viewCounts;
    public String videoDuration;

    /**
     * Argument order matters at the call site in YoutubeVideoCategoryFragment, where the two image
     * URLs and the category id are all plain strings.
     */
    public YoutubeVideoModel(@NonNull String id, String title, String desctription, String date, String imgUriStandard, String imgUriDefault, String categoryId, String viewCounts, String videoDuration) {
        this.id = id;
        this.title = title;
        this.desctription = desctription;
        this.date = date;
        this.imgUriStandard = imgUriStandard;
        this.imgUriDefault = imgUriDefault;
        this.categoryId = categoryId;
        this.viewCounts = viewCounts;
        this.videoDuration = videoDuration;
    }

    /**
     * Reached only through CREATOR.
     */
    protected YoutubeVideoModel(Parcel in) {
        id = in.readString();
        title = in.readString();
        desctription = in.readString();
        date = in.readString();
        imgUriStandard = in.readString();
        imgUriDefault = in.readString();
        categoryId = in.readString();
        viewCounts = in.readString();
        videoDuration = in.readString();
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getTitle() {

        return title;
    }

    /**
     * Has no setter; the public field lets Room and callers set it directly.
     */
    public String getVideoDuration() {
        return videoDuration;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesctription() {
        return desctription;
    }

    public void setDesctription(String desctription) {
        this.desctription = desctription;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImgUriStandard() {
        return imgUriStandard;
    }

    public void setImgUriStandard(String imgUriStandard) {
        this.imgUriStandard = imgUriStandard;
    }

    public String getImgUriDefault() {
        return imgUriDefault;
    }

    public void setImgUriDefault(String imgUriDefault) {
        this.imgUriDefault = imgUriDefault;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getViewCounts() {
        return viewCounts;
    }

    public void setViewCounts(String viewCounts) {
        this.viewCounts = viewCounts;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(desctription);
        dest.writeString(date);
        dest.writeString(imgUriStandard);
        dest.writeString(imgUriDefault);
        dest.writeString(categoryId);
        dest.writeString(viewCounts);
        dest.writeString(videoDuration);
    }

    /**
     * The factory Parcelable requires; Android uses it to rebuild models, and arrays of them, from
     * a Parcel.
     */
    public static final Creator<YoutubeVideoModel> CREATOR = new Creator<YoutubeVideoModel>() {
        @Override
        public YoutubeVideoModel createFromParcel(Parcel in) {
            return new YoutubeVideoModel(in);
        }

        @Override
        public YoutubeVideoModel[] newArray(int size) {
            return new YoutubeVideoModel[size];
        }
    };
}
