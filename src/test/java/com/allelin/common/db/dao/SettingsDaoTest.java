package com.allelin.common.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import org.robolectric.RuntimeEnvironment;

import com.allelin.common.db.converters.BigDecimalConverter;
import com.allelin.common.db.converters.DateConverter;
import com.allelin.common.db.entity.Auth;
import com.allelin.common.db.entity.PcxSettings;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Writes entities through the checked-in Room DAOs into Robolectric's SQLite and reads them back.
 * The tables are made with the statements of LDDatabase_Impl.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingsDaoTest {

    private static final String[] TABLES = {
            "CREATE TABLE IF NOT EXISTS `Auth` (`id` TEXT NOT NULL, `authToken` TEXT, `refreshToken` TEXT, `type` TEXT, `idToken` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `PcxSettings` (`id` TEXT NOT NULL, `region` TEXT, `bannerIdentifier` TEXT, PRIMARY KEY(`id`))"
    };

    private RoomDatabase db;

    @Before
    public void openDatabase() {
        db = new RoomDatabase() {
            @Override
            protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
                RoomDatabase database = this;
                return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                        .name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase sqlite) {
                                for (String table : TABLES) {
                                    sqlite.execSQL(table);
                                }
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase sqlite, int oldVersion, int newVersion) {
                            }
                        }).build());
            }

            @Override
            protected InvalidationTracker createInvalidationTracker() {
                return new InvalidationTracker(this, "Auth", "PcxSettings");
            }

            @Override
            public void clearAllTables() {
            }
        };
        db.init(new DatabaseConfiguration(RuntimeEnvironment.getApplication(), null,
                new FrameworkSQLiteOpenHelperFactory(), new RoomDatabase.MigrationContainer(), null, true,
                RoomDatabase.JournalMode.TRUNCATE, Runnable::run, false, null));
    }

    @After
    public void closeDatabase() {
        db.getOpenHelper().close();
    }

    @Test
    public void authRowIsWrittenReadAndCleared() {
        AuthDbManager auths = new AuthDbManager_Impl(db);
        Auth auth = Auth.withRefreshToken("id-token", "access-token", "refresh-token");
        auth.setType("User");
        auths.insert(auth);

        Auth stored = auths.getAuth();
        assertEquals("access-token", stored.getAuthToken());
        assertEquals("id-token", stored.getIdToken());
        assertEquals("refresh-token", stored.getRefreshToken());
        assertEquals("User", stored.getType());

        auths.clear();
        assertNull(auths.getAuth());
    }

    @Test
    public void pcxSettingsUpdatesTheSingleRow() {
        PcxSettingsDbManager settings = new PcxSettingsDbManager_Impl(db);
        PcxSettings pcx = new PcxSettings();
        pcx.setRegion("ON");
        pcx.setBannerIdentifier("shopone");
        settings.insert(pcx);
        settings.insert(pcx);

        settings.updateBanner("shopfour");
        assertEquals("shopfour", settings.getPcxSettings().getBannerIdentifier());
        assertEquals("ON", settings.getPcxSettingsAsSingle().blockingGet().getRegion());
        assertEquals(1, settings.getPcxSettingsAsFlowable().blockingFirst().size());
    }

    @Test
    public void convertersRoundTripMoneyAndDates() {
        assertEquals(1234L, BigDecimalConverter.toLong(new BigDecimal("12.34")));
        assertEquals(new BigDecimal("12.34"), BigDecimalConverter.fromLong(1234L));
        assertEquals(0L, BigDecimalConverter.toLong(null));

        DateConverter dates = new DateConverter();
        Date date = new Date(1_765_000_000_000L);
        assertEquals(date, dates.toDate(dates.toString(date)));
        // Stored dates compare as text against SQLite's date('now') ("YYYY-MM-DD").
        assertTrue(dates.toString(date).startsWith("2025-12-06"));
    }
}
