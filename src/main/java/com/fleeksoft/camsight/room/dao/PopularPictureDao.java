/*
 * Declares access to the popular_images table: rows fetched in random order, a single-row insert
 * that replaces on conflict, and a delete of one row by its key.
 */
package com.fleeksoft.camsight.room.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.fleeksoft.camsight.room.entity.PopularImages;

import java.util.List;

@Dao
public interface PopularPictureDao {
    @Query("Select * from popular_images ORDER BY RANDOM()")
    List<PopularImages> getAllImages();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(PopularImages popularImages);

    @Delete
    void deleteAll(PopularImages popularImages);
}
