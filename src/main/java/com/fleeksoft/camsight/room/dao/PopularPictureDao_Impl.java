/*
 * Implements popular-image storage on a RoomDatabase with two adapters built once in the
 * constructor: one inserts with replace-on-conflict, the other deletes by uid. Each write runs in
 * its own transaction. The read copies every row into a new PopularImages, then closes the cursor
 * and releases the pooled query in a finally block.
 */
package com.fleeksoft.camsight.room.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.fleeksoft.camsight.room.entity.PopularImages;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class PopularPictureDao_Impl implements PopularPictureDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPopularImages;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPopularImages;

  public PopularPictureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPopularImages = new EntityInsertionAdapter<PopularImages>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an existing row with the same uid is removed and the new one is stored.
        // A uid of 0 is bound as NULL through nullif, so it does not match a stored 0 and is
        // inserted as a new row.
        return "INSERT OR REPLACE INTO `popular_images`(`uid`,`img_label`,`img_path`,`imgToken`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PopularImages value) {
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
        if (value.getImgToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgToken());
        }
      }
    };
    this.__deletionAdapterOfPopularImages = new EntityDeletionOrUpdateAdapter<PopularImages>(__db) {
      @Override
      public String createQuery() {
        // Only uid identifies the row. The label, path and token of the passed object are ignored,
        // and a uid with no stored row deletes nothing.
        return "DELETE FROM `popular_images` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PopularImages value) {
        stmt.bindLong(1, value.getUid());
      }
    };
  }

  @Override
  public void insertAll(PopularImages popularImages) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPopularImages.insert(popularImages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(PopularImages popularImages) {
    __db.beginTransaction();
    try {
      // handle deletes only the one row keyed by this object's uid; all other rows stay.
      __deletionAdapterOfPopularImages.handle(popularImages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PopularImages> getAllImages() {
    // RANDOM() reshuffles on every call, so two calls on unchanged data can return the same rows
    // in different orders.
    final String _sql = "Select * from popular_images ORDER BY RANDOM()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfImgLabel = _cursor.getColumnIndexOrThrow("img_label");
      final int _cursorIndexOfImgPath = _cursor.getColumnIndexOrThrow("img_path");
      final int _cursorIndexOfImgToken = _cursor.getColumnIndexOrThrow("imgToken");
      final List<PopularImages> _result = new ArrayList<PopularImages>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PopularImages _item;
        final String _tmpImgLabel;
        _tmpImgLabel = _cursor.getString(_cursorIndexOfImgLabel);
        final String _tmpImgPath;
        _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
        // The constructor takes the path first and the label second, the reverse of the order the
        // columns are read above. uid and token are set afterwards through setters.
        _item = new PopularImages(_tmpImgPath,_tmpImgLabel);
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item.setImgToken(_cursor.getString(_cursorIndexOfImgToken));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
