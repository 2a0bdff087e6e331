/*
 * Persists a single online shopping cart as rows of the OnlineCartEntity table through Room, with
 * the cart of interest being the row whose id column is '0'. The constructor builds four statement
 * holders that share one database: an insert-or-replace adapter, a delete adapter, an update
 * adapter and a shared "delete all" statement. Every write method opens a transaction, runs one
 * holder or the superclass logic, marks success and always ends the transaction, so a thrown
 * exception rolls the work back. Reads map a cursor row back into an OnlineCartEntity field by
 * field, either once on the calling thread or repeatedly through an RxJava Flowable that
 * re-queries whenever the table changes.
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

import com.allelin.common.db.converters.BigDecimalConverter;
import com.allelin.common.db.converters.CartStatusConverter;
import com.allelin.common.db.converters.DateConverter;
import com.allelin.common.db.converters.ListConverters;
import com.allelin.common.db.entity.OnlineCartEntity;
import com.allelin.onlinecart.OnlineCartEntityEntry;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete data-access class that fills in the abstract OnlineCartDbManager operations with
 * hand-bound SQL; the unchecked suppression covers the raw adapter fields declared below.
 */
@SuppressWarnings("unchecked")
public final class OnlineCartDbManager_Impl extends OnlineCartDbManager {
  /**
   * One converter instance is kept for the object's lifetime and is used both when binding
   * modifiedTime on insert or update and when reading it back, so both directions go through the
   * same instance.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Database every adapter, statement and query in this class runs against; all transactions are
   * begun and ended on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE; used by all three insert overloads.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOnlineCartEntity;

  /**
   * Deletes a row by its id column; used only by delete.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOnlineCartEntity;

  /**
   * Rewrites every column of the row matched by id; used only by update.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOnlineCartEntity;

  /**
   * Reusable compiled "delete everything" statement; it has to be acquired and released around
   * each use, as clear does.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Creates each statement holder against the given database; the holders compile their SQL
   * lazily, so nothing is run against the database here.
   */
  public OnlineCartDbManager_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter; on a key conflict the existing row is replaced instead of the insert
    // failing, which is what lets insert act as an upsert for the cart row.
    this.__insertionAdapterOfOnlineCartEntity = new EntityInsertionAdapter<OnlineCartEntity>(__db) {
      public String createQuery() {
        // The 30 placeholders match the 30 listed columns in order, and bind below fills them by
        // these same positions, so adding or moving a column means changing the list, the
        // placeholder count and every bind index together.
        return "INSERT OR REPLACE INTO `OnlineCartEntity`(`id`,`cartId`,`entityOrders`,`minimumCartValue`,`status`,`shoppingMode`,`modifiedTime`,`paymentToken`,`customerPcid`,`customerName`,`customerEmail`,`subTotal`,`openOrderSubTotal`,`openOrderTotalDiscounts`,`openOrderTotalPrice`,`openOrderTotalTax`,`openOrderTotalShippingFee`,`openOrderTotalPickupFee`,`openOrderLoyaltyPoints`,`openOrderAdditionalFees`,`openOrderTotalCourierFee`,`liveOrderSubTotal`,`liveOrderTotalDiscounts`,`liveOrderTotalPrice`,`liveOrderTotalTax`,`liveOrderTotalShippingFee`,`liveOrderTotalPickupFee`,`liveOrderLoyaltyPoints`,`liveOrderAdditionalFees`,`liveOrderTotalCourierFee`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity to the insert statement. Note the naming crossover: column id gets
      // get_dbId() and column cartId gets getId(); the read methods undo it the same way with
      // set_dbId and setId.
      public void bind(SupportSQLiteStatement stmt, OnlineCartEntity value) {
        // Nullable values are bound with bindNull explicitly, since bindString does not take a
        // null value.
        if (value.get_dbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_dbId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        final String _tmp;
        // The order list is flattened into one text column by the list converter; a null result is
        // stored as SQL NULL rather than an empty string.
        _tmp = ListConverters.saveOnlineCartEntityOrderList(value.getEntityOrders());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // Monetary and numeric amounts are turned into long values by BigDecimalConverter and
        // bound as integers; positions 4 and 12 to 30 all follow this path and, unlike the text
        // columns, are bound without a null branch here.
        stmt.bindLong(4, BigDecimalConverter.toLong(value.getMinimumCartValue()));
        final Integer _tmp_1;
        // Status goes through CartStatusConverter.toStorable into a nullable Integer, so an
        // unmapped or absent status can land as NULL in column 5.
        _tmp_1 = CartStatusConverter.toStorable(value.getStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        // Shopping mode uses the same converter class but its toInteger method, and it is read
        // back with toShoppingMode, so the two columns keep separate encodings.
        _tmp_2 = CartStatusConverter.toInteger(value.getShoppingMode());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final String _tmp_3;
        // The modified time is stored as text produced by the shared date converter; reads parse
        // it back with toDate on the same instance.
        _tmp_3 = __dateConverter.toString(value.getModifiedTime());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        // Payment token and the customer fields at positions 8 to 11 are plain strings copied as
        // they are, NULL when absent.
        if (value.getPaymentToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPaymentToken());
        }
        if (value.getCustomerPcid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomerPcid());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomerName());
        }
        if (value.getCustomerEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCustomerEmail());
        }
        // Positions 12 to 30 run through the sub-total, then the ten open-order amounts, then the
        // ten live-order amounts, in the same order as the column list.
        stmt.bindLong(12, BigDecimalConverter.toLong(value.getSubTotal()));
        stmt.bindLong(13, BigDecimalConverter.toLong(value.getOpenOrderSubTotal()));
        stmt.bindLong(14, BigDecimalConverter.toLong(value.getOpenOrderTotalDiscounts()));
        stmt.bindLong(15, BigDecimalConverter.toLong(value.getOpenOrderTotalPrice()));
        stmt.bindLong(16, BigDecimalConverter.toLong(value.getOpenOrderTotalTax()));
        stmt.bindLong(17, BigDecimalConverter.toLong(value.getOpenOrderTotalShippingFee()));
        stmt.bindLong(18, BigDecimalConverter.toLong(value.getOpenOrderTotalPickupFee()));
        stmt.bindLong(19, BigDecimalConverter.toLong(value.getOpenOrderLoyaltyPoints()));
        stmt.bindLong(20, BigDecimalConverter.toLong(value.getOpenOrderAdditionalFees()));
        stmt.bindLong(21, BigDecimalConverter.toLong(value.getOpenOrderTotalCourierFee()));
        stmt.bindLong(22, BigDecimalConverter.toLong(value.getLiveOrderSubTotal()));
        stmt.bindLong(23, BigDecimalConverter.toLong(value.getLiveOrderTotalDiscounts()));
        stmt.bindLong(24, BigDecimalConverter.toLong(value.getLiveOrderTotalPrice()));
        stmt.bindLong(25, BigDecimalConverter.toLong(value.getLiveOrderTotalTax()));
        stmt.bindLong(26, BigDecimalConverter.toLong(value.getLiveOrderTotalShippingFee()));
        stmt.bindLong(27, BigDecimalConverter.toLong(value.getLiveOrderTotalPickupFee()));
        stmt.bindLong(28, BigDecimalConverter.toLong(value.getLiveOrderLoyaltyPoints()));
        stmt.bindLong(29, BigDecimalConverter.toLong(value.getLiveOrderAdditionalFees()));
        stmt.bindLong(30, BigDecimalConverter.toLong(value.getLiveOrderTotalCourierFee()));
      }
    };
    // Delete adapter; the row is identified only by its id column, so every other field of the
    // passed entity is ignored.
    this.__deletionAdapterOfOnlineCartEntity = new EntityDeletionOrUpdateAdapter<OnlineCartEntity>(__db) {
      public String createQuery() {
        // Matches the key column, which holds get_dbId(), not the cartId value.
        return "DELETE FROM `OnlineCartEntity` WHERE `id` = ?";
      }

      // Binds just the single WHERE placeholder; a null _dbId binds NULL, and since "id = NULL" is
      // never true in SQL, such an entity deletes nothing.
      public void bind(SupportSQLiteStatement stmt, OnlineCartEntity value) {
        if (value.get_dbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_dbId());
        }
      }
    };
    // Update adapter; OR ABORT makes a constraint violation stop the statement, and the exception
    // then leaves update's transaction without success, so it is rolled back.
    this.__updateAdapterOfOnlineCartEntity = new EntityDeletionOrUpdateAdapter<OnlineCartEntity>(__db) {
      public String createQuery() {
        // 31 placeholders: 1 to 30 are the SET values in column order, and 31 is the WHERE key.
        return "UPDATE OR ABORT `OnlineCartEntity` SET `id` = ?,`cartId` = ?,`entityOrders` = ?,`minimumCartValue` = ?,`status` = ?,`shoppingMode` = ?,`modifiedTime` = ?,`paymentToken` = ?,`customerPcid` = ?,`customerName` = ?,`customerEmail` = ?,`subTotal` = ?,`openOrderSubTotal` = ?,`openOrderTotalDiscounts` = ?,`openOrderTotalPrice` = ?,`openOrderTotalTax` = ?,`openOrderTotalShippingFee` = ?,`openOrderTotalPickupFee` = ?,`openOrderLoyaltyPoints` = ?,`openOrderAdditionalFees` = ?,`openOrderTotalCourierFee` = ?,`liveOrderSubTotal` = ?,`liveOrderTotalDiscounts` = ?,`liveOrderTotalPrice` = ?,`liveOrderTotalTax` = ?,`liveOrderTotalShippingFee` = ?,`liveOrderTotalPickupFee` = ?,`liveOrderLoyaltyPoints` = ?,`liveOrderAdditionalFees` = ?,`liveOrderTotalCourierFee` = ? WHERE `id` = ?";
      }

      // Positions 1 to 30 are bound exactly as in the insert adapter's bind, so any change to one
      // bind method must be mirrored in the other.
      public void bind(SupportSQLiteStatement stmt, OnlineCartEntity value) {
        if (value.get_dbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_dbId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        final String _tmp;
        _tmp = ListConverters.saveOnlineCartEntityOrderList(value.getEntityOrders());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, BigDecimalConverter.toLong(value.getMinimumCartValue()));
        final Integer _tmp_1;
        _tmp_1 = CartStatusConverter.toStorable(value.getStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = CartStatusConverter.toInteger(value.getShoppingMode());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dateConverter.toString(value.getModifiedTime());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        if (value.getPaymentToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPaymentToken());
        }
        if (value.getCustomerPcid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomerPcid());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomerName());
        }
        if (value.getCustomerEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCustomerEmail());
        }
        stmt.bindLong(12, BigDecimalConverter.toLong(value.getSubTotal()));
        stmt.bindLong(13, BigDecimalConverter.toLong(value.getOpenOrderSubTotal()));
        stmt.bindLong(14, BigDecimalConverter.toLong(value.getOpenOrderTotalDiscounts()));
        stmt.bindLong(15, BigDecimalConverter.toLong(value.getOpenOrderTotalPrice()));
        stmt.bindLong(16, BigDecimalConverter.toLong(value.getOpenOrderTotalTax()));
        stmt.bindLong(17, BigDecimalConverter.toLong(value.getOpenOrderTotalShippingFee()));
        stmt.bindLong(18, BigDecimalConverter.toLong(value.getOpenOrderTotalPickupFee()));
        stmt.bindLong(19, BigDecimalConverter.toLong(value.getOpenOrderLoyaltyPoints()));
        stmt.bindLong(20, BigDecimalConverter.toLong(value.getOpenOrderAdditionalFees()));
        stmt.bindLong(21, BigDecimalConverter.toLong(value.getOpenOrderTotalCourierFee()));
        stmt.bindLong(22, BigDecimalConverter.toLong(value.getLiveOrderSubTotal()));
        stmt.bindLong(23, BigDecimalConverter.toLong(value.getLiveOrderTotalDiscounts()));
        stmt.bindLong(24, BigDecimalConverter.toLong(value.getLiveOrderTotalPrice()));
        stmt.bindLong(25, BigDecimalConverter.toLong(value.getLiveOrderTotalTax()));
        stmt.bindLong(26, BigDecimalConverter.toLong(value.getLiveOrderTotalShippingFee()));
        stmt.bindLong(27, BigDecimalConverter.toLong(value.getLiveOrderTotalPickupFee()));
        stmt.bindLong(28, BigDecimalConverter.toLong(value.getLiveOrderLoyaltyPoints()));
        stmt.bindLong(29, BigDecimalConverter.toLong(value.getLiveOrderAdditionalFees()));
        stmt.bindLong(30, BigDecimalConverter.toLong(value.getLiveOrderTotalCourierFee()));
        // The WHERE key is bound from the same get_dbId() as position 1, so the update targets the
        // entity's own row and rewrites the key to the same value; a null _dbId matches no row.
        if (value.get_dbId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.get_dbId());
        }
      }
    };
    // Statement that removes every row of the table, not only the cart row with id '0'.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE FROM OnlineCartEntity";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one entity inside its own transaction.
   */
  @Override
  public void insert(OnlineCartEntity entity) {
    // Each write follows the same sequence: begin, do the work, mark success, then end in finally;
    // ending without the success mark rolls the transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOnlineCartEntity.insert(entity);
      // Reached only if the adapter call returned normally; an exception skips this line, so
      // endTransaction discards the change.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All given entities are written in one transaction, so either every one is stored or, if any
   * insert throws, none are.
   */
  @Override
  public void insert(OnlineCartEntity... entries) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfOnlineCartEntity.insert(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the batch insert with the same all-or-nothing behavior; an empty list commits an
   * empty transaction.
   */
  @Override
  public void insert(List<OnlineCartEntity> entries) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfOnlineCartEntity.insert(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id equals the entity's _dbId; handle returns the number of affected
   * rows, which is not passed on to the caller.
   */
  @Override
  public void delete(OnlineCartEntity entity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfOnlineCartEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes every column of the entity over the row with the same _dbId; if no such row exists
   * nothing changes and no error is raised.
   */
  @Override
  public void update(OnlineCartEntity entity) {
    __db.beginTransaction();
    try {
      // Matching is by the key column only, so an entity must already carry the _dbId of a stored
      // row for the update to have any effect.
      __updateAdapterOfOnlineCartEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the superclass's own updateEntries logic in a single transaction, so every database
   * write it makes through this object commits together or not at all.
   */
  @Override
  public void updateEntries(List<OnlineCartEntityEntry> newCart) {
    __db.beginTransaction();
    try {
      // Calls into the parent class's implementation; the write methods above that it may call
      // begin nested transactions on the same database, which join this outer one.
      super.updateEntries(newCart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the whole table inside a transaction.
   */
  @Override
  public void clear() {
    // The shared statement is taken from its holder before the transaction starts and, through
    // finally, handed back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the compiled statement can be reused by the next clear
      // call.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Returns a stream of the cart row that re-runs the query whenever Room reports a change to the
   * OnlineCartEntity table.
   */
  @Override
  public Flowable<OnlineCartEntity> getCartAsObservable() {
    // Selects only the row whose id column equals the literal '0', so a cart stored under any
    // other key is never seen by this stream.
    final String _sql = "SELECT * from OnlineCartEntity where id = '0'";
    // The query has no bind arguments, hence 0; the acquired statement is kept for as long as the
    // stream can still re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which invalidations trigger a new run of the callable below.
    return RxRoom.createFlowable(__db, new String[]{"OnlineCartEntity"}, new Callable<OnlineCartEntity>() {
      @Override
      public OnlineCartEntity call() throws Exception {
        // A fresh cursor is opened on each run, and the finally block closes it before the result
        // is returned.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name, so the SELECT * column order does not matter;
          // a missing column makes getColumnIndexOrThrow throw and fails that run.
          final int _cursorIndexOfDbId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("cartId");
          final int _cursorIndexOfEntityOrders = _cursor.getColumnIndexOrThrow("entityOrders");
          final int _cursorIndexOfMinimumCartValue = _cursor.getColumnIndexOrThrow("minimumCartValue");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfShoppingMode = _cursor.getColumnIndexOrThrow("shoppingMode");
          final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
          final int _cursorIndexOfPaymentToken = _cursor.getColumnIndexOrThrow("paymentToken");
          final int _cursorIndexOfCustomerPcid = _cursor.getColumnIndexOrThrow("customerPcid");
          final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customerName");
          final int _cursorIndexOfCustomerEmail = _cursor.getColumnIndexOrThrow("customerEmail");
          final int _cursorIndexOfSubTotal = _cursor.getColumnIndexOrThrow("subTotal");
          final int _cursorIndexOfOpenOrderSubTotal = _cursor.getColumnIndexOrThrow("openOrderSubTotal");
          final int _cursorIndexOfOpenOrderTotalDiscounts = _cursor.getColumnIndexOrThrow("openOrderTotalDiscounts");
          final int _cursorIndexOfOpenOrderTotalPrice = _cursor.getColumnIndexOrThrow("openOrderTotalPrice");
          final int _cursorIndexOfOpenOrderTotalTax = _cursor.getColumnIndexOrThrow("openOrderTotalTax");
          final int _cursorIndexOfOpenOrderTotalShippingFee = _cursor.getColumnIndexOrThrow("openOrderTotalShippingFee");
          final int _cursorIndexOfOpenOrderTotalPickupFee = _cursor.getColumnIndexOrThrow("openOrderTotalPickupFee");
          final int _cursorIndexOfOpenOrderLoyaltyPoints = _cursor.getColumnIndexOrThrow("openOrderLoyaltyPoints");
          final int _cursorIndexOfOpenOrderAdditionalFees = _cursor.getColumnIndexOrThrow("openOrderAdditionalFees");
          final int _cursorIndexOfOpenOrderTotalCourierFee = _cursor.getColumnIndexOrThrow("openOrderTotalCourierFee");
          final int _cursorIndexOfLiveOrderSubTotal = _cursor.getColumnIndexOrThrow("liveOrderSubTotal");
          final int _cursorIndexOfLiveOrderTotalDiscounts = _cursor.getColumnIndexOrThrow("liveOrderTotalDiscounts");
          final int _cursorIndexOfLiveOrderTotalPrice = _cursor.getColumnIndexOrThrow("liveOrderTotalPrice");
          final int _cursorIndexOfLiveOrderTotalTax = _cursor.getColumnIndexOrThrow("liveOrderTotalTax");
          final int _cursorIndexOfLiveOrderTotalShippingFee = _cursor.getColumnIndexOrThrow("liveOrderTotalShippingFee");
          final int _cursorIndexOfLiveOrderTotalPickupFee = _cursor.getColumnIndexOrThrow("liveOrderTotalPickupFee");
          final int _cursorIndexOfLiveOrderLoyaltyPoints = _cursor.getColumnIndexOrThrow("liveOrderLoyaltyPoints");
          final int _cursorIndexOfLiveOrderAdditionalFees = _cursor.getColumnIndexOrThrow("liveOrderAdditionalFees");
          final int _cursorIndexOfLiveOrderTotalCourierFee = _cursor.getColumnIndexOrThrow("liveOrderTotalCourierFee");
          final OnlineCartEntity _result;
          // Only the first row is mapped; with no matching row the callable returns null instead
          // of an entity.
          if(_cursor.moveToFirst()) {
            _result = new OnlineCartEntity();
            // Column id goes into _dbId and column cartId into id, reversing the crossover used
            // when binding.
            _result.set_dbId(_cursor.getString(_cursorIndexOfDbId));
            _result.setId(_cursor.getString(_cursorIndexOfId));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfEntityOrders);
            // The stored order text is rebuilt into a list by the list converter; a NULL column
            // reaches it as a null string.
            _result.setEntityOrders(ListConverters.restoreOnlineCartEntityOrderList(_tmp));
            _result.setMinimumCartValue(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfMinimumCartValue)));
            final Integer _tmp_1;
            // The NULL check keeps a stored NULL as a null Integer instead of a number from
            // getInt, so toStatus can tell "no status" apart from a stored code.
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _result.setStatus(CartStatusConverter.toStatus(_tmp_1));
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShoppingMode)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfShoppingMode);
            }
            // Shopping mode is decoded with toShoppingMode after the same NULL check used for
            // status.
            _result.setShoppingMode(CartStatusConverter.toShoppingMode(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfModifiedTime);
            // The text column is parsed by the same converter instance that wrote it.
            _result.setModifiedTime(__dateConverter.toDate(_tmp_3));
            _result.setPaymentToken(_cursor.getString(_cursorIndexOfPaymentToken));
            _result.setCustomerPcid(_cursor.getString(_cursorIndexOfCustomerPcid));
            _result.setCustomerName(_cursor.getString(_cursorIndexOfCustomerName));
            _result.setCustomerEmail(_cursor.getString(_cursorIndexOfCustomerEmail));
            // Each amount is read as a long and turned back into a BigDecimal by the converter, in
            // the reverse of the binding step.
            _result.setSubTotal(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfSubTotal)));
            _result.setOpenOrderSubTotal(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfOpenOrderSubTotal)));
            _result.setOpenOrderTotalDiscounts(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfOpenOrderTotalDiscounts)));
            _result.setOpenOrderTotalPrice(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfOpenOrderTotalPrice)));
            _result.setOpenOrderTotalTax(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfOpenOrderTotalTax)));
            _result.setOpenOrderTotalShippingFee(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfOpenOrderTotalShippingFee)));
            _result.setOpenOrderTotalPickupFee(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfOpenOrderTotalPickupFee)));
            _result.setOpenOrderLoyaltyPoints(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfOpenOrderLoyaltyPoints)));
            _result.setOpenOrderAdditionalFees(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfOpenOrderAdditionalFees)));
            _result.setOpenOrderTotalCourierFee(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfOpenOrderTotalCourierFee)));
            _result.setLiveOrderSubTotal(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfLiveOrderSubTotal)));
            _result.setLiveOrderTotalDiscounts(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfLiveOrderTotalDiscounts)));
            _result.setLiveOrderTotalPrice(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfLiveOrderTotalPrice)));
            _result.setLiveOrderTotalTax(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfLiveOrderTotalTax)));
            _result.setLiveOrderTotalShippingFee(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfLiveOrderTotalShippingFee)));
            _result.setLiveOrderTotalPickupFee(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfLiveOrderTotalPickupFee)));
            _result.setLiveOrderLoyaltyPoints(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfLiveOrderLoyaltyPoints)));
            _result.setLiveOrderAdditionalFees(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfLiveOrderAdditionalFees)));
            _result.setLiveOrderTotalCourierFee(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfLiveOrderTotalCourierFee)));
          } else {
            // No row with id '0' yields null here.
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor on both the success path and the exception
          // path.
          _cursor.close();
        }
      }

      // The acquired query statement is shared by every run of this callable, so it is released
      // only when the callable object itself is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Stream of the number of cart rows with id '0', re-evaluated on every change to the table.
   */
  @Override
  public Flowable<Integer> count() {
    // Counts only rows keyed '0'; rows under other keys are ignored, so, for example, a table
    // holding rows '0' and '5' reports 1.
    final String _sql = "SELECT count(*) FROM OnlineCartEntity where id = '0'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"OnlineCartEntity"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // The count comes from column 0 of the first row; if no row came back the stream value
          // for that run is null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // A NULL in the count column is passed on as null rather than converted to a number.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release rule as in getCartAsObservable: the statement lives until this callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous one-time read of the cart row with id '0', run on the calling thread; it returns
   * null when no such row exists.
   */
  @Override
  public OnlineCartEntity getCart() {
    final String _sql = "SELECT * from OnlineCartEntity where id = '0'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the Flowable variants, this query is opened directly and not re-run on later table
    // changes.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name for the same reason as in the stream version.
      final int _cursorIndexOfDbId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("cartId");
      final int _cursorIndexOfEntityOrders = _cursor.getColumnIndexOrThrow("entityOrders");
      final int _cursorIndexOfMinimumCartValue = _cursor.getColumnIndexOrThrow("minimumCartValue");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfShoppingMode = _cursor.getColumnIndexOrThrow("shoppingMode");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfPaymentToken = _cursor.getColumnIndexOrThrow("paymentToken");
      final int _cursorIndexOfCustomerPcid = _cursor.getColumnIndexOrThrow("customerPcid");
      final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customerName");
      final int _cursorIndexOfCustomerEmail = _cursor.getColumnIndexOrThrow("customerEmail");
      final int _cursorIndexOfSubTotal = _cursor.getColumnIndexOrThrow("subTotal");
      final int _cursorIndexOfOpenOrderSubTotal = _cursor.getColumnIndexOrThrow("openOrderSubTotal");
      final int _cursorIndexOfOpenOrderTotalDiscounts = _cursor.getColumnIndexOrThrow("openOrderTotalDiscounts");
      final int _cursorIndexOfOpenOrderTotalPrice = _cursor.getColumnIndexOrThrow("openOrderTotalPrice");
      final int _cursorIndexOfOpenOrderTotalTax = _cursor.getColumnIndexOrThrow("openOrderTotalTax");
      final int _cursorIndexOfOpenOrderTotalShippingFee = _cursor.getColumnIndexOrThrow("openOrderTotalShippingFee");
      final int _cursorIndexOfOpenOrderTotalPickupFee = _cursor.getColumnIndexOrThrow("openOrderTotalPickupFee");
      final int _cursorIndexOfOpenOrderLoyaltyPoints = _cursor.getColumnIndexOrThrow("openOrderLoyaltyPoints");
      final int _cursorIndexOfOpenOrderAdditionalFees = _cursor.getColumnIndexOrThrow("openOrderAdditionalFees");
      final int _cursorIndexOfOpenOrderTotalCourierFee = _cursor.getColumnIndexOrThrow("openOrderTotalCourierFee");
      final int _cursorIndexOfLiveOrderSubTotal = _cursor.getColumnIndexOrThrow("liveOrderSubTotal");
      final int _cursorIndexOfLiveOrderTotalDiscounts = _cursor.getColumnIndexOrThrow("liveOrderTotalDiscounts");
      final int _cursorIndexOfLiveOrderTotalPrice = _cursor.getColumnIndexOrThrow("liveOrderTotalPrice");
      final int _cursorIndexOfLiveOrderTotalTax = _cursor.getColumnIndexOrThrow("liveOrderTotalTax");
      final int _cursorIndexOfLiveOrderTotalShippingFee = _cursor.getColumnIndexOrThrow("liveOrderTotalShippingFee");
      final int _cursorIndexOfLiveOrderTotalPickupFee = _cursor.getColumnIndexOrThrow("liveOrderTotalPickupFee");
      final int _cursorIndexOfLiveOrderLoyaltyPoints = _cursor.getColumnIndexOrThrow("liveOrderLoyaltyPoints");
      final int _cursorIndexOfLiveOrderAdditionalFees = _cursor.getColumnIndexOrThrow("liveOrderAdditionalFees");
      final int _cursorIndexOfLiveOrderTotalCourierFee = _cursor.getColumnIndexOrThrow("liveOrderTotalCourierFee");
      final OnlineCartEntity _result;
      // The field-by-field mapping below matches the stream version, so changes to the entity's
      // columns must be applied in both places.
      if(_cursor.moveToFirst()) {
        _result = new OnlineCartEntity();
        _result.set_dbId(_cursor.getString(_cursorIndexOfDbId));
        _result.setId(_cursor.getString(_cursorIndexOfId));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfEntityOrders);
        _result.setEntityOrders(ListConverters.restoreOnlineCartEntityOrderList(_tmp));
        _result.setMinimumCartValue(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfMinimumCartValue)));
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(CartStatusConverter.toStatus(_tmp_1));
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfShoppingMode)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfShoppingMode);
        }
        _result.setShoppingMode(CartStatusConverter.toShoppingMode(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfModifiedTime);
        _result.setModifiedTime(__dateConverter.toDate(_tmp_3));
        _result.setPaymentToken(_cursor.getString(_cursorIndexOfPaymentToken));
        _result.setCustomerPcid(_cursor.getString(_cursorIndexOfCustomerPcid));
        _result.setCustomerName(_cursor.getString(_cursorIndexOfCustomerName));
        _result.setCustomerEmail(_cursor.getString(_cursorIndexOfCustomerEmail));
        _result.setSubTotal(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfSubTotal)));
        _result.setOpenOrderSubTotal(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfOpenOrderSubTotal)));
        _result.setOpenOrderTotalDiscounts(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfOpenOrderTotalDiscounts)));
        _result.setOpenOrderTotalPrice(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfOpenOrderTotalPrice)));
        _result.setOpenOrderTotalTax(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfOpenOrderTotalTax)));
        _result.setOpenOrderTotalShippingFee(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfOpenOrderTotalShippingFee)));
        _result.setOpenOrderTotalPickupFee(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfOpenOrderTotalPickupFee)));
        _result.setOpenOrderLoyaltyPoints(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfOpenOrderLoyaltyPoints)));
        _result.setOpenOrderAdditionalFees(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfOpenOrderAdditionalFees)));
        _result.setOpenOrderTotalCourierFee(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfOpenOrderTotalCourierFee)));
        _result.setLiveOrderSubTotal(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfLiveOrderSubTotal)));
        _result.setLiveOrderTotalDiscounts(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfLiveOrderTotalDiscounts)));
        _result.setLiveOrderTotalPrice(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfLiveOrderTotalPrice)));
        _result.setLiveOrderTotalTax(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfLiveOrderTotalTax)));
        _result.setLiveOrderTotalShippingFee(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfLiveOrderTotalShippingFee)));
        _result.setLiveOrderTotalPickupFee(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfLiveOrderTotalPickupFee)));
        _result.setLiveOrderLoyaltyPoints(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfLiveOrderLoyaltyPoints)));
        _result.setLiveOrderAdditionalFees(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfLiveOrderAdditionalFees)));
        _result.setLiveOrderTotalCourierFee(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfLiveOrderTotalCourierFee)));
      } else {
        // No matching row gives null, which the caller has to handle.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even when mapping
      // throws, so this path holds nothing open after it returns.
      _cursor.close();
      _statement.release();
    }
  }
}
