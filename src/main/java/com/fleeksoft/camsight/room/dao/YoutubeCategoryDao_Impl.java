/*
 * Implements category storage on a RoomDatabase. The constructor builds three entity adapters
 * (insert, delete, update) and two shared statements (clear the table, delete by id) once, and
 * every method reuses them. Each write runs inside a transaction that commits only if
 * setTransactionSuccessful is reached. The listing reads through a pooled query and copies each
 * row into a new YoutubeCategoryModel.
 */
package com.fleeksoft.camsight.room.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.fleeksoft.camsight.youtube.YoutubeCategoryModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class YoutubeCategoryDao_Impl implements YoutubeCategoryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfYoutubeCategoryModel;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfYoutubeCategoryModel;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfYoutubeCategoryModel;

    // Shared statements are compiled once and handed out by acquire. Each acquire here is matched
    // by a release in a finally block, so the next caller can reuse the statement.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public YoutubeCategoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfYoutubeCategoryModel = new EntityInsertionAdapter<YoutubeCategoryModel>(__db) {
            @Override
            public String createQuery() {
                // Unlike the picture tables, id is bound as given with no nullif, so an id of 0 is
                // stored as 0. A row with the same id is replaced.
                return "INSERT OR REPLACE INTO `youtube_category`(`id`,`title`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, YoutubeCategoryModel value) {
                stmt.bindLong(1, value.id);
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
            }
        };
        this.__deletionAdapterOfYoutubeCategoryModel = new EntityDeletionOrUpdateAdapter<YoutubeCategoryModel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `youtube_category` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, YoutubeCategoryModel value) {
                stmt.bindLong(1, value.id);
            }
        };
        this.__updateAdapterOfYoutubeCategoryModel = new EntityDeletionOrUpdateAdapter<YoutubeCategoryModel>(__db) {
            @Override
            public String createQuery() {
                // The id is bound twice, as the new value and as the WHERE key, so the key never
                // changes. A model whose id has no row updates nothing, and OR REPLACE removes any
                // row the update would conflict with.
                return "UPDATE OR REPLACE `youtube_category` SET `id` = ?,`title` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, YoutubeCategoryModel value) {
                stmt.bindLong(1, value.id);
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                stmt.bindLong(3, value.id);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM youtube_category ";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM youtube_category WHERE id=?";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(List<YoutubeCategoryModel> youtubeCategoryModelList) {
        __db.beginTransaction();
        try {
            // The whole list goes in one transaction, so a failure on any element rolls back the
            // elements already inserted.
            __insertionAdapterOfYoutubeCategoryModel.insert(youtubeCategoryModelList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(YoutubeCategoryModel youtubeCategoryModel) {
        __db.beginTransaction();
        try {
            // insertAndReturnId yields the new row id. The finally block ends the transaction,
            // committing it, before the value reaches the caller.
            long _result = __insertionAdapterOfYoutubeCategoryModel.insertAndReturnId(youtubeCategoryModel);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(YoutubeCategoryModel youtubeCategoryModel) {
        __db.beginTransaction();
        try {
            // Deletes only the row whose id matches the model; the title is ignored.
            __deletionAdapterOfYoutubeCategoryModel.handle(youtubeCategoryModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(YoutubeCategoryModel youtubeCategoryModel) {
        __db.beginTransaction();
        try {
            __updateAdapterOfYoutubeCategoryModel.handle(youtubeCategoryModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction begins and released only after it ends,
        // even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The query has no WHERE clause, so every category row is removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void deleteById(int id) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // The int id is bound as a long at parameter 1, the only placeholder in the statement.
            _stmt.bindLong(_argIndex, id);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public List<YoutubeCategoryModel> getAll() {
        // There is no ORDER BY, so the row order is whatever SQLite returns, and callers should
        // not rely on it.
        final String _sql = "SELECT * FROM youtube_category ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final List<YoutubeCategoryModel> _result = new ArrayList<YoutubeCategoryModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final YoutubeCategoryModel _item;
                _item = new YoutubeCategoryModel();
                // Fields are written directly rather than through setters, matching how the
                // adapters above read them.
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.title = _cursor.getString(_cursorIndexOfTitle);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
