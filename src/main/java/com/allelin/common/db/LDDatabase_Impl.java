/*
 * Defines the concrete Room database for the app's local store: sixteen tables covering device
 * info, user and auth records, customer details, carts, orders, pickup locations, navigation
 * nodes, search terms, scanned products, offers, quick-shop past orders, shopping lists, settings
 * and online carts. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and
 * validates those tables and runs the registered callbacks when the database is created or opened.
 * createInvalidationTracker names the same tables so query observers can be told when they change.
 * clearAllTables empties every table inside one transaction, then checkpoints the WAL and vacuums.
 * Each getter lazily creates one DAO bound to this instance and caches it in a volatile field.
 */
package com.allelin.common.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.allelin.common.db.dao.AuthDbManager;
import com.allelin.common.db.dao.AuthDbManager_Impl;
import com.allelin.common.db.dao.CartDbManager;
import com.allelin.common.db.dao.CartDbManager_Impl;
import com.allelin.common.db.dao.CustomerDetailsDbManager;
import com.allelin.common.db.dao.CustomerDetailsDbManager_Impl;
import com.allelin.common.db.dao.DebugManager;
import com.allelin.common.db.dao.DebugManager_Impl;
import com.allelin.common.db.dao.DeviceInfoDbManager;
import com.allelin.common.db.dao.DeviceInfoDbManager_Impl;
import com.allelin.common.db.dao.NavigationNodeManager;
import com.allelin.common.db.dao.NavigationNodeManager_Impl;
import com.allelin.common.db.dao.OnlineCartDbManager;
import com.allelin.common.db.dao.OnlineCartDbManager_Impl;
import com.allelin.common.db.dao.OrdersDbManager;
import com.allelin.common.db.dao.OrdersDbManager_Impl;
import com.allelin.common.db.dao.PcoOfferManager;
import com.allelin.common.db.dao.PcoOfferManager_Impl;
import com.allelin.common.db.dao.PcxSettingsDbManager;
import com.allelin.common.db.dao.PcxSettingsDbManager_Impl;
import com.allelin.common.db.dao.PickupLocationDbManager;
import com.allelin.common.db.dao.PickupLocationDbManager_Impl;
import com.allelin.common.db.dao.QuickShopPastOrderManager;
import com.allelin.common.db.dao.QuickShopPastOrderManager_Impl;
import com.allelin.common.db.dao.ScanHistoryManager;
import com.allelin.common.db.dao.ScanHistoryManager_Impl;
import com.allelin.common.db.dao.SearchTermManager;
import com.allelin.common.db.dao.SearchTermManager_Impl;
import com.allelin.common.db.dao.ShoppingListDbManager;
import com.allelin.common.db.dao.ShoppingListDbManager_Impl;
import com.allelin.common.db.dao.UserManager;
import com.allelin.common.db.dao.UserManager_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete subclass of LDDatabase that supplies the schema, the open helper, the invalidation
 * tracker and one cached DAO per getter; the unchecked-warning suppression covers the whole class,
 * including the anonymous delegate.
 */
@SuppressWarnings("unchecked")
public final class LDDatabase_Impl extends LDDatabase {
  /**
   * Each of these volatile fields caches one DAO; it stays null until its getter is first called,
   * and volatile makes a DAO published inside a synchronized block visible to threads that read
   * the field without taking the lock.
   */
  private volatile UserManager _userManager;

  private volatile AuthDbManager _authDbManager;

  private volatile DeviceInfoDbManager _deviceInfoDbManager;

  private volatile CustomerDetailsDbManager _customerDetailsDbManager;

  private volatile CartDbManager _cartDbManager;

  private volatile PickupLocationDbManager _pickupLocationDbManager;

  private volatile DebugManager _debugManager;

  private volatile NavigationNodeManager _navigationNodeManager;

  private volatile SearchTermManager _searchTermManager;

  private volatile ScanHistoryManager _scanHistoryManager;

  private volatile OrdersDbManager _ordersDbManager;

  private volatile PcoOfferManager _pcoOfferManager;

  private volatile QuickShopPastOrderManager _quickShopPastOrderManager;

  private volatile ShoppingListDbManager _shoppingListDbManager;

  private volatile PcxSettingsDbManager _pcxSettingsDbManager;

  /**
   * Last cached DAO; like the others it is written only inside a synchronized block on this
   * database and never reset, so one instance serves the database's whole lifetime.
   */
  private volatile OnlineCartDbManager _onlineCartDbManager;

  /**
   * Builds the SQLite open helper that Room uses for every connection; the delegate decides what
   * happens when the file is new, upgraded or opened, and the returned helper does not itself open
   * the file.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is constructed with schema version 54; the two strings passed after it are the
    // identity hashes RoomOpenHelper compares against the row stored in room_master_table, so the
    // schema here, the version and those hashes must change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(54) {
      // Runs on a fresh database and after a destructive fallback; every statement uses IF NOT
      // EXISTS, so running it against tables that already exist leaves them and their rows alone.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table keys on one TEXT column declared NOT NULL; SQLite would otherwise allow NULL
        // in a non-integer primary key, and the validation step expects notNull true for each key
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceInfo` (`id` TEXT NOT NULL, `deviceFingerprint` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `phone` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Auth` (`id` TEXT NOT NULL, `authToken` TEXT, `refreshToken` TEXT, `type` TEXT, `idToken` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerDetails` (`id` TEXT NOT NULL, `email` TEXT, `apiId` TEXT, `cartId` TEXT, `customerId` TEXT, `firstName` TEXT, `inPCOptimum` INTEGER, `inPCPlus` INTEGER, `language` TEXT, `lastName` TEXT, `liveOrders` TEXT, `pcOptimumDetails` TEXT, `pcPlusDetails` TEXT, `phoneExtension` TEXT, `phoneNumber` TEXT, `postalCode` TEXT, `shopScanTermsAccepted` INTEGER, `afterDollarValue` TEXT, `afterPoints` TEXT, `beforePoints` TEXT, `conversionId` TEXT, `pcId` TEXT, PRIMARY KEY(`id`))");
        // Cart has 49 columns; only id, bringOwnBags and minCartValue are NOT NULL, so inserts
        // must supply those two values while every other column may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Cart` (`id` TEXT NOT NULL, `appliedProductPromotions` TEXT, `modifiedTime` TEXT, `orderNumber` TEXT, `totalPrice` INTEGER, `totalDiscounts` INTEGER, `subTotal` INTEGER, `loyaltyPoints` TEXT, `totalTax` INTEGER, `taxSavings` INTEGER, `appliedVouchers` TEXT, `maxItemsAllowed` TEXT, `totalPriceWithTax` TEXT, `bringOwnBags` INTEGER NOT NULL, `shoppingMode` INTEGER, `totalItems` TEXT, `productDiscounts` TEXT, `appliedOrderPromotions` TEXT, `potentialOrderPromotions` TEXT, `cartId` TEXT, `orderDiscounts` TEXT, `entries` TEXT, `site` TEXT, `totalUnitCount` TEXT, `taxEntries` TEXT, `comment` TEXT, `minCartValue` REAL NOT NULL, `paymentInfo` TEXT, `status` INTEGER, `charge` INTEGER, `slotType` TEXT, `bookingCreationTime` TEXT, `pickupLocation` TEXT, `pickupStartTimeSlot` TEXT, `bookingId` TEXT, `bookingModificationTime` TEXT, `pickupEndTimeSlot` TEXT, `uid` TEXT, `placedOrderCount` TEXT, `name` TEXT, `firstName` TEXT, `lastName` TEXT, `country` TEXT, `city` TEXT, `postalCode` TEXT, `region` TEXT, `streetAddress` TEXT, `unit` TEXT, `phoneNumber` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DebugSettings` (`id` TEXT NOT NULL, `enableSns` INTEGER NOT NULL, `showSnsSpokes` INTEGER NOT NULL, `showSecretStores` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // PickupLocation is keyed by locationId rather than id; totalLockers is its only NOT NULL
        // column besides the key, and latitude, longitude, geoFenceRadius and
        // maxItemsPerStorageUnit are stored as REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PickupLocation` (`locationId` TEXT NOT NULL, `howItWorks` TEXT, `locationSpecifics` TEXT, `pickupInstructions` TEXT, `visible` INTEGER, `maxItemsPerStorageUnit` REAL, `bufferTimeInHours` TEXT, `geoFenceRadius` REAL, `locationType` TEXT, `timeZone` TEXT, `storeId` TEXT, `pickupType` TEXT, `isShoppable` INTEGER, `name` TEXT, `baggingOptions` TEXT, `storeBannerId` TEXT, `storeBannerName` TEXT, `totalLockers` INTEGER NOT NULL, `open` INTEGER, `locationDescription` TEXT, `orderContactNumber` TEXT, `country` TEXT, `formattedAddress` TEXT, `town` TEXT, `postalCode` TEXT, `region` TEXT, `line2` TEXT, `line1` TEXT, `latitude` REAL, `longitude` REAL, `scanAndGo` INTEGER, `instoreModeAvailableToPublic` INTEGER, `partnerName` TEXT, `svg` TEXT, `png` TEXT, `hoursBeforePickupStartTime` TEXT, `hoursAfterPickupStartTime` TEXT, `holidayHours` TEXT, `opticalHours` TEXT, `pharmacyHours` TEXT, `phoneNumber` TEXT, `manager` TEXT, `orderPhoneNumber` TEXT, `departments` TEXT, `storeHours` TEXT, PRIMARY KEY(`locationId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NavigationNode` (`id` TEXT NOT NULL, `children` TEXT, `title` TEXT, `type` TEXT, `categoryCode` TEXT, `imageUrl` TEXT, `altText` TEXT, `isAvailableInGrocery` INTEGER, `isAvailableInMarketPlace` INTEGER, `hierarchy` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchTerm` (`term` TEXT NOT NULL, `date` TEXT, PRIMARY KEY(`term`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductEntity` (`identifier` TEXT NOT NULL, `product` TEXT, `scannedDate` TEXT, PRIMARY KEY(`identifier`))");
        // The backticks matter here because limit and group are SQL keywords; without quoting, the
        // CREATE statement would fail to parse. limit, inMyList and isHero are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PcoOffer` (`id` TEXT NOT NULL, `reward` TEXT, `offerText` TEXT, `badge` INTEGER, `banner` INTEGER, `startDate` TEXT, `endDate` TEXT, `progress` TEXT, `limit` INTEGER NOT NULL, `status` INTEGER, `templateNumber` TEXT, `details` TEXT, `inMyList` INTEGER NOT NULL, `offerSubcopy` TEXT, `isHero` INTEGER NOT NULL, `imageUrl` TEXT, `type` INTEGER, `offerFeedSection` INTEGER, `group` INTEGER, PRIMARY KEY(`id`))");
        // Order is also a SQL keyword and must stay quoted in every statement. Its 52 columns are
        // the 49 Cart columns plus created, orderId and cutOffDate at the front, so a change to
        // the Cart layout has to be mirrored here and in both validation maps.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Order` (`created` TEXT, `orderId` TEXT, `cutOffDate` TEXT, `id` TEXT NOT NULL, `appliedProductPromotions` TEXT, `modifiedTime` TEXT, `orderNumber` TEXT, `totalPrice` INTEGER, `totalDiscounts` INTEGER, `subTotal` INTEGER, `loyaltyPoints` TEXT, `totalTax` INTEGER, `taxSavings` INTEGER, `appliedVouchers` TEXT, `maxItemsAllowed` TEXT, `totalPriceWithTax` TEXT, `bringOwnBags` INTEGER NOT NULL, `shoppingMode` INTEGER, `totalItems` TEXT, `productDiscounts` TEXT, `appliedOrderPromotions` TEXT, `potentialOrderPromotions` TEXT, `cartId` TEXT, `orderDiscounts` TEXT, `entries` TEXT, `site` TEXT, `totalUnitCount` TEXT, `taxEntries` TEXT, `comment` TEXT, `minCartValue` REAL NOT NULL, `paymentInfo` TEXT, `status` INTEGER, `charge` INTEGER, `slotType` TEXT, `bookingCreationTime` TEXT, `pickupLocation` TEXT, `pickupStartTimeSlot` TEXT, `bookingId` TEXT, `bookingModificationTime` TEXT, `pickupEndTimeSlot` TEXT, `uid` TEXT, `placedOrderCount` TEXT, `name` TEXT, `firstName` TEXT, `lastName` TEXT, `country` TEXT, `city` TEXT, `postalCode` TEXT, `region` TEXT, `streetAddress` TEXT, `unit` TEXT, `phoneNumber` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuickShopPastOrder` (`orderNumber` TEXT NOT NULL, `created` TEXT, `orderType` TEXT, `products` TEXT, `trimmedProducts` TEXT, `storeName` TEXT, PRIMARY KEY(`orderNumber`))");
        // ShoppingList uses name as its primary key while id is nullable, so two lists with the
        // same name cannot coexist and a conflicting insert collides on name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingList` (`name` TEXT NOT NULL, `id` TEXT, `createdBy` TEXT, `creationDate` TEXT, `description` TEXT, `lastModifiedDate` TEXT, `lastAddedProductImage` TEXT, `defaultList` INTEGER, `productIds` TEXT, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PcxSettings` (`id` TEXT NOT NULL, `region` TEXT, `bannerIdentifier` TEXT, PRIMARY KEY(`id`))");
        // OnlineCartEntity is the only table with a second NOT NULL column besides its key: cartId
        // must always be supplied. Its open-order and live-order totals are two parallel groups of
        // nine INTEGER columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OnlineCartEntity` (`id` TEXT NOT NULL, `cartId` TEXT NOT NULL, `entityOrders` TEXT, `minimumCartValue` INTEGER, `status` INTEGER, `shoppingMode` INTEGER, `modifiedTime` TEXT, `paymentToken` TEXT, `customerPcid` TEXT, `customerName` TEXT, `customerEmail` TEXT, `subTotal` INTEGER, `openOrderSubTotal` INTEGER, `openOrderTotalDiscounts` INTEGER, `openOrderTotalPrice` INTEGER, `openOrderTotalTax` INTEGER, `openOrderTotalShippingFee` INTEGER, `openOrderTotalPickupFee` INTEGER, `openOrderLoyaltyPoints` INTEGER, `openOrderAdditionalFees` INTEGER, `openOrderTotalCourierFee` INTEGER, `liveOrderSubTotal` INTEGER, `liveOrderTotalDiscounts` INTEGER, `liveOrderTotalPrice` INTEGER, `liveOrderTotalTax` INTEGER, `liveOrderTotalShippingFee` INTEGER, `liveOrderTotalPickupFee` INTEGER, `liveOrderLoyaltyPoints` INTEGER, `liveOrderAdditionalFees` INTEGER, `liveOrderTotalCourierFee` INTEGER, PRIMARY KEY(`id`))");
        // Room's bookkeeping table holds the schema identity hash; it is not listed in
        // dropAllTables, clearAllTables or the invalidation tracker.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row for that key, so re-running
        // table creation overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"934cc68564ef7dbb2c97f58039fa079e\")");
      }

      // Drops the sixteen entity tables, used when Room falls back to rebuilding the database;
      // room_master_table survives, and createAllTables later overwrites its hash row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `DeviceInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Auth`");
        _db.execSQL("DROP TABLE IF EXISTS `CustomerDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `Cart`");
        _db.execSQL("DROP TABLE IF EXISTS `DebugSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `PickupLocation`");
        _db.execSQL("DROP TABLE IF EXISTS `NavigationNode`");
        _db.execSQL("DROP TABLE IF EXISTS `SearchTerm`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PcoOffer`");
        _db.execSQL("DROP TABLE IF EXISTS `Order`");
        _db.execSQL("DROP TABLE IF EXISTS `QuickShopPastOrder`");
        _db.execSQL("DROP TABLE IF EXISTS `ShoppingList`");
        _db.execSQL("DROP TABLE IF EXISTS `PcxSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `OnlineCartEntity`");
      }

      // Invoked after the tables are first created; it forwards the new database to each callback
      // registered on the builder, in registration order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were added, so the null check is needed before
        // looping; the size is read once before the loop starts.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection is opened, after creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference is stored before anything else, so code that reaches the database
        // through this instance, including the tracker set up next, finds an open handle.
        mDatabase = _db;
        // The invalidation tracker is initialised before user callbacks run, so writes those
        // callbacks make are already tracked for observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Checks after a migration that every table on disk matches the schema this class expects,
      // and fails at the first mismatch with an IllegalStateException that prints the expected and
      // found descriptions; a migration that forgets a column, a type or a NOT NULL flag is
      // therefore caught on open rather than at the first query.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each map's initial capacity equals its table's column count, for example 2 for
        // DeviceInfo and 49 for Cart; the capacity only sizes the map and has no effect on the
        // comparison.
        final HashMap<String, TableInfo.Column> _columnsDeviceInfo = new HashMap<String, TableInfo.Column>(2);
        // TableInfo.Column takes name, declared type, notNull and primary-key position; position 1
        // marks the first and only key column, and 0 means the column is not part of the key.
        _columnsDeviceInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsDeviceInfo.put("deviceFingerprint", new TableInfo.Column("deviceFingerprint", "TEXT", true, 0));
        // No table declares foreign keys or indices, so both sets are empty; adding an index to a
        // table also requires adding it here and in the matching CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceInfo = new TableInfo("DeviceInfo", _columnsDeviceInfo, _foreignKeysDeviceInfo, _indicesDeviceInfo);
        final TableInfo _existingDeviceInfo = TableInfo.read(_db, "DeviceInfo");
        // Equality covers the table name, every column's type, nullability and key position, and
        // the foreign keys; a missing table is read back without columns, so it also fails this
        // check.
        if (! _infoDeviceInfo.equals(_existingDeviceInfo)) {
          // The exception message prints both descriptions, so the differing column can be found
          // by comparing the two dumps.
          throw new IllegalStateException("Migration didn't properly handle DeviceInfo(com.allelin.common.db.entity.DeviceInfo).\n"
                  + " Expected:\n" + _infoDeviceInfo + "\n"
                  + " Found:\n" + _existingDeviceInfo);
        }
        // User has four columns and only its id key is NOT NULL; the three name and phone columns
        // are nullable.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(4);
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle User(com.allelin.common.db.entity.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Auth stores five TEXT columns, all nullable except the id key, so a row may exist with
        // any or all of its token fields empty.
        final HashMap<String, TableInfo.Column> _columnsAuth = new HashMap<String, TableInfo.Column>(5);
        _columnsAuth.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsAuth.put("authToken", new TableInfo.Column("authToken", "TEXT", false, 0));
        _columnsAuth.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0));
        _columnsAuth.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsAuth.put("idToken", new TableInfo.Column("idToken", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuth = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuth = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuth = new TableInfo("Auth", _columnsAuth, _foreignKeysAuth, _indicesAuth);
        final TableInfo _existingAuth = TableInfo.read(_db, "Auth");
        if (! _infoAuth.equals(_existingAuth)) {
          throw new IllegalStateException("Migration didn't properly handle Auth(com.allelin.common.db.entity.Auth).\n"
                  + " Expected:\n" + _infoAuth + "\n"
                  + " Found:\n" + _existingAuth);
        }
        // CustomerDetails expects 22 columns; inPCOptimum, inPCPlus and shopScanTermsAccepted are
        // INTEGER and nullable, while every other non-key column is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsCustomerDetails = new HashMap<String, TableInfo.Column>(22);
        _columnsCustomerDetails.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCustomerDetails.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsCustomerDetails.put("apiId", new TableInfo.Column("apiId", "TEXT", false, 0));
        _columnsCustomerDetails.put("cartId", new TableInfo.Column("cartId", "TEXT", false, 0));
        _columnsCustomerDetails.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0));
        _columnsCustomerDetails.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0));
        _columnsCustomerDetails.put("inPCOptimum", new TableInfo.Column("inPCOptimum", "INTEGER", false, 0));
        _columnsCustomerDetails.put("inPCPlus", new TableInfo.Column("inPCPlus", "INTEGER", false, 0));
        _columnsCustomerDetails.put("language", new TableInfo.Column("language", "TEXT", false, 0));
        _columnsCustomerDetails.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsCustomerDetails.put("liveOrders", new TableInfo.Column("liveOrders", "TEXT", false, 0));
        _columnsCustomerDetails.put("pcOptimumDetails", new TableInfo.Column("pcOptimumDetails", "TEXT", false, 0));
        _columnsCustomerDetails.put("pcPlusDetails", new TableInfo.Column("pcPlusDetails", "TEXT", false, 0));
        _columnsCustomerDetails.put("phoneExtension", new TableInfo.Column("phoneExtension", "TEXT", false, 0));
        _columnsCustomerDetails.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0));
        _columnsCustomerDetails.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0));
        _columnsCustomerDetails.put("shopScanTermsAccepted", new TableInfo.Column("shopScanTermsAccepted", "INTEGER", false, 0));
        _columnsCustomerDetails.put("afterDollarValue", new TableInfo.Column("afterDollarValue", "TEXT", false, 0));
        _columnsCustomerDetails.put("afterPoints", new TableInfo.Column("afterPoints", "TEXT", false, 0));
        _columnsCustomerDetails.put("beforePoints", new TableInfo.Column("beforePoints", "TEXT", false, 0));
        _columnsCustomerDetails.put("conversionId", new TableInfo.Column("conversionId", "TEXT", false, 0));
        _columnsCustomerDetails.put("pcId", new TableInfo.Column("pcId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomerDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomerDetails = new TableInfo("CustomerDetails", _columnsCustomerDetails, _foreignKeysCustomerDetails, _indicesCustomerDetails);
        final TableInfo _existingCustomerDetails = TableInfo.read(_db, "CustomerDetails");
        if (! _infoCustomerDetails.equals(_existingCustomerDetails)) {
          throw new IllegalStateException("Migration didn't properly handle CustomerDetails(com.allelin.common.db.entity.CustomerDetails).\n"
                  + " Expected:\n" + _infoCustomerDetails + "\n"
                  + " Found:\n" + _existingCustomerDetails);
        }
        // The Cart expectation must list the same 49 columns, types and NOT NULL flags as the Cart
        // CREATE statement; otherwise a fresh install and a migrated install would end up with
        // different tables and only the migrated one would fail here.
        final HashMap<String, TableInfo.Column> _columnsCart = new HashMap<String, TableInfo.Column>(49);
        _columnsCart.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCart.put("appliedProductPromotions", new TableInfo.Column("appliedProductPromotions", "TEXT", false, 0));
        _columnsCart.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0));
        _columnsCart.put("orderNumber", new TableInfo.Column("orderNumber", "TEXT", false, 0));
        _columnsCart.put("totalPrice", new TableInfo.Column("totalPrice", "INTEGER", false, 0));
        _columnsCart.put("totalDiscounts", new TableInfo.Column("totalDiscounts", "INTEGER", false, 0));
        _columnsCart.put("subTotal", new TableInfo.Column("subTotal", "INTEGER", false, 0));
        _columnsCart.put("loyaltyPoints", new TableInfo.Column("loyaltyPoints", "TEXT", false, 0));
        _columnsCart.put("totalTax", new TableInfo.Column("totalTax", "INTEGER", false, 0));
        _columnsCart.put("taxSavings", new TableInfo.Column("taxSavings", "INTEGER", false, 0));
        _columnsCart.put("appliedVouchers", new TableInfo.Column("appliedVouchers", "TEXT", false, 0));
        _columnsCart.put("maxItemsAllowed", new TableInfo.Column("maxItemsAllowed", "TEXT", false, 0));
        _columnsCart.put("totalPriceWithTax", new TableInfo.Column("totalPriceWithTax", "TEXT", false, 0));
        // notNull is true here because the CREATE statement declares bringOwnBags INTEGER NOT
        // NULL; the flags in the two places must agree or validation fails.
        _columnsCart.put("bringOwnBags", new TableInfo.Column("bringOwnBags", "INTEGER", true, 0));
        _columnsCart.put("shoppingMode", new TableInfo.Column("shoppingMode", "INTEGER", false, 0));
        _columnsCart.put("totalItems", new TableInfo.Column("totalItems", "TEXT", false, 0));
        _columnsCart.put("productDiscounts", new TableInfo.Column("productDiscounts", "TEXT", false, 0));
        _columnsCart.put("appliedOrderPromotions", new TableInfo.Column("appliedOrderPromotions", "TEXT", false, 0));
        _columnsCart.put("potentialOrderPromotions", new TableInfo.Column("potentialOrderPromotions", "TEXT", false, 0));
        _columnsCart.put("cartId", new TableInfo.Column("cartId", "TEXT", false, 0));
        _columnsCart.put("orderDiscounts", new TableInfo.Column("orderDiscounts", "TEXT", false, 0));
        _columnsCart.put("entries", new TableInfo.Column("entries", "TEXT", false, 0));
        _columnsCart.put("site", new TableInfo.Column("site", "TEXT", false, 0));
        _columnsCart.put("totalUnitCount", new TableInfo.Column("totalUnitCount", "TEXT", false, 0));
        _columnsCart.put("taxEntries", new TableInfo.Column("taxEntries", "TEXT", false, 0));
        _columnsCart.put("comment", new TableInfo.Column("comment", "TEXT", false, 0));
        // minCartValue is REAL and NOT NULL in Cart, whereas OnlineCartEntity's minimumCartValue
        // is a nullable INTEGER, so the two columns do not share a layout.
        _columnsCart.put("minCartValue", new TableInfo.Column("minCartValue", "REAL", true, 0));
        _columnsCart.put("paymentInfo", new TableInfo.Column("paymentInfo", "TEXT", false, 0));
        _columnsCart.put("status", new TableInfo.Column("status", "INTEGER", false, 0));
        _columnsCart.put("charge", new TableInfo.Column("charge", "INTEGER", false, 0));
        _columnsCart.put("slotType", new TableInfo.Column("slotType", "TEXT", false, 0));
        _columnsCart.put("bookingCreationTime", new TableInfo.Column("bookingCreationTime", "TEXT", false, 0));
        _columnsCart.put("pickupLocation", new TableInfo.Column("pickupLocation", "TEXT", false, 0));
        _columnsCart.put("pickupStartTimeSlot", new TableInfo.Column("pickupStartTimeSlot", "TEXT", false, 0));
        _columnsCart.put("bookingId", new TableInfo.Column("bookingId", "TEXT", false, 0));
        _columnsCart.put("bookingModificationTime", new TableInfo.Column("bookingModificationTime", "TEXT", false, 0));
        _columnsCart.put("pickupEndTimeSlot", new TableInfo.Column("pickupEndTimeSlot", "TEXT", false, 0));
        _columnsCart.put("uid", new TableInfo.Column("uid", "TEXT", false, 0));
        _columnsCart.put("placedOrderCount", new TableInfo.Column("placedOrderCount", "TEXT", false, 0));
        _columnsCart.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCart.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0));
        _columnsCart.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsCart.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsCart.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsCart.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0));
        _columnsCart.put("region", new TableInfo.Column("region", "TEXT", false, 0));
        _columnsCart.put("streetAddress", new TableInfo.Column("streetAddress", "TEXT", false, 0));
        _columnsCart.put("unit", new TableInfo.Column("unit", "TEXT", false, 0));
        _columnsCart.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCart = new TableInfo("Cart", _columnsCart, _foreignKeysCart, _indicesCart);
        final TableInfo _existingCart = TableInfo.read(_db, "Cart");
        if (! _infoCart.equals(_existingCart)) {
          throw new IllegalStateException("Migration didn't properly handle Cart(com.allelin.common.db.entity.Cart).\n"
                  + " Expected:\n" + _infoCart + "\n"
                  + " Found:\n" + _existingCart);
        }
        // DebugSettings has three INTEGER flags, all NOT NULL, so every row must carry explicit
        // values for enableSns, showSnsSpokes and showSecretStores.
        final HashMap<String, TableInfo.Column> _columnsDebugSettings = new HashMap<String, TableInfo.Column>(4);
        _columnsDebugSettings.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsDebugSettings.put("enableSns", new TableInfo.Column("enableSns", "INTEGER", true, 0));
        _columnsDebugSettings.put("showSnsSpokes", new TableInfo.Column("showSnsSpokes", "INTEGER", true, 0));
        _columnsDebugSettings.put("showSecretStores", new TableInfo.Column("showSecretStores", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDebugSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDebugSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDebugSettings = new TableInfo("DebugSettings", _columnsDebugSettings, _foreignKeysDebugSettings, _indicesDebugSettings);
        final TableInfo _existingDebugSettings = TableInfo.read(_db, "DebugSettings");
        if (! _infoDebugSettings.equals(_existingDebugSettings)) {
          throw new IllegalStateException("Migration didn't properly handle DebugSettings(com.allelin.common.db.entity.DebugSettings).\n"
                  + " Expected:\n" + _infoDebugSettings + "\n"
                  + " Found:\n" + _existingDebugSettings);
        }
        // PickupLocation expects 45 columns, keyed by locationId; totalLockers is the only other
        // NOT NULL column.
        final HashMap<String, TableInfo.Column> _columnsPickupLocation = new HashMap<String, TableInfo.Column>(45);
        _columnsPickupLocation.put("locationId", new TableInfo.Column("locationId", "TEXT", true, 1));
        _columnsPickupLocation.put("howItWorks", new TableInfo.Column("howItWorks", "TEXT", false, 0));
        _columnsPickupLocation.put("locationSpecifics", new TableInfo.Column("locationSpecifics", "TEXT", false, 0));
        _columnsPickupLocation.put("pickupInstructions", new TableInfo.Column("pickupInstructions", "TEXT", false, 0));
        _columnsPickupLocation.put("visible", new TableInfo.Column("visible", "INTEGER", false, 0));
        _columnsPickupLocation.put("maxItemsPerStorageUnit", new TableInfo.Column("maxItemsPerStorageUnit", "REAL", false, 0));
        _columnsPickupLocation.put("bufferTimeInHours", new TableInfo.Column("bufferTimeInHours", "TEXT", false, 0));
        _columnsPickupLocation.put("geoFenceRadius", new TableInfo.Column("geoFenceRadius", "REAL", false, 0));
        _columnsPickupLocation.put("locationType", new TableInfo.Column("locationType", "TEXT", false, 0));
        _columnsPickupLocation.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0));
        _columnsPickupLocation.put("storeId", new TableInfo.Column("storeId", "TEXT", false, 0));
        _columnsPickupLocation.put("pickupType", new TableInfo.Column("pickupType", "TEXT", false, 0));
        _columnsPickupLocation.put("isShoppable", new TableInfo.Column("isShoppable", "INTEGER", false, 0));
        _columnsPickupLocation.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPickupLocation.put("baggingOptions", new TableInfo.Column("baggingOptions", "TEXT", false, 0));
        _columnsPickupLocation.put("storeBannerId", new TableInfo.Column("storeBannerId", "TEXT", false, 0));
        _columnsPickupLocation.put("storeBannerName", new TableInfo.Column("storeBannerName", "TEXT", false, 0));
        // totalLockers is the one non-key column with notNull true in this table, matching INTEGER
        // NOT NULL in the CREATE statement.
        _columnsPickupLocation.put("totalLockers", new TableInfo.Column("totalLockers", "INTEGER", true, 0));
        _columnsPickupLocation.put("open", new TableInfo.Column("open", "INTEGER", false, 0));
        _columnsPickupLocation.put("locationDescription", new TableInfo.Column("locationDescription", "TEXT", false, 0));
        _columnsPickupLocation.put("orderContactNumber", new TableInfo.Column("orderContactNumber", "TEXT", false, 0));
        _columnsPickupLocation.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsPickupLocation.put("formattedAddress", new TableInfo.Column("formattedAddress", "TEXT", false, 0));
        _columnsPickupLocation.put("town", new TableInfo.Column("town", "TEXT", false, 0));
        _columnsPickupLocation.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0));
        _columnsPickupLocation.put("region", new TableInfo.Column("region", "TEXT", false, 0));
        _columnsPickupLocation.put("line2", new TableInfo.Column("line2", "TEXT", false, 0));
        _columnsPickupLocation.put("line1", new TableInfo.Column("line1", "TEXT", false, 0));
        _columnsPickupLocation.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
        _columnsPickupLocation.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
        _columnsPickupLocation.put("scanAndGo", new TableInfo.Column("scanAndGo", "INTEGER", false, 0));
        _columnsPickupLocation.put("instoreModeAvailableToPublic", new TableInfo.Column("instoreModeAvailableToPublic", "INTEGER", false, 0));
        _columnsPickupLocation.put("partnerName", new TableInfo.Column("partnerName", "TEXT", false, 0));
        _columnsPickupLocation.put("svg", new TableInfo.Column("svg", "TEXT", false, 0));
        _columnsPickupLocation.put("png", new TableInfo.Column("png", "TEXT", false, 0));
        _columnsPickupLocation.put("hoursBeforePickupStartTime", new TableInfo.Column("hoursBeforePickupStartTime", "TEXT", false, 0));
        _columnsPickupLocation.put("hoursAfterPickupStartTime", new TableInfo.Column("hoursAfterPickupStartTime", "TEXT", false, 0));
        _columnsPickupLocation.put("holidayHours", new TableInfo.Column("holidayHours", "TEXT", false, 0));
        _columnsPickupLocation.put("opticalHours", new TableInfo.Column("opticalHours", "TEXT", false, 0));
        _columnsPickupLocation.put("pharmacyHours", new TableInfo.Column("pharmacyHours", "TEXT", false, 0));
        _columnsPickupLocation.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0));
        _columnsPickupLocation.put("manager", new TableInfo.Column("manager", "TEXT", false, 0));
        _columnsPickupLocation.put("orderPhoneNumber", new TableInfo.Column("orderPhoneNumber", "TEXT", false, 0));
        _columnsPickupLocation.put("departments", new TableInfo.Column("departments", "TEXT", false, 0));
        _columnsPickupLocation.put("storeHours", new TableInfo.Column("storeHours", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPickupLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPickupLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPickupLocation = new TableInfo("PickupLocation", _columnsPickupLocation, _foreignKeysPickupLocation, _indicesPickupLocation);
        final TableInfo _existingPickupLocation = TableInfo.read(_db, "PickupLocation");
        if (! _infoPickupLocation.equals(_existingPickupLocation)) {
          throw new IllegalStateException("Migration didn't properly handle PickupLocation(com.allelin.common.db.entity.PickupLocation).\n"
                  + " Expected:\n" + _infoPickupLocation + "\n"
                  + " Found:\n" + _existingPickupLocation);
        }
        // NavigationNode has ten columns; children and hierarchy are TEXT columns, and the two
        // availability flags are nullable INTEGER columns.
        final HashMap<String, TableInfo.Column> _columnsNavigationNode = new HashMap<String, TableInfo.Column>(10);
        _columnsNavigationNode.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsNavigationNode.put("children", new TableInfo.Column("children", "TEXT", false, 0));
        _columnsNavigationNode.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsNavigationNode.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsNavigationNode.put("categoryCode", new TableInfo.Column("categoryCode", "TEXT", false, 0));
        _columnsNavigationNode.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsNavigationNode.put("altText", new TableInfo.Column("altText", "TEXT", false, 0));
        _columnsNavigationNode.put("isAvailableInGrocery", new TableInfo.Column("isAvailableInGrocery", "INTEGER", false, 0));
        _columnsNavigationNode.put("isAvailableInMarketPlace", new TableInfo.Column("isAvailableInMarketPlace", "INTEGER", false, 0));
        _columnsNavigationNode.put("hierarchy", new TableInfo.Column("hierarchy", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNavigationNode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNavigationNode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNavigationNode = new TableInfo("NavigationNode", _columnsNavigationNode, _foreignKeysNavigationNode, _indicesNavigationNode);
        final TableInfo _existingNavigationNode = TableInfo.read(_db, "NavigationNode");
        if (! _infoNavigationNode.equals(_existingNavigationNode)) {
          throw new IllegalStateException("Migration didn't properly handle NavigationNode(com.allelin.common.db.entity.NavigationNode).\n"
                  + " Expected:\n" + _infoNavigationNode + "\n"
                  + " Found:\n" + _existingNavigationNode);
        }
        // SearchTerm is keyed by the term text itself, so saving the same term again hits the
        // existing row instead of adding a duplicate.
        final HashMap<String, TableInfo.Column> _columnsSearchTerm = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchTerm.put("term", new TableInfo.Column("term", "TEXT", true, 1));
        _columnsSearchTerm.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchTerm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchTerm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchTerm = new TableInfo("SearchTerm", _columnsSearchTerm, _foreignKeysSearchTerm, _indicesSearchTerm);
        final TableInfo _existingSearchTerm = TableInfo.read(_db, "SearchTerm");
        if (! _infoSearchTerm.equals(_existingSearchTerm)) {
          throw new IllegalStateException("Migration didn't properly handle SearchTerm(com.allelin.common.db.entity.SearchTerm).\n"
                  + " Expected:\n" + _infoSearchTerm + "\n"
                  + " Found:\n" + _existingSearchTerm);
        }
        // ProductEntity keys rows by identifier; product and scannedDate are nullable TEXT
        // columns.
        final HashMap<String, TableInfo.Column> _columnsProductEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsProductEntity.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 1));
        _columnsProductEntity.put("product", new TableInfo.Column("product", "TEXT", false, 0));
        _columnsProductEntity.put("scannedDate", new TableInfo.Column("scannedDate", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductEntity = new TableInfo("ProductEntity", _columnsProductEntity, _foreignKeysProductEntity, _indicesProductEntity);
        final TableInfo _existingProductEntity = TableInfo.read(_db, "ProductEntity");
        if (! _infoProductEntity.equals(_existingProductEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ProductEntity(com.allelin.common.db.entity.ProductEntity).\n"
                  + " Expected:\n" + _infoProductEntity + "\n"
                  + " Found:\n" + _existingProductEntity);
        }
        // PcoOffer expects 19 columns; the keys for limit and group are plain strings, because
        // only SQL statements need the keyword quoting.
        final HashMap<String, TableInfo.Column> _columnsPcoOffer = new HashMap<String, TableInfo.Column>(19);
        _columnsPcoOffer.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsPcoOffer.put("reward", new TableInfo.Column("reward", "TEXT", false, 0));
        _columnsPcoOffer.put("offerText", new TableInfo.Column("offerText", "TEXT", false, 0));
        _columnsPcoOffer.put("badge", new TableInfo.Column("badge", "INTEGER", false, 0));
        _columnsPcoOffer.put("banner", new TableInfo.Column("banner", "INTEGER", false, 0));
        _columnsPcoOffer.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0));
        _columnsPcoOffer.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0));
        _columnsPcoOffer.put("progress", new TableInfo.Column("progress", "TEXT", false, 0));
        // limit, inMyList and isHero are the three NOT NULL columns in PcoOffer besides the key;
        // each is declared INTEGER NOT NULL in the CREATE statement.
        _columnsPcoOffer.put("limit", new TableInfo.Column("limit", "INTEGER", true, 0));
        _columnsPcoOffer.put("status", new TableInfo.Column("status", "INTEGER", false, 0));
        _columnsPcoOffer.put("templateNumber", new TableInfo.Column("templateNumber", "TEXT", false, 0));
        _columnsPcoOffer.put("details", new TableInfo.Column("details", "TEXT", false, 0));
        _columnsPcoOffer.put("inMyList", new TableInfo.Column("inMyList", "INTEGER", true, 0));
        _columnsPcoOffer.put("offerSubcopy", new TableInfo.Column("offerSubcopy", "TEXT", false, 0));
        _columnsPcoOffer.put("isHero", new TableInfo.Column("isHero", "INTEGER", true, 0));
        _columnsPcoOffer.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsPcoOffer.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        _columnsPcoOffer.put("offerFeedSection", new TableInfo.Column("offerFeedSection", "INTEGER", false, 0));
        _columnsPcoOffer.put("group", new TableInfo.Column("group", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPcoOffer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPcoOffer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPcoOffer = new TableInfo("PcoOffer", _columnsPcoOffer, _foreignKeysPcoOffer, _indicesPcoOffer);
        final TableInfo _existingPcoOffer = TableInfo.read(_db, "PcoOffer");
        if (! _infoPcoOffer.equals(_existingPcoOffer)) {
          throw new IllegalStateException("Migration didn't properly handle PcoOffer(com.allelin.common.db.entity.PcoOffer).\n"
                  + " Expected:\n" + _infoPcoOffer + "\n"
                  + " Found:\n" + _existingPcoOffer);
        }
        // Order expects 52 columns, which is the 49 Cart columns plus created, orderId and
        // cutOffDate, and it uses the same NOT NULL flags on bringOwnBags and minCartValue.
        final HashMap<String, TableInfo.Column> _columnsOrder = new HashMap<String, TableInfo.Column>(52);
        _columnsOrder.put("created", new TableInfo.Column("created", "TEXT", false, 0));
        _columnsOrder.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0));
        _columnsOrder.put("cutOffDate", new TableInfo.Column("cutOffDate", "TEXT", false, 0));
        // In Order the key column is fourth in the map, but its key position is still 1; the order
        // in which columns are put into a map does not affect the comparison.
        _columnsOrder.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsOrder.put("appliedProductPromotions", new TableInfo.Column("appliedProductPromotions", "TEXT", false, 0));
        _columnsOrder.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0));
        _columnsOrder.put("orderNumber", new TableInfo.Column("orderNumber", "TEXT", false, 0));
        _columnsOrder.put("totalPrice", new TableInfo.Column("totalPrice", "INTEGER", false, 0));
        _columnsOrder.put("totalDiscounts", new TableInfo.Column("totalDiscounts", "INTEGER", false, 0));
        _columnsOrder.put("subTotal", new TableInfo.Column("subTotal", "INTEGER", false, 0));
        _columnsOrder.put("loyaltyPoints", new TableInfo.Column("loyaltyPoints", "TEXT", false, 0));
        _columnsOrder.put("totalTax", new TableInfo.Column("totalTax", "INTEGER", false, 0));
        _columnsOrder.put("taxSavings", new TableInfo.Column("taxSavings", "INTEGER", false, 0));
        _columnsOrder.put("appliedVouchers", new TableInfo.Column("appliedVouchers", "TEXT", false, 0));
        _columnsOrder.put("maxItemsAllowed", new TableInfo.Column("maxItemsAllowed", "TEXT", false, 0));
        _columnsOrder.put("totalPriceWithTax", new TableInfo.Column("totalPriceWithTax", "TEXT", false, 0));
        _columnsOrder.put("bringOwnBags", new TableInfo.Column("bringOwnBags", "INTEGER", true, 0));
        _columnsOrder.put("shoppingMode", new TableInfo.Column("shoppingMode", "INTEGER", false, 0));
        _columnsOrder.put("totalItems", new TableInfo.Column("totalItems", "TEXT", false, 0));
        _columnsOrder.put("productDiscounts", new TableInfo.Column("productDiscounts", "TEXT", false, 0));
        _columnsOrder.put("appliedOrderPromotions", new TableInfo.Column("appliedOrderPromotions", "TEXT", false, 0));
        _columnsOrder.put("potentialOrderPromotions", new TableInfo.Column("potentialOrderPromotions", "TEXT", false, 0));
        _columnsOrder.put("cartId", new TableInfo.Column("cartId", "TEXT", false, 0));
        _columnsOrder.put("orderDiscounts", new TableInfo.Column("orderDiscounts", "TEXT", false, 0));
        _columnsOrder.put("entries", new TableInfo.Column("entries", "TEXT", false, 0));
        _columnsOrder.put("site", new TableInfo.Column("site", "TEXT", false, 0));
        _columnsOrder.put("totalUnitCount", new TableInfo.Column("totalUnitCount", "TEXT", false, 0));
        _columnsOrder.put("taxEntries", new TableInfo.Column("taxEntries", "TEXT", false, 0));
        _columnsOrder.put("comment", new TableInfo.Column("comment", "TEXT", false, 0));
        _columnsOrder.put("minCartValue", new TableInfo.Column("minCartValue", "REAL", true, 0));
        _columnsOrder.put("paymentInfo", new TableInfo.Column("paymentInfo", "TEXT", false, 0));
        _columnsOrder.put("status", new TableInfo.Column("status", "INTEGER", false, 0));
        _columnsOrder.put("charge", new TableInfo.Column("charge", "INTEGER", false, 0));
        _columnsOrder.put("slotType", new TableInfo.Column("slotType", "TEXT", false, 0));
        _columnsOrder.put("bookingCreationTime", new TableInfo.Column("bookingCreationTime", "TEXT", false, 0));
        _columnsOrder.put("pickupLocation", new TableInfo.Column("pickupLocation", "TEXT", false, 0));
        _columnsOrder.put("pickupStartTimeSlot", new TableInfo.Column("pickupStartTimeSlot", "TEXT", false, 0));
        _columnsOrder.put("bookingId", new TableInfo.Column("bookingId", "TEXT", false, 0));
        _columnsOrder.put("bookingModificationTime", new TableInfo.Column("bookingModificationTime", "TEXT", false, 0));
        _columnsOrder.put("pickupEndTimeSlot", new TableInfo.Column("pickupEndTimeSlot", "TEXT", false, 0));
        _columnsOrder.put("uid", new TableInfo.Column("uid", "TEXT", false, 0));
        _columnsOrder.put("placedOrderCount", new TableInfo.Column("placedOrderCount", "TEXT", false, 0));
        _columnsOrder.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsOrder.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0));
        _columnsOrder.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsOrder.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsOrder.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsOrder.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0));
        _columnsOrder.put("region", new TableInfo.Column("region", "TEXT", false, 0));
        _columnsOrder.put("streetAddress", new TableInfo.Column("streetAddress", "TEXT", false, 0));
        _columnsOrder.put("unit", new TableInfo.Column("unit", "TEXT", false, 0));
        _columnsOrder.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrder = new TableInfo("Order", _columnsOrder, _foreignKeysOrder, _indicesOrder);
        final TableInfo _existingOrder = TableInfo.read(_db, "Order");
        if (! _infoOrder.equals(_existingOrder)) {
          throw new IllegalStateException("Migration didn't properly handle Order(com.allelin.common.db.entity.Order).\n"
                  + " Expected:\n" + _infoOrder + "\n"
                  + " Found:\n" + _existingOrder);
        }
        // QuickShopPastOrder has six columns keyed by orderNumber; every other column is nullable
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsQuickShopPastOrder = new HashMap<String, TableInfo.Column>(6);
        _columnsQuickShopPastOrder.put("orderNumber", new TableInfo.Column("orderNumber", "TEXT", true, 1));
        _columnsQuickShopPastOrder.put("created", new TableInfo.Column("created", "TEXT", false, 0));
        _columnsQuickShopPastOrder.put("orderType", new TableInfo.Column("orderType", "TEXT", false, 0));
        _columnsQuickShopPastOrder.put("products", new TableInfo.Column("products", "TEXT", false, 0));
        _columnsQuickShopPastOrder.put("trimmedProducts", new TableInfo.Column("trimmedProducts", "TEXT", false, 0));
        _columnsQuickShopPastOrder.put("storeName", new TableInfo.Column("storeName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuickShopPastOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuickShopPastOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuickShopPastOrder = new TableInfo("QuickShopPastOrder", _columnsQuickShopPastOrder, _foreignKeysQuickShopPastOrder, _indicesQuickShopPastOrder);
        final TableInfo _existingQuickShopPastOrder = TableInfo.read(_db, "QuickShopPastOrder");
        if (! _infoQuickShopPastOrder.equals(_existingQuickShopPastOrder)) {
          throw new IllegalStateException("Migration didn't properly handle QuickShopPastOrder(com.allelin.common.db.entity.QuickShopPastOrder).\n"
                  + " Expected:\n" + _infoQuickShopPastOrder + "\n"
                  + " Found:\n" + _existingQuickShopPastOrder);
        }
        // ShoppingList's key is name with position 1, while id is an ordinary nullable column with
        // position 0.
        final HashMap<String, TableInfo.Column> _columnsShoppingList = new HashMap<String, TableInfo.Column>(9);
        _columnsShoppingList.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        _columnsShoppingList.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsShoppingList.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0));
        _columnsShoppingList.put("creationDate", new TableInfo.Column("creationDate", "TEXT", false, 0));
        _columnsShoppingList.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsShoppingList.put("lastModifiedDate", new TableInfo.Column("lastModifiedDate", "TEXT", false, 0));
        _columnsShoppingList.put("lastAddedProductImage", new TableInfo.Column("lastAddedProductImage", "TEXT", false, 0));
        _columnsShoppingList.put("defaultList", new TableInfo.Column("defaultList", "INTEGER", false, 0));
        _columnsShoppingList.put("productIds", new TableInfo.Column("productIds", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingList = new TableInfo("ShoppingList", _columnsShoppingList, _foreignKeysShoppingList, _indicesShoppingList);
        final TableInfo _existingShoppingList = TableInfo.read(_db, "ShoppingList");
        if (! _infoShoppingList.equals(_existingShoppingList)) {
          throw new IllegalStateException("Migration didn't properly handle ShoppingList(com.allelin.common.db.entity.ShoppingList).\n"
                  + " Expected:\n" + _infoShoppingList + "\n"
                  + " Found:\n" + _existingShoppingList);
        }
        // PcxSettings has three columns; region and bannerIdentifier are nullable.
        final HashMap<String, TableInfo.Column> _columnsPcxSettings = new HashMap<String, TableInfo.Column>(3);
        _columnsPcxSettings.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsPcxSettings.put("region", new TableInfo.Column("region", "TEXT", false, 0));
        _columnsPcxSettings.put("bannerIdentifier", new TableInfo.Column("bannerIdentifier", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPcxSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPcxSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPcxSettings = new TableInfo("PcxSettings", _columnsPcxSettings, _foreignKeysPcxSettings, _indicesPcxSettings);
        final TableInfo _existingPcxSettings = TableInfo.read(_db, "PcxSettings");
        if (! _infoPcxSettings.equals(_existingPcxSettings)) {
          throw new IllegalStateException("Migration didn't properly handle PcxSettings(com.allelin.common.db.entity.PcxSettings).\n"
                  + " Expected:\n" + _infoPcxSettings + "\n"
                  + " Found:\n" + _existingPcxSettings);
        }
        // OnlineCartEntity expects 30 columns: twelve leading columns plus nine open-order and
        // nine live-order amounts, all of the amounts nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsOnlineCartEntity = new HashMap<String, TableInfo.Column>(30);
        _columnsOnlineCartEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        // cartId is NOT NULL but is not part of the key, so its position is 0 even though notNull
        // is true.
        _columnsOnlineCartEntity.put("cartId", new TableInfo.Column("cartId", "TEXT", true, 0));
        _columnsOnlineCartEntity.put("entityOrders", new TableInfo.Column("entityOrders", "TEXT", false, 0));
        _columnsOnlineCartEntity.put("minimumCartValue", new TableInfo.Column("minimumCartValue", "INTEGER", false, 0));
        _columnsOnlineCartEntity.put("status", new TableInfo.Column("status", "INTEGER", false, 0));
        _columnsOnlineCartEntity.put("shoppingMode", new TableInfo.Column("shoppingMode", "INTEGER", false, 0));
        _columnsOnlineCartEntity.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0));
        _columnsOnlineCartEntity.put("paymentToken", new TableInfo.Column("paymentToken", "TEXT", false, 0));
        _columnsOnlineCartEntity.put("customerPcid", new TableInfo.Column("customerPcid", "TEXT", false, 0));
        _columnsOnlineCartEntity.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0));
        _columnsOnlineCartEntity.put("customerEmail", new TableInfo.Column("customerEmail", "TEXT", false, 0));
        _columnsOnlineCartEntity.put("subTotal", new TableInfo.Column("subTotal", "INTEGER", false, 0));
        _columnsOnlineCartEntity.put("openOrderSubTotal", new TableInfo.Column("openOrderSubTotal", "INTEGER", false, 0));
        _columnsOnlineCartEntity.put("openOrderTotalDiscounts", new TableInfo.Column("openOrderTotalDiscounts", "INTEGER", false, 0));
        _columnsOnlineCartEntity.put("openOrderTotalPrice", new TableInfo.Column("openOrderTotalPrice", "INTEGER", false, 0));
        _columnsOnlineCartEntity.put("openOrderTotalTax", new TableInfo.Column("openOrderTotalTax", "INTEGER", false, 0));
        _columnsOnlineCartEntity.put("openOrderTotalShippingFee", new TableInfo.Column("openOrderTotalShippingFee", "INTEGER", false, 0));
        _columnsOnlineCartEntity.put("openOrderTotalPickupFee", new TableInfo.Column("openOrderTotalPickupFee", "INTEGER", false, 0));
        _columnsOnlineCartEntity.put("openOrderLoyaltyPoints", new TableInfo.Column("openOrderLoyaltyPoints", "INTEGER", false, 0));
        _columnsOnlineCartEntity.put("openOrderAdditionalFees", new TableInfo.Column("openOrderAdditionalFees", "INTEGER", false, 0));
        _columnsOnlineCartEntity.put("openOrderTotalCourierFee", new TableInfo.Column("openOrderTotalCourierFee", "INTEGER", false, 0));
        _columnsOnlineCartEntity.put("liveOrderSubTotal", new TableInfo.Column("liveOrderSubTotal", "INTEGER", false, 0));
        _columnsOnlineCartEntity.put("liveOrderTotalDiscounts", new TableInfo.Column("liveOrderTotalDiscounts", "INTEGER", false, 0));
        _columnsOnlineCartEntity.put("liveOrderTotalPrice", new TableInfo.Column("liveOrderTotalPrice", "INTEGER", false, 0));
        _columnsOnlineCartEntity.put("liveOrderTotalTax", new TableInfo.Column("liveOrderTotalTax", "INTEGER", false, 0));
        _columnsOnlineCartEntity.put("liveOrderTotalShippingFee", new TableInfo.Column("liveOrderTotalShippingFee", "INTEGER", false, 0));
        _columnsOnlineCartEntity.put("liveOrderTotalPickupFee", new TableInfo.Column("liveOrderTotalPickupFee", "INTEGER", false, 0));
        _columnsOnlineCartEntity.put("liveOrderLoyaltyPoints", new TableInfo.Column("liveOrderLoyaltyPoints", "INTEGER", false, 0));
        _columnsOnlineCartEntity.put("liveOrderAdditionalFees", new TableInfo.Column("liveOrderAdditionalFees", "INTEGER", false, 0));
        _columnsOnlineCartEntity.put("liveOrderTotalCourierFee", new TableInfo.Column("liveOrderTotalCourierFee", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnlineCartEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnlineCartEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnlineCartEntity = new TableInfo("OnlineCartEntity", _columnsOnlineCartEntity, _foreignKeysOnlineCartEntity, _indicesOnlineCartEntity);
        final TableInfo _existingOnlineCartEntity = TableInfo.read(_db, "OnlineCartEntity");
        // OnlineCartEntity is the last check; reaching the end of the method without throwing
        // means all sixteen tables matched.
        if (! _infoOnlineCartEntity.equals(_existingOnlineCartEntity)) {
          throw new IllegalStateException("Migration didn't properly handle OnlineCartEntity(com.allelin.common.db.entity.OnlineCartEntity).\n"
                  + " Expected:\n" + _infoOnlineCartEntity + "\n"
                  + " Found:\n" + _existingOnlineCartEntity);
        }
      }
    }, "934cc68564ef7dbb2c97f58039fa079e", "3ff98bac1cd0553b9fde173a448d2d2d");
    // The helper configuration carries the application context, the database name and the open
    // callback; with a null name, SupportSQLiteOpenHelper opens an in-memory database instead of a
    // file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the Room configuration creates the actual helper, so the SQLite
    // implementation used is the one chosen when the database was built.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Creates the tracker that records writes to the named tables and notifies observers registered
   * on them.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The table names must match the created tables exactly; a table missing from this list cannot
    // be observed for changes, and room_master_table is left out because it holds no entity data.
    return new InvalidationTracker(this, "DeviceInfo","User","Auth","CustomerDetails","Cart","DebugSettings","PickupLocation","NavigationNode","SearchTerm","ProductEntity","PcoOffer","Order","QuickShopPastOrder","ShoppingList","PcxSettings","OnlineCartEntity");
  }

  /**
   * Deletes every row from all sixteen tables but keeps the tables and the stored schema hash,
   * then compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed on the
    // builder, because the deletes and the vacuum that follows can take a while.
    super.assertNotMainThread();
    // Getting the writable database opens the file if it is not open yet, which runs creation or
    // migration first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes run in one transaction so that a failure part-way through rolls back the whole
      // clear instead of leaving some tables emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DeviceInfo`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Auth`");
      _db.execSQL("DELETE FROM `CustomerDetails`");
      _db.execSQL("DELETE FROM `Cart`");
      _db.execSQL("DELETE FROM `DebugSettings`");
      _db.execSQL("DELETE FROM `PickupLocation`");
      _db.execSQL("DELETE FROM `NavigationNode`");
      _db.execSQL("DELETE FROM `SearchTerm`");
      _db.execSQL("DELETE FROM `ProductEntity`");
      _db.execSQL("DELETE FROM `PcoOffer`");
      // The Order table name stays backticked because ORDER is a keyword.
      _db.execSQL("DELETE FROM `Order`");
      _db.execSQL("DELETE FROM `QuickShopPastOrder`");
      _db.execSQL("DELETE FROM `ShoppingList`");
      _db.execSQL("DELETE FROM `PcxSettings`");
      _db.execSQL("DELETE FROM `OnlineCartEntity`");
      // Marked successful only after the last delete; if any statement throws, this is skipped and
      // endTransaction rolls back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not a delete failed, so the transaction is always closed before the
      // cleanup below.
      super.endTransaction();
      // A full WAL checkpoint writes the logged changes back into the main database file; the
      // returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call was nested in an
      // outer transaction that is still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the cached user DAO, creating it on first use with double-checked locking: the
   * unlocked read serves the common case, and the second check inside the lock stops two threads
   * from each creating one.
   */
  @Override
  public UserManager getUserManager() {
    // A non-null value can be returned without locking because the field is volatile and is only
    // assigned after the DAO has been constructed.
    if (_userManager != null) {
      return _userManager;
    } else {
      // Every getter locks on this database object, so first-time creation of different DAOs is
      // serialised as well, which costs little since it happens at most once per DAO.
      synchronized(this) {
        // Rechecked under the lock because another thread may have created the DAO between the
        // unlocked read and acquiring the lock.
        if(_userManager == null) {
          _userManager = new UserManager_Impl(this);
        }
        return _userManager;
      }
    }
  }

  /**
   * Returns the single auth DAO, created on first call with the same double-checked locking as the
   * user getter.
   */
  @Override
  public AuthDbManager getAuthManager() {
    if (_authDbManager != null) {
      return _authDbManager;
    } else {
      synchronized(this) {
        if(_authDbManager == null) {
          _authDbManager = new AuthDbManager_Impl(this);
        }
        return _authDbManager;
      }
    }
  }

  /**
   * Returns the device-info DAO, lazily created once and then cached for this database instance.
   */
  @Override
  public DeviceInfoDbManager getDeviceInfoManager() {
    if (_deviceInfoDbManager != null) {
      return _deviceInfoDbManager;
    } else {
      synchronized(this) {
        if(_deviceInfoDbManager == null) {
          _deviceInfoDbManager = new DeviceInfoDbManager_Impl(this);
        }
        return _deviceInfoDbManager;
      }
    }
  }

  /**
   * Returns the customer-details DAO, created on first call under the shared lock and reused on
   * every later call.
   */
  @Override
  public CustomerDetailsDbManager getCustomerDetailsManager() {
    if (_customerDetailsDbManager != null) {
      return _customerDetailsDbManager;
    } else {
      synchronized(this) {
        if(_customerDetailsDbManager == null) {
          _customerDetailsDbManager = new CustomerDetailsDbManager_Impl(this);
        }
        return _customerDetailsDbManager;
      }
    }
  }

  /**
   * Returns the cart DAO, following the same lazy, double-checked creation as the other getters.
   */
  @Override
  public CartDbManager getCartManager() {
    if (_cartDbManager != null) {
      return _cartDbManager;
    } else {
      synchronized(this) {
        if(_cartDbManager == null) {
          _cartDbManager = new CartDbManager_Impl(this);
        }
        return _cartDbManager;
      }
    }
  }

  /**
   * Returns the pickup-location DAO, created once and cached in its volatile field.
   */
  @Override
  public PickupLocationDbManager getPickupLocationManager() {
    if (_pickupLocationDbManager != null) {
      return _pickupLocationDbManager;
    } else {
      synchronized(this) {
        if(_pickupLocationDbManager == null) {
          _pickupLocationDbManager = new PickupLocationDbManager_Impl(this);
        }
        return _pickupLocationDbManager;
      }
    }
  }

  /**
   * Returns the debug DAO, lazily created on first call and then returned from the cache.
   */
  @Override
  public DebugManager getDebugManager() {
    if (_debugManager != null) {
      return _debugManager;
    } else {
      synchronized(this) {
        if(_debugManager == null) {
          _debugManager = new DebugManager_Impl(this);
        }
        return _debugManager;
      }
    }
  }

  /**
   * getProductManager returns the NavigationNodeManager DAO, backed by the _navigationNodeManager
   * field, so callers of this name get the navigation-node DAO.
   */
  @Override
  public NavigationNodeManager getProductManager() {
    if (_navigationNodeManager != null) {
      return _navigationNodeManager;
    } else {
      synchronized(this) {
        if(_navigationNodeManager == null) {
          _navigationNodeManager = new NavigationNodeManager_Impl(this);
        }
        return _navigationNodeManager;
      }
    }
  }

  /**
   * Returns the search-term DAO, lazily created once under the shared lock.
   */
  @Override
  public SearchTermManager getSearchTermManager() {
    if (_searchTermManager != null) {
      return _searchTermManager;
    } else {
      synchronized(this) {
        if(_searchTermManager == null) {
          _searchTermManager = new SearchTermManager_Impl(this);
        }
        return _searchTermManager;
      }
    }
  }

  /**
   * Returns the ScanHistoryManager DAO, created on first use and cached in its volatile field.
   */
  @Override
  public ScanHistoryManager getScanHistoryManager() {
    if (_scanHistoryManager != null) {
      return _scanHistoryManager;
    } else {
      synchronized(this) {
        if(_scanHistoryManager == null) {
          _scanHistoryManager = new ScanHistoryManager_Impl(this);
        }
        return _scanHistoryManager;
      }
    }
  }

  /**
   * Returns the orders DAO; the getter name getOrderDbManager differs from the field and type
   * names, but it returns the same cached OrdersDbManager_Impl on every call.
   */
  @Override
  public OrdersDbManager getOrderDbManager() {
    if (_ordersDbManager != null) {
      return _ordersDbManager;
    } else {
      synchronized(this) {
        if(_ordersDbManager == null) {
          _ordersDbManager = new OrdersDbManager_Impl(this);
        }
        return _ordersDbManager;
      }
    }
  }

  /**
   * Returns the PcoOfferManager DAO, lazily created once and reused.
   */
  @Override
  public PcoOfferManager getPcoOfferManager() {
    if (_pcoOfferManager != null) {
      return _pcoOfferManager;
    } else {
      synchronized(this) {
        if(_pcoOfferManager == null) {
          _pcoOfferManager = new PcoOfferManager_Impl(this);
        }
        return _pcoOfferManager;
      }
    }
  }

  /**
   * Returns the quick-shop past-order DAO, created on first call with double-checked locking.
   */
  @Override
  public QuickShopPastOrderManager getQuickShopPastOrderManager() {
    if (_quickShopPastOrderManager != null) {
      return _quickShopPastOrderManager;
    } else {
      synchronized(this) {
        if(_quickShopPastOrderManager == null) {
          _quickShopPastOrderManager = new QuickShopPastOrderManager_Impl(this);
        }
        return _quickShopPastOrderManager;
      }
    }
  }

  /**
   * Returns the shopping-list DAO, created once under the lock on this database and cached
   * afterwards.
   */
  @Override
  public ShoppingListDbManager getShoppingListDbManager() {
    if (_shoppingListDbManager != null) {
      return _shoppingListDbManager;
    } else {
      synchronized(this) {
        if(_shoppingListDbManager == null) {
          _shoppingListDbManager = new ShoppingListDbManager_Impl(this);
        }
        return _shoppingListDbManager;
      }
    }
  }

  /**
   * Returns the PcxSettings DAO, lazily created and cached like the other getters.
   */
  @Override
  public PcxSettingsDbManager getPcxSettingsDbManager() {
    if (_pcxSettingsDbManager != null) {
      return _pcxSettingsDbManager;
    } else {
      synchronized(this) {
        if(_pcxSettingsDbManager == null) {
          _pcxSettingsDbManager = new PcxSettingsDbManager_Impl(this);
        }
        return _pcxSettingsDbManager;
      }
    }
  }

  /**
   * Returns the online-cart DAO; like every DAO here it is bound to this database instance and is
   * never replaced once created.
   */
  @Override
  public OnlineCartDbManager getOnlineCartDbManager() {
    if (_onlineCartDbManager != null) {
      return _onlineCartDbManager;
    } else {
      synchronized(this) {
        if(_onlineCartDbManager == null) {
          _onlineCartDbManager = new OnlineCartDbManager_Impl(this);
        }
        return _onlineCartDbManager;
      }
    }
  }
}
