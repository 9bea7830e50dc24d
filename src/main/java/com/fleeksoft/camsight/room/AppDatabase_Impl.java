/*
 * Backs AppDatabase with the concrete SQLite work for its five tables: creating and dropping them,
 * checking their shape after a migration, tracking changes, clearing them and lazily handing out
 * DAO instances. createOpenHelper wraps a RoomOpenHelper delegate in a SupportSQLiteOpenHelper
 * built by the configured factory. The delegate's methods run when the file is created, opened or
 * migrated. The same table names appear in the CREATE, DROP, validation, invalidation-tracker and
 * DELETE code, so all of these must change together. Each DAO is built at most once per database
 * instance and cached in a volatile field.
 */
package com.fleeksoft.camsight.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.fleeksoft.camsight.room.dao.CelebrityDao;
import com.fleeksoft.camsight.room.dao.CelebrityDao_Impl;
import com.fleeksoft.camsight.room.dao.PictureDao;
import com.fleeksoft.camsight.room.dao.PictureDao_Impl;
import com.fleeksoft.camsight.room.dao.PopularPictureDao;
import com.fleeksoft.camsight.room.dao.PopularPictureDao_Impl;
import com.fleeksoft.camsight.room.dao.YoutubeCategoryDao;
import com.fleeksoft.camsight.room.dao.YoutubeCategoryDao_Impl;
import com.fleeksoft.camsight.room.dao.YoutubeVideoDao;
import com.fleeksoft.camsight.room.dao.YoutubeVideoDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Null until the first matching getter call. volatile lets the lock-free read in the getter see
   * a fully built DAO.
   */
  private volatile YoutubeCategoryDao _youtubeCategoryDao;

  private volatile YoutubeVideoDao _youtubeVideoDao;

  private volatile PictureDao _pictureDao;

  private volatile PopularPictureDao _popularPictureDao;

  private volatile CelebrityDao _celebrityDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 passed to the delegate is the schema version and must equal @Database version.
    // RoomOpenHelper compares the identity hash stored in room_master_table with the first hash
    // string given after this delegate and throws on a mismatch. The second string is a legacy
    // hash it also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only when the database file is first created, or after a destructive reset. Column
        // types and NOT NULL flags here must match what validateMigration expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `youtube_category` (`id` INTEGER NOT NULL, `title` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `youtube_video` (`id` TEXT NOT NULL, `title` TEXT, `desctription` TEXT, `date` TEXT, `imgUriStandard` TEXT, `imgUriDefault` TEXT, `categoryId` TEXT, `viewCounts` TEXT, `videoDuration` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Picture` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `img_label` TEXT, `img_path` TEXT, `date` TEXT, `pictureToken` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `popular_images` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `img_label` TEXT, `img_path` TEXT, `imgToken` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `celebrity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cel_name` TEXT)");
        // The master table's single row, with id 42, records the schema identity hash. INSERT OR
        // REPLACE keeps it at one row even if createAllTables runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the identity hash passed to RoomOpenHelper, or opening the file
        // fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"619da0569e96a159a181a7e1d340ca59\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped here. It is rewritten when createAllTables runs
        // afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `youtube_category`");
        _db.execSQL("DROP TABLE IF EXISTS `youtube_video`");
        _db.execSQL("DROP TABLE IF EXISTS `Picture`");
        _db.execSQL("DROP TABLE IF EXISTS `popular_images`");
        _db.execSQL("DROP TABLE IF EXISTS `celebrity`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds callbacks registered on the database builder and is null when none were
        // added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored and the invalidation tracker set up before user callbacks run, so a
        // callback that queries sees a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Runs after migrations. For each table it builds the expected TableInfo and compares it
        // with TableInfo.read from the live file. In each Column, the boolean is NOT NULL and the
        // int is the position in the primary key, with 0 meaning not a key column. For example, id
        // here is INTEGER, not null, key position 1.
        final HashMap<String, TableInfo.Column> _columnsYoutubeCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsYoutubeCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsYoutubeCategory.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYoutubeCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYoutubeCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoYoutubeCategory = new TableInfo("youtube_category", _columnsYoutubeCategory, _foreignKeysYoutubeCategory, _indicesYoutubeCategory);
        final TableInfo _existingYoutubeCategory = TableInfo.read(_db, "youtube_category");
        // Any difference in columns, types, nullability, key positions, foreign keys or indices
        // throws, and the message shows both the expected and the found schema.
        if (! _infoYoutubeCategory.equals(_existingYoutubeCategory)) {
          throw new IllegalStateException("Migration didn't properly handle youtube_category(com.fleeksoft.camsight.youtube.YoutubeCategoryModel).\n"
                  + " Expected:\n" + _infoYoutubeCategory + "\n"
                  + " Found:\n" + _existingYoutubeCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsYoutubeVideo = new HashMap<String, TableInfo.Column>(9);
        // This table's key is TEXT, unlike youtube_category, whose id is INTEGER.
        _columnsYoutubeVideo.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsYoutubeVideo.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        // The column name must match the CREATE statement letter for letter, as "desctription", or
        // validation fails.
        _columnsYoutubeVideo.put("desctription", new TableInfo.Column("desctription", "TEXT", false, 0));
        _columnsYoutubeVideo.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsYoutubeVideo.put("imgUriStandard", new TableInfo.Column("imgUriStandard", "TEXT", false, 0));
        _columnsYoutubeVideo.put("imgUriDefault", new TableInfo.Column("imgUriDefault", "TEXT", false, 0));
        _columnsYoutubeVideo.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0));
        _columnsYoutubeVideo.put("viewCounts", new TableInfo.Column("viewCounts", "TEXT", false, 0));
        _columnsYoutubeVideo.put("videoDuration", new TableInfo.Column("videoDuration", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYoutubeVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYoutubeVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoYoutubeVideo = new TableInfo("youtube_video", _columnsYoutubeVideo, _foreignKeysYoutubeVideo, _indicesYoutubeVideo);
        final TableInfo _existingYoutubeVideo = TableInfo.read(_db, "youtube_video");
        if (! _infoYoutubeVideo.equals(_existingYoutubeVideo)) {
          throw new IllegalStateException("Migration didn't properly handle youtube_video(com.fleeksoft.camsight.youtube.YoutubeVideoModel).\n"
                  + " Expected:\n" + _infoYoutubeVideo + "\n"
                  + " Found:\n" + _existingYoutubeVideo);
        }
        final HashMap<String, TableInfo.Column> _columnsPicture = new HashMap<String, TableInfo.Column>(5);
        // uid reads back as INTEGER, not null, key position 1, because its CREATE statement
        // declares it PRIMARY KEY ... NOT NULL.
        _columnsPicture.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsPicture.put("img_label", new TableInfo.Column("img_label", "TEXT", false, 0));
        _columnsPicture.put("img_path", new TableInfo.Column("img_path", "TEXT", false, 0));
        _columnsPicture.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsPicture.put("pictureToken", new TableInfo.Column("pictureToken", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPicture = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPicture = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPicture = new TableInfo("Picture", _columnsPicture, _foreignKeysPicture, _indicesPicture);
        final TableInfo _existingPicture = TableInfo.read(_db, "Picture");
        if (! _infoPicture.equals(_existingPicture)) {
          throw new IllegalStateException("Migration didn't properly handle Picture(com.fleeksoft.camsight.room.entity.Picture).\n"
                  + " Expected:\n" + _infoPicture + "\n"
                  + " Found:\n" + _existingPicture);
        }
        final HashMap<String, TableInfo.Column> _columnsPopularImages = new HashMap<String, TableInfo.Column>(4);
        _columnsPopularImages.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsPopularImages.put("img_label", new TableInfo.Column("img_label", "TEXT", false, 0));
        _columnsPopularImages.put("img_path", new TableInfo.Column("img_path", "TEXT", false, 0));
        _columnsPopularImages.put("imgToken", new TableInfo.Column("imgToken", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPopularImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPopularImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPopularImages = new TableInfo("popular_images", _columnsPopularImages, _foreignKeysPopularImages, _indicesPopularImages);
        final TableInfo _existingPopularImages = TableInfo.read(_db, "popular_images");
        if (! _infoPopularImages.equals(_existingPopularImages)) {
          throw new IllegalStateException("Migration didn't properly handle popular_images(com.fleeksoft.camsight.room.entity.PopularImages).\n"
                  + " Expected:\n" + _infoPopularImages + "\n"
                  + " Found:\n" + _existingPopularImages);
        }
        // Last table checked. All five must pass before the open completes.
        final HashMap<String, TableInfo.Column> _columnsCelebrity = new HashMap<String, TableInfo.Column>(2);
        _columnsCelebrity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsCelebrity.put("cel_name", new TableInfo.Column("cel_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCelebrity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCelebrity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCelebrity = new TableInfo("celebrity", _columnsCelebrity, _foreignKeysCelebrity, _indicesCelebrity);
        final TableInfo _existingCelebrity = TableInfo.read(_db, "celebrity");
        if (! _infoCelebrity.equals(_existingCelebrity)) {
          throw new IllegalStateException("Migration didn't properly handle celebrity(com.fleeksoft.camsight.room.entity.Celebrity).\n"
                  + " Expected:\n" + _infoCelebrity + "\n"
                  + " Found:\n" + _existingCelebrity);
        }
      }
    }, "619da0569e96a159a181a7e1d340ca59", "9ac4c3196880c7c2374d5f094567d275");
    // The file name comes from the builder configuration. The in-memory builder leaves it null,
    // which the open helper treats as an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so a custom SupportSQLiteOpenHelper.Factory set on
    // the builder is used here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The names must match the tables exactly, including the capital "Picture". Observers of any
    // of these tables are notified when writes touch them.
    return new InvalidationTracker(this, "youtube_category","youtube_video","Picture","popular_images","celebrity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so an exception part way through rolls back every
      // one of them.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `youtube_category`");
      _db.execSQL("DELETE FROM `youtube_video`");
      _db.execSQL("DELETE FROM `Picture`");
      _db.execSQL("DELETE FROM `popular_images`");
      _db.execSQL("DELETE FROM `celebrity`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so a failed delete still closes the transaction, and
      // without setTransactionSuccessful the transaction is rolled back.
      super.endTransaction();
      // The FULL checkpoint moves WAL contents into the main file before VACUUM reclaims the freed
      // pages. VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
      // is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public YoutubeCategoryDao getYoutubeCategoryDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. All five getters
    // lock on this, so only one DAO is built at a time.
    if (_youtubeCategoryDao != null) {
      return _youtubeCategoryDao;
    } else {
      synchronized(this) {
        // The second check stops two threads that both saw null from each building their own
        // instance.
        if(_youtubeCategoryDao == null) {
          _youtubeCategoryDao = new YoutubeCategoryDao_Impl(this);
        }
        return _youtubeCategoryDao;
      }
    }
  }

  @Override
  public YoutubeVideoDao getYoutubeVideoDao() {
    if (_youtubeVideoDao != null) {
      return _youtubeVideoDao;
    } else {
      synchronized(this) {
        if(_youtubeVideoDao == null) {
          _youtubeVideoDao = new YoutubeVideoDao_Impl(this);
        }
        return _youtubeVideoDao;
      }
    }
  }

  @Override
  public PictureDao pictureDao() {
    if (_pictureDao != null) {
      return _pictureDao;
    } else {
      synchronized(this) {
        if(_pictureDao == null) {
          _pictureDao = new PictureDao_Impl(this);
        }
        return _pictureDao;
      }
    }
  }

  @Override
  public PopularPictureDao getPopularPictureDao() {
    if (_popularPictureDao != null) {
      return _popularPictureDao;
    } else {
      synchronized(this) {
        if(_popularPictureDao == null) {
          _popularPictureDao = new PopularPictureDao_Impl(this);
        }
        return _popularPictureDao;
      }
    }
  }

  @Override
  public CelebrityDao getCelebrityDao() {
    if (_celebrityDao != null) {
      return _celebrityDao;
    } else {
      synchronized(this) {
        if(_celebrityDao == null) {
          _celebrityDao = new CelebrityDao_Impl(this);
        }
        return _celebrityDao;
      }
    }
  }
}
