/*
 * Implements picture storage on a RoomDatabase. One reusable insertion adapter maps a Picture's
 * five fields onto statement parameters, and the two queries map cursor columns back through the
 * setters. Writes run inside a transaction. Reads acquire a pooled query, copy rows out, then
 * close the cursor and release the query in a finally block, whatever happens.
 */
package com.fleeksoft.camsight.room.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.fleeksoft.camsight.room.entity.Picture;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class PictureDao_Impl implements PictureDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPicture;

  public PictureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPicture = new EntityInsertionAdapter<Picture>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflicting uid fail the insert. nullif turns a uid of 0 into NULL so
        // the database supplies it.
        return "INSERT OR ABORT INTO `Picture`(`uid`,`img_label`,`img_path`,`date`,`pictureToken`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Picture value) {
        stmt.bindLong(1, value.getUid());
        if (value.getImgLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImgLabel());
        }
        if (value.getImgPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImgPath());
        }
        // The date column is fed from getSearchDate and read back through setSearchDate, so the
        // field and column names differ.
        if (value.getSearchDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSearchDate());
        }
        if (value.getPictureToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPictureToken());
        }
      }
    };
  }

  @Override
  public void insertAll(Picture... picture) {
    __db.beginTransaction();
    // An exception from any row skips setTransactionSuccessful, so endTransaction rolls back the
    // whole batch.
    try {
      __insertionAdapterOfPicture.insert(picture);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Picture> getAllPicture() {
    final String _sql = "Select * from picture ORDER BY uid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if a column is absent, so a renamed column fails here rather
      // than filling the wrong field.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfImgLabel = _cursor.getColumnIndexOrThrow("img_label");
      final int _cursorIndexOfImgPath = _cursor.getColumnIndexOrThrow("img_path");
      final int _cursorIndexOfSearchDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfPictureToken = _cursor.getColumnIndexOrThrow("pictureToken");
      // The list is sized from the row count up front; an empty table gives an empty list, not
      // null.
      final List<Picture> _result = new ArrayList<Picture>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Picture _item;
        _item = new Picture();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item.setImgLabel(_cursor.getString(_cursorIndexOfImgLabel));
        _item.setImgPath(_cursor.getString(_cursorIndexOfImgPath));
        _item.setSearchDate(_cursor.getString(_cursorIndexOfSearchDate));
        _item.setPictureToken(_cursor.getString(_cursorIndexOfPictureToken));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Picture findByName(String img_label) {
    final String _sql = "Select * from picture WHERE img_label LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Parameters are numbered from 1. A null label is bound as SQL NULL, and because LIKE against
    // NULL matches nothing, the method then returns null.
    int _argIndex = 1;
    if (img_label == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, img_label);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfImgLabel = _cursor.getColumnIndexOrThrow("img_label");
      final int _cursorIndexOfImgPath = _cursor.getColumnIndexOrThrow("img_path");
      final int _cursorIndexOfSearchDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfPictureToken = _cursor.getColumnIndexOrThrow("pictureToken");
      final Picture _result;
      // Only the first matching row is read. With several matches, which one comes first is up to
      // SQLite, since the query has no ORDER BY. No match returns null.
      if(_cursor.moveToFirst()) {
        _result = new Picture();
        _result.setUid(_cursor.getInt(_cursorIndexOfUid));
        _result.setImgLabel(_cursor.getString(_cursorIndexOfImgLabel));
        _result.setImgPath(_cursor.getString(_cursorIndexOfImgPath));
        _result.setSearchDate(_cursor.getString(_cursorIndexOfSearchDate));
        _result.setPictureToken(_cursor.getString(_cursorIndexOfPictureToken));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
