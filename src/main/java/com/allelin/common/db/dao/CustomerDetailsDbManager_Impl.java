/*
 * Maps the CustomerDetails entity to and from rows of the CustomerDetails table, and runs this
 * DAO's writes and reads against the RoomDatabase passed in. The constructor builds an insert
 * adapter, a delete adapter, an update adapter and two reusable statements, each of which turns an
 * entity or a phone number into bound SQL parameters. Each write method wraps its adapter or
 * statement in a transaction that commits only if no exception escapes. The two read methods run
 * the same SELECT and rebuild entities column by column, folding groups of columns back into the
 * nested Conversion and PcInsiderMembership objects. One OptionalConverter and the static
 * ListConverters handle the three columns whose fields are stored as strings, so the write and
 * read paths must use matching converter pairs.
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

import com.allelin.common.db.converters.ListConverters;
import com.allelin.common.db.converters.OptionalConverter;
import com.allelin.common.db.entity.CustomerDetails;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class CustomerDetailsDbManager_Impl extends CustomerDetailsDbManager {
  /**
   * Every adapter, statement and query in this class is bound to this database, and every
   * transaction here begins and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Shared by all three insert overloads; it writes whole entities with INSERT OR REPLACE.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCustomerDetails;

  /**
   * Deletes by id only; no other field of the passed entity is read.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCustomerDetails;

  /**
   * Rewrites all 22 columns of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCustomerDetails;

  /**
   * Compiled once and reused across calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePhoneNumber;

  /**
   * One converter instance serves every binder and reader here, so pcOptimumDetails and
   * pcPlusDetails go through the same object in both directions.
   */
  private final OptionalConverter optionalConverter = new OptionalConverter();

  /**
   * Builds every adapter and statement eagerly; each one only holds its SQL and binder at this
   * point, so no query runs until a public method is called.
   */
  public CustomerDetailsDbManager_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomerDetails = new EntityInsertionAdapter<CustomerDetails>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique or primary key is removed and the new
        // one is written, so inserting an entity whose key already exists overwrites that row
        // instead of throwing. The 22 placeholders are filled by bind below in exactly this column
        // order, so adding or moving a column means changing both.
        return "INSERT OR REPLACE INTO `CustomerDetails`(`id`,`email`,`apiId`,`cartId`,`customerId`,`firstName`,`inPCOptimum`,`inPCPlus`,`language`,`lastName`,`liveOrders`,`pcOptimumDetails`,`pcPlusDetails`,`phoneExtension`,`phoneNumber`,`postalCode`,`shopScanTermsAccepted`,`afterDollarValue`,`afterPoints`,`beforePoints`,`conversionId`,`pcId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerDetails value) {
        // Each nullable String follows the same pattern: a null getter result becomes SQL NULL,
        // and anything else is bound as text at its fixed position.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getApiId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getApiId());
        }
        if (value.getCartId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCartId());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCustomerId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirstName());
        }
        final Integer _tmp;
        // A nullable Boolean is stored as an integer: true becomes 1, false becomes 0 and null
        // becomes SQL NULL, so the column keeps all three states. For example, getInPCOptimum()
        // returning false binds position 7 to 0.
        _tmp = value.getInPCOptimum() == null ? null : (value.getInPCOptimum() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.getInPCPlus() == null ? null : (value.getInPCPlus() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLanguage());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastName());
        }
        final String _tmp_2;
        // The list is turned into a single string by ListConverters; a null result is stored as
        // SQL NULL, and the readers hand the stored string to ListConverters.restoreList.
        _tmp_2 = ListConverters.saveList(value.getLiveOrders());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        final String _tmp_3;
        // The details objects are written as strings through the converter; the readers call the
        // matching toPcOptimumOptional and toPcPlusOptional on the same columns.
        _tmp_3 = optionalConverter.toPcOptimumValue(value.getPcOptimumDetails());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = optionalConverter.toPcPlusValue(value.getPcPlusDetails());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        if (value.getPhoneExtension() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPhoneExtension());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPhoneNumber());
        }
        if (value.getPostalCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPostalCode());
        }
        final Integer _tmp_5;
        _tmp_5 = value.getShopScanTermsAccepted() == null ? null : (value.getShopScanTermsAccepted() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_5);
        }
        // The Conversion object has no column of its own; its four fields are flattened into
        // positions 18 to 21.
        CustomerDetails.Conversion _tmp_6;
        _tmp_6 = value.getConversion();
        if (_tmp_6 != null) {
          if (_tmp_6.getAfterDollarValue() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp_6.getAfterDollarValue());
          }
          if (_tmp_6.getAfterPoints() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_6.getAfterPoints());
          }
          if (_tmp_6.getBeforePoints() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmp_6.getBeforePoints());
          }
          if (_tmp_6.getConversionId() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmp_6.getConversionId());
          }
        } else {
          // A null Conversion binds all four of its columns as NULL, which the readers treat as no
          // Conversion at all.
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        // The membership object is flattened the same way but owns only position 22, so a null
        // object and a null pcId store the same row.
        CustomerDetails.PcInsiderMembership _tmp_7;
        _tmp_7 = value.getPcInsiderMembership();
        if (_tmp_7 != null) {
          if (_tmp_7.getPcId() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmp_7.getPcId());
          }
        } else {
          stmt.bindNull(22);
        }
      }
    };
    this.__deletionAdapterOfCustomerDetails = new EntityDeletionOrUpdateAdapter<CustomerDetails>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so two entities with the same id delete the same row, and an id
        // with no row deletes nothing without raising an error.
        return "DELETE FROM `CustomerDetails` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerDetails value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCustomerDetails = new EntityDeletionOrUpdateAdapter<CustomerDetails>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and throw. That skips
        // setTransactionSuccessful in update, so the transaction rolls back. Rows are matched by
        // WHERE id = ?, so an entity whose id has no row leaves the table untouched.
        return "UPDATE OR ABORT `CustomerDetails` SET `id` = ?,`email` = ?,`apiId` = ?,`cartId` = ?,`customerId` = ?,`firstName` = ?,`inPCOptimum` = ?,`inPCPlus` = ?,`language` = ?,`lastName` = ?,`liveOrders` = ?,`pcOptimumDetails` = ?,`pcPlusDetails` = ?,`phoneExtension` = ?,`phoneNumber` = ?,`postalCode` = ?,`shopScanTermsAccepted` = ?,`afterDollarValue` = ?,`afterPoints` = ?,`beforePoints` = ?,`conversionId` = ?,`pcId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerDetails value) {
        // Positions 1 to 22 repeat the insert binder exactly; only position 23 is new.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getApiId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getApiId());
        }
        if (value.getCartId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCartId());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCustomerId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirstName());
        }
        final Integer _tmp;
        _tmp = value.getInPCOptimum() == null ? null : (value.getInPCOptimum() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.getInPCPlus() == null ? null : (value.getInPCPlus() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLanguage());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastName());
        }
        final String _tmp_2;
        _tmp_2 = ListConverters.saveList(value.getLiveOrders());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = optionalConverter.toPcOptimumValue(value.getPcOptimumDetails());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = optionalConverter.toPcPlusValue(value.getPcPlusDetails());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        if (value.getPhoneExtension() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPhoneExtension());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPhoneNumber());
        }
        if (value.getPostalCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPostalCode());
        }
        final Integer _tmp_5;
        _tmp_5 = value.getShopScanTermsAccepted() == null ? null : (value.getShopScanTermsAccepted() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_5);
        }
        CustomerDetails.Conversion _tmp_6;
        _tmp_6 = value.getConversion();
        if (_tmp_6 != null) {
          if (_tmp_6.getAfterDollarValue() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp_6.getAfterDollarValue());
          }
          if (_tmp_6.getAfterPoints() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_6.getAfterPoints());
          }
          if (_tmp_6.getBeforePoints() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmp_6.getBeforePoints());
          }
          if (_tmp_6.getConversionId() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmp_6.getConversionId());
          }
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        CustomerDetails.PcInsiderMembership _tmp_7;
        _tmp_7 = value.getPcInsiderMembership();
        if (_tmp_7 != null) {
          if (_tmp_7.getPcId() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmp_7.getPcId());
          }
        } else {
          stmt.bindNull(22);
        }
        // Position 23 is the WHERE id and comes from the same getId() as position 1, so update can
        // rewrite every other column but never moves a row to a new id. With a null id the clause
        // becomes id = NULL, which matches no row in SQL, so nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getId());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of the table is removed.
        final String _query = "DELETE from CustomerDetails";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePhoneNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so the phoneNumber column is set on every row; the single
        // placeholder is bound in updatePhoneNumber.
        final String _query = "UPDATE customerdetails SET phoneNumber = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(CustomerDetails customer) {
    // The steps run in a fixed order: begin, write, mark successful, end. If the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction in finally rolls back, so no
    // half-written row remains.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomerDetails.insert(customer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(CustomerDetails[] customer) {
    __db.beginTransaction();
    try {
      // All elements are written inside one transaction, so a failure on any element also rolls
      // back the elements already inserted in this call.
      __insertionAdapterOfCustomerDetails.insert(customer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<CustomerDetails> customer) {
    __db.beginTransaction();
    try {
      // The same all-or-nothing rule as the array overload applies, with rows written in the
      // list's iteration order.
      __insertionAdapterOfCustomerDetails.insert(customer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CustomerDetails customer) {
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the DELETE; its affected-row count is not passed
      // back to the caller.
      __deletionAdapterOfCustomerDetails.handle(customer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CustomerDetails customer) {
    __db.beginTransaction();
    try {
      // As with delete, the count of changed rows is discarded, so a missing id gives the caller
      // no signal.
      __updateAdapterOfCustomerDetails.handle(customer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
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
  public int updatePhoneNumber(String phoneNumber) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePhoneNumber.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null phone number is bound as SQL NULL, which clears the column on every row rather than
      // failing.
      if (phoneNumber == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, phoneNumber);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // Returning inside try still runs finally, so the transaction ends and the statement is
      // released after the count has been captured.
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePhoneNumber.release(_stmt);
    }
  }

  @Override
  protected Flowable<List<CustomerDetails>> getCustomerDetailsAsObservable() {
    // The double-quoted "CustomerDetails" names no column of this table, so SQLite reads it as a
    // text literal. Only rows whose id equals that text come back, and an entity inserted under
    // any other id is stored but never seen by either reader.
    final String _sql = "SELECT * from customerdetails where id = \"CustomerDetails\"";
    // The query has zero bound arguments, and this one acquired query object is reused every time
    // the Flowable runs the callable again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom runs the callable once on subscription and again whenever the named table is reported
    // changed, and emits a fresh list each time.
    return RxRoom.createFlowable(__db, new String[]{"customerdetails"}, new Callable<List<CustomerDetails>>() {
      @Override
      public List<CustomerDetails> call() throws Exception {
        // The cursor is closed in finally, even if mapping a row throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if the result lacks any of these 22 columns, so a schema change must keep these
          // names.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfApiId = _cursor.getColumnIndexOrThrow("apiId");
          final int _cursorIndexOfCartId = _cursor.getColumnIndexOrThrow("cartId");
          final int _cursorIndexOfCustomerId = _cursor.getColumnIndexOrThrow("customerId");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
          final int _cursorIndexOfInPCOptimum = _cursor.getColumnIndexOrThrow("inPCOptimum");
          final int _cursorIndexOfInPCPlus = _cursor.getColumnIndexOrThrow("inPCPlus");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
          final int _cursorIndexOfLiveOrders = _cursor.getColumnIndexOrThrow("liveOrders");
          final int _cursorIndexOfPcOptimumDetails = _cursor.getColumnIndexOrThrow("pcOptimumDetails");
          final int _cursorIndexOfPcPlusDetails = _cursor.getColumnIndexOrThrow("pcPlusDetails");
          final int _cursorIndexOfPhoneExtension = _cursor.getColumnIndexOrThrow("phoneExtension");
          final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
          final int _cursorIndexOfPostalCode = _cursor.getColumnIndexOrThrow("postalCode");
          final int _cursorIndexOfShopScanTermsAccepted = _cursor.getColumnIndexOrThrow("shopScanTermsAccepted");
          final int _cursorIndexOfAfterDollarValue = _cursor.getColumnIndexOrThrow("afterDollarValue");
          final int _cursorIndexOfAfterPoints = _cursor.getColumnIndexOrThrow("afterPoints");
          final int _cursorIndexOfBeforePoints = _cursor.getColumnIndexOrThrow("beforePoints");
          final int _cursorIndexOfConversionId = _cursor.getColumnIndexOrThrow("conversionId");
          final int _cursorIndexOfPcId = _cursor.getColumnIndexOrThrow("pcId");
          // The list is pre-sized to the row count, and an empty result gives an empty list rather
          // than null.
          final List<CustomerDetails> _result = new ArrayList<CustomerDetails>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row exactly once.
          while(_cursor.moveToNext()) {
            final CustomerDetails.Conversion _tmpConversion;
            // A Conversion is created only if at least one of its four columns is non-null. For
            // example, writing a Conversion whose four fields are all null binds four NULLs, so
            // reading it back gives a null Conversion, not an empty object.
            if (! (_cursor.isNull(_cursorIndexOfAfterDollarValue) && _cursor.isNull(_cursorIndexOfAfterPoints) && _cursor.isNull(_cursorIndexOfBeforePoints) && _cursor.isNull(_cursorIndexOfConversionId))) {
              _tmpConversion = new CustomerDetails.Conversion();
              _tmpConversion.setAfterDollarValue(_cursor.getString(_cursorIndexOfAfterDollarValue));
              _tmpConversion.setAfterPoints(_cursor.getString(_cursorIndexOfAfterPoints));
              _tmpConversion.setBeforePoints(_cursor.getString(_cursorIndexOfBeforePoints));
              _tmpConversion.setConversionId(_cursor.getString(_cursorIndexOfConversionId));
            }  else  {
              _tmpConversion = null;
            }
            final CustomerDetails.PcInsiderMembership _tmpPcInsiderMembership;
            // The membership object depends on pcId alone: a NULL pcId, whether it came from a
            // null object or a null field, reads back as a null membership.
            if (! (_cursor.isNull(_cursorIndexOfPcId))) {
              _tmpPcInsiderMembership = new CustomerDetails.PcInsiderMembership();
              _tmpPcInsiderMembership.setPcId(_cursor.getString(_cursorIndexOfPcId));
            }  else  {
              _tmpPcInsiderMembership = null;
            }
            final CustomerDetails _item;
            _item = new CustomerDetails();
            // Text columns are copied as they are, and getString returns null for a NULL column,
            // so nulls survive the round trip.
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _item.setApiId(_cursor.getString(_cursorIndexOfApiId));
            _item.setCartId(_cursor.getString(_cursorIndexOfCartId));
            _item.setCustomerId(_cursor.getString(_cursorIndexOfCustomerId));
            _item.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
            final Integer _tmp;
            // This reverses the write mapping: NULL stays null, 0 becomes false and any other
            // integer becomes true, so a stored 2 would read as true.
            if (_cursor.isNull(_cursorIndexOfInPCOptimum)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfInPCOptimum);
            }
            _item.setInPCOptimum(_tmp == null ? null : _tmp != 0);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInPCPlus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfInPCPlus);
            }
            _item.setInPCPlus(_tmp_1 == null ? null : _tmp_1 != 0);
            _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
            _item.setLastName(_cursor.getString(_cursorIndexOfLastName));
            // The stored string goes back through ListConverters.restoreList, and that method
            // decides what a NULL column becomes.
            _item.setLiveOrders(ListConverters.restoreList(_cursor.getString(_cursorIndexOfLiveOrders)));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPcOptimumDetails);
            _item.setPcOptimumDetails(optionalConverter.toPcOptimumOptional(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPcPlusDetails);
            _item.setPcPlusDetails(optionalConverter.toPcPlusOptional(_tmp_3));
            _item.setPhoneExtension(_cursor.getString(_cursorIndexOfPhoneExtension));
            _item.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
            _item.setPostalCode(_cursor.getString(_cursorIndexOfPostalCode));
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfShopScanTermsAccepted)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfShopScanTermsAccepted);
            }
            _item.setShopScanTermsAccepted(_tmp_4 == null ? null : _tmp_4 != 0);
            // The nested objects are built before the scalar columns but attached last, because
            // building them reads only their own columns.
            _item.setConversion(_tmpConversion);
            _item.setPcInsiderMembership(_tmpPcInsiderMembership);
            _result.add(_item);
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
  public Maybe<CustomerDetails> getCustomerDetailsAsMaybe() {
    // Uses the same query and id filter as the Flowable variant, but reads only once per
    // subscription.
    final String _sql = "SELECT * from customerdetails where id = \"CustomerDetails\"";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable completes empty when the callable returns null, so a missing row gives an
    // empty Maybe instead of an error.
    return Maybe.fromCallable(new Callable<CustomerDetails>() {
      @Override
      public CustomerDetails call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfApiId = _cursor.getColumnIndexOrThrow("apiId");
          final int _cursorIndexOfCartId = _cursor.getColumnIndexOrThrow("cartId");
          final int _cursorIndexOfCustomerId = _cursor.getColumnIndexOrThrow("customerId");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
          final int _cursorIndexOfInPCOptimum = _cursor.getColumnIndexOrThrow("inPCOptimum");
          final int _cursorIndexOfInPCPlus = _cursor.getColumnIndexOrThrow("inPCPlus");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
          final int _cursorIndexOfLiveOrders = _cursor.getColumnIndexOrThrow("liveOrders");
          final int _cursorIndexOfPcOptimumDetails = _cursor.getColumnIndexOrThrow("pcOptimumDetails");
          final int _cursorIndexOfPcPlusDetails = _cursor.getColumnIndexOrThrow("pcPlusDetails");
          final int _cursorIndexOfPhoneExtension = _cursor.getColumnIndexOrThrow("phoneExtension");
          final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
          final int _cursorIndexOfPostalCode = _cursor.getColumnIndexOrThrow("postalCode");
          final int _cursorIndexOfShopScanTermsAccepted = _cursor.getColumnIndexOrThrow("shopScanTermsAccepted");
          final int _cursorIndexOfAfterDollarValue = _cursor.getColumnIndexOrThrow("afterDollarValue");
          final int _cursorIndexOfAfterPoints = _cursor.getColumnIndexOrThrow("afterPoints");
          final int _cursorIndexOfBeforePoints = _cursor.getColumnIndexOrThrow("beforePoints");
          final int _cursorIndexOfConversionId = _cursor.getColumnIndexOrThrow("conversionId");
          final int _cursorIndexOfPcId = _cursor.getColumnIndexOrThrow("pcId");
          final CustomerDetails _result;
          // Only the first row is mapped, and any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            final CustomerDetails.Conversion _tmpConversion;
            // The same rule as in the list reader applies: if all four Conversion columns are
            // NULL, the Conversion is null.
            if (! (_cursor.isNull(_cursorIndexOfAfterDollarValue) && _cursor.isNull(_cursorIndexOfAfterPoints) && _cursor.isNull(_cursorIndexOfBeforePoints) && _cursor.isNull(_cursorIndexOfConversionId))) {
              _tmpConversion = new CustomerDetails.Conversion();
              _tmpConversion.setAfterDollarValue(_cursor.getString(_cursorIndexOfAfterDollarValue));
              _tmpConversion.setAfterPoints(_cursor.getString(_cursorIndexOfAfterPoints));
              _tmpConversion.setBeforePoints(_cursor.getString(_cursorIndexOfBeforePoints));
              _tmpConversion.setConversionId(_cursor.getString(_cursorIndexOfConversionId));
            }  else  {
              _tmpConversion = null;
            }
            final CustomerDetails.PcInsiderMembership _tmpPcInsiderMembership;
            if (! (_cursor.isNull(_cursorIndexOfPcId))) {
              _tmpPcInsiderMembership = new CustomerDetails.PcInsiderMembership();
              _tmpPcInsiderMembership.setPcId(_cursor.getString(_cursorIndexOfPcId));
            }  else  {
              _tmpPcInsiderMembership = null;
            }
            _result = new CustomerDetails();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _result.setApiId(_cursor.getString(_cursorIndexOfApiId));
            _result.setCartId(_cursor.getString(_cursorIndexOfCartId));
            _result.setCustomerId(_cursor.getString(_cursorIndexOfCustomerId));
            _result.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfInPCOptimum)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfInPCOptimum);
            }
            _result.setInPCOptimum(_tmp == null ? null : _tmp != 0);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInPCPlus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfInPCPlus);
            }
            _result.setInPCPlus(_tmp_1 == null ? null : _tmp_1 != 0);
            _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
            _result.setLastName(_cursor.getString(_cursorIndexOfLastName));
            _result.setLiveOrders(ListConverters.restoreList(_cursor.getString(_cursorIndexOfLiveOrders)));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPcOptimumDetails);
            _result.setPcOptimumDetails(optionalConverter.toPcOptimumOptional(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPcPlusDetails);
            _result.setPcPlusDetails(optionalConverter.toPcPlusOptional(_tmp_3));
            _result.setPhoneExtension(_cursor.getString(_cursorIndexOfPhoneExtension));
            _result.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
            _result.setPostalCode(_cursor.getString(_cursorIndexOfPostalCode));
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfShopScanTermsAccepted)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfShopScanTermsAccepted);
            }
            _result.setShopScanTermsAccepted(_tmp_4 == null ? null : _tmp_4 != 0);
            _result.setConversion(_tmpConversion);
            _result.setPcInsiderMembership(_tmpPcInsiderMembership);
          } else {
            // This null result is what makes the Maybe complete without a value.
            _result = null;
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
}
