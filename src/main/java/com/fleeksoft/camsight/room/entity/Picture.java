package com.fleeksoft.camsight.room.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class Picture {
    /**
     * With autoGenerate, a uid left at 0 lets SQLite assign the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int uid;

    @ColumnInfo(name = "img_label")
    private String imgLabel;

    @ColumnInfo(name = "img_path")
    private String imgPath;

    /**
     * The Java field is searchDate but the column is named date.
     */
    @ColumnInfo(name = "date")
    private String searchDate;

    private String pictureToken;


    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getImgLabel() {
        return imgLabel;
    }

    public void setImgLabel(String imgLabel) {
        this.imgLabel = imgLabel;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getSearchDate() {
        return searchDate;
    }

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }

    public String getPictureToken() {
        return pictureToken;
    }

    public void setPictureToken(String pictureToken) {
        this.pictureToken = pictureToken;
    }
}
