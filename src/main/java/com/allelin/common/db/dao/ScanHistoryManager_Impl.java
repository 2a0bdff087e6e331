package com.allelin.common.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.allelin.common.api.models.product.SearchProduct;
import com.allelin.common.db.converters.DateConverter;
import com.allelin.common.db.converters.SearchProductConverter;
import com.allelin.common.db.entity.ProductEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ScanHistoryManager_Impl extends ScanHistoryManager {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfProductEntity;
  private final DateConverter __dateConverter = new DateConverter();
  private final SearchProductConverter __searchProductConverter = new SearchProductConverter();

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProductEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfProductEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ScanHistoryManager_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ProductEntity`(`identifier`,`product`,`scannedDate`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        if (value.getIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdentifier());
        }
        final String _tmpProduct;
        _tmpProduct = __searchProductConverter.toStorableString(value.getProduct());
        if (_tmpProduct == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpProduct);
        }
        final String _tmpScannedDate;
        _tmpScannedDate = __dateConverter.toString(value.getScannedDate());
        if (_tmpScannedDate == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpScannedDate);
        }
      }
    };
    this.__deletionAdapterOfProductEntity = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ProductEntity` WHERE `identifier` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        if (value.getIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdentifier());
        }
      }
    };
    this.__updateAdapterOfProductEntity = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ProductEntity` SET `identifier` = ?,`product` = ?,`scannedDate` = ? WHERE `identifier` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        if (value.getIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdentifier());
        }
        final String _tmpProduct;
        _tmpProduct = __searchProductConverter.toStorableString(value.getProduct());
        if (_tmpProduct == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpProduct);
        }
        final String _tmpScannedDate;
        _tmpScannedDate = __dateConverter.toString(value.getScannedDate());
        if (_tmpScannedDate == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpScannedDate);
        }
        if (value.getIdentifier() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdentifier());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM productentity";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ProductEntity article) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductEntity.insert(article);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ProductEntity[] article) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductEntity.insert(article);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<ProductEntity> article) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductEntity.insert(article);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ProductEntity article) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfProductEntity.handle(article);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ProductEntity article) {
    __db.beginTransaction();
    try {
      __updateAdapterOfProductEntity.handle(article);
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
  public Flowable<List<ProductEntity>> getScanHistory() {
    final String _sql = "SELECT * FROM productentity ORDER BY scannedDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"productentity"}, new Callable<List<ProductEntity>>() {
      @Override
      public List<ProductEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfIdentifier = _cursor.getColumnIndexOrThrow("identifier");
          final int _cursorIndexOfProduct = _cursor.getColumnIndexOrThrow("product");
          final int _cursorIndexOfScannedDate = _cursor.getColumnIndexOrThrow("scannedDate");
          final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductEntity _item;
            final String _tmpIdentifierValue;
            _tmpIdentifierValue = _cursor.getString(_cursorIndexOfIdentifier);
            final SearchProduct _tmpProductValue;
            _tmpProductValue = __searchProductConverter.toProduct(_cursor.getString(_cursorIndexOfProduct));
            final java.util.Date _tmpScannedDateValue;
            _tmpScannedDateValue = __dateConverter.toDate(_cursor.getString(_cursorIndexOfScannedDate));
            _item = new ProductEntity(_tmpProductValue);
            _item.setIdentifier(_tmpIdentifierValue);
            _item.setScannedDate(_tmpScannedDateValue);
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
