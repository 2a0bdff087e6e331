/*
 * Stores and reads DeviceInfo rows through Room. Each write method wraps one prepared adapter
 * statement in a database transaction, and getDeviceInfo reads back the single row with a fixed
 * id. The three adapters are built once in the constructor from the shared RoomDatabase and reused
 * by every call. Inserts replace a row that has the same id, updates abort on a constraint
 * conflict, and deletes match on id alone. getDeviceInfo runs synchronously on the caller's thread
 * and returns null when that row is absent.
 */
package com.allelin.common.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.allelin.common.db.entity.DeviceInfo;

import java.util.List;

public final class DeviceInfoDbManager_Impl extends DeviceInfoDbManager {
    /**
     * Database that every adapter and query in this class runs against; the adapters are bound to
     * it in the constructor.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfDeviceInfo;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDeviceInfo;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfDeviceInfo;

    public DeviceInfoDbManager_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDeviceInfo = new EntityInsertionAdapter<DeviceInfo>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means an insert with an id that already exists overwrites that row
                // instead of failing.
                return "INSERT OR REPLACE INTO `DeviceInfo`(`id`,`deviceFingerprint`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceInfo value) {
                // Placeholders are 1-based and follow the column list above: 1 is id and 2 is
                // deviceFingerprint. A null getter binds SQL NULL instead of calling bindString.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getDeviceFingerprint() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDeviceFingerprint());
                }
            }
        };
        this.__deletionAdapterOfDeviceInfo = new EntityDeletionOrUpdateAdapter<DeviceInfo>(__db) {
            @Override
            public String createQuery() {
                // Deletes by id only, so the fingerprint on the passed object has no effect. A
                // null id binds NULL, and id = NULL matches no row.
                return "DELETE FROM `DeviceInfo` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceInfo value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfDeviceInfo = new EntityDeletionOrUpdateAdapter<DeviceInfo>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail the statement and roll it back rather
                // than replace another row.
                return "UPDATE OR ABORT `DeviceInfo` SET `id` = ?,`deviceFingerprint` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceInfo value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getDeviceFingerprint() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDeviceFingerprint());
                }
                // Placeholder 3 is the WHERE id, bound from the same getId as placeholder 1, so
                // the row is located by the id the object already carries.
                if (value.getId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getId());
                }
            }
        };
    }

    @Override
    public void insert(DeviceInfo article) {
        // Begin, mark successful, then end in finally: if the adapter throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDeviceInfo.insert(article);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(DeviceInfo[] article) {
        __db.beginTransaction();
        try {
            // All elements of the array go in inside one transaction, so a failure on any element
            // undoes the earlier ones from the same call.
            __insertionAdapterOfDeviceInfo.insert(article);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(List<DeviceInfo> article) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfDeviceInfo.insert(article);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(DeviceInfo article) {
        __db.beginTransaction();
        try {
            // handle binds the object to the DELETE and runs it, with the same rollback-on-throw
            // pattern as insert.
            __deletionAdapterOfDeviceInfo.handle(article);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(DeviceInfo article) {
        __db.beginTransaction();
        try {
            __updateAdapterOfDeviceInfo.handle(article);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        // Matches only the row whose id is the text DeviceInfo. SQLite reads the double-quoted
        // token as a string literal because no column has that name.
        final String _sql = "SELECT * from DeviceInfo where id = \"DeviceInfo\"";
        // Takes zero bind arguments because the query has no placeholders; the pooled statement
        // must be released afterwards.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Runs on the calling thread, with no observable wrapper, so the caller decides which
        // thread does the read.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDeviceFingerprint = _cursor.getColumnIndexOrThrow("deviceFingerprint");
            final DeviceInfo _result;
            // Only the first row is read; an empty cursor makes the method return null.
            if(_cursor.moveToFirst()) {
                _result = new DeviceInfo();
                _result.setId(_cursor.getString(_cursorIndexOfId));
                _result.setDeviceFingerprint(_cursor.getString(_cursorIndexOfDeviceFingerprint));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement sit in finally, so both happen even
            // when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}
