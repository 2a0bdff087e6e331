/*
 * Stores PickupLocation entities in the SQLite table PickupLocation through Room and reads them
 * back as RxJava Flowable streams. The constructor prepares four reusable statement helpers on the
 * shared RoomDatabase: insert-or-replace, delete by locationId, full-row update and delete-all.
 * Each write method runs one of these helpers inside a begin, mark-successful, end transaction, so
 * an exception rolls the write back. On write, the nested Address, GeoPoint, Features, Partner
 * with its Logo, OrderNotificationTimeRestriction and StoreDetails objects are flattened into
 * parameters 22 to 45, and list fields become strings through ListConverters. The two read methods
 * map each cursor row back into a PickupLocation, rebuilding a nested object only when one of its
 * columns holds a value, and re-run that mapping whenever the table is invalidated.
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

import com.allelin.common.api.models.cart.Logo;
import com.allelin.common.api.models.common.Address;
import com.allelin.common.api.models.common.Features;
import com.allelin.common.api.models.common.GeoPoint;
import com.allelin.common.api.models.common.OrderNotificationTimeRestriction;
import com.allelin.common.api.models.common.Partner;
import com.allelin.common.api.models.pickupLocation.StoreDetails;
import com.allelin.common.db.converters.ListConverters;
import com.allelin.common.db.entity.PickupLocation;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapter and statement fields below are declared with raw types. Passing a typed
 * PickupLocation, array or list to their insert and handle calls would otherwise raise unchecked
 * warnings, and the annotation silences those for the whole class.
 */
@SuppressWarnings("unchecked")
public final class PickupLocationDbManager_Impl extends PickupLocationDbManager {
  /**
   * Database handle shared by every helper and method here. The adapters and the clear statement
   * compile their SQL against it, writes open transactions on it, and the Flowable queries both
   * run on it and watch it for table invalidation.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole rows with INSERT OR REPLACE, so an insert that hits a uniqueness conflict
   * replaces the existing row instead of failing. All three insert overloads share this one
   * adapter.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPickupLocation;

  /**
   * Binds only the locationId of the given entity; every other property of the object passed to
   * delete is ignored when choosing the row.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPickupLocation;

  /**
   * Rebinds all 45 columns from the entity, then binds locationId once more as parameter 46 for
   * the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPickupLocation;

  /**
   * Parameterless delete-all statement. clear must acquire it before use and release it afterwards
   * so the compiled statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Only builds the statement helpers; no SQL is run here, so the database just has to be usable
   * by the time any method below is called.
   */
  public PickupLocationDbManager_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPickupLocation = new EntityInsertionAdapter<PickupLocation>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes the parameter numbers that bind uses, from 1 for
        // locationId through 45 for storeHours. Adding, removing or moving a column means
        // renumbering every later bind call here and in the update adapter, whose SET list follows
        // the same order.
        return "INSERT OR REPLACE INTO `PickupLocation`(`locationId`,`howItWorks`,`locationSpecifics`,`pickupInstructions`,`visible`,`maxItemsPerStorageUnit`,`bufferTimeInHours`,`geoFenceRadius`,`locationType`,`timeZone`,`storeId`,`pickupType`,`isShoppable`,`name`,`baggingOptions`,`storeBannerId`,`storeBannerName`,`totalLockers`,`open`,`locationDescription`,`orderContactNumber`,`country`,`formattedAddress`,`town`,`postalCode`,`region`,`line2`,`line1`,`latitude`,`longitude`,`scanAndGo`,`instoreModeAvailableToPublic`,`partnerName`,`svg`,`png`,`hoursBeforePickupStartTime`,`hoursAfterPickupStartTime`,`holidayHours`,`opticalHours`,`pharmacyHours`,`phoneNumber`,`manager`,`orderPhoneNumber`,`departments`,`storeHours`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickupLocation value) {
        // Every placeholder is bound on every call, including with NULL, because a reused SQLite
        // statement keeps its earlier bindings. Skipping one would write the previous entity's
        // value into this row when a batch of entities is inserted through the same statement.
        if (value.getLocationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocationId());
        }
        if (value.getHowItWorks() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHowItWorks());
        }
        if (value.getLocationSpecifics() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocationSpecifics());
        }
        if (value.getPickupInstructions() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPickupInstructions());
        }
        // The Boolean is mapped to a nullable Integer first so that three states survive: TRUE
        // becomes 1, FALSE becomes 0, and a null Boolean becomes SQL NULL rather than being forced
        // to false.
        final Integer _tmp;
        if (value.getVisible() == null) {
          _tmp = null;
        } else {
          _tmp = value.getVisible() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        // maxItemsPerStorageUnit and geoFenceRadius are bound with bindDouble, so a whole number
        // such as 4 goes in as 4.0 and is read back later through getDouble.
        if (value.getMaxItemsPerStorageUnit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getMaxItemsPerStorageUnit());
        }
        // bufferTimeInHours is bound with bindString and read back with getString, so no numeric
        // conversion of it happens in this class.
        if (value.getBufferTimeInHours() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBufferTimeInHours());
        }
        if (value.getGeoFenceRadius() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getGeoFenceRadius());
        }
        if (value.getLocationType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocationType());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTimeZone());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStoreId());
        }
        if (value.getPickupType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPickupType());
        }
        final Integer _tmp_1;
        if (value.isShoppable() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isShoppable() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        if (value.getName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getName());
        }
        // ListConverters turns the bagging option list into one string. Only a null result from
        // the converter leads to bindNull, so what it returns for a null or empty list decides
        // whether the column is NULL.
        String _tmp_2;
        _tmp_2 = ListConverters.saveBaggingOptionList(value.getBaggingOptions());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        if (value.getStoreBannerId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStoreBannerId());
        }
        if (value.getStoreBannerName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStoreBannerName());
        }
        // totalLockers is bound directly, with no null branch unlike its neighbours, so parameter
        // 18 always receives a number whenever bind completes.
        stmt.bindLong(18, value.getTotalLockers());
        final Integer _tmp_3;
        if (value.getOpen() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getOpen() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_3);
        }
        if (value.getLocationDescription() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLocationDescription());
        }
        if (value.getOrderContactNumber() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOrderContactNumber());
        }

        // The Address is stored in seven columns, parameters 22 to 28. Note that line2 comes
        // before line1 in the column order, so the two must not be swapped when renumbering.
        final Address _tmpAddress = value.getAddress();
        if (_tmpAddress != null) {
        if (_tmpAddress.getCountry() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmpAddress.getCountry());
        }
        if (_tmpAddress.getFormattedAddress() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmpAddress.getFormattedAddress());
        }
        if (_tmpAddress.getTown() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmpAddress.getTown());
        }
        if (_tmpAddress.getPostalCode() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmpAddress.getPostalCode());
        }
        if (_tmpAddress.getRegion() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmpAddress.getRegion());
        }
        if (_tmpAddress.getLine2() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmpAddress.getLine2());
        }
        if (_tmpAddress.getLine1() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmpAddress.getLine1());
        }
        } else {
          // A null Address sets all seven address parameters to NULL, so none keeps a value bound
          // for an earlier entity. On read, seven NULL columns bring the address back as null.
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }

        // Latitude and longitude are Double values bound into parameters 29 and 30. Each may be
        // null on its own while the GeoPoint itself exists.
        final GeoPoint _tmpGeoPoint = value.getGeoPoint();
        if (_tmpGeoPoint != null) {
        if (_tmpGeoPoint.getLatitude() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindDouble(29, _tmpGeoPoint.getLatitude());
        }
        if (_tmpGeoPoint.getLongitude() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindDouble(30, _tmpGeoPoint.getLongitude());
        }
        } else {
          stmt.bindNull(29);
          stmt.bindNull(30);
        }

        // The two Features flags use the same Boolean-to-0/1 mapping as the top-level flags and go
        // into parameters 31 and 32.
        final Features _tmpFeatures = value.getFeatures();
        if (_tmpFeatures != null) {
          final Integer _tmp_4;
          if (_tmpFeatures.getScanAndGo() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpFeatures.getScanAndGo() ? 1 : 0;
          }
        if (_tmp_4 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_4);
        }
          final Integer _tmp_5;
          if (_tmpFeatures.getInstoreModeAvailableToPublic() == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpFeatures.getInstoreModeAvailableToPublic() ? 1 : 0;
          }
        if (_tmp_5 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_5);
        }
        } else {
          stmt.bindNull(31);
          stmt.bindNull(32);
        }

        // Partner spans three parameters: its name in 33 and its Logo's svg and png in 34 and 35.
        // A null Logo sets only 34 and 35 to NULL, while a null Partner sets all three to NULL.
        final Partner _tmpPartner = value.getPartner();
        if (_tmpPartner != null) {
        if (_tmpPartner.getName() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmpPartner.getName());
        }

        final Logo _tmpLogo = _tmpPartner.getLogo();
        if (_tmpLogo != null) {
        if (_tmpLogo.getSvg() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmpLogo.getSvg());
        }
        if (_tmpLogo.getPng() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmpLogo.getPng());
        }
        } else {
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
        } else {
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }

        // The two notification-hour values are stored as text in parameters 36 and 37, the same
        // way as bufferTimeInHours.
        final OrderNotificationTimeRestriction _tmpOrderNotificationTimeRestriction = value.getOrderNotificationTimeRestriction();
        if (_tmpOrderNotificationTimeRestriction != null) {
        if (_tmpOrderNotificationTimeRestriction.getHoursBeforePickupStartTime() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmpOrderNotificationTimeRestriction.getHoursBeforePickupStartTime());
        }
        if (_tmpOrderNotificationTimeRestriction.getHoursAfterPickupStartTime() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmpOrderNotificationTimeRestriction.getHoursAfterPickupStartTime());
        }
        } else {
          stmt.bindNull(36);
          stmt.bindNull(37);
        }

        // StoreDetails fills parameters 38 to 45. Its four store-hour lists go through
        // saveStoreHourList and its departments through saveDepartmentList, and each becomes NULL
        // when its converter returns null.
        final StoreDetails _tmpStoreDetails = value.getStoreDetails();
        if (_tmpStoreDetails != null) {
        String _tmp_6;
        _tmp_6 = ListConverters.saveStoreHourList(_tmpStoreDetails.getHolidayHours());
        if (_tmp_6 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_6);
        }
        String _tmp_7;
        _tmp_7 = ListConverters.saveStoreHourList(_tmpStoreDetails.getOpticalHours());
        if (_tmp_7 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_7);
        }
        String _tmp_8;
        _tmp_8 = ListConverters.saveStoreHourList(_tmpStoreDetails.getPharmacyHours());
        if (_tmp_8 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_8);
        }
        if (_tmpStoreDetails.getPhoneNumber() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmpStoreDetails.getPhoneNumber());
        }
        if (_tmpStoreDetails.getManager() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmpStoreDetails.getManager());
        }
        if (_tmpStoreDetails.getOrderPhoneNumber() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, _tmpStoreDetails.getOrderPhoneNumber());
        }
        String _tmp_9;
        _tmp_9 = ListConverters.saveDepartmentList(_tmpStoreDetails.getDepartments());
        if (_tmp_9 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, _tmp_9);
        }
        String _tmp_10;
        _tmp_10 = ListConverters.saveStoreHourList(_tmpStoreDetails.getStoreHours());
        if (_tmp_10 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmp_10);
        }
        } else {
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
        }
      }
    };
    // Deletes one row per entity; handle binds this adapter's statement for the given entity and
    // executes it.
    this.__deletionAdapterOfPickupLocation = new EntityDeletionOrUpdateAdapter<PickupLocation>(__db) {
      @Override
      public String createQuery() {
        // Matching is by locationId alone, so deleting an object whose other fields are out of
        // date still removes the stored row with that id.
        return "DELETE FROM `PickupLocation` WHERE `locationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickupLocation value) {
        // A null locationId is bound as NULL. Since locationId = NULL is never true in SQL, that
        // delete removes nothing and raises no error.
        if (value.getLocationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocationId());
        }
      }
    };
    // Overwrites every column of the row whose locationId equals the entity's own.
    this.__updateAdapterOfPickupLocation = new EntityDeletionOrUpdateAdapter<PickupLocation>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint conflict. When no row has the given
        // locationId, nothing is changed, and unlike insert, this adapter never creates a row.
        return "UPDATE OR ABORT `PickupLocation` SET `locationId` = ?,`howItWorks` = ?,`locationSpecifics` = ?,`pickupInstructions` = ?,`visible` = ?,`maxItemsPerStorageUnit` = ?,`bufferTimeInHours` = ?,`geoFenceRadius` = ?,`locationType` = ?,`timeZone` = ?,`storeId` = ?,`pickupType` = ?,`isShoppable` = ?,`name` = ?,`baggingOptions` = ?,`storeBannerId` = ?,`storeBannerName` = ?,`totalLockers` = ?,`open` = ?,`locationDescription` = ?,`orderContactNumber` = ?,`country` = ?,`formattedAddress` = ?,`town` = ?,`postalCode` = ?,`region` = ?,`line2` = ?,`line1` = ?,`latitude` = ?,`longitude` = ?,`scanAndGo` = ?,`instoreModeAvailableToPublic` = ?,`partnerName` = ?,`svg` = ?,`png` = ?,`hoursBeforePickupStartTime` = ?,`hoursAfterPickupStartTime` = ?,`holidayHours` = ?,`opticalHours` = ?,`pharmacyHours` = ?,`phoneNumber` = ?,`manager` = ?,`orderPhoneNumber` = ?,`departments` = ?,`storeHours` = ? WHERE `locationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickupLocation value) {
        // Parameters 1 to 45 are bound exactly as in the insert adapter. Any change to one bind
        // method has to be repeated in the other to keep both in step with the column list.
        if (value.getLocationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocationId());
        }
        if (value.getHowItWorks() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHowItWorks());
        }
        if (value.getLocationSpecifics() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocationSpecifics());
        }
        if (value.getPickupInstructions() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPickupInstructions());
        }
        // This uses the same three-state mapping as on insert. A null visible is written as NULL,
        // so an update can clear a previously stored flag.
        final Integer _tmp;
        if (value.getVisible() == null) {
          _tmp = null;
        } else {
          _tmp = value.getVisible() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getMaxItemsPerStorageUnit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getMaxItemsPerStorageUnit());
        }
        if (value.getBufferTimeInHours() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBufferTimeInHours());
        }
        if (value.getGeoFenceRadius() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getGeoFenceRadius());
        }
        if (value.getLocationType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocationType());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTimeZone());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStoreId());
        }
        if (value.getPickupType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPickupType());
        }
        final Integer _tmp_1;
        if (value.isShoppable() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isShoppable() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        if (value.getName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getName());
        }
        // The whole column is overwritten rather than merged, so a null result from the converter
        // clears the stored bagging options on update.
        String _tmp_2;
        _tmp_2 = ListConverters.saveBaggingOptionList(value.getBaggingOptions());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        if (value.getStoreBannerId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStoreBannerId());
        }
        if (value.getStoreBannerName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStoreBannerName());
        }
        // Always writes a number for totalLockers, so an update cannot leave this column as NULL.
        stmt.bindLong(18, value.getTotalLockers());
        final Integer _tmp_3;
        if (value.getOpen() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getOpen() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_3);
        }
        if (value.getLocationDescription() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLocationDescription());
        }
        if (value.getOrderContactNumber() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOrderContactNumber());
        }

        // Nested objects are flattened with the same parameter numbers as on insert. A null nested
        // object on update wipes every column it owns; for example, a null Address sets all seven
        // address columns to NULL.
        final Address _tmpAddress = value.getAddress();
        if (_tmpAddress != null) {
        if (_tmpAddress.getCountry() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmpAddress.getCountry());
        }
        if (_tmpAddress.getFormattedAddress() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmpAddress.getFormattedAddress());
        }
        if (_tmpAddress.getTown() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmpAddress.getTown());
        }
        if (_tmpAddress.getPostalCode() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmpAddress.getPostalCode());
        }
        if (_tmpAddress.getRegion() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmpAddress.getRegion());
        }
        if (_tmpAddress.getLine2() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmpAddress.getLine2());
        }
        if (_tmpAddress.getLine1() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmpAddress.getLine1());
        }
        } else {
          // All seven are bound explicitly because the update statement is reused across entities
          // and would otherwise keep the last bound address.
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }

        final GeoPoint _tmpGeoPoint = value.getGeoPoint();
        if (_tmpGeoPoint != null) {
        if (_tmpGeoPoint.getLatitude() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindDouble(29, _tmpGeoPoint.getLatitude());
        }
        if (_tmpGeoPoint.getLongitude() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindDouble(30, _tmpGeoPoint.getLongitude());
        }
        } else {
          stmt.bindNull(29);
          stmt.bindNull(30);
        }

        // The Features flags are again stored as 0 or 1, or as NULL when the Boolean is null; a
        // null Features object nulls both.
        final Features _tmpFeatures = value.getFeatures();
        if (_tmpFeatures != null) {
          final Integer _tmp_4;
          if (_tmpFeatures.getScanAndGo() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpFeatures.getScanAndGo() ? 1 : 0;
          }
        if (_tmp_4 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_4);
        }
          final Integer _tmp_5;
          if (_tmpFeatures.getInstoreModeAvailableToPublic() == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpFeatures.getInstoreModeAvailableToPublic() ? 1 : 0;
          }
        if (_tmp_5 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_5);
        }
        } else {
          stmt.bindNull(31);
          stmt.bindNull(32);
        }

        // A Partner with a name but no Logo keeps the name in parameter 33 and sets svg and png to
        // NULL.
        final Partner _tmpPartner = value.getPartner();
        if (_tmpPartner != null) {
        if (_tmpPartner.getName() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmpPartner.getName());
        }

        final Logo _tmpLogo = _tmpPartner.getLogo();
        if (_tmpLogo != null) {
        if (_tmpLogo.getSvg() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmpLogo.getSvg());
        }
        if (_tmpLogo.getPng() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmpLogo.getPng());
        }
        } else {
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
        } else {
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }

        final OrderNotificationTimeRestriction _tmpOrderNotificationTimeRestriction = value.getOrderNotificationTimeRestriction();
        if (_tmpOrderNotificationTimeRestriction != null) {
        if (_tmpOrderNotificationTimeRestriction.getHoursBeforePickupStartTime() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmpOrderNotificationTimeRestriction.getHoursBeforePickupStartTime());
        }
        if (_tmpOrderNotificationTimeRestriction.getHoursAfterPickupStartTime() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmpOrderNotificationTimeRestriction.getHoursAfterPickupStartTime());
        }
        } else {
          stmt.bindNull(36);
          stmt.bindNull(37);
        }

        // The store detail lists are serialized again on each update and replace the stored
        // strings with the entity's current lists.
        final StoreDetails _tmpStoreDetails = value.getStoreDetails();
        if (_tmpStoreDetails != null) {
        String _tmp_6;
        _tmp_6 = ListConverters.saveStoreHourList(_tmpStoreDetails.getHolidayHours());
        if (_tmp_6 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_6);
        }
        String _tmp_7;
        _tmp_7 = ListConverters.saveStoreHourList(_tmpStoreDetails.getOpticalHours());
        if (_tmp_7 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_7);
        }
        String _tmp_8;
        _tmp_8 = ListConverters.saveStoreHourList(_tmpStoreDetails.getPharmacyHours());
        if (_tmp_8 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_8);
        }
        if (_tmpStoreDetails.getPhoneNumber() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmpStoreDetails.getPhoneNumber());
        }
        if (_tmpStoreDetails.getManager() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmpStoreDetails.getManager());
        }
        if (_tmpStoreDetails.getOrderPhoneNumber() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, _tmpStoreDetails.getOrderPhoneNumber());
        }
        String _tmp_9;
        _tmp_9 = ListConverters.saveDepartmentList(_tmpStoreDetails.getDepartments());
        if (_tmp_9 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, _tmp_9);
        }
        String _tmp_10;
        _tmp_10 = ListConverters.saveStoreHourList(_tmpStoreDetails.getStoreHours());
        if (_tmp_10 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmp_10);
        }
        } else {
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
        }
        // Parameter 46 fills the WHERE clause with the same locationId as parameter 1. The SET of
        // locationId therefore rewrites it to its own value and never moves the row to another
        // key.
        if (value.getLocationId() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getLocationId());
        }
      }
    };
    // SharedSQLiteStatement hands out a compiled statement on acquire and takes it back on
    // release.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed. Because it runs through this
        // database, Room sees the table change and both Flowables below re-query and emit empty
        // lists.
        final String _query = "DELETE from PickupLocation";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PickupLocation pickupLocation) {
    // Opening the transaction before the adapter call makes the write atomic and lets Room notify
    // table observers once it ends.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPickupLocation.insert(pickupLocation);
      // Only after this mark does endTransaction commit. If the insert throws, this line is
      // skipped and the write is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, so the transaction never stays open after an exception; the exception
      // itself still reaches the caller.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final PickupLocation[] pickupLocation) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPickupLocation.insert(pickupLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<PickupLocation> pickupLocationArrayList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPickupLocation.insert(pickupLocationArrayList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PickupLocation pickupLocation) {
    // handle returns the number of rows deleted, but this method discards it. Callers cannot tell
    // whether a row with that id existed.
    __db.beginTransaction();
    try {
      __deletionAdapterOfPickupLocation.handle(pickupLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PickupLocation pickupLocation) {
    // As with delete, the affected-row count from handle is dropped, so an update of an id that is
    // not stored completes silently.
    __db.beginTransaction();
    try {
      __updateAdapterOfPickupLocation.handle(pickupLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The statement is acquired before the transaction starts and released in finally, so it goes
    // back whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which is ignored here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction, so the statement stays with this call until the commit or
      // rollback has finished.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flowable<List<PickupLocation>> getPickupLocationsAsObservable() {
    final String _sql = "SELECT * from PickupLocation";
    // Acquires a pooled query holding zero arguments. It is not released after each run, because
    // the Flowable re-executes it on every table change; it is released in finalize instead.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room observes the table named in this array. After any insert, update, delete or clear on
    // it, call is invoked again and its fresh list is emitted.
    return RxRoom.createFlowable(__db, new String[]{"PickupLocation"}, new Callable<List<PickupLocation>>() {
      @Override
      public List<PickupLocation> call() throws Exception {
        // The cursor is read to the end inside call, so the emitted list holds plain objects and
        // no open cursor leaves this method.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are looked up by column name once per run rather than once per row.
          // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent from the
          // result, and that error would reach the Flowable.
          final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
          final int _cursorIndexOfHowItWorks = _cursor.getColumnIndexOrThrow("howItWorks");
          final int _cursorIndexOfLocationSpecifics = _cursor.getColumnIndexOrThrow("locationSpecifics");
          final int _cursorIndexOfPickupInstructions = _cursor.getColumnIndexOrThrow("pickupInstructions");
          final int _cursorIndexOfVisible = _cursor.getColumnIndexOrThrow("visible");
          final int _cursorIndexOfMaxItemsPerStorageUnit = _cursor.getColumnIndexOrThrow("maxItemsPerStorageUnit");
          final int _cursorIndexOfBufferTimeInHours = _cursor.getColumnIndexOrThrow("bufferTimeInHours");
          final int _cursorIndexOfGeoFenceRadius = _cursor.getColumnIndexOrThrow("geoFenceRadius");
          final int _cursorIndexOfLocationType = _cursor.getColumnIndexOrThrow("locationType");
          final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timeZone");
          final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("storeId");
          final int _cursorIndexOfPickupType = _cursor.getColumnIndexOrThrow("pickupType");
          final int _cursorIndexOfIsShoppable = _cursor.getColumnIndexOrThrow("isShoppable");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfBaggingOptions = _cursor.getColumnIndexOrThrow("baggingOptions");
          final int _cursorIndexOfStoreBannerId = _cursor.getColumnIndexOrThrow("storeBannerId");
          final int _cursorIndexOfStoreBannerName = _cursor.getColumnIndexOrThrow("storeBannerName");
          final int _cursorIndexOfTotalLockers = _cursor.getColumnIndexOrThrow("totalLockers");
          final int _cursorIndexOfOpen = _cursor.getColumnIndexOrThrow("open");
          final int _cursorIndexOfLocationDescription = _cursor.getColumnIndexOrThrow("locationDescription");
          final int _cursorIndexOfOrderContactNumber = _cursor.getColumnIndexOrThrow("orderContactNumber");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfFormattedAddress = _cursor.getColumnIndexOrThrow("formattedAddress");
          final int _cursorIndexOfTown = _cursor.getColumnIndexOrThrow("town");
          final int _cursorIndexOfPostalCode = _cursor.getColumnIndexOrThrow("postalCode");
          final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
          final int _cursorIndexOfLine2 = _cursor.getColumnIndexOrThrow("line2");
          final int _cursorIndexOfLine1 = _cursor.getColumnIndexOrThrow("line1");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfScanAndGo = _cursor.getColumnIndexOrThrow("scanAndGo");
          final int _cursorIndexOfInstoreModeAvailableToPublic = _cursor.getColumnIndexOrThrow("instoreModeAvailableToPublic");
          final int _cursorIndexOfPartnerName = _cursor.getColumnIndexOrThrow("partnerName");
          final int _cursorIndexOfSvg = _cursor.getColumnIndexOrThrow("svg");
          final int _cursorIndexOfPng = _cursor.getColumnIndexOrThrow("png");
          final int _cursorIndexOfHoursBeforePickupStartTime = _cursor.getColumnIndexOrThrow("hoursBeforePickupStartTime");
          final int _cursorIndexOfHoursAfterPickupStartTime = _cursor.getColumnIndexOrThrow("hoursAfterPickupStartTime");
          final int _cursorIndexOfHolidayHours = _cursor.getColumnIndexOrThrow("holidayHours");
          final int _cursorIndexOfOpticalHours = _cursor.getColumnIndexOrThrow("opticalHours");
          final int _cursorIndexOfPharmacyHours = _cursor.getColumnIndexOrThrow("pharmacyHours");
          final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
          final int _cursorIndexOfManager = _cursor.getColumnIndexOrThrow("manager");
          final int _cursorIndexOfOrderPhoneNumber = _cursor.getColumnIndexOrThrow("orderPhoneNumber");
          final int _cursorIndexOfDepartments = _cursor.getColumnIndexOrThrow("departments");
          final int _cursorIndexOfStoreHours = _cursor.getColumnIndexOrThrow("storeHours");
          // Capacity is preset to the row count so the list does not grow while rows are added;
          // with no rows it starts empty.
          final List<PickupLocation> _result = new ArrayList<PickupLocation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Address _tmpAddress;
            // An Address is built only when at least one of its seven columns is non-NULL. For
            // example, a row with only town set gives an Address with only town filled, while
            // seven NULLs give a null Address. An Address saved with every field null therefore
            // reads back as null.
            if (! (_cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfFormattedAddress) && _cursor.isNull(_cursorIndexOfTown) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfRegion) && _cursor.isNull(_cursorIndexOfLine2) && _cursor.isNull(_cursorIndexOfLine1))) {
              _tmpAddress = new Address();
              _tmpAddress.setCountry(_cursor.getString(_cursorIndexOfCountry));
              _tmpAddress.setFormattedAddress(_cursor.getString(_cursorIndexOfFormattedAddress));
              _tmpAddress.setTown(_cursor.getString(_cursorIndexOfTown));
              _tmpAddress.setPostalCode(_cursor.getString(_cursorIndexOfPostalCode));
              _tmpAddress.setRegion(_cursor.getString(_cursorIndexOfRegion));
              _tmpAddress.setLine2(_cursor.getString(_cursorIndexOfLine2));
              _tmpAddress.setLine1(_cursor.getString(_cursorIndexOfLine1));
            }  else  {
              _tmpAddress = null;
            }
            final GeoPoint _tmpGeoPoint;
            // The same rule applies to GeoPoint. Latitude 51.5 with longitude NULL yields a
            // GeoPoint whose longitude is null, and both NULL yields no GeoPoint at all.
            if (! (_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
              _tmpGeoPoint = new GeoPoint();
              Double _tmpLatitude;
              // isNull is checked before getDouble because getDouble returns a primitive. Without
              // the check, a NULL latitude could not come back as a null Double.
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              }
              _tmpGeoPoint.setLatitude(_tmpLatitude);
              Double _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              }
              _tmpGeoPoint.setLongitude(_tmpLongitude);
            }  else  {
              _tmpGeoPoint = null;
            }
            final Features _tmpFeatures;
            // Features is rebuilt if either flag column holds a value. A NULL flag stays null
            // instead of turning into false.
            if (! (_cursor.isNull(_cursorIndexOfScanAndGo) && _cursor.isNull(_cursorIndexOfInstoreModeAvailableToPublic))) {
              _tmpFeatures = new Features();
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfScanAndGo)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfScanAndGo);
              }
              Boolean _tmp_1;
              if(_tmp == null) {
                _tmp_1 = null;
              } else {
                // Any non-zero integer reads as true, so 1 and also 2 give true, and only 0 gives
                // false.
                _tmp_1 = _tmp != 0;
              }
              _tmpFeatures.setScanAndGo(_tmp_1);
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfInstoreModeAvailableToPublic)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfInstoreModeAvailableToPublic);
              }
              Boolean _tmp_3;
              if(_tmp_2 == null) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _tmp_2 != 0;
              }
              _tmpFeatures.setInstoreModeAvailableToPublic(_tmp_3);
            }  else  {
              _tmpFeatures = null;
            }
            final Partner _tmpPartner;
            // The Partner check covers its own name column and both Logo columns. A row with only
            // svg set still produces a Partner, with a null name and a Logo holding that svg.
            if (! (_cursor.isNull(_cursorIndexOfPartnerName) && _cursor.isNull(_cursorIndexOfSvg) && _cursor.isNull(_cursorIndexOfPng))) {
              final Logo _tmpLogo;
              // The nested Logo follows the same rule one level down. With svg and png both NULL,
              // a Partner that has a name gets a null Logo rather than an empty one.
              if (! (_cursor.isNull(_cursorIndexOfSvg) && _cursor.isNull(_cursorIndexOfPng))) {
                _tmpLogo = new Logo();
                _tmpLogo.setSvg(_cursor.getString(_cursorIndexOfSvg));
                _tmpLogo.setPng(_cursor.getString(_cursorIndexOfPng));
              }  else  {
                _tmpLogo = null;
              }
              _tmpPartner = new Partner();
              _tmpPartner.setName(_cursor.getString(_cursorIndexOfPartnerName));
              _tmpPartner.setLogo(_tmpLogo);
            }  else  {
              _tmpPartner = null;
            }
            final OrderNotificationTimeRestriction _tmpOrderNotificationTimeRestriction;
            // The restriction object exists when either hour string is stored; both NULL gives
            // null.
            if (! (_cursor.isNull(_cursorIndexOfHoursBeforePickupStartTime) && _cursor.isNull(_cursorIndexOfHoursAfterPickupStartTime))) {
              _tmpOrderNotificationTimeRestriction = new OrderNotificationTimeRestriction();
              _tmpOrderNotificationTimeRestriction.setHoursBeforePickupStartTime(_cursor.getString(_cursorIndexOfHoursBeforePickupStartTime));
              _tmpOrderNotificationTimeRestriction.setHoursAfterPickupStartTime(_cursor.getString(_cursorIndexOfHoursAfterPickupStartTime));
            }  else  {
              _tmpOrderNotificationTimeRestriction = null;
            }
            final StoreDetails _tmpStoreDetails;
            // StoreDetails appears when any of its eight columns is non-NULL. Its four hour lists
            // and its department list are parsed back from text by the ListConverters restore
            // methods.
            if (! (_cursor.isNull(_cursorIndexOfHolidayHours) && _cursor.isNull(_cursorIndexOfOpticalHours) && _cursor.isNull(_cursorIndexOfPharmacyHours) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfManager) && _cursor.isNull(_cursorIndexOfOrderPhoneNumber) && _cursor.isNull(_cursorIndexOfDepartments) && _cursor.isNull(_cursorIndexOfStoreHours))) {
              _tmpStoreDetails = new StoreDetails();
              _tmpStoreDetails.setHolidayHours(ListConverters.restoreStoreHourList(_cursor.getString(_cursorIndexOfHolidayHours)));
              _tmpStoreDetails.setOpticalHours(ListConverters.restoreStoreHourList(_cursor.getString(_cursorIndexOfOpticalHours)));
              _tmpStoreDetails.setPharmacyHours(ListConverters.restoreStoreHourList(_cursor.getString(_cursorIndexOfPharmacyHours)));
              _tmpStoreDetails.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
              _tmpStoreDetails.setManager(_cursor.getString(_cursorIndexOfManager));
              _tmpStoreDetails.setOrderPhoneNumber(_cursor.getString(_cursorIndexOfOrderPhoneNumber));
              _tmpStoreDetails.setDepartments(ListConverters.restoreDepartmentList(_cursor.getString(_cursorIndexOfDepartments)));
              _tmpStoreDetails.setStoreHours(ListConverters.restoreStoreHourList(_cursor.getString(_cursorIndexOfStoreHours)));
            }  else  {
              _tmpStoreDetails = null;
            }
            final PickupLocation _item;
            // The entity is created empty and then filled through setters, so PickupLocation needs
            // an accessible no-argument constructor and a setter for each stored property.
            _item = new PickupLocation();
            _item.setLocationId(_cursor.getString(_cursorIndexOfLocationId));
            _item.setHowItWorks(_cursor.getString(_cursorIndexOfHowItWorks));
            _item.setLocationSpecifics(_cursor.getString(_cursorIndexOfLocationSpecifics));
            _item.setPickupInstructions(_cursor.getString(_cursorIndexOfPickupInstructions));
            final Integer _tmp_4;
            // visible follows the same NULL-to-null, non-zero-to-true mapping as the Features
            // flags, so 0 gives false and 1 gives true.
            if (_cursor.isNull(_cursorIndexOfVisible)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfVisible);
            }
            Boolean _tmp_5;
            if(_tmp_4 == null) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _tmp_4 != 0;
            }
            _item.setVisible(_tmp_5);
            Double _tmpMaxItemsPerStorageUnit;
            // A NULL maxItemsPerStorageUnit stays null rather than becoming 0.0.
            if (_cursor.isNull(_cursorIndexOfMaxItemsPerStorageUnit)) {
              _tmpMaxItemsPerStorageUnit = null;
            } else {
              _tmpMaxItemsPerStorageUnit = _cursor.getDouble(_cursorIndexOfMaxItemsPerStorageUnit);
            }
            _item.setMaxItemsPerStorageUnit(_tmpMaxItemsPerStorageUnit);
            // bufferTimeInHours comes back as the same text it was stored with.
            _item.setBufferTimeInHours(_cursor.getString(_cursorIndexOfBufferTimeInHours));
            Double _tmpGeoFenceRadius;
            if (_cursor.isNull(_cursorIndexOfGeoFenceRadius)) {
              _tmpGeoFenceRadius = null;
            } else {
              _tmpGeoFenceRadius = _cursor.getDouble(_cursorIndexOfGeoFenceRadius);
            }
            _item.setGeoFenceRadius(_tmpGeoFenceRadius);
            _item.setLocationType(_cursor.getString(_cursorIndexOfLocationType));
            _item.setTimeZone(_cursor.getString(_cursorIndexOfTimeZone));
            _item.setStoreId(_cursor.getString(_cursorIndexOfStoreId));
            _item.setPickupType(_cursor.getString(_cursorIndexOfPickupType));
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsShoppable)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsShoppable);
            }
            Boolean _tmp_7;
            if(_tmp_6 == null) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _tmp_6 != 0;
            }
            // The isShoppable column is restored through setShoppable, paired with the isShoppable
            // getter used on write.
            _item.setShoppable(_tmp_7);
            _item.setName(_cursor.getString(_cursorIndexOfName));
            // The baggingOptions column holds whatever saveBaggingOptionList produced on write,
            // and restoreBaggingOptionList turns it back into a list here.
            _item.setBaggingOptions(ListConverters.restoreBaggingOptionList(_cursor.getString(_cursorIndexOfBaggingOptions)));
            _item.setStoreBannerId(_cursor.getString(_cursorIndexOfStoreBannerId));
            _item.setStoreBannerName(_cursor.getString(_cursorIndexOfStoreBannerName));
            // totalLockers is read with getInt and no NULL check, matching the write side, which
            // always binds a number there.
            _item.setTotalLockers(_cursor.getInt(_cursorIndexOfTotalLockers));
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfOpen)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfOpen);
            }
            Boolean _tmp_9;
            if(_tmp_8 == null) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _tmp_8 != 0;
            }
            _item.setOpen(_tmp_9);
            _item.setLocationDescription(_cursor.getString(_cursorIndexOfLocationDescription));
            _item.setOrderContactNumber(_cursor.getString(_cursorIndexOfOrderContactNumber));
            // The nested objects, already built or left null above, are attached last.
            _item.setAddress(_tmpAddress);
            _item.setGeoPoint(_tmpGeoPoint);
            _item.setFeatures(_tmpFeatures);
            _item.setPartner(_tmpPartner);
            _item.setOrderNotificationTimeRestriction(_tmpOrderNotificationTimeRestriction);
            _item.setStoreDetails(_tmpStoreDetails);
            _result.add(_item);
          }
          // An empty table gives an empty list, never null, so subscribers receive an empty list
          // rather than no emission.
          return _result;
        } finally {
          // The cursor is closed even when a converter or column lookup throws, and the exception
          // then propagates to the Flowable.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<PickupLocation>> getPickupLocation(final String id) {
    final String _sql = "SELECT * from PickupLocation where locationId =?";
    // Pooled query with room for one argument; it is released in finalize for the same reason as
    // the all-rows query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions start at 1, matching the single placeholder in the SQL.
    int _argIndex = 1;
    // A null id is bound as NULL, which matches no row because locationId = NULL is never true.
    // The Flowable then keeps emitting empty lists.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The observed set is the whole PickupLocation table, so a write to any row, not only the
    // requested one, re-runs this query and emits again.
    return RxRoom.createFlowable(__db, new String[]{"PickupLocation"}, new Callable<List<PickupLocation>>() {
      @Override
      public List<PickupLocation> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // This mapping repeats the all-rows query column for column. A schema change has to be
          // applied to both copies and to both bind methods.
          final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
          final int _cursorIndexOfHowItWorks = _cursor.getColumnIndexOrThrow("howItWorks");
          final int _cursorIndexOfLocationSpecifics = _cursor.getColumnIndexOrThrow("locationSpecifics");
          final int _cursorIndexOfPickupInstructions = _cursor.getColumnIndexOrThrow("pickupInstructions");
          final int _cursorIndexOfVisible = _cursor.getColumnIndexOrThrow("visible");
          final int _cursorIndexOfMaxItemsPerStorageUnit = _cursor.getColumnIndexOrThrow("maxItemsPerStorageUnit");
          final int _cursorIndexOfBufferTimeInHours = _cursor.getColumnIndexOrThrow("bufferTimeInHours");
          final int _cursorIndexOfGeoFenceRadius = _cursor.getColumnIndexOrThrow("geoFenceRadius");
          final int _cursorIndexOfLocationType = _cursor.getColumnIndexOrThrow("locationType");
          final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timeZone");
          final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("storeId");
          final int _cursorIndexOfPickupType = _cursor.getColumnIndexOrThrow("pickupType");
          final int _cursorIndexOfIsShoppable = _cursor.getColumnIndexOrThrow("isShoppable");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfBaggingOptions = _cursor.getColumnIndexOrThrow("baggingOptions");
          final int _cursorIndexOfStoreBannerId = _cursor.getColumnIndexOrThrow("storeBannerId");
          final int _cursorIndexOfStoreBannerName = _cursor.getColumnIndexOrThrow("storeBannerName");
          final int _cursorIndexOfTotalLockers = _cursor.getColumnIndexOrThrow("totalLockers");
          final int _cursorIndexOfOpen = _cursor.getColumnIndexOrThrow("open");
          final int _cursorIndexOfLocationDescription = _cursor.getColumnIndexOrThrow("locationDescription");
          final int _cursorIndexOfOrderContactNumber = _cursor.getColumnIndexOrThrow("orderContactNumber");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfFormattedAddress = _cursor.getColumnIndexOrThrow("formattedAddress");
          final int _cursorIndexOfTown = _cursor.getColumnIndexOrThrow("town");
          final int _cursorIndexOfPostalCode = _cursor.getColumnIndexOrThrow("postalCode");
          final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
          final int _cursorIndexOfLine2 = _cursor.getColumnIndexOrThrow("line2");
          final int _cursorIndexOfLine1 = _cursor.getColumnIndexOrThrow("line1");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfScanAndGo = _cursor.getColumnIndexOrThrow("scanAndGo");
          final int _cursorIndexOfInstoreModeAvailableToPublic = _cursor.getColumnIndexOrThrow("instoreModeAvailableToPublic");
          final int _cursorIndexOfPartnerName = _cursor.getColumnIndexOrThrow("partnerName");
          final int _cursorIndexOfSvg = _cursor.getColumnIndexOrThrow("svg");
          final int _cursorIndexOfPng = _cursor.getColumnIndexOrThrow("png");
          final int _cursorIndexOfHoursBeforePickupStartTime = _cursor.getColumnIndexOrThrow("hoursBeforePickupStartTime");
          final int _cursorIndexOfHoursAfterPickupStartTime = _cursor.getColumnIndexOrThrow("hoursAfterPickupStartTime");
          final int _cursorIndexOfHolidayHours = _cursor.getColumnIndexOrThrow("holidayHours");
          final int _cursorIndexOfOpticalHours = _cursor.getColumnIndexOrThrow("opticalHours");
          final int _cursorIndexOfPharmacyHours = _cursor.getColumnIndexOrThrow("pharmacyHours");
          final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
          final int _cursorIndexOfManager = _cursor.getColumnIndexOrThrow("manager");
          final int _cursorIndexOfOrderPhoneNumber = _cursor.getColumnIndexOrThrow("orderPhoneNumber");
          final int _cursorIndexOfDepartments = _cursor.getColumnIndexOrThrow("departments");
          final int _cursorIndexOfStoreHours = _cursor.getColumnIndexOrThrow("storeHours");
          // Sized from the cursor's row count, which here is the number of rows with this
          // locationId, possibly zero.
          final List<PickupLocation> _result = new ArrayList<PickupLocation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Address _tmpAddress;
            // An Address comes back only if one of its seven columns is non-NULL, exactly as in
            // the all-rows mapping.
            if (! (_cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfFormattedAddress) && _cursor.isNull(_cursorIndexOfTown) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfRegion) && _cursor.isNull(_cursorIndexOfLine2) && _cursor.isNull(_cursorIndexOfLine1))) {
              _tmpAddress = new Address();
              _tmpAddress.setCountry(_cursor.getString(_cursorIndexOfCountry));
              _tmpAddress.setFormattedAddress(_cursor.getString(_cursorIndexOfFormattedAddress));
              _tmpAddress.setTown(_cursor.getString(_cursorIndexOfTown));
              _tmpAddress.setPostalCode(_cursor.getString(_cursorIndexOfPostalCode));
              _tmpAddress.setRegion(_cursor.getString(_cursorIndexOfRegion));
              _tmpAddress.setLine2(_cursor.getString(_cursorIndexOfLine2));
              _tmpAddress.setLine1(_cursor.getString(_cursorIndexOfLine1));
            }  else  {
              _tmpAddress = null;
            }
            final GeoPoint _tmpGeoPoint;
            // Both coordinates NULL gives a null GeoPoint; one NULL coordinate stays null inside
            // an existing GeoPoint.
            if (! (_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
              _tmpGeoPoint = new GeoPoint();
              Double _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              }
              _tmpGeoPoint.setLatitude(_tmpLatitude);
              Double _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              }
              _tmpGeoPoint.setLongitude(_tmpLongitude);
            }  else  {
              _tmpGeoPoint = null;
            }
            final Features _tmpFeatures;
            if (! (_cursor.isNull(_cursorIndexOfScanAndGo) && _cursor.isNull(_cursorIndexOfInstoreModeAvailableToPublic))) {
              _tmpFeatures = new Features();
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfScanAndGo)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfScanAndGo);
              }
              Boolean _tmp_1;
              if(_tmp == null) {
                _tmp_1 = null;
              } else {
                // A stored 0 reads as false and any other integer as true.
                _tmp_1 = _tmp != 0;
              }
              _tmpFeatures.setScanAndGo(_tmp_1);
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfInstoreModeAvailableToPublic)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfInstoreModeAvailableToPublic);
              }
              Boolean _tmp_3;
              if(_tmp_2 == null) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _tmp_2 != 0;
              }
              _tmpFeatures.setInstoreModeAvailableToPublic(_tmp_3);
            }  else  {
              _tmpFeatures = null;
            }
            final Partner _tmpPartner;
            // Partner is created when its name or either logo column is set, so the name may be
            // null inside a present Partner.
            if (! (_cursor.isNull(_cursorIndexOfPartnerName) && _cursor.isNull(_cursorIndexOfSvg) && _cursor.isNull(_cursorIndexOfPng))) {
              final Logo _tmpLogo;
              if (! (_cursor.isNull(_cursorIndexOfSvg) && _cursor.isNull(_cursorIndexOfPng))) {
                _tmpLogo = new Logo();
                _tmpLogo.setSvg(_cursor.getString(_cursorIndexOfSvg));
                _tmpLogo.setPng(_cursor.getString(_cursorIndexOfPng));
              }  else  {
                _tmpLogo = null;
              }
              _tmpPartner = new Partner();
              _tmpPartner.setName(_cursor.getString(_cursorIndexOfPartnerName));
              _tmpPartner.setLogo(_tmpLogo);
            }  else  {
              _tmpPartner = null;
            }
            final OrderNotificationTimeRestriction _tmpOrderNotificationTimeRestriction;
            if (! (_cursor.isNull(_cursorIndexOfHoursBeforePickupStartTime) && _cursor.isNull(_cursorIndexOfHoursAfterPickupStartTime))) {
              _tmpOrderNotificationTimeRestriction = new OrderNotificationTimeRestriction();
              _tmpOrderNotificationTimeRestriction.setHoursBeforePickupStartTime(_cursor.getString(_cursorIndexOfHoursBeforePickupStartTime));
              _tmpOrderNotificationTimeRestriction.setHoursAfterPickupStartTime(_cursor.getString(_cursorIndexOfHoursAfterPickupStartTime));
            }  else  {
              _tmpOrderNotificationTimeRestriction = null;
            }
            final StoreDetails _tmpStoreDetails;
            // All eight StoreDetails columns NULL gives a null StoreDetails; otherwise each list
            // column is restored through ListConverters.
            if (! (_cursor.isNull(_cursorIndexOfHolidayHours) && _cursor.isNull(_cursorIndexOfOpticalHours) && _cursor.isNull(_cursorIndexOfPharmacyHours) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfManager) && _cursor.isNull(_cursorIndexOfOrderPhoneNumber) && _cursor.isNull(_cursorIndexOfDepartments) && _cursor.isNull(_cursorIndexOfStoreHours))) {
              _tmpStoreDetails = new StoreDetails();
              _tmpStoreDetails.setHolidayHours(ListConverters.restoreStoreHourList(_cursor.getString(_cursorIndexOfHolidayHours)));
              _tmpStoreDetails.setOpticalHours(ListConverters.restoreStoreHourList(_cursor.getString(_cursorIndexOfOpticalHours)));
              _tmpStoreDetails.setPharmacyHours(ListConverters.restoreStoreHourList(_cursor.getString(_cursorIndexOfPharmacyHours)));
              _tmpStoreDetails.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
              _tmpStoreDetails.setManager(_cursor.getString(_cursorIndexOfManager));
              _tmpStoreDetails.setOrderPhoneNumber(_cursor.getString(_cursorIndexOfOrderPhoneNumber));
              _tmpStoreDetails.setDepartments(ListConverters.restoreDepartmentList(_cursor.getString(_cursorIndexOfDepartments)));
              _tmpStoreDetails.setStoreHours(ListConverters.restoreStoreHourList(_cursor.getString(_cursorIndexOfStoreHours)));
            }  else  {
              _tmpStoreDetails = null;
            }
            final PickupLocation _item;
            // Built through setters in the same order as the all-rows mapping, so both queries
            // return identical objects for the same row.
            _item = new PickupLocation();
            _item.setLocationId(_cursor.getString(_cursorIndexOfLocationId));
            _item.setHowItWorks(_cursor.getString(_cursorIndexOfHowItWorks));
            _item.setLocationSpecifics(_cursor.getString(_cursorIndexOfLocationSpecifics));
            _item.setPickupInstructions(_cursor.getString(_cursorIndexOfPickupInstructions));
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfVisible)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfVisible);
            }
            Boolean _tmp_5;
            if(_tmp_4 == null) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _tmp_4 != 0;
            }
            _item.setVisible(_tmp_5);
            Double _tmpMaxItemsPerStorageUnit;
            if (_cursor.isNull(_cursorIndexOfMaxItemsPerStorageUnit)) {
              _tmpMaxItemsPerStorageUnit = null;
            } else {
              _tmpMaxItemsPerStorageUnit = _cursor.getDouble(_cursorIndexOfMaxItemsPerStorageUnit);
            }
            _item.setMaxItemsPerStorageUnit(_tmpMaxItemsPerStorageUnit);
            _item.setBufferTimeInHours(_cursor.getString(_cursorIndexOfBufferTimeInHours));
            Double _tmpGeoFenceRadius;
            if (_cursor.isNull(_cursorIndexOfGeoFenceRadius)) {
              _tmpGeoFenceRadius = null;
            } else {
              _tmpGeoFenceRadius = _cursor.getDouble(_cursorIndexOfGeoFenceRadius);
            }
            _item.setGeoFenceRadius(_tmpGeoFenceRadius);
            _item.setLocationType(_cursor.getString(_cursorIndexOfLocationType));
            _item.setTimeZone(_cursor.getString(_cursorIndexOfTimeZone));
            _item.setStoreId(_cursor.getString(_cursorIndexOfStoreId));
            _item.setPickupType(_cursor.getString(_cursorIndexOfPickupType));
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsShoppable)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsShoppable);
            }
            Boolean _tmp_7;
            if(_tmp_6 == null) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _tmp_6 != 0;
            }
            _item.setShoppable(_tmp_7);
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setBaggingOptions(ListConverters.restoreBaggingOptionList(_cursor.getString(_cursorIndexOfBaggingOptions)));
            _item.setStoreBannerId(_cursor.getString(_cursorIndexOfStoreBannerId));
            _item.setStoreBannerName(_cursor.getString(_cursorIndexOfStoreBannerName));
            // Read without a NULL check, just as the writes always bind a number for totalLockers.
            _item.setTotalLockers(_cursor.getInt(_cursorIndexOfTotalLockers));
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfOpen)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfOpen);
            }
            Boolean _tmp_9;
            if(_tmp_8 == null) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _tmp_8 != 0;
            }
            _item.setOpen(_tmp_9);
            _item.setLocationDescription(_cursor.getString(_cursorIndexOfLocationDescription));
            _item.setOrderContactNumber(_cursor.getString(_cursorIndexOfOrderContactNumber));
            // The nested objects are attached after every scalar column is set.
            _item.setAddress(_tmpAddress);
            _item.setGeoPoint(_tmpGeoPoint);
            _item.setFeatures(_tmpFeatures);
            _item.setPartner(_tmpPartner);
            _item.setOrderNotificationTimeRestriction(_tmpOrderNotificationTimeRestriction);
            _item.setStoreDetails(_tmpStoreDetails);
            _result.add(_item);
          }
          // The list returned is the value the Flowable emits for this run; it is empty when no
          // row has the id.
          return _result;
        } finally {
          // Closing here frees the cursor on both the normal and the exception path.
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
