/*
 * Room DAO implementation for the DebugSettings table, following the same pattern as the Auth
 * manager. Writes run a prebuilt adapter or the shared clear statement inside a transaction. The
 * read maps the row whose id is the text DebugSettings into objects. Boolean flags are stored as
 * the integers 1 or 0 and read back as true for any nonzero value. The read is a Flowable that
 * Room re-runs whenever the debugsettings table changes.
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

import com.allelin.common.db.entity.DebugSettings;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class DebugManager_Impl extends DebugManager {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter, so saving settings under an existing id overwrites that row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDebugSettings;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDebugSettings;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDebugSettings;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public DebugManager_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDebugSettings = new EntityInsertionAdapter<DebugSettings>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DebugSettings`(`id`,`enableSns`,`showSnsSpokes`,`showSecretStores`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DebugSettings value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // SQLite has no boolean column type, so each flag is bound as 1 for true and 0 for false;
        // for example, enableSns true and showSnsSpokes false bind 1 and 0.
        final int _tmp;
        _tmp = value.enableSns ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.showSnsSpokes ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.showSecretStores ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
      }
    };
    this.__deletionAdapterOfDebugSettings = new EntityDeletionOrUpdateAdapter<DebugSettings>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone; the flag values of the passed object play no part.
        return "DELETE FROM `DebugSettings` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DebugSettings value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfDebugSettings = new EntityDeletionOrUpdateAdapter<DebugSettings>(__db) {
      @Override
      public String createQuery() {
        // The fifth placeholder is the WHERE id and gets the same value as the first, so the row
        // keeps its id.
        return "UPDATE OR ABORT `DebugSettings` SET `id` = ?,`enableSns` = ?,`showSnsSpokes` = ?,`showSecretStores` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DebugSettings value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final int _tmp;
        _tmp = value.enableSns ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.showSnsSpokes ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.showSecretStores ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        // With a null id the WHERE clause is id = NULL, which never matches, so the table is left
        // unchanged.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row, not just the DebugSettings row the read selects; SQLite table names
        // ignore case, so debugsettings is the DebugSettings table.
        final String _query = "DELETE FROM debugsettings";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DebugSettings entity) {
    // Each write runs in its own transaction; if setTransactionSuccessful is not reached,
    // endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDebugSettings.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final DebugSettings[] entities) {
    __db.beginTransaction();
    try {
      // All array elements are written in one transaction, so one failure discards every insert in
      // the batch.
      __insertionAdapterOfDebugSettings.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<DebugSettings> entities) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDebugSettings.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DebugSettings entity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfDebugSettings.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DebugSettings entity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfDebugSettings.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The shared statement is acquired before the transaction and released in finally, so it is
    // returned even if the delete throws.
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
  public Flowable<List<DebugSettings>> getDebugSettingsAsObservable() {
    // "DebugSettings" is double-quoted but names no column, so SQLite reads it as a string literal
    // and only the row with that id is selected.
    final String _sql = "SELECT * from debugsettings where id=\"DebugSettings\"";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs the callable on subscribe and emits a new list each time the debugsettings table
    // is invalidated.
    return RxRoom.createFlowable(__db, new String[]{"debugsettings"}, new Callable<List<DebugSettings>>() {
      @Override
      public List<DebugSettings> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfEnableSns = _cursor.getColumnIndexOrThrow("enableSns");
          final int _cursorIndexOfShowSnsSpokes = _cursor.getColumnIndexOrThrow("showSnsSpokes");
          final int _cursorIndexOfShowSecretStores = _cursor.getColumnIndexOrThrow("showSecretStores");
          // When the cursor has no rows, the emission is an empty list.
          final List<DebugSettings> _result = new ArrayList<DebugSettings>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DebugSettings _item;
            // The no-argument constructor is used; the id goes through its setter while the flags
            // are assigned directly to fields.
            _item = new DebugSettings();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpEnableSns;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnableSns);
            // Any nonzero stored value reads as true, so a stored 2 would also enable the flag;
            // only 0 is false.
            _tmpEnableSns = _tmp != 0;
            _item.enableSns = _tmpEnableSns;
            final boolean _tmpShowSnsSpokes;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowSnsSpokes);
            _tmpShowSnsSpokes = _tmp_1 != 0;
            _item.showSnsSpokes = _tmpShowSnsSpokes;
            final boolean _tmpShowSecretStores;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfShowSecretStores);
            _tmpShowSecretStores = _tmp_2 != 0;
            _item.showSecretStores = _tmpShowSecretStores;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query statement is released only when the callable is garbage collected, since the
      // Flowable may re-query for as long as it lives.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
