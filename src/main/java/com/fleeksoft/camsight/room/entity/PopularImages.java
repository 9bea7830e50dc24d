package com.fleeksoft.camsight.room.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "popular_images")
public class PopularImages {
    @PrimaryKey(autoGenerate = true)
    private int uid;

    @ColumnInfo(name = "img_label")
    private String imgLabel;

    @ColumnInfo(name = "img_path")
    private String imgPath;

    private String imgToken;

    /**
     * Takes path first, then label. uid stays 0, so SQLite assigns the id on insert.
     */
    public PopularImages(String imgPath, String imgLabel) {
        this.imgPath = imgPath;
        this.imgLabel = imgLabel;
    }

    public String getImgToken() {
        return imgToken;
    }

    public void setImgToken(String imgToken) {
        this.imgToken = imgToken;
    }

    public int getUid() {
        return uid;
    }

    public String getImgLabel() {
        return imgLabel;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setImgLabel(String imgLabel) {
        this.imgLabel = imgLabel;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

}
