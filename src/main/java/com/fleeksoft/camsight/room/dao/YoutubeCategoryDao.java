/*
 * Declares access to the youtube_category table keyed by id. Single and bulk inserts and the
 * update replace on conflict. Rows can be deleted by object, by id, or all at once, and the full
 * listing is unordered.
 */
package com.fleeksoft.camsight.room.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.fleeksoft.camsight.youtube.YoutubeCategoryModel;

import java.util.List;

@Dao
public interface YoutubeCategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<YoutubeCategoryModel> youtubeCategoryModelList);

    /**
     * Returns the row id that the insert produced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(YoutubeCategoryModel youtubeCategoryModel);


    @Delete
    void delete(YoutubeCategoryModel youtubeCategoryModel);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(YoutubeCategoryModel youtubeCategoryModel);

    @Query("DELETE FROM youtube_category ")
    void deleteAll();

    /**
     * Deletes the row with this id; an id that is not present deletes nothing.
     */
    @Query("DELETE FROM youtube_category WHERE id=:id")
    void deleteById(int id);

    @Query("SELECT * FROM youtube_category ")
    List<YoutubeCategoryModel> getAll();

}
