/*
 * Persists QuickShopPastOrder rows through Room, implementing QuickShopPastOrderManager. Dates and
 * product lists are stored as text: every write turns created into a string with a shared
 * DateConverter and both product lists into strings with ListConverters, and the read path
 * reverses both conversions. Writes go through entity adapters (insert-or-replace,
 * insert-or-ignore, and delete and update keyed on orderNumber) or a shared statement that empties
 * the table, each inside a transaction on the shared RoomDatabase. getPastOrdersAsObservable
 * re-reads the whole table, newest created first, whenever it changes.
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

import com.allelin.common.db.converters.DateConverter;
import com.allelin.common.db.converters.ListConverters;
import com.allelin.common.db.entity.QuickShopPastOrder;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class QuickShopPastOrderManager_Impl extends QuickShopPastOrderManager {
  private final RoomDatabase __db;

  /**
   * One converter instance serves every adapter and the read path, so created is written and read
   * back with the same conversion; ListConverters is called statically instead.
   */
  private final DateConverter __dateConverter = new DateConverter();

  private final EntityInsertionAdapter __insertionAdapterOfQuickShopPastOrder;

  /**
   * Separate adapter used only by insertOrIgnore; it binds exactly like the replace adapter and
   * differs only in the conflict clause of its query.
   */
  private final EntityInsertionAdapter __insertionAdapterOfQuickShopPastOrderIgnore;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfQuickShopPastOrder;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfQuickShopPastOrder;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public QuickShopPastOrderManager_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuickShopPastOrder = new EntityInsertionAdapter<QuickShopPastOrder>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict the existing row is deleted and this one written, so
        // re-inserting an order with the same key overwrites it.
        return "INSERT OR REPLACE INTO `QuickShopPastOrder`(`orderNumber`,`created`,`orderType`,`products`,`trimmedProducts`,`storeName`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuickShopPastOrder value) {
        if (value.getOrderNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderNumber());
        }
        final String _tmp;
        // created is stored as whatever text the converter returns; a null result is bound as SQL
        // NULL.
        _tmp = __dateConverter.toString(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getOrderType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderType());
        }
        final String _tmp_1;
        // Each product list is serialized into one text column; the same converter is used for
        // products and trimmedProducts, and a null result stores NULL.
        _tmp_1 = ListConverters.saveSearchProductList(value.getProducts());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = ListConverters.saveSearchProductList(value.getTrimmedProducts());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        if (value.getStoreName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStoreName());
        }
      }
    };
    this.__insertionAdapterOfQuickShopPastOrderIgnore = new EntityInsertionAdapter<QuickShopPastOrder>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that would break a uniqueness rule and leaves the stored one
        // untouched, without raising an error.
        return "INSERT OR IGNORE INTO `QuickShopPastOrder`(`orderNumber`,`created`,`orderType`,`products`,`trimmedProducts`,`storeName`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuickShopPastOrder value) {
        if (value.getOrderNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderNumber());
        }
        final String _tmp;
        _tmp = __dateConverter.toString(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getOrderType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderType());
        }
        final String _tmp_1;
        _tmp_1 = ListConverters.saveSearchProductList(value.getProducts());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = ListConverters.saveSearchProductList(value.getTrimmedProducts());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        if (value.getStoreName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStoreName());
        }
      }
    };
    this.__deletionAdapterOfQuickShopPastOrder = new EntityDeletionOrUpdateAdapter<QuickShopPastOrder>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `QuickShopPastOrder` WHERE `orderNumber` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuickShopPastOrder value) {
        // A null orderNumber binds NULL, which no row equals under SQL = comparison, so nothing is
        // deleted.
        if (value.getOrderNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderNumber());
        }
      }
    };
    this.__updateAdapterOfQuickShopPastOrder = new EntityDeletionOrUpdateAdapter<QuickShopPastOrder>(__db) {
      @Override
      public String createQuery() {
        // orderNumber is set to its own value and also matched in WHERE, so the key never changes;
        // OR ABORT turns a constraint conflict into an exception that rolls back the caller's
        // transaction.
        return "UPDATE OR ABORT `QuickShopPastOrder` SET `orderNumber` = ?,`created` = ?,`orderType` = ?,`products` = ?,`trimmedProducts` = ?,`storeName` = ? WHERE `orderNumber` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuickShopPastOrder value) {
        if (value.getOrderNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderNumber());
        }
        final String _tmp;
        _tmp = __dateConverter.toString(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getOrderType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderType());
        }
        final String _tmp_1;
        _tmp_1 = ListConverters.saveSearchProductList(value.getProducts());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = ListConverters.saveSearchProductList(value.getTrimmedProducts());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        if (value.getStoreName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStoreName());
        }
        // Placeholder 7 belongs to the WHERE clause; with a null orderNumber no row matches and
        // the update does nothing.
        if (value.getOrderNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrderNumber());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every past order, since there is no filter.
        final String _query = "DELETE from quickshoppastorder";
        return _query;
      }
    };
  }

  @Override
  public void insert(final QuickShopPastOrder product) {
    // Transaction pattern shared by every write here: the commit happens only if
    // setTransactionSuccessful runs, and finally ends the transaction either way, so a failed
    // adapter call leaves the table as it was.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuickShopPastOrder.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final QuickShopPastOrder[] products) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuickShopPastOrder.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<QuickShopPastOrder> entities) {
    __db.beginTransaction();
    try {
      // All list elements go through the replace statement within the one transaction, so they are
      // committed together or not at all.
      __insertionAdapterOfQuickShopPastOrder.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrIgnore(final QuickShopPastOrder quickShopPastOrder) {
    __db.beginTransaction();
    try {
      // Uses the OR IGNORE adapter, so an order already stored under the same key keeps its
      // earlier values.
      __insertionAdapterOfQuickShopPastOrderIgnore.insert(quickShopPastOrder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final QuickShopPastOrder product) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfQuickShopPastOrder.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final QuickShopPastOrder product) {
    __db.beginTransaction();
    try {
      __updateAdapterOfQuickShopPastOrder.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // Acquired before the transaction and released after it ends, in finally, so the shared
    // statement is returned even if the delete fails.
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
  public Flowable<List<QuickShopPastOrder>> getPastOrdersAsObservable() {
    // Rows come back sorted by created descending; SQLite does the ordering on the stored created
    // values.
    final String _sql = "SELECT * from quickshoppastorder ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlowable runs the callable once on subscribe and again whenever the quickshoppastorder
    // table changes, emitting the full sorted list each time, or an empty list when the table is
    // empty.
    return RxRoom.createFlowable(__db, new String[]{"quickshoppastorder"}, new Callable<List<QuickShopPastOrder>>() {
      @Override
      public List<QuickShopPastOrder> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfOrderNumber = _cursor.getColumnIndexOrThrow("orderNumber");
          final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
          final int _cursorIndexOfOrderType = _cursor.getColumnIndexOrThrow("orderType");
          final int _cursorIndexOfProducts = _cursor.getColumnIndexOrThrow("products");
          final int _cursorIndexOfTrimmedProducts = _cursor.getColumnIndexOrThrow("trimmedProducts");
          final int _cursorIndexOfStoreName = _cursor.getColumnIndexOrThrow("storeName");
          // Presized from getCount; an empty cursor yields an empty list.
          final List<QuickShopPastOrder> _result = new ArrayList<QuickShopPastOrder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuickShopPastOrder _item;
            _item = new QuickShopPastOrder();
            final String _tmpOrderNumber;
            _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            _item.setOrderNumber(_tmpOrderNumber);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCreated);
            // Reverses the write-side conversion; a NULL column reaches the converter as null from
            // getString.
            _item.setCreated(__dateConverter.toDate(_tmp));
            final String _tmpOrderType;
            _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
            _item.setOrderType(_tmpOrderType);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfProducts);
            // Both list columns are restored with restoreSearchProductList, the counterpart of the
            // save call used on writes.
            _item.setProducts(ListConverters.restoreSearchProductList(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTrimmedProducts);
            _item.setTrimmedProducts(ListConverters.restoreSearchProductList(_tmp_2));
            final String _tmpStoreName;
            _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
            _item.setStoreName(_tmpStoreName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is garbage collected, since the Flowable keeps
        // re-running the same pooled query after each table change.
        _statement.release();
      }
    });
  }
}
