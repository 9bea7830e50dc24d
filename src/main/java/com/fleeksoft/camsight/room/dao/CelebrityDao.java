/*
 * Declares access to the celebrity table: every row listed by ascending uid, and a bulk insert
 * taking any number of rows.
 */
package com.fleeksoft.camsight.room.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.fleeksoft.camsight.room.entity.Celebrity;

import java.util.List;

@Dao
public interface CelebrityDao {
    @Query("select * from celebrity order by uid asc")
    List<Celebrity> getAllCelebrityList();

    @Insert
    void insertAllCelebrity(Celebrity... celebrities);



}
