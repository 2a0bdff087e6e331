/*
 * Defines the app's Room database: its sixteen entity tables, the schema version, the migrations
 * that carry older schemas up to that version, and one accessor per data-access manager.
 * newInstance is the factory callers use. It registers every migration and opens the file through
 * SafeHelperFactory with a passphrase built from BuildConfig. clear() empties most tables, and
 * clearAsync() runs the same work on the io scheduler.
 */
package com.allelin.common.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.commonsware.cwac.saferoom.SafeHelperFactory;
import com.allelin.cnc.BuildConfig;
import com.allelin.common.db.converters.DateConverter;
import com.allelin.common.db.dao.AuthDbManager;
import com.allelin.common.db.dao.CartDbManager;
import com.allelin.common.db.dao.CustomerDetailsDbManager;
import com.allelin.common.db.dao.DebugManager;
import com.allelin.common.db.dao.DeviceInfoDbManager;
import com.allelin.common.db.dao.NavigationNodeManager;
import com.allelin.common.db.dao.OnlineCartDbManager;
import com.allelin.common.db.dao.OrdersDbManager;
import com.allelin.common.db.dao.PcoOfferManager;
import com.allelin.common.db.dao.PcxSettingsDbManager;
import com.allelin.common.db.dao.PickupLocationDbManager;
import com.allelin.common.db.dao.QuickShopPastOrderManager;
import com.allelin.common.db.dao.ScanHistoryManager;
import com.allelin.common.db.dao.SearchTermManager;
import com.allelin.common.db.dao.ShoppingListDbManager;
import com.allelin.common.db.dao.UserManager;
import com.allelin.common.db.entity.*;
import com.allelin.common.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

/**
 * Version 54 must equal the end version of the newest migration. exportSchema is false, so no
 * schema JSON is written at build time.
 */
@Database(entities = {
        User.class,
        Auth.class,
        CustomerDetails.class,
        Cart.class,
        DebugSettings.class,
        PickupLocation.class,
        NavigationNode.class,
        SearchTerm.class,
        ProductEntity.class,
        PcoOffer.class,
        Order.class,
        QuickShopPastOrder.class,
        ShoppingList.class,
        PcxSettings.class,
        OnlineCartEntity.class,
        DeviceInfo.class
}, version = 54, exportSchema = false)
@TypeConverters(DateConverter.class)
public abstract class LDDatabase extends RoomDatabase {

    // Each Migration carries its start and end versions. Room chains them from the stored version
    // up to 54.
    public static final Migration MIGRATION_41_42 = new Migration(41, 42) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // SQLite requires a DEFAULT when adding a NOT NULL column, so existing carts and
            // orders get 30.0.
            database.execSQL("ALTER TABLE 'Cart' ADD COLUMN minCartValue REAL DEFAULT 30.0 NOT NULL");
            database.execSQL("ALTER TABLE 'Order' ADD COLUMN minCartValue REAL DEFAULT 30.0 NOT NULL");
        }
    };

    public static final Migration MIGRATION_42_43 = new Migration(42, 43) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // No NOT NULL is given, so both columns stay nullable. Existing rows take the declared
            // default.
            database.execSQL("ALTER TABLE 'Auth' ADD COLUMN refreshToken TEXT DEFAULT \"\"");
            database.execSQL("ALTER TABLE 'Auth' ADD COLUMN idToken TEXT DEFAULT \"\"");
        }
    };

    public static final Migration MIGRATION_43_44 = new Migration(43, 44) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Existing navigation nodes default to 1 for both flags.
            database.execSQL("ALTER TABLE 'NavigationNode' ADD COLUMN isAvailableInGrocery INTEGER DEFAULT 1");
            database.execSQL("ALTER TABLE 'NavigationNode' ADD COLUMN isAvailableInMarketPlace INTEGER DEFAULT 1");
        }
    };

    // Goes from 44 straight to 46. No migration starts at 45.
    public static final Migration MIGRATION_44_46 = new Migration(44, 46) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE 'PickupLocation' ADD COLUMN baggingOptions TEXT DEFAULT \"\"");
            // The OnlineCartEntity table is created here, with id as a NOT NULL primary key. Later
            // migrations add columns to it.
            database.execSQL("CREATE TABLE 'OnlineCartEntity' (liveOrderTotalShippingFee INTEGER, modifiedTime TEXT, openOrderTotalPickupFee INTEGER, openOrderTotalPrice INTEGER, subTotal INTEGER, openOrderTotalDiscounts INTEGER, liveOrderTotalTax INTEGER, paymentToken TEXT, openOrderTotalTax INTEGER, liveOrderTotalPrice Integer, openOrderLoyaltyPoints Integer, customerEmail TEXT, openOrderSubTotal INTEGER, id TEXT NOT NULL,shoppingMode INTEGER, openOrderTotalShippingFee INTEGER, customerPcid TEXT, liveOrderTotalDiscounts INTEGER, liveOrderTotalPickupFee INTEGER, minimumCartValue INTEGER, liveOrderAdditionalFees INTEGER, customerName TEXT, liveOrderLoyaltyPoints INTEGER, openOrderAdditionalFees INTEGER, liveOrderSubTotal INTEGER, entityOrders TEXT, status INTEGER, PRIMARY KEY(id))");
        }
    };

    // From 46, Room can go straight to 49 with this one step. A database at 48 uses
    // MIGRATION_48_49 instead, which runs the same statement. No migration starts at 47.
    public static final Migration MIGRATION_46_49 = new Migration(46, 49) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE 'PickupLocation' ADD COLUMN locationDescription TEXT DEFAULT \"\"");
        }
    };

    public static final Migration MIGRATION_48_49 = new Migration(48, 49) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE 'PickupLocation' ADD COLUMN locationDescription TEXT DEFAULT \"\"");
        }
    };


    public static final Migration MIGRATION_49_50 = new Migration(49, 50) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Existing online carts get 1 in both courier fee columns.
            database.execSQL("ALTER TABLE 'OnlineCartEntity' ADD COLUMN openOrderTotalCourierFee INTEGER DEFAULT 1");
            database.execSQL("ALTER TABLE 'OnlineCartEntity' ADD COLUMN liveOrderTotalCourierFee INTEGER DEFAULT 1");
        }
    };


    public static final Migration MIGRATION_50_51 = new Migration(50, 51) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // NOT NULL with a DEFAULT, so existing online carts get '0' as their cartId.
            database.execSQL("ALTER TABLE 'OnlineCartEntity' ADD COLUMN cartId TEXT NOT NULL DEFAULT '0'");
        }
    };

    public static final Migration MIGRATION_51_52 = new Migration(51, 52) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The same nine contact and address columns are added to both Cart and Order. Any
            // change to one list should be matched in the other.
            database.execSQL("ALTER TABLE 'PickupLocation' ADD COLUMN orderContactNumber TEXT DEFAULT \"\"");
            database.execSQL("ALTER TABLE 'Cart' ADD COLUMN country TEXT DEFAULT \"\"");
            database.execSQL("ALTER TABLE 'Cart' ADD COLUMN firstName TEXT DEFAULT \"\"");
            database.execSQL("ALTER TABLE 'Cart' ADD COLUMN lastName TEXT DEFAULT \"\"");
            database.execSQL("ALTER TABLE 'Cart' ADD COLUMN city TEXT DEFAULT \"\"");
            database.execSQL("ALTER TABLE 'Cart' ADD COLUMN postalCode TEXT DEFAULT \"\"");
            database.execSQL("ALTER TABLE 'Cart' ADD COLUMN region TEXT DEFAULT \"\"");
            database.execSQL("ALTER TABLE 'Cart' ADD COLUMN streetAddress TEXT DEFAULT \"\"");
            database.execSQL("ALTER TABLE 'Cart' ADD COLUMN unit TEXT DEFAULT \"\"");
            database.execSQL("ALTER TABLE 'Cart' ADD COLUMN phoneNumber TEXT DEFAULT \"\"");

            database.execSQL("ALTER TABLE 'Order' ADD COLUMN country TEXT DEFAULT \"\"");
            database.execSQL("ALTER TABLE 'Order' ADD COLUMN firstName TEXT DEFAULT \"\"");
            database.execSQL("ALTER TABLE 'Order' ADD COLUMN lastName TEXT DEFAULT \"\"");
            database.execSQL("ALTER TABLE 'Order' ADD COLUMN city TEXT DEFAULT \"\"");
            database.execSQL("ALTER TABLE 'Order' ADD COLUMN postalCode TEXT DEFAULT \"\"");
            database.execSQL("ALTER TABLE 'Order' ADD COLUMN region TEXT DEFAULT \"\"");
            database.execSQL("ALTER TABLE 'Order' ADD COLUMN streetAddress TEXT DEFAULT \"\"");
            database.execSQL("ALTER TABLE 'Order' ADD COLUMN unit TEXT DEFAULT \"\"");
            database.execSQL("ALTER TABLE 'Order' ADD COLUMN phoneNumber TEXT DEFAULT \"\"");
        }
    };

    public static final Migration MIGRATION_52_53 = new Migration(52, 53) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The default is written as the text '0'. SQLite's integer column affinity stores it
            // as the integer 0.
            database.execSQL("ALTER TABLE 'ShoppingList' ADD COLUMN defaultList INTEGER DEFAULT '0'");
        }
    };

    // Creates the DeviceInfo table and seeds it with a random device fingerprint
    public static final Migration MIGRATION_53_54 = new Migration(53, 54) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE 'DeviceInfo' (id TEXT NOT NULL,deviceFingerprint TEXT NOT NULL, PRIMARY KEY(id))");
            // The row uses the fixed id "DeviceInfo", so the table holds a single row keyed by
            // that id. The fingerprint is a new random UUID for each install that runs this
            // migration.
            database.execSQL(String.format("insert into 'DeviceInfo' (id, deviceFingerprint) values (\"DeviceInfo\", \"%s\")", UUID.randomUUID().toString()));
        }
    };

    // Callers should get the database through this method, so that the migrations and the
    // encrypted open helper are always applied.
    public static LDDatabase newInstance(Context context) {

        // "cnc-db" is the file name on the device. Changing it would open a new, empty database.
        RoomDatabase.Builder builder = Room.databaseBuilder(context, LDDatabase.class, "cnc-db");

        // Every migration is registered here. A new migration must be added to this list, or Room
        // cannot upgrade to the new version.
        builder.addMigrations(MIGRATION_41_42, MIGRATION_42_43, MIGRATION_43_44, MIGRATION_44_46, MIGRATION_46_49, MIGRATION_48_49, MIGRATION_49_50, MIGRATION_50_51, MIGRATION_51_52, MIGRATION_52_53, MIGRATION_53_54);

        // The passphrase comes from BuildConfig.RAND_INT_ARRAY, converted through StringUtils. The
        // same value must be used on every open, or the existing file cannot be read.
        SafeHelperFactory factory = new SafeHelperFactory(StringUtils.convertIntArrayToString(BuildConfig.RAND_INT_ARRAY).toCharArray());
        builder.openHelperFactory(factory);

        // The cast is needed because a raw RoomDatabase.Builder is used.
        return (LDDatabase) builder.build();
    }

    // Returns at once and runs clear() on an io thread. The caller gets no signal when clearing is
    // done.
    public void clearAsync() {
        Observable.just("")
                .observeOn(Schedulers.io())
                .doOnNext(o -> clear())
                .subscribe();
    }

    // Clears thirteen managers. Navigation nodes, PCX settings and device info are left in place.
    // The calls block, so clearAsync is the variant to use off the main thread.
    public void clear() {
        getUserManager().clear();
        getAuthManager().clear();
        getCustomerDetailsManager().clear();
        getCartManager().clear();
        getPickupLocationManager().clear();
        getDebugManager().clear();
        getSearchTermManager().clear();
        getScanHistoryManager().clear();
        getOrderDbManager().clear();
        getPcoOfferManager().clear();
        getQuickShopPastOrderManager().clear();
        getShoppingListDbManager().clear();
        getOnlineCartDbManager().clear();
    }

    // Room implements each abstract accessor below, returning the manager for its table.
    public abstract UserManager getUserManager();

    public abstract CartDbManager getCartManager();

    public abstract AuthDbManager getAuthManager();

    public abstract NavigationNodeManager getProductManager();

    public abstract DebugManager getDebugManager();

    public abstract PickupLocationDbManager getPickupLocationManager();

    public abstract PcxSettingsDbManager getPcxSettingsDbManager();

    public abstract SearchTermManager getSearchTermManager();

    public abstract ScanHistoryManager getScanHistoryManager();

    public abstract OnlineCartDbManager getOnlineCartDbManager();

    public abstract ShoppingListDbManager getShoppingListDbManager();

    public abstract CustomerDetailsDbManager getCustomerDetailsManager();

    public abstract OrdersDbManager getOrderDbManager();

    public abstract PcoOfferManager getPcoOfferManager();

    public abstract QuickShopPastOrderManager getQuickShopPastOrderManager();

    // This manager is not emptied by clear(), so the device fingerprint survives a clear.
    public abstract DeviceInfoDbManager getDeviceInfoManager();
}
