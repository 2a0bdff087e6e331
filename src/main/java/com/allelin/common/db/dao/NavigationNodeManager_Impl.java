/*
 * Persists NavigationNode rows through Room and exposes the table as a Flowable that re-reads it
 * whenever the table changes. Writes use prepared adapters built once in the constructor; each
 * write opens a transaction, runs the adapter and commits, so a throw rolls that call back. Some
 * fields are converted on the way in and out: the children and hierarchy lists become strings
 * through ListConverters, and the two nullable Boolean flags become 1, 0 or NULL. clear empties
 * the whole table with one reusable statement, and the read side maps only the first row back into
 * a NavigationNode.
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
import com.allelin.common.db.entity.NavigationNode;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.Callable;

public final class NavigationNodeManager_Impl extends NavigationNodeManager {
    /**
     * Database that the adapters, the clear statement and the observable query all run against.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfNavigationNode;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNavigationNode;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfNavigationNode;

    /**
     * Reusable DELETE used by clear. Every acquire must be paired with a release so that later
     * calls can reuse the compiled statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public NavigationNodeManager_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNavigationNode = new EntityInsertionAdapter<NavigationNode>(__db) {
            @Override
            public String createQuery() {
                // The ten placeholders map in order to the listed columns. OR REPLACE overwrites
                // an existing row with the same id instead of failing.
                return "INSERT OR REPLACE INTO `NavigationNode`(`id`,`children`,`title`,`type`,`categoryCode`,`imageUrl`,`altText`,`isAvailableInGrocery`,`isAvailableInMarketPlace`,`hierarchy`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NavigationNode value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                final String _tmp;
                // children is stored in one string column; when the converter returns null, the
                // column is set to NULL.
                _tmp = ListConverters.saveNavigationNodeItemList(value.getChildren());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getType());
                }
                if (value.getCategoryCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCategoryCode());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getImageUrl());
                }
                if (value.getAltText() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAltText());
                }
                // The nullable Boolean is turned into an Integer so that all three states survive:
                // true binds 1, false binds 0, and null binds SQL NULL.
                final Integer _tmp_1;
                if (value.getAvailableInGrocery() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getAvailableInGrocery() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_1);
                }
                final Integer _tmp_2;
                if (value.getAvailableInMarketPlace() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getAvailableInMarketPlace() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_2);
                }
                final String _tmp_3;
                // ListConverters.saveList flattens the hierarchy list into column 10.
                _tmp_3 = ListConverters.saveList(value.getHierarchy());
                if (_tmp_3 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_3);
                }
            }
        };
        this.__deletionAdapterOfNavigationNode = new EntityDeletionOrUpdateAdapter<NavigationNode>(__db) {
            @Override
            public String createQuery() {
                // Only id is bound, so a delete ignores every other field. A null id matches no
                // row, because id = NULL is never true.
                return "DELETE FROM `NavigationNode` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NavigationNode value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfNavigationNode = new EntityDeletionOrUpdateAdapter<NavigationNode>(__db) {
            @Override
            public String createQuery() {
                // Eleven placeholders: 1 to 10 set the columns in insert order, and 11 is the
                // WHERE id. OR ABORT fails the statement and rolls it back on a constraint
                // conflict.
                return "UPDATE OR ABORT `NavigationNode` SET `id` = ?,`children` = ?,`title` = ?,`type` = ?,`categoryCode` = ?,`imageUrl` = ?,`altText` = ?,`isAvailableInGrocery` = ?,`isAvailableInMarketPlace` = ?,`hierarchy` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NavigationNode value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                final String _tmp;
                // Uses the same conversions as the insert adapter. Both binders must stay in step
                // with their column lists, or values land in the wrong columns.
                _tmp = ListConverters.saveNavigationNodeItemList(value.getChildren());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getType());
                }
                if (value.getCategoryCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCategoryCode());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getImageUrl());
                }
                if (value.getAltText() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAltText());
                }
                final Integer _tmp_1;
                if (value.getAvailableInGrocery() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getAvailableInGrocery() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_1);
                }
                final Integer _tmp_2;
                if (value.getAvailableInMarketPlace() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getAvailableInMarketPlace() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_2);
                }
                final String _tmp_3;
                _tmp_3 = ListConverters.saveList(value.getHierarchy());
                if (_tmp_3 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_3);
                }
                // Placeholder 11 repeats getId, so the id that is set always equals the id in the
                // WHERE clause. An update therefore cannot move a row to a new id, and an id with
                // no matching row updates nothing.
                if (value.getId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getId());
                }
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row in the table is removed.
                final String _query = "DELETE FROM navigationnode";
                return _query;
            }
        };
    }

    @Override
    public void insert(NavigationNode article) {
        // A throw from the adapter skips setTransactionSuccessful, so endTransaction rolls the
        // insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfNavigationNode.insert(article);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(NavigationNode[] article) {
        __db.beginTransaction();
        try {
            // All elements are written in one transaction, so a single failure rolls back the
            // whole batch.
            __insertionAdapterOfNavigationNode.insert(article);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(List<NavigationNode> article) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfNavigationNode.insert(article);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(NavigationNode article) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfNavigationNode.handle(article);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(NavigationNode article) {
        __db.beginTransaction();
        try {
            // handle binds the object to the UPDATE and runs it inside the transaction.
            __updateAdapterOfNavigationNode.handle(article);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clear() {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back for reuse even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the count of removed rows, and that count is discarded
            // here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public Flowable<NavigationNode> getNavigationNodeAsObservable() {
        final String _sql = "SELECT * FROM navigationnode";
        // Acquired once per Flowable rather than once per read, and reused by every re-run of call
        // below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // RxRoom re-runs the Callable whenever the navigationnode table is reported as changed, so
        // writes made through this class lead to a fresh read.
        return RxRoom.createFlowable(__db, new String[]{"navigationnode"}, new Callable<NavigationNode>() {
            @Override
            public NavigationNode call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column indices are looked up by name, so the column order of the table does
                    // not matter; a missing column throws.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfChildren = _cursor.getColumnIndexOrThrow("children");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfCategoryCode = _cursor.getColumnIndexOrThrow("categoryCode");
                    final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
                    final int _cursorIndexOfAltText = _cursor.getColumnIndexOrThrow("altText");
                    final int _cursorIndexOfIsAvailableInGrocery = _cursor.getColumnIndexOrThrow("isAvailableInGrocery");
                    final int _cursorIndexOfIsAvailableInMarketPlace = _cursor.getColumnIndexOrThrow("isAvailableInMarketPlace");
                    final int _cursorIndexOfHierarchy = _cursor.getColumnIndexOrThrow("hierarchy");
                    final NavigationNode _result;
                    // Only the first row becomes the result, even when the table holds several
                    // rows; an empty table yields null.
                    if(_cursor.moveToFirst()) {
                        _result = new NavigationNode();
                        _result.setId(_cursor.getString(_cursorIndexOfId));
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfChildren);
                        // Reverses the saveNavigationNodeItemList conversion that the adapters
                        // perform.
                        _result.setChildren(ListConverters.restoreNavigationNodeList(_tmp));
                        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
                        _result.setType(_cursor.getString(_cursorIndexOfType));
                        _result.setCategoryCode(_cursor.getString(_cursorIndexOfCategoryCode));
                        _result.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
                        _result.setAltText(_cursor.getString(_cursorIndexOfAltText));
                        final Integer _tmp_1;
                        // isNull is checked first so that a NULL column restores a null Boolean.
                        // Otherwise, 0 gives false and any nonzero value, such as 1, gives true.
                        if (_cursor.isNull(_cursorIndexOfIsAvailableInGrocery)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAvailableInGrocery);
                        }
                        _result.setAvailableInGrocery(_tmp_1 == null ? null : _tmp_1 != 0);
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfIsAvailableInMarketPlace)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAvailableInMarketPlace);
                        }
                        _result.setAvailableInMarketPlace(_tmp_2 == null ? null : _tmp_2 != 0);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfHierarchy);
                        // Reverses the saveList conversion for the hierarchy column.
                        _result.setHierarchy(ListConverters.restoreList(_tmp_3));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each run. The statement is not released here,
                    // because later re-runs reuse it.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releasing the statement is tied to the finalization of this Callable, so it
                // returns to Room's pool only once the Callable is garbage-collected.
                _statement.release();
            }
        });
    }
}
