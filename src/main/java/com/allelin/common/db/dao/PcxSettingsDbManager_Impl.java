/*
 * Stores and reads PcxSettings rows in one SQLite table through Room, extending
 * PcxSettingsDbManager. The constructor builds three entity adapters (insert-or-replace, delete by
 * id, update by id) and three reusable statements that act on every row at once (clear, set
 * region, set bannerIdentifier). The write methods run each of these inside a transaction on the
 * shared RoomDatabase. The three readers all run the same query for the row whose id is pcx and
 * copy its columns into a PcxSettings by hand: one as a Flowable that re-queries when the table
 * changes, one as a Single that errors when no row matches, and one that blocks and returns null
 * instead.
 */
package com.allelin.common.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.allelin.common.db.entity.PcxSettings;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PcxSettingsDbManager_Impl extends PcxSettingsDbManager {
  /**
   * Every adapter and shared statement below is bound to this database, and every write method
   * begins and ends its transaction on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPcxSettings;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPcxSettings;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPcxSettings;

  /**
   * Each of these reuses one compiled statement between calls: acquire hands it out and release
   * returns it, which is why the methods below release it in a finally block after the transaction
   * ends.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProvince;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBanner;

  public PcxSettingsDbManager_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPcxSettings = new EntityInsertionAdapter<PcxSettings>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that hits a uniqueness conflict delete the conflicting row
        // and store this one, instead of throwing.
        return "INSERT OR REPLACE INTO `PcxSettings`(`id`,`region`,`bannerIdentifier`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PcxSettings value) {
        // Placeholders are numbered from 1 in the column order of the query; a null field is bound
        // as SQL NULL because bindString does not accept null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRegion());
        }
        if (value.getBannerIdentifier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBannerIdentifier());
        }
      }
    };
    this.__deletionAdapterOfPcxSettings = new EntityDeletionOrUpdateAdapter<PcxSettings>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PcxSettings` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PcxSettings value) {
        // A null id binds NULL, and id = NULL is never true in SQL, so deleting an entity without
        // an id removes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPcxSettings = new EntityDeletionOrUpdateAdapter<PcxSettings>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, so the row keeps its id; OR ABORT makes a constraint
        // conflict throw, which leaves the surrounding transaction unmarked so it rolls back.
        return "UPDATE OR ABORT `PcxSettings` SET `id` = ?,`region` = ?,`bannerIdentifier` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PcxSettings value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRegion());
        }
        if (value.getBannerIdentifier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBannerIdentifier());
        }
        // Placeholder 4 feeds the WHERE clause; as with delete, a null id matches no row and the
        // update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every row of the table, not just the pcx row.
        final String _query = "DELETE from pcxsettings";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProvince = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets region on every row in the table, since the statement has no WHERE clause.
        final String _query = "UPDATE pcxsettings SET region = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBanner = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE pcxsettings SET bannerIdentifier = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PcxSettings product) {
    // Each write wraps the adapter call in a transaction that commits only if
    // setTransactionSuccessful is reached, so an exception from the adapter rolls the write back
    // while finally still ends the transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPcxSettings.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final PcxSettings[] products) {
    __db.beginTransaction();
    try {
      // Inserting an array or a list runs each element through the same OR REPLACE statement
      // within this one transaction, so a failure part way through keeps none of the rows.
      __insertionAdapterOfPcxSettings.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<PcxSettings> entities) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPcxSettings.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PcxSettings product) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is dropped here; with no matching id the
      // call simply does nothing.
      __deletionAdapterOfPcxSettings.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PcxSettings product) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPcxSettings.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The statement is taken before the transaction starts and given back only after it ends,
    // inside finally, so it is returned even when the delete throws.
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
  public void updateProvince(final String newProvinceId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProvince.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null argument stores NULL in region for every row rather than being skipped.
      if (newProvinceId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, newProvinceId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProvince.release(_stmt);
    }
  }

  @Override
  public void updateBanner(final String newBannerId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBanner.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (newBannerId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, newBannerId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBanner.release(_stmt);
    }
  }

  @Override
  public Flowable<List<PcxSettings>> getPcxSettingsAsFlowable() {
    // All three readers run this query; the Flowable returns every matching row, while the other
    // two readers read only the first.
    final String _sql = "SELECT * from pcxsettings where id = \"pcx\"";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlowable watches the pcxsettings table and runs the callable again after each change
    // to it, emitting a fresh list each time, including an empty list when no row matches.
    return RxRoom.createFlowable(__db, new String[]{"pcxsettings"}, new Callable<List<PcxSettings>>() {
      @Override
      public List<PcxSettings> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
          final int _cursorIndexOfBannerIdentifier = _cursor.getColumnIndexOrThrow("bannerIdentifier");
          // Sizing the list from getCount avoids growth copies; an empty cursor yields an empty
          // list, not null.
          final List<PcxSettings> _result = new ArrayList<PcxSettings>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PcxSettings _item;
            _item = new PcxSettings();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpRegion;
            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            _item.setRegion(_tmpRegion);
            final String _tmpBannerIdentifier;
            _tmpBannerIdentifier = _cursor.getString(_cursorIndexOfBannerIdentifier);
            _item.setBannerIdentifier(_tmpBannerIdentifier);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is garbage collected, because the
        // Flowable may run it again after any later table change.
        _statement.release();
      }
    });
  }

  @Override
  public Single<PcxSettings> getPcxSettingsAsSingle() {
    final String _sql = "SELECT * from pcxsettings where id = \"pcx\"";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable defers the query until subscription and runs it again for every subscriber.
    return Single.fromCallable(new Callable<PcxSettings>() {
      @Override
      public PcxSettings call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
          final int _cursorIndexOfBannerIdentifier = _cursor.getColumnIndexOrThrow("bannerIdentifier");
          final PcxSettings _result;
          if(_cursor.moveToFirst()) {
            _result = new PcxSettings();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpRegion;
            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            _result.setRegion(_tmpRegion);
            final String _tmpBannerIdentifier;
            _tmpBannerIdentifier = _cursor.getString(_cursorIndexOfBannerIdentifier);
            _result.setBannerIdentifier(_tmpBannerIdentifier);
          } else {
            _result = null;
          }
          if (_result == null) {
            // An empty result is turned into EmptyResultSetException, so subscribers get onError
            // rather than a null value, which a Single cannot emit.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public PcxSettings getPcxSettings() {
    final String _sql = "SELECT * from pcxsettings where id = \"pcx\"";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the two reactive readers, this runs the query on the calling thread and returns
    // straight away.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfBannerIdentifier = _cursor.getColumnIndexOrThrow("bannerIdentifier");
      final PcxSettings _result;
      if(_cursor.moveToFirst()) {
        _result = new PcxSettings();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpRegion;
        _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        _result.setRegion(_tmpRegion);
        final String _tmpBannerIdentifier;
        _tmpBannerIdentifier = _cursor.getString(_cursorIndexOfBannerIdentifier);
        _result.setBannerIdentifier(_tmpBannerIdentifier);
      } else {
        _result = null;
      }
      // Returns null when no row has id pcx; callers must check for it.
      return _result;
    } finally {
      _cursor.close();
      // The query runs only once here, so the pooled statement is released as soon as the cursor
      // is closed.
      _statement.release();
    }
  }
}
