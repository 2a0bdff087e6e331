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
import com.allelin.common.db.entity.SearchTerm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

@SuppressWarnings("unchecked")
public final class SearchTermManager_Impl extends SearchTermManager {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSearchTerm;
  private final DateConverter __dateConverter = new DateConverter();

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSearchTerm;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSearchTerm;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SearchTermManager_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchTerm = new EntityInsertionAdapter<SearchTerm>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SearchTerm`(`term`,`date`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchTerm value) {
        if (value.getTerm() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTerm());
        }
        final String _tmpDate;
        _tmpDate = __dateConverter.toString(value.getDate());
        if (_tmpDate == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpDate);
        }
      }
    };
    this.__deletionAdapterOfSearchTerm = new EntityDeletionOrUpdateAdapter<SearchTerm>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SearchTerm` WHERE `term` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchTerm value) {
        if (value.getTerm() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTerm());
        }
      }
    };
    this.__updateAdapterOfSearchTerm = new EntityDeletionOrUpdateAdapter<SearchTerm>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SearchTerm` SET `term` = ?,`date` = ? WHERE `term` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchTerm value) {
        if (value.getTerm() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTerm());
        }
        final String _tmpDate;
        _tmpDate = __dateConverter.toString(value.getDate());
        if (_tmpDate == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpDate);
        }
        if (value.getTerm() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTerm());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM searchterm";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SearchTerm article) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchTerm.insert(article);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SearchTerm[] article) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchTerm.insert(article);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<SearchTerm> article) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchTerm.insert(article);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SearchTerm article) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfSearchTerm.handle(article);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SearchTerm article) {
    __db.beginTransaction();
    try {
      __updateAdapterOfSearchTerm.handle(article);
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
  public Flowable<List<SearchTerm>> getSearchTermsAsObservable() {
    final String _sql = "SELECT * FROM searchterm ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"searchterm"}, new Callable<List<SearchTerm>>() {
      @Override
      public List<SearchTerm> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final List<SearchTerm> _result = new ArrayList<SearchTerm>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchTerm _item;
            final String _tmpTerm;
            _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
            _item = new SearchTerm(_tmpTerm);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDate);
            _item.setDate(__dateConverter.toDate(_tmp));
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
