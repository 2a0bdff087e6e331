/*
 * Room DAO implementation that backs the Auth table. Each write runs one of four prebuilt
 * statements inside a database transaction. Reads query for the row whose id is the text Auth and
 * map the cursor columns into Auth objects. All statements share the one RoomDatabase passed to
 * the constructor. The insert, delete and update adapters bind Auth getters in column order. The
 * reactive read re-executes whenever Room reports a change to the auth table, while getAuth
 * queries once and returns the first row or null.
 */
package com.allelin.common.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.allelin.common.db.entity.Auth;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class AuthDbManager_Impl extends AuthDbManager {
  /**
   * Database that every adapter, statement and query in this class is created against and runs on.
   */
  private final RoomDatabase __db;

  /**
   * Adapter for INSERT OR REPLACE, so inserting an Auth whose id already exists overwrites that
   * row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAuth;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAuth;

  /**
   * Adapter for UPDATE OR ABORT keyed on the entity's id; on a constraint failure the statement is
   * aborted rather than skipped.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAuth;

  /**
   * Reusable DELETE statement for clear; it is acquired before each use and released afterwards so
   * later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public AuthDbManager_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuth = new EntityInsertionAdapter<Auth>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Auth`(`id`,`authToken`,`refreshToken`,`type`,`idToken`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Auth value) {
        // Positions 1 to 5 follow the column list in the INSERT text. Null getters go through
        // bindNull because the framework statement's bindString rejects a null value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAuthToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuthToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRefreshToken());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getIdToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIdToken());
        }
      }
    };
    this.__deletionAdapterOfAuth = new EntityDeletionOrUpdateAdapter<Auth>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone, so the token and type fields of the passed Auth play no part.
        return "DELETE FROM `Auth` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Auth value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfAuth = new EntityDeletionOrUpdateAdapter<Auth>(__db) {
      @Override
      public String createQuery() {
        // The sixth placeholder is the WHERE id, and it is bound to the same id as the first, so
        // an update rewrites the row in place and never moves it to another id.
        return "UPDATE OR ABORT `Auth` SET `id` = ?,`authToken` = ?,`refreshToken` = ?,`type` = ?,`idToken` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Auth value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAuthToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuthToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRefreshToken());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getIdToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIdToken());
        }
        // With a null id the WHERE clause is id = NULL, which is never true in SQL, so the update
        // changes no row.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so this removes every row of the table and not just the one the reads
        // select. SQLite table names ignore case, so auth names the Auth table.
        final String _query = "DELETE from auth";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Auth entity) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // write back, so a failed insert leaves nothing behind.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuth.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Auth[] entities) {
    // The whole array goes in one transaction, so a failure on any element discards the inserts of
    // all the others.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuth.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<Auth> entities) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuth.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Auth entity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAuth.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Auth entity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAuth.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flowable<List<Auth>> getAuthAsObservable() {
    // "Auth" is double-quoted but names no column, so SQLite reads it as a string literal and only
    // the row whose id is the text Auth matches.
    final String _sql = "SELECT * from auth where id = \"Auth\"";
    // There are zero bind arguments because the id value is written into the SQL text itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom runs the callable on subscribe and again each time Room invalidates the auth table,
    // for example after an insert, update, delete or clear through this DAO.
    return RxRoom.createFlowable(__db, new String[]{"auth"}, new Callable<List<Auth>>() {
      @Override
      public List<Auth> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAuthToken = _cursor.getColumnIndexOrThrow("authToken");
          final int _cursorIndexOfRefreshToken = _cursor.getColumnIndexOrThrow("refreshToken");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfIdToken = _cursor.getColumnIndexOrThrow("idToken");
          // When the cursor has no rows, the emission is an empty list rather than no emission.
          final List<Auth> _result = new ArrayList<Auth>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Auth _item;
            final String _tmpAuthToken;
            _tmpAuthToken = _cursor.getString(_cursorIndexOfAuthToken);
            final String _tmpRefreshToken;
            _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            final String _tmpIdToken;
            _tmpIdToken = _cursor.getString(_cursorIndexOfIdToken);
            // Arguments are passed as idToken, authToken, refreshToken in that order; id and type
            // are applied through setters afterwards.
            _item = new Auth(_tmpIdToken,_tmpAuthToken,_tmpRefreshToken);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage collected, because the
      // Flowable may re-run the query for as long as it lives.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous single read; returns null when no row has the id Auth.
   */
  @Override
  public Auth getAuth() {
    final String _sql = "SELECT * from auth where id = \"Auth\"";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAuthToken = _cursor.getColumnIndexOrThrow("authToken");
      final int _cursorIndexOfRefreshToken = _cursor.getColumnIndexOrThrow("refreshToken");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfIdToken = _cursor.getColumnIndexOrThrow("idToken");
      final Auth _result;
      // Only the first cursor row is mapped, and a false moveToFirst means the result is empty.
      if(_cursor.moveToFirst()) {
        final String _tmpAuthToken;
        _tmpAuthToken = _cursor.getString(_cursorIndexOfAuthToken);
        final String _tmpRefreshToken;
        _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        final String _tmpIdToken;
        _tmpIdToken = _cursor.getString(_cursorIndexOfIdToken);
        _result = new Auth(_tmpIdToken,_tmpAuthToken,_tmpRefreshToken);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Flowable version, the statement is released right after this one query.
      _statement.release();
    }
  }
}
