/*
 * Declares the Room database over five entity tables and one DAO accessor per table. Room supplies
 * the concrete subclass that builds each DAO against this database.
 */
package com.fleeksoft.camsight.room;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.fleeksoft.camsight.room.dao.CelebrityDao;
import com.fleeksoft.camsight.room.dao.PictureDao;
import com.fleeksoft.camsight.room.dao.PopularPictureDao;
import com.fleeksoft.camsight.room.dao.YoutubeCategoryDao;
import com.fleeksoft.camsight.room.dao.YoutubeVideoDao;
import com.fleeksoft.camsight.room.entity.Celebrity;
import com.fleeksoft.camsight.room.entity.Picture;
import com.fleeksoft.camsight.room.entity.PopularImages;
import com.fleeksoft.camsight.youtube.YoutubeCategoryModel;
import com.fleeksoft.camsight.youtube.YoutubeVideoModel;

/**
 * version = 4 must match the number the implementation checks on open. Raising it needs a
 * migration or a destructive fallback, or Room throws. exportSchema = false means no schema file
 * is written at build time.
 */
@Database(entities = {YoutubeCategoryModel.class, YoutubeVideoModel.class, Picture.class, PopularImages.class, Celebrity.class}, version = 4, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // --- DAO ---

    public abstract YoutubeCategoryDao getYoutubeCategoryDao();

    public abstract YoutubeVideoDao getYoutubeVideoDao();

    public abstract PictureDao pictureDao();

    public abstract PopularPictureDao getPopularPictureDao();

    public abstract CelebrityDao getCelebrityDao();
}
