/*
 * Implements YoutubeVideoDao over the youtube_video table with Room. The constructor builds one
 * statement holder per write: insert-or-replace, delete by id, update by id, and delete by
 * category. Each write method runs its holder inside a transaction on the shared __db. The two
 * read methods run a SELECT ordered by RANDOM(), look up column indexes by name, and copy each
 * cursor row into a new YoutubeVideoModel. Statements and queries are pooled, so every path
 * releases what it acquired in a finally block.
 */
package com.fleeksoft.camsight.room.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.fleeksoft.camsight.youtube.YoutubeVideoModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class YoutubeVideoDao_Impl implements YoutubeVideoDao {
  // Database that every adapter and statement below is tied to; it also opens the transactions and
  // runs the reads.
  private final RoomDatabase __db;

  // Writes whole rows with INSERT OR REPLACE. A row that clashes with an existing one on a unique
  // or primary key replaces it instead of failing.
  private final EntityInsertionAdapter __insertionAdapterOfYoutubeVideoModel;

  // Deletes one row, matched only by its id.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfYoutubeVideoModel;

  // Rewrites every column of the row whose id matches the model's id.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfYoutubeVideoModel;

  // One prepared DELETE-by-category statement, borrowed with acquire and handed back with release
  // on each deleteByCategory call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCategory;

  public YoutubeVideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfYoutubeVideoModel = new EntityInsertionAdapter<YoutubeVideoModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `youtube_video`(`id`,`title`,`desctription`,`date`,`imgUriStandard`,`imgUriDefault`,`categoryId`,`viewCounts`,`videoDuration`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, YoutubeVideoModel value) {
        // Placeholders are bound in the order of the column list in createQuery, 1 through 9. A
        // new column needs both the SQL and this sequence changed together. A null field is stored
        // as SQL NULL through bindNull rather than passed to bindString.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.desctription == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.desctription);
        }
        if (value.date == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.date);
        }
        if (value.imgUriStandard == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imgUriStandard);
        }
        if (value.imgUriDefault == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.imgUriDefault);
        }
        if (value.categoryId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.categoryId);
        }
        if (value.viewCounts == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.viewCounts);
        }
        if (value.videoDuration == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.videoDuration);
        }
      }
    };
    this.__deletionAdapterOfYoutubeVideoModel = new EntityDeletionOrUpdateAdapter<YoutubeVideoModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `youtube_video` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, YoutubeVideoModel value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so no row is deleted.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__updateAdapterOfYoutubeVideoModel = new EntityDeletionOrUpdateAdapter<YoutubeVideoModel>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes id, but the WHERE key is bound from the same value.id, so the
        // matched row keeps its id. OR REPLACE only matters if another unique column clashes.
        return "UPDATE OR REPLACE `youtube_video` SET `id` = ?,`title` = ?,`desctription` = ?,`date` = ?,`imgUriStandard` = ?,`imgUriDefault` = ?,`categoryId` = ?,`viewCounts` = ?,`videoDuration` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, YoutubeVideoModel value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.desctription == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.desctription);
        }
        if (value.date == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.date);
        }
        if (value.imgUriStandard == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imgUriStandard);
        }
        if (value.imgUriDefault == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.imgUriDefault);
        }
        if (value.categoryId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.categoryId);
        }
        if (value.viewCounts == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.viewCounts);
        }
        if (value.videoDuration == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.videoDuration);
        }
        // The tenth placeholder is the WHERE key. With a null id, the condition `id = NULL`
        // matches nothing and no row changes.
        if (value.id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.id);
        }
      }
    };
    // Holds the category delete SQL; the placeholder is bound per call in deleteByCategory.
    this.__preparedStmtOfDeleteByCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM youtube_video WHERE categoryId=?";
        return _query;
      }
    };
  }

  // The whole list goes in one transaction. If any row throws, setTransactionSuccessful is skipped
  // and endTransaction rolls back every row of the call. An empty list commits an empty
  // transaction.
  @Override
  public void insertAll(List<YoutubeVideoModel> youtubeVideoModelList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfYoutubeVideoModel.insert(youtubeVideoModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the row id that SQLite reports for the written row, including when an existing row was
  // replaced. The value is taken before the commit and returned after endTransaction runs in
  // finally.
  @Override
  public long insert(YoutubeVideoModel youtubeVideoModel) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfYoutubeVideoModel.insertAndReturnId(youtubeVideoModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deleting a model whose id is not in the table changes nothing and does not throw.
  @Override
  public void delete(YoutubeVideoModel youtubeVideoModel) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfYoutubeVideoModel.handle(youtubeVideoModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // An id with no matching row leaves the table unchanged.
  @Override
  public void update(YoutubeVideoModel youtubeVideoModel) {
    __db.beginTransaction();
    try {
      __updateAdapterOfYoutubeVideoModel.handle(youtubeVideoModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The shared statement is taken before the transaction and released only after endTransaction,
  // so it goes back to the pool even when the delete throws. A null categoryId binds NULL, which
  // matches no row, so nothing is deleted.
  @Override
  public void deleteByCategory(String categoryId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCategory.acquire();
    __db.beginTransaction();
    try {
      if (categoryId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, categoryId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCategory.release(_stmt);
    }
  }

  @Override
  public List<YoutubeVideoModel> getAll() {
    // RANDOM() gives a fresh row order on each call; an empty table yields an empty list.
    final String _sql = "SELECT * FROM youtube_video ORDER BY RANDOM()";
    // Takes a pooled query with zero arguments; the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once per query. A missing column makes getColumnIndexOrThrow
      // throw before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDesctription = _cursor.getColumnIndexOrThrow("desctription");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfImgUriStandard = _cursor.getColumnIndexOrThrow("imgUriStandard");
      final int _cursorIndexOfImgUriDefault = _cursor.getColumnIndexOrThrow("imgUriDefault");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfViewCounts = _cursor.getColumnIndexOrThrow("viewCounts");
      final int _cursorIndexOfVideoDuration = _cursor.getColumnIndexOrThrow("videoDuration");
      // Sized to the row count so the list does not regrow while rows are added.
      final List<YoutubeVideoModel> _result = new ArrayList<YoutubeVideoModel>(_cursor.getCount());
      // The cursor starts before the first row, so an empty result skips the loop and returns an
      // empty list.
      while(_cursor.moveToNext()) {
        final YoutubeVideoModel _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDesctription;
        _tmpDesctription = _cursor.getString(_cursorIndexOfDesctription);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpImgUriStandard;
        _tmpImgUriStandard = _cursor.getString(_cursorIndexOfImgUriStandard);
        final String _tmpImgUriDefault;
        _tmpImgUriDefault = _cursor.getString(_cursorIndexOfImgUriDefault);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpViewCounts;
        _tmpViewCounts = _cursor.getString(_cursorIndexOfViewCounts);
        final String _tmpVideoDuration;
        _tmpVideoDuration = _cursor.getString(_cursorIndexOfVideoDuration);
        // Arguments follow the YoutubeVideoModel constructor's parameter order, which matches the
        // table's column order.
        _item = new YoutubeVideoModel(_tmpId,_tmpTitle,_tmpDesctription,_tmpDate,_tmpImgUriStandard,_tmpImgUriDefault,_tmpCategoryId,_tmpViewCounts,_tmpVideoDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<YoutubeVideoModel> getByCategoryId(String categoryId) {
    // Same mapping as getAll, limited to one category and in random order.
    final String _sql = "SELECT * FROM youtube_video where categoryId=? ORDER BY RANDOM()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null categoryId binds NULL, and `categoryId = NULL` matches no row, so the result is an
    // empty list.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDesctription = _cursor.getColumnIndexOrThrow("desctription");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfImgUriStandard = _cursor.getColumnIndexOrThrow("imgUriStandard");
      final int _cursorIndexOfImgUriDefault = _cursor.getColumnIndexOrThrow("imgUriDefault");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfViewCounts = _cursor.getColumnIndexOrThrow("viewCounts");
      final int _cursorIndexOfVideoDuration = _cursor.getColumnIndexOrThrow("videoDuration");
      final List<YoutubeVideoModel> _result = new ArrayList<YoutubeVideoModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final YoutubeVideoModel _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDesctription;
        _tmpDesctription = _cursor.getString(_cursorIndexOfDesctription);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpImgUriStandard;
        _tmpImgUriStandard = _cursor.getString(_cursorIndexOfImgUriStandard);
        final String _tmpImgUriDefault;
        _tmpImgUriDefault = _cursor.getString(_cursorIndexOfImgUriDefault);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpViewCounts;
        _tmpViewCounts = _cursor.getString(_cursorIndexOfViewCounts);
        final String _tmpVideoDuration;
        _tmpVideoDuration = _cursor.getString(_cursorIndexOfVideoDuration);
        _item = new YoutubeVideoModel(_tmpId,_tmpTitle,_tmpDesctription,_tmpDate,_tmpImgUriStandard,_tmpImgUriDefault,_tmpCategoryId,_tmpViewCounts,_tmpVideoDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
