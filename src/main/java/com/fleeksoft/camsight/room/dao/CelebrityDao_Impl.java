/*
 * Implements celebrity storage on the RoomDatabase passed to the constructor. Inserts reuse one
 * insertion adapter, built once in the constructor, inside a transaction. Reads open a cursor,
 * copy each row into a new Celebrity, and close the cursor before returning.
 */
package com.fleeksoft.camsight.room.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.fleeksoft.camsight.room.entity.Celebrity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class CelebrityDao_Impl implements CelebrityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCelebrity;

  public CelebrityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCelebrity = new EntityInsertionAdapter<Celebrity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a uid of 0 into NULL, so an unset uid lets the database supply the key. OR
        // ABORT makes a key conflict fail the statement.
        return "INSERT OR ABORT INTO `celebrity`(`uid`,`cel_name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Celebrity value) {
        stmt.bindLong(1, value.getUid());
        // The cel_name column is filled from getQuery, and getAllCelebrityList reads it back
        // through setQuery.
        if (value.getQuery() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuery());
        }
      }
    };
  }

  @Override
  public void insertAllCelebrity(Celebrity... celebrities) {
    __db.beginTransaction();
    // If any row fails, the exception skips setTransactionSuccessful and endTransaction rolls
    // back. Either all the given celebrities are stored or none are.
    try {
      __insertionAdapterOfCelebrity.insert(celebrities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Celebrity> getAllCelebrityList() {
    final String _sql = "select * from celebrity order by uid asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfQuery = _cursor.getColumnIndexOrThrow("cel_name");
      final List<Celebrity> _result = new ArrayList<Celebrity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Celebrity _item;
        _item = new Celebrity();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item.setQuery(_cursor.getString(_cursorIndexOfQuery));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
