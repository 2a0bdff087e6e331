package com.commonsware.cwac.saferoom;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SafeHelperFactoryTest {

    @Test
    public void factoryOpensADatabaseThatKeepsRows() {
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration
                .builder(RuntimeEnvironment.getApplication())
                .name("safe-test-db")
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        db.execSQL("CREATE TABLE item (name TEXT)");
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                })
                .build();
        SupportSQLiteOpenHelper helper = new SafeHelperFactory("secret".toCharArray()).create(configuration);

        SupportSQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("INSERT INTO item (name) VALUES (?)", new Object[]{"milk"});
        try (Cursor cursor = db.query("SELECT name FROM item WHERE name = ?", new Object[]{"milk"})) {
            assertEquals(1, cursor.getCount());
        }
        helper.close();
    }
}
