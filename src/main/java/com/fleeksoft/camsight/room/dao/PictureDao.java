/*
 * Declares access to the picture table: all rows newest uid first, a bulk insert, and a lookup of
 * one picture by label.
 */
package com.fleeksoft.camsight.room.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.fleeksoft.camsight.room.entity.Picture;

import java.util.List;

@Dao
public interface PictureDao {
    @Query("Select * from picture ORDER BY uid DESC")
    List<Picture> getAllPicture();

    @Insert
    void insertAll(Picture... picture);

    /**
     * The label is matched with LIKE, so % and _ in the argument act as wildcards.
     */
    @Query("Select * from picture WHERE img_label LIKE :img_label")
    Picture findByName(String img_label);
}
