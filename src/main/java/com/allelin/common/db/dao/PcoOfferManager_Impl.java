/*
 * Stores PcoOffer objects as rows of the PcoOffer table and reads them back through Room. The
 * constructor builds four reusable statements on the given RoomDatabase: an insert-or-replace, a
 * delete by id, a full-row update by id, and a delete of every row. Each write method runs one of
 * these inside its own database transaction. Fields that are not plain strings, ints or booleans
 * pass through static PcoOfferTypeConverter methods or the shared DateConverter, both when writing
 * and when reading. The two reads return Flowables that Room re-queries whenever the pcooffer
 * table changes, and each run builds fresh PcoOffer objects from a cursor.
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
import com.allelin.common.db.converters.PcoOfferTypeConverter;
import com.allelin.common.db.entity.PcoOffer;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the PcoOfferManager operations; every statement below is tied to the single database
 * passed to the constructor.
 */
public final class PcoOfferManager_Impl implements PcoOfferManager {
  /**
   * Every adapter and query is bound to this database, and every transaction begins and ends on
   * it.
   */
  private final RoomDatabase db;

  /**
   * Compiled once and reused for every insert; because the SQL is INSERT OR REPLACE, inserting an
   * offer whose id already exists replaces that row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPcoOffer;

  /**
   * Field initializers run before the constructor body, so this converter already exists when the
   * adapters below are built; both writes and reads use this one instance for startDate and
   * endDate.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Binds only the id, so deletion depends on nothing but the entity's key.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPcoOffer;

  /**
   * Rewrites all nineteen columns of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPcoOffer;

  /**
   * Room's shared statement wrappers hand out one compiled statement at a time; clear() must
   * acquire it and release it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public PcoOfferManager_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfPcoOffer = new EntityInsertionAdapter<PcoOffer>(db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder order: bind() below fills index 1 with id through
        // index 19 with group, so a column added here needs a matching bind at the same position.
        return "INSERT OR REPLACE INTO `PcoOffer`(`id`,`reward`,`offerText`,`badge`,`banner`,`startDate`,`endDate`,`progress`,`limit`,`status`,`templateNumber`,`details`,`inMyList`,`offerSubcopy`,`isHero`,`imageUrl`,`type`,`offerFeedSection`,`group`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PcoOffer value) {
        // A null id is bound as SQL NULL rather than throwing; the same null-to-NULL pattern
        // repeats for every nullable value below.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The converter's output, not the raw field, decides NULL versus text, so a converter that
        // returns null for a value stores NULL in that column.
        final String _tmp = PcoOfferTypeConverter.getRewardValue(value.getReward());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = PcoOfferTypeConverter.getTextValue(value.getOfferText());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // Badge is stored as an integer code chosen by the converter; a null code becomes NULL.
        final Integer _tmp_2 = PcoOfferTypeConverter.getBadgeValue(value.getBadge());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        final Integer _tmp_3 = PcoOfferTypeConverter.getBannerValue(value.getBanner());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_3);
        }
        // Dates are stored as text produced by DateConverter; getAllActive compares this text in
        // SQL, so its format affects that query.
        final String _tmp_4 = __dateConverter.toString(value.getStartDate());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        final String _tmp_5 = __dateConverter.toString(value.getEndDate());
        if (_tmp_5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_5);
        }
        final String _tmp_6 = PcoOfferTypeConverter.getProgressValue(value.getProgress());
        if (_tmp_6 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_6);
        }
        // Limit is a primitive int, so it is always bound as a number and never as NULL.
        stmt.bindLong(9, value.getLimit());
        final Integer _tmp_7 = PcoOfferTypeConverter.getProgressValue(value.getStatus());
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_7);
        }
        if (value.getTemplateNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTemplateNumber());
        }
        final String _tmp_8 = PcoOfferTypeConverter.getDetailValue(value.getDetails());
        if (_tmp_8 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_8);
        }
        final int _tmp_9;
        // Booleans are stored as 1 or 0; for example isInMyList() true binds 1. The reads turn any
        // non-zero value back into true.
        _tmp_9 = value.isInMyList() ? 1 : 0;
        stmt.bindLong(13, _tmp_9);
        final String _tmp_10 = PcoOfferTypeConverter.getSubcopyValue(value.getOfferSubcopy());
        if (_tmp_10 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_10);
        }
        final int _tmp_11;
        // Same 1 or 0 encoding as inMyList, here for the hero flag at index 15.
        _tmp_11 = value.isHero() ? 1 : 0;
        stmt.bindLong(15, _tmp_11);
        if (value.getImageUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getImageUrl());
        }
        final Integer _tmp_12 = PcoOfferTypeConverter.getTypeValue(value.getType());
        if (_tmp_12 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_12);
        }
        final Integer _tmp_13 = PcoOfferTypeConverter.getFeedSectionValue(value.getOfferFeedSection());
        if (_tmp_13 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_13);
        }
        final Integer _tmp_14 = PcoOfferTypeConverter.getGroupValue(value.getGroup());
        if (_tmp_14 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_14);
        }
      }
    };
    // The WHERE clause has one placeholder, filled from getId(); a null id binds NULL, and since
    // `id = NULL` is never true in SQL, such a delete removes nothing.
    this.__deletionAdapterOfPcoOffer = new EntityDeletionOrUpdateAdapter<PcoOffer>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PcoOffer` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PcoOffer value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Twenty placeholders: indexes 1 to 19 repeat the insert binding exactly, and index 20 is the
    // WHERE key. With OR ABORT a constraint violation aborts the statement and raises an error
    // instead of replacing a row.
    this.__updateAdapterOfPcoOffer = new EntityDeletionOrUpdateAdapter<PcoOffer>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PcoOffer` SET `id` = ?,`reward` = ?,`offerText` = ?,`badge` = ?,`banner` = ?,`startDate` = ?,`endDate` = ?,`progress` = ?,`limit` = ?,`status` = ?,`templateNumber` = ?,`details` = ?,`inMyList` = ?,`offerSubcopy` = ?,`isHero` = ?,`imageUrl` = ?,`type` = ?,`offerFeedSection` = ?,`group` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PcoOffer value) {
        // Column bindings from here to index 19 must stay in step with the insertion adapter so an
        // update writes the same stored form an insert would.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp = PcoOfferTypeConverter.getRewardValue(value.getReward());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = PcoOfferTypeConverter.getTextValue(value.getOfferText());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final Integer _tmp_2 = PcoOfferTypeConverter.getBadgeValue(value.getBadge());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        final Integer _tmp_3 = PcoOfferTypeConverter.getBannerValue(value.getBanner());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_3);
        }
        final String _tmp_4 = __dateConverter.toString(value.getStartDate());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        final String _tmp_5 = __dateConverter.toString(value.getEndDate());
        if (_tmp_5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_5);
        }
        final String _tmp_6 = PcoOfferTypeConverter.getProgressValue(value.getProgress());
        if (_tmp_6 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_6);
        }
        stmt.bindLong(9, value.getLimit());
        final Integer _tmp_7 = PcoOfferTypeConverter.getProgressValue(value.getStatus());
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_7);
        }
        if (value.getTemplateNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTemplateNumber());
        }
        final String _tmp_8 = PcoOfferTypeConverter.getDetailValue(value.getDetails());
        if (_tmp_8 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_8);
        }
        final int _tmp_9;
        _tmp_9 = value.isInMyList() ? 1 : 0;
        stmt.bindLong(13, _tmp_9);
        final String _tmp_10 = PcoOfferTypeConverter.getSubcopyValue(value.getOfferSubcopy());
        if (_tmp_10 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_10);
        }
        final int _tmp_11;
        _tmp_11 = value.isHero() ? 1 : 0;
        stmt.bindLong(15, _tmp_11);
        if (value.getImageUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getImageUrl());
        }
        final Integer _tmp_12 = PcoOfferTypeConverter.getTypeValue(value.getType());
        if (_tmp_12 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_12);
        }
        final Integer _tmp_13 = PcoOfferTypeConverter.getFeedSectionValue(value.getOfferFeedSection());
        if (_tmp_13 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_13);
        }
        final Integer _tmp_14 = PcoOfferTypeConverter.getGroupValue(value.getGroup());
        if (_tmp_14 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_14);
        }
        // The key is bound last from the same getter used at index 1; for an offer with id "a",
        // both index 1 and index 20 receive "a", so the row keeps its id.
        if (value.getId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getId());
        }
      }
    };
    // Holds the statement that empties the table; it takes no arguments, so nothing is bound
    // before execution.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes. The lowercase table name still refers to PcoOffer
        // because SQLite table names are case-insensitive.
        final String _query = "DELETE FROM pcooffer";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PcoOffer entity) {
    // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in the
    // finally block then rolls the transaction back.
    db.beginTransaction();
    try {
      __insertionAdapterOfPcoOffer.insert(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final PcoOffer[] entity) {
    db.beginTransaction();
    try {
      // All array elements are written in one transaction, so a failure partway through leaves
      // none of them stored.
      __insertionAdapterOfPcoOffer.insert(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final List<PcoOffer> entity) {
    db.beginTransaction();
    try {
      // Same single-transaction rule for a list: either every element is written or, on an
      // exception, none is.
      __insertionAdapterOfPcoOffer.insert(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final PcoOffer entity) {
    db.beginTransaction();
    try {
      // handle runs the delete for this entity's id; if no row has that id, nothing changes and no
      // error is raised.
      __deletionAdapterOfPcoOffer.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final PcoOffer entity) {
    db.beginTransaction();
    try {
      // An entity whose id matches no row changes nothing; the update never creates a row, unlike
      // insert.
      __updateAdapterOfPcoOffer.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The statement is acquired before the transaction starts and released in the finally block
    // after endTransaction, so it returns to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flowable<List<PcoOffer>> getAllActive() {
    // Keeps rows whose endDate is not earlier than SQLite's date('now'), which is the current UTC
    // date as 'YYYY-MM-DD' text; results are ordered by id ascending.
    final String _sql = "SELECT * FROM pcooffer WHERE endDate >= date('now') ORDER BY id ASC";
    // The query takes no arguments, hence a bind count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room observes the pcooffer table and runs the callable again after each change to it, so
    // subscribers receive a fresh full list each time.
    return RxRoom.createFlowable(db, new String[]{"pcooffer"}, new Callable<List<PcoOffer>>() {
      @Override
      public List<PcoOffer> call() throws Exception {
        final Cursor _cursor = db.query(_statement);
        try {
          // Column positions are looked up once per query run instead of once per row;
          // getColumnIndexOrThrow fails the run if the table lacks a column.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfReward = _cursor.getColumnIndexOrThrow("reward");
          final int _cursorIndexOfOfferText = _cursor.getColumnIndexOrThrow("offerText");
          final int _cursorIndexOfBadge = _cursor.getColumnIndexOrThrow("badge");
          final int _cursorIndexOfBanner = _cursor.getColumnIndexOrThrow("banner");
          final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
          final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
          final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
          final int _cursorIndexOfLimit = _cursor.getColumnIndexOrThrow("limit");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfTemplateNumber = _cursor.getColumnIndexOrThrow("templateNumber");
          final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
          final int _cursorIndexOfInMyList = _cursor.getColumnIndexOrThrow("inMyList");
          final int _cursorIndexOfOfferSubcopy = _cursor.getColumnIndexOrThrow("offerSubcopy");
          final int _cursorIndexOfIsHero = _cursor.getColumnIndexOrThrow("isHero");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfOfferFeedSection = _cursor.getColumnIndexOrThrow("offerFeedSection");
          final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("group");
          // Sized to the cursor's row count, so the list never has to grow while rows are added.
          final List<PcoOffer> _result = new ArrayList<PcoOffer>(_cursor.getCount());
          // An empty result skips this loop and emits an empty list rather than null.
          while(_cursor.moveToNext()) {
            final PcoOffer _item;
            _item = new PcoOffer();
            final String _tmp;
            // getString returns null for a NULL column, so text fields and converter inputs may be
            // null.
            _tmp = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmp);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfReward);
            _item.setReward(PcoOfferTypeConverter.toOfferReward(_tmp_2));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfOfferText);
            _item.setOfferText(PcoOfferTypeConverter.toOfferText(_tmp_4));
            final Integer _tmp_6;
            // Nullable integer columns are checked with isNull first because getInt can only
            // return a primitive int; this lets the converter receive null for a NULL column.
            if (_cursor.isNull(_cursorIndexOfBadge)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfBadge);
            }
            _item.setBadge(PcoOfferTypeConverter.toBadge(_tmp_6));
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfBanner)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfBanner);
            }
            _item.setBanner(PcoOfferTypeConverter.toBanner(_tmp_8));
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfStartDate);
            // DateConverter turns the stored text back into the entity's date type, mirroring the
            // conversion used when binding.
            _item.setStartDate(__dateConverter.toDate(_tmp_10));
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfEndDate);
            _item.setEndDate(__dateConverter.toDate(_tmp_12));
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfProgress);
            _item.setProgress(PcoOfferTypeConverter.toOfferProgress(_tmp_14));
            final int _tmp_15;
            // Limit is read as a plain int without a NULL check, matching the primitive binding on
            // write.
            _tmp_15 = _cursor.getInt(_cursorIndexOfLimit);
            _item.setLimit(_tmp_15);
            final Integer _tmp_17;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _item.setStatus(PcoOfferTypeConverter.toStatus(_tmp_17));
            final String _tmp_18;
            _tmp_18 = _cursor.getString(_cursorIndexOfTemplateNumber);
            _item.setTemplateNumber(_tmp_18);
            final String _tmp_20;
            _tmp_20 = _cursor.getString(_cursorIndexOfDetails);
            _item.setDetails(PcoOfferTypeConverter.toOfferDetail(_tmp_20));
            final boolean _tmp_21;
            final int _tmp_22;
            _tmp_22 = _cursor.getInt(_cursorIndexOfInMyList);
            // Reverses the 1 or 0 encoding: for example, a stored 1 gives true and a stored 0
            // gives false.
            _tmp_21 = _tmp_22 != 0;
            _item.setInMyList(_tmp_21);
            final String _tmp_24;
            _tmp_24 = _cursor.getString(_cursorIndexOfOfferSubcopy);
            _item.setOfferSubcopy(PcoOfferTypeConverter.toOfferSubcopy(_tmp_24));
            final boolean _tmp_25;
            final int _tmp_26;
            _tmp_26 = _cursor.getInt(_cursorIndexOfIsHero);
            _tmp_25 = _tmp_26 != 0;
            _item.setHero(_tmp_25);
            final String _tmp_27;
            _tmp_27 = _cursor.getString(_cursorIndexOfImageUrl);
            _item.setImageUrl(_tmp_27);
            final Integer _tmp_29;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_29 = null;
            } else {
              _tmp_29 = _cursor.getInt(_cursorIndexOfType);
            }
            _item.setType(PcoOfferTypeConverter.toType(_tmp_29));
            final Integer _tmp_31;
            if (_cursor.isNull(_cursorIndexOfOfferFeedSection)) {
              _tmp_31 = null;
            } else {
              _tmp_31 = _cursor.getInt(_cursorIndexOfOfferFeedSection);
            }
            _item.setOfferFeedSection(PcoOfferTypeConverter.toFeedSection(_tmp_31));
            final Integer _tmp_33;
            if (_cursor.isNull(_cursorIndexOfGroup)) {
              _tmp_33 = null;
            } else {
              _tmp_33 = _cursor.getInt(_cursorIndexOfGroup);
            }
            _item.setGroup(PcoOfferTypeConverter.toGroup(_tmp_33));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a converter or setter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same statement object is reused on every re-query, so it is released back to Room
        // only when the callable itself is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<PcoOffer> getOffer(final String id) {
    // LIMIT 1 stops the scan at the first match, and the cursor below reads at most one row.
    final String _sql = "SELECT * FROM pcooffer WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once when the Flowable is built; every later re-query reuses that binding. A
    // null id binds NULL, which matches no row.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Observes the same table as getAllActive, so any change to pcooffer re-runs this single-row
    // query.
    return RxRoom.createFlowable(db, new String[]{"pcooffer"}, new Callable<PcoOffer>() {
      @Override
      public PcoOffer call() throws Exception {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfReward = _cursor.getColumnIndexOrThrow("reward");
          final int _cursorIndexOfOfferText = _cursor.getColumnIndexOrThrow("offerText");
          final int _cursorIndexOfBadge = _cursor.getColumnIndexOrThrow("badge");
          final int _cursorIndexOfBanner = _cursor.getColumnIndexOrThrow("banner");
          final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
          final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
          final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
          final int _cursorIndexOfLimit = _cursor.getColumnIndexOrThrow("limit");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfTemplateNumber = _cursor.getColumnIndexOrThrow("templateNumber");
          final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
          final int _cursorIndexOfInMyList = _cursor.getColumnIndexOrThrow("inMyList");
          final int _cursorIndexOfOfferSubcopy = _cursor.getColumnIndexOrThrow("offerSubcopy");
          final int _cursorIndexOfIsHero = _cursor.getColumnIndexOrThrow("isHero");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfOfferFeedSection = _cursor.getColumnIndexOrThrow("offerFeedSection");
          final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("group");
          final PcoOffer _result;
          // moveToFirst returns false when no row matched, and in that case the result is null
          // instead of an object.
          if(_cursor.moveToFirst()) {
            _result = new PcoOffer();
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmp);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfReward);
            _result.setReward(PcoOfferTypeConverter.toOfferReward(_tmp_2));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfOfferText);
            _result.setOfferText(PcoOfferTypeConverter.toOfferText(_tmp_4));
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfBadge)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfBadge);
            }
            _result.setBadge(PcoOfferTypeConverter.toBadge(_tmp_6));
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfBanner)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfBanner);
            }
            _result.setBanner(PcoOfferTypeConverter.toBanner(_tmp_8));
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfStartDate);
            _result.setStartDate(__dateConverter.toDate(_tmp_10));
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfEndDate);
            _result.setEndDate(__dateConverter.toDate(_tmp_12));
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfProgress);
            _result.setProgress(PcoOfferTypeConverter.toOfferProgress(_tmp_14));
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfLimit);
            _result.setLimit(_tmp_15);
            final Integer _tmp_17;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _result.setStatus(PcoOfferTypeConverter.toStatus(_tmp_17));
            final String _tmp_18;
            _tmp_18 = _cursor.getString(_cursorIndexOfTemplateNumber);
            _result.setTemplateNumber(_tmp_18);
            final String _tmp_20;
            _tmp_20 = _cursor.getString(_cursorIndexOfDetails);
            _result.setDetails(PcoOfferTypeConverter.toOfferDetail(_tmp_20));
            final boolean _tmp_21;
            final int _tmp_22;
            _tmp_22 = _cursor.getInt(_cursorIndexOfInMyList);
            _tmp_21 = _tmp_22 != 0;
            _result.setInMyList(_tmp_21);
            final String _tmp_24;
            _tmp_24 = _cursor.getString(_cursorIndexOfOfferSubcopy);
            _result.setOfferSubcopy(PcoOfferTypeConverter.toOfferSubcopy(_tmp_24));
            final boolean _tmp_25;
            final int _tmp_26;
            _tmp_26 = _cursor.getInt(_cursorIndexOfIsHero);
            _tmp_25 = _tmp_26 != 0;
            _result.setHero(_tmp_25);
            final String _tmp_27;
            _tmp_27 = _cursor.getString(_cursorIndexOfImageUrl);
            _result.setImageUrl(_tmp_27);
            final Integer _tmp_29;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_29 = null;
            } else {
              _tmp_29 = _cursor.getInt(_cursorIndexOfType);
            }
            _result.setType(PcoOfferTypeConverter.toType(_tmp_29));
            final Integer _tmp_31;
            if (_cursor.isNull(_cursorIndexOfOfferFeedSection)) {
              _tmp_31 = null;
            } else {
              _tmp_31 = _cursor.getInt(_cursorIndexOfOfferFeedSection);
            }
            _result.setOfferFeedSection(PcoOfferTypeConverter.toFeedSection(_tmp_31));
            final Integer _tmp_33;
            if (_cursor.isNull(_cursorIndexOfGroup)) {
              _tmp_33 = null;
            } else {
              _tmp_33 = _cursor.getInt(_cursorIndexOfGroup);
            }
            _result.setGroup(PcoOfferTypeConverter.toGroup(_tmp_33));
          } else {
            // Reached for an unknown id or for a null id, since neither matches any row.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement bound in getOffer once the callable is collected, as in
        // getAllActive.
        _statement.release();
      }
    });
  }
}
