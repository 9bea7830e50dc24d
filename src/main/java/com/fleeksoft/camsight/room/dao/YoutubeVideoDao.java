/*
 * Declares access to the youtube_video table. Inserts and the update replace on conflict. Videos
 * can be deleted singly or as every video in a category, and both listings, all videos or one
 * category's videos, come back in random order.
 */
package com.fleeksoft.camsight.room.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.fleeksoft.camsight.youtube.YoutubeVideoModel;

import java.util.List;

@Dao
public interface YoutubeVideoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<YoutubeVideoModel> youtubeVideoModelList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(YoutubeVideoModel youtubeVideoModel);


    @Delete
    void delete(YoutubeVideoModel youtubeVideoModel);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(YoutubeVideoModel youtubeVideoModel);


    /**
     * Removes every video whose categoryId equals the argument, leaving other categories
     * untouched.
     */
    @Query("DELETE FROM youtube_video WHERE categoryId=:categoryId")
    void deleteByCategory(String categoryId);

    @Query("SELECT * FROM youtube_video ORDER BY RANDOM()")
    List<YoutubeVideoModel> getAll();

    @Query("SELECT * FROM youtube_video where categoryId=:categoryId ORDER BY RANDOM()")
    List<YoutubeVideoModel> getByCategoryId(String categoryId);


}
