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
import com.allelin.common.db.entity.ShoppingList;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ShoppingListDbManager_Impl extends ShoppingListDbManager {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfShoppingList;
  private final DateConverter __dateConverter = new DateConverter();

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfShoppingList;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfShoppingList;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ShoppingListDbManager_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppingList = new EntityInsertionAdapter<ShoppingList>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ShoppingList`(`name`,`id`,`createdBy`,`creationDate`,`description`,`lastModifiedDate`,`lastAddedProductImage`,`defaultList`,`productIds`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingList value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreatedBy());
        }
        final String _tmpCreationDate;
        _tmpCreationDate = __dateConverter.toString(value.getCreationDate());
        if (_tmpCreationDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpCreationDate);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        final String _tmpLastModifiedDate;
        _tmpLastModifiedDate = __dateConverter.toString(value.getLastModifiedDate());
        if (_tmpLastModifiedDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpLastModifiedDate);
        }
        if (value.getLastAddedProductImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastAddedProductImage());
        }
        final Integer _tmpDefaultList;
        _tmpDefaultList = value.getDefaultList() == null ? null : (value.getDefaultList() ? 1 : 0);
        if (_tmpDefaultList == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmpDefaultList);
        }
        final String _tmpProductIds;
        _tmpProductIds = ListConverters.saveList(value.getProductIds());
        if (_tmpProductIds == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpProductIds);
        }
      }
    };
    this.__deletionAdapterOfShoppingList = new EntityDeletionOrUpdateAdapter<ShoppingList>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ShoppingList` WHERE `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingList value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
      }
    };
    this.__updateAdapterOfShoppingList = new EntityDeletionOrUpdateAdapter<ShoppingList>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ShoppingList` SET `name` = ?,`id` = ?,`createdBy` = ?,`creationDate` = ?,`description` = ?,`lastModifiedDate` = ?,`lastAddedProductImage` = ?,`defaultList` = ?,`productIds` = ? WHERE `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingList value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreatedBy());
        }
        final String _tmpCreationDate;
        _tmpCreationDate = __dateConverter.toString(value.getCreationDate());
        if (_tmpCreationDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpCreationDate);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        final String _tmpLastModifiedDate;
        _tmpLastModifiedDate = __dateConverter.toString(value.getLastModifiedDate());
        if (_tmpLastModifiedDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpLastModifiedDate);
        }
        if (value.getLastAddedProductImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastAddedProductImage());
        }
        final Integer _tmpDefaultList;
        _tmpDefaultList = value.getDefaultList() == null ? null : (value.getDefaultList() ? 1 : 0);
        if (_tmpDefaultList == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmpDefaultList);
        }
        final String _tmpProductIds;
        _tmpProductIds = ListConverters.saveList(value.getProductIds());
        if (_tmpProductIds == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpProductIds);
        }
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shoppinglist";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ShoppingList article) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppingList.insert(article);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ShoppingList[] article) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppingList.insert(article);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<ShoppingList> article) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppingList.insert(article);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ShoppingList article) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfShoppingList.handle(article);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ShoppingList article) {
    __db.beginTransaction();
    try {
      __updateAdapterOfShoppingList.handle(article);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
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
  public Observable<List<ShoppingList>> getShoppingListsAsObservable() {
    final String _sql = "SELECT * FROM shoppinglist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, new String[]{"shoppinglist"}, new Callable<List<ShoppingList>>() {
      @Override
      public List<ShoppingList> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdBy");
          final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfLastModifiedDate = _cursor.getColumnIndexOrThrow("lastModifiedDate");
          final int _cursorIndexOfLastAddedProductImage = _cursor.getColumnIndexOrThrow("lastAddedProductImage");
          final int _cursorIndexOfDefaultList = _cursor.getColumnIndexOrThrow("defaultList");
          final int _cursorIndexOfProductIds = _cursor.getColumnIndexOrThrow("productIds");
          final List<ShoppingList> _result = new ArrayList<ShoppingList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShoppingList _item;
            final String _tmpNameValue;
            _tmpNameValue = _cursor.getString(_cursorIndexOfName);
            final String _tmpIdValue;
            _tmpIdValue = _cursor.getString(_cursorIndexOfId);
            final String _tmpCreatedByValue;
            _tmpCreatedByValue = _cursor.getString(_cursorIndexOfCreatedBy);
            final java.util.Date _tmpCreationDateValue;
            _tmpCreationDateValue = __dateConverter.toDate(_cursor.getString(_cursorIndexOfCreationDate));
            final String _tmpDescriptionValue;
            _tmpDescriptionValue = _cursor.getString(_cursorIndexOfDescription);
            final java.util.Date _tmpLastModifiedDateValue;
            _tmpLastModifiedDateValue = __dateConverter.toDate(_cursor.getString(_cursorIndexOfLastModifiedDate));
            final String _tmpLastAddedProductImageValue;
            _tmpLastAddedProductImageValue = _cursor.getString(_cursorIndexOfLastAddedProductImage);
            final Integer _tmpDefaultList;
            if (_cursor.isNull(_cursorIndexOfDefaultList)) {
              _tmpDefaultList = null;
            } else {
              _tmpDefaultList = _cursor.getInt(_cursorIndexOfDefaultList);
            }
            final Boolean _tmpDefaultListValue = _tmpDefaultList == null ? null : _tmpDefaultList != 0;
            final List<String> _tmpProductIdsValue;
            _tmpProductIdsValue = ListConverters.restoreList(_cursor.getString(_cursorIndexOfProductIds));
            _item = new ShoppingList();
            _item.setName(_tmpNameValue);
            _item.setId(_tmpIdValue);
            _item.setCreatedBy(_tmpCreatedByValue);
            _item.setCreationDate(_tmpCreationDateValue);
            _item.setDescription(_tmpDescriptionValue);
            _item.setLastModifiedDate(_tmpLastModifiedDateValue);
            _item.setLastAddedProductImage(_tmpLastAddedProductImageValue);
            _item.setDefaultList(_tmpDefaultListValue);
            _item.setProductIds(_tmpProductIdsValue);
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
}
