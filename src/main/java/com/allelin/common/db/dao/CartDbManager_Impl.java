/*
 * Stores a shopping cart in the Room table Cart as one flat row of 49 columns, and rebuilds it
 * from that row. The constructor builds three entity adapters (insert, delete, update) and two
 * shared statements (clear, booking update), all tied to the same RoomDatabase. Every write method
 * runs one of them inside its own transaction. The insert and update binds use the same column
 * positions, and Booking, User and ShippingAddress are stored inline as column groups that are all
 * NULL when the object is absent. The read paths select the row whose id is the text '0' and
 * reverse the same converters, returning it as a Flowable list, a Maybe, a Single, a plain call or
 * a count Observable; one further Flowable streams only the entries column of every row.
 */
package com.allelin.common.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.allelin.cart.optionals.Optional;
import com.allelin.common.api.models.cart.Booking;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.api.models.cart.User;
import com.allelin.common.db.converters.BigDecimalConverter;
import com.allelin.common.db.converters.CartStatusConverter;
import com.allelin.common.db.converters.DateConverter;
import com.allelin.common.db.converters.ListConverters;
import com.allelin.common.db.converters.OptionalConverter;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.db.entity.CartEntries;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.onlinecart.ShippingAddress;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements the persistence methods of the abstract CartDbManager against a RoomDatabase.
 * Unchecked warnings are silenced for the whole class, which covers the raw-typed adapter fields
 * below whose insert and handle calls pass a Cart without a type parameter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CartDbManager_Impl extends CartDbManager {
  // Database passed in by the caller. Every adapter, shared statement and query in this class runs
  // against it. Its beginTransaction and endTransaction pair surrounds every write, so an
  // exception thrown before setTransactionSuccessful rolls that write back.
  private final RoomDatabase __db;

  // Writes whole Cart rows with INSERT OR REPLACE. All three insert overloads share this one
  // adapter and differ only in whether they pass a single entity, an array or a list.
  private final EntityInsertionAdapter __insertionAdapterOfCart;

  // One instance is shared by the insert bind, the update bind and every read path. modifiedTime
  // is therefore written as text and parsed back by the same object.
  private final DateConverter __dateConverter = new DateConverter();

  // Deletes by id alone; every other field of the Cart passed in is ignored.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCart;

  // Rewrites all 49 columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCart;

  // One shared instance turns the Optional payment info and the Optional pickup location into
  // strings for binding, and turns the stored strings back into Optionals on read. A null string
  // from it is stored as SQL NULL.
  private final OptionalConverter __optionalConverter = new OptionalConverter();

  // Reusable compiled statement that empties the Cart table. clear acquires it for each call and
  // must release it again afterwards.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Reusable statement that overwrites only the eight booking columns; _updateBooking is its only
  // user.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBooking;

  // Creates the adapters and shared statements against the given database. Each one holds its SQL
  // text and binding rules, and none of them runs a statement until one of the methods below calls
  // it.
  public CartDbManager_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCart = new EntityInsertionAdapter<Cart>(__db) {
      // The column list and the placeholders must follow the same order as the positions used in
      // bind below: 49 columns and 49 question marks. When a new row breaks a primary-key or
      // uniqueness constraint, SQLite removes the old row and inserts this one, so insert also
      // works as an upsert.
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Cart`(`id`,`appliedProductPromotions`,`modifiedTime`,`orderNumber`,`totalPrice`,`totalDiscounts`,`subTotal`,`loyaltyPoints`,`totalTax`,`taxSavings`,`appliedVouchers`,`maxItemsAllowed`,`totalPriceWithTax`,`bringOwnBags`,`shoppingMode`,`totalItems`,`productDiscounts`,`appliedOrderPromotions`,`potentialOrderPromotions`,`cartId`,`orderDiscounts`,`entries`,`site`,`totalUnitCount`,`taxEntries`,`comment`,`minCartValue`,`paymentInfo`,`status`,`charge`,`slotType`,`bookingCreationTime`,`pickupLocation`,`pickupStartTimeSlot`,`bookingId`,`bookingModificationTime`,`pickupEndTimeSlot`,`uid`,`placedOrderCount`,`name`,`firstName`,`lastName`,`country`,`city`,`postalCode`,`region`,`streetAddress`,`unit`,`phoneNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills positions 1 to 49 in exactly the column order of the query above. Each nullable
      // value is checked first because a null must be bound with bindNull, not with bindString or
      // bindLong.
      public void bind(SupportSQLiteStatement stmt, Cart value) {
        // Position 1 is the id; a null id is stored as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Applied product promotions are turned into a single string by ListConverters. A null
        // result leaves the column NULL. The read paths pass the stored string back through
        // restoreAppliedProductPromotionsItemList.
        final String _tmp = ListConverters.saveAppliedProductPromotionsItemList(value.getAppliedProductPromotions());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // modifiedTime is turned into text by the shared DateConverter; the read side parses it
        // back with toDate on the same instance.
        final String _tmp_1 = __dateConverter.toString(value.getModifiedTime());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getOrderNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrderNumber());
        }
        // The three money totals at positions 5 to 7 are bound with bindLong straight from
        // BigDecimalConverter.toLong, with no null branch. These columns therefore hold a number
        // in every row written through this adapter, and the read side rebuilds them with
        // fromLong.
        stmt.bindLong(5, BigDecimalConverter.toLong(value.getTotalPrice()));
        stmt.bindLong(6, BigDecimalConverter.toLong(value.getTotalDiscounts()));
        stmt.bindLong(7, BigDecimalConverter.toLong(value.getSubTotal()));
        if (value.getLoyaltyPoints() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLoyaltyPoints());
        }
        // Tax total and tax savings use the same long encoding as the totals at positions 5 to 7.
        stmt.bindLong(9, BigDecimalConverter.toLong(value.getTotalTax()));
        stmt.bindLong(10, BigDecimalConverter.toLong(value.getTaxSavings()));
        final String _tmp_2 = ListConverters.saveAppliedVouchersItemList(value.getAppliedVouchers());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        // maxItemsAllowed and totalPriceWithTax are held as strings, not numbers, so they are
        // bound as text or NULL.
        if (value.getMaxItemsAllowed() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMaxItemsAllowed());
        }
        if (value.getTotalPriceWithTax() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTotalPriceWithTax());
        }
        // The boolean is stored as 1 for true and 0 for false. On read, any nonzero value turns
        // back into true.
        final int _tmp_3 = value.isBringOwnBags() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        // Shopping mode is converted with CartStatusConverter.toInteger and may come back null, in
        // which case position 15 is NULL. The readers map the column back with toShoppingMode.
        final Integer _tmp_4 = CartStatusConverter.toInteger(value.getShoppingMode());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_4);
        }
        if (value.getTotalItems() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTotalItems());
        }
        if (value.getProductDiscounts() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getProductDiscounts());
        }
        // Applied and potential order promotions each get their own save method and column,
        // positions 18 and 19.
        final String _tmp_5 = ListConverters.saveAppliedOrderPromotionsItemList(value.getAppliedOrderPromotions());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        }
        final String _tmp_6 = ListConverters.saveAPotentialOrderPromotionsItemList(value.getPotentialOrderPromotions());
        if (_tmp_6 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_6);
        }
        if (value.getCartId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCartId());
        }
        if (value.getOrderDiscounts() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOrderDiscounts());
        }
        // Cart entries are turned into a string by saveEntryItemsList and stored in the entries
        // column. _getEntriesAsObservable streams that same column on its own.
        final String _tmp_7 = ListConverters.saveEntryItemsList(value.getEntries());
        if (_tmp_7 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_7);
        }
        if (value.getSite() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSite());
        }
        if (value.getTotalUnitCount() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTotalUnitCount());
        }
        // Tax entries are stored as one string at position 25 and rebuilt on read with
        // restoreTaxList.
        final String _tmp_8 = ListConverters.saveTaxList(value.getTaxEntries());
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_8);
        }
        if (value.getComment() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getComment());
        }
        // minCartValue is a primitive double bound directly, so this column is never NULL in rows
        // written here.
        stmt.bindDouble(27, value.getMinCartValue());
        // Payment info is an Optional converted to text by the shared OptionalConverter. A null
        // result means SQL NULL; on read, toPaymentInfoOptional reverses it.
        final String _tmp_9 = __optionalConverter.toPaymentInfoValue(value.getPaymentInfo());
        if (_tmp_9 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_9);
        }
        // Status is written with toStorable, a different CartStatusConverter method from the one
        // used for shopping mode, and read back with toStatus.
        final Integer _tmp_10 = CartStatusConverter.toStorable(value.getStatus());
        if (_tmp_10 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_10);
        }
        // Booking is stored inline at positions 30 to 37 rather than in a separate table. The
        // readers treat the booking as absent only when all eight of these columns are NULL.
        final Booking _tmpBooking = value.getBooking();
        if (_tmpBooking != null) {
          // Charge is always bound as a number once a Booking exists. A stored Booking therefore
          // always has a non-NULL charge and is read back as a Booking object, even when every
          // other booking field is null.
          stmt.bindLong(30, BigDecimalConverter.toLong(_tmpBooking.getCharge()));
          if (_tmpBooking.getSlotType() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpBooking.getSlotType());
          }
          if (_tmpBooking.getBookingCreationTime() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpBooking.getBookingCreationTime());
          }
          // The Optional pickup location is turned into a string by toPickupLocationValue; a null
          // result stores NULL at position 33.
          final String _tmp_11 = __optionalConverter.toPickupLocationValue(_tmpBooking.getPickupLocation());
          if (_tmp_11 == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmp_11);
          }
          if (_tmpBooking.getPickupStartTimeSlot() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpBooking.getPickupStartTimeSlot());
          }
          if (_tmpBooking.getBookingId() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpBooking.getBookingId());
          }
          if (_tmpBooking.getBookingModificationTime() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpBooking.getBookingModificationTime());
          }
          if (_tmpBooking.getPickupEndTimeSlot() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpBooking.getPickupEndTimeSlot());
          }
        } else {
          // With no Booking, all eight booking positions are set to NULL explicitly, so the row's
          // booking columns depend only on this entity. The readers turn this all-NULL group back
          // into a null Booking.
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
        }
        // User is stored inline at positions 38 to 40. Unlike Booking, each of its fields may be
        // null, so a User whose uid, placedOrderCount and name are all null is stored exactly like
        // no User and reads back as null.
        final User _tmpUser = value.getUser();
        if (_tmpUser != null) {
          if (_tmpUser.getUid() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpUser.getUid());
          }
          if (_tmpUser.getPlacedOrderCount() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpUser.getPlacedOrderCount());
          }
          if (_tmpUser.getName() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpUser.getName());
          }
        } else {
          // No User: all three user columns are set to NULL.
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
        }
        // ShippingAddress takes positions 41 to 49 in the order firstName, lastName, country,
        // city, postalCode, region, streetAddress, unit, phoneNumber. The readers pass the same
        // nine values to the ShippingAddress constructor in that order.
        final ShippingAddress _tmpShippingAddress = value.getShippingAddress();
        if (_tmpShippingAddress != null) {
          if (_tmpShippingAddress.getFirstName() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpShippingAddress.getFirstName());
          }
          if (_tmpShippingAddress.getLastName() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpShippingAddress.getLastName());
          }
          if (_tmpShippingAddress.getCountry() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpShippingAddress.getCountry());
          }
          if (_tmpShippingAddress.getCity() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpShippingAddress.getCity());
          }
          if (_tmpShippingAddress.getPostalCode() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmpShippingAddress.getPostalCode());
          }
          if (_tmpShippingAddress.getRegion() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpShippingAddress.getRegion());
          }
          if (_tmpShippingAddress.getStreetAddress() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpShippingAddress.getStreetAddress());
          }
          if (_tmpShippingAddress.getUnit() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpShippingAddress.getUnit());
          }
          if (_tmpShippingAddress.getPhoneNumber() == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindString(49, _tmpShippingAddress.getPhoneNumber());
          }
        } else {
          // No address: all nine address columns are set to NULL. An address whose nine fields are
          // all null also becomes a null ShippingAddress after a read.
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
        }
      }
    };
    // Only the id is bound. A null id binds NULL, and because `id` = NULL is never true in SQL, a
    // Cart with a null id deletes no row.
    this.__deletionAdapterOfCart = new EntityDeletionOrUpdateAdapter<Cart>(__db) {
      public String createQuery() {
        return "DELETE FROM `Cart` WHERE `id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, Cart value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Update adapter. Its bind repeats the insert mapping for positions 1 to 49 and binds the id
    // again at position 50 for the WHERE clause.
    this.__updateAdapterOfCart = new EntityDeletionOrUpdateAdapter<Cart>(__db) {
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement with an error, which leaves
        // update and rolls back its transaction. When no row has the given id, nothing changes and
        // no error is raised.
        return "UPDATE OR ABORT `Cart` SET `id` = ?,`appliedProductPromotions` = ?,`modifiedTime` = ?,`orderNumber` = ?,`totalPrice` = ?,`totalDiscounts` = ?,`subTotal` = ?,`loyaltyPoints` = ?,`totalTax` = ?,`taxSavings` = ?,`appliedVouchers` = ?,`maxItemsAllowed` = ?,`totalPriceWithTax` = ?,`bringOwnBags` = ?,`shoppingMode` = ?,`totalItems` = ?,`productDiscounts` = ?,`appliedOrderPromotions` = ?,`potentialOrderPromotions` = ?,`cartId` = ?,`orderDiscounts` = ?,`entries` = ?,`site` = ?,`totalUnitCount` = ?,`taxEntries` = ?,`comment` = ?,`minCartValue` = ?,`paymentInfo` = ?,`status` = ?,`charge` = ?,`slotType` = ?,`bookingCreationTime` = ?,`pickupLocation` = ?,`pickupStartTimeSlot` = ?,`bookingId` = ?,`bookingModificationTime` = ?,`pickupEndTimeSlot` = ?,`uid` = ?,`placedOrderCount` = ?,`name` = ?,`firstName` = ?,`lastName` = ?,`country` = ?,`city` = ?,`postalCode` = ?,`region` = ?,`streetAddress` = ?,`unit` = ?,`phoneNumber` = ? WHERE `id` = ?";
      }

      // Must keep the same position-to-field mapping as the insertion bind and as this query's SET
      // list. A change made in one mapping but not the other would put fields into the wrong
      // columns for inserts or for updates.
      public void bind(SupportSQLiteStatement stmt, Cart value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Same promotion conversion as on insert, so a row written by update reads back the same
        // as one written by insert.
        final String _tmp = ListConverters.saveAppliedProductPromotionsItemList(value.getAppliedProductPromotions());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // modifiedTime is again converted through the shared DateConverter instance, keeping the
        // text format the readers parse.
        final String _tmp_1 = __dateConverter.toString(value.getModifiedTime());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getOrderNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrderNumber());
        }
        // The money totals are again bound through toLong with no null branch, exactly as on
        // insert.
        stmt.bindLong(5, BigDecimalConverter.toLong(value.getTotalPrice()));
        stmt.bindLong(6, BigDecimalConverter.toLong(value.getTotalDiscounts()));
        stmt.bindLong(7, BigDecimalConverter.toLong(value.getSubTotal()));
        if (value.getLoyaltyPoints() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLoyaltyPoints());
        }
        stmt.bindLong(9, BigDecimalConverter.toLong(value.getTotalTax()));
        stmt.bindLong(10, BigDecimalConverter.toLong(value.getTaxSavings()));
        final String _tmp_2 = ListConverters.saveAppliedVouchersItemList(value.getAppliedVouchers());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        if (value.getMaxItemsAllowed() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMaxItemsAllowed());
        }
        if (value.getTotalPriceWithTax() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTotalPriceWithTax());
        }
        // Stored as 1 or 0, like the insert bind, so the nonzero test on read stays valid.
        final int _tmp_3 = value.isBringOwnBags() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        // Shopping mode and status keep their separate converter methods here, positions 15 and
        // 29, matching insert.
        final Integer _tmp_4 = CartStatusConverter.toInteger(value.getShoppingMode());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_4);
        }
        if (value.getTotalItems() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTotalItems());
        }
        if (value.getProductDiscounts() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getProductDiscounts());
        }
        final String _tmp_5 = ListConverters.saveAppliedOrderPromotionsItemList(value.getAppliedOrderPromotions());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        }
        final String _tmp_6 = ListConverters.saveAPotentialOrderPromotionsItemList(value.getPotentialOrderPromotions());
        if (_tmp_6 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_6);
        }
        if (value.getCartId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCartId());
        }
        if (value.getOrderDiscounts() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOrderDiscounts());
        }
        // The entries set is turned into a string again, replacing the stored entries column as a
        // whole rather than merging with it.
        final String _tmp_7 = ListConverters.saveEntryItemsList(value.getEntries());
        if (_tmp_7 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_7);
        }
        if (value.getSite() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSite());
        }
        if (value.getTotalUnitCount() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTotalUnitCount());
        }
        final String _tmp_8 = ListConverters.saveTaxList(value.getTaxEntries());
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_8);
        }
        if (value.getComment() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getComment());
        }
        // The double is bound with no null branch, the same as on insert.
        stmt.bindDouble(27, value.getMinCartValue());
        final String _tmp_9 = __optionalConverter.toPaymentInfoValue(value.getPaymentInfo());
        if (_tmp_9 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_9);
        }
        final Integer _tmp_10 = CartStatusConverter.toStorable(value.getStatus());
        if (_tmp_10 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_10);
        }
        // The booking group at 30 to 37 is written the same way as on insert. The SET list
        // overwrites all eight columns, so updating with a Cart whose booking is null erases any
        // booking stored earlier.
        final Booking _tmpBooking = value.getBooking();
        if (_tmpBooking != null) {
          stmt.bindLong(30, BigDecimalConverter.toLong(_tmpBooking.getCharge()));
          if (_tmpBooking.getSlotType() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpBooking.getSlotType());
          }
          if (_tmpBooking.getBookingCreationTime() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpBooking.getBookingCreationTime());
          }
          final String _tmp_11 = __optionalConverter.toPickupLocationValue(_tmpBooking.getPickupLocation());
          if (_tmp_11 == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmp_11);
          }
          if (_tmpBooking.getPickupStartTimeSlot() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpBooking.getPickupStartTimeSlot());
          }
          if (_tmpBooking.getBookingId() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpBooking.getBookingId());
          }
          if (_tmpBooking.getBookingModificationTime() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpBooking.getBookingModificationTime());
          }
          if (_tmpBooking.getPickupEndTimeSlot() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpBooking.getPickupEndTimeSlot());
          }
        } else {
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
        }
        // User group at 38 to 40. As with the booking, a null User clears whatever user columns
        // the row held before.
        final User _tmpUser = value.getUser();
        if (_tmpUser != null) {
          if (_tmpUser.getUid() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpUser.getUid());
          }
          if (_tmpUser.getPlacedOrderCount() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpUser.getPlacedOrderCount());
          }
          if (_tmpUser.getName() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpUser.getName());
          }
        } else {
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
        }
        // Address group at 41 to 49, in the same nine-field order as the insert bind.
        final ShippingAddress _tmpShippingAddress = value.getShippingAddress();
        if (_tmpShippingAddress != null) {
          if (_tmpShippingAddress.getFirstName() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpShippingAddress.getFirstName());
          }
          if (_tmpShippingAddress.getLastName() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpShippingAddress.getLastName());
          }
          if (_tmpShippingAddress.getCountry() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpShippingAddress.getCountry());
          }
          if (_tmpShippingAddress.getCity() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpShippingAddress.getCity());
          }
          if (_tmpShippingAddress.getPostalCode() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmpShippingAddress.getPostalCode());
          }
          if (_tmpShippingAddress.getRegion() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpShippingAddress.getRegion());
          }
          if (_tmpShippingAddress.getStreetAddress() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpShippingAddress.getStreetAddress());
          }
          if (_tmpShippingAddress.getUnit() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpShippingAddress.getUnit());
          }
          if (_tmpShippingAddress.getPhoneNumber() == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindString(49, _tmpShippingAddress.getPhoneNumber());
          }
        } else {
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
        }
        // Position 50 fills WHERE `id` = ? with the same getId value as position 1, so the update
        // finds the row by this Cart's id and leaves that id unchanged. For example, a Cart with
        // id "0" binds "0" to both positions and rewrites the row that the read queries select.
        if (value.getId() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getId());
        }
      }
    };
    // Deletes every row of Cart with no filter, including rows whose id is not '0'.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE FROM Cart";
        return _query;
      }
    };
    // Has no WHERE clause, so it overwrites the booking columns of every row in the table. The
    // lower-case table name still refers to Cart because SQLite table names are case-insensitive.
    // The eight placeholders follow the same column order as positions 30 to 37 of the entity
    // binds.
    this.__preparedStmtOfUpdateBooking = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "UPDATE cart SET charge = ?, slotType = ?, bookingCreationTime = ?, pickupLocation = ?, pickupStartTimeSlot = ?, bookingId = ?, bookingModificationTime = ?, pickupEndTimeSlot = ?";
        return _query;
      }
    };
  }

  // Opens a transaction, writes the row, marks success, then ends the transaction in finally. If
  // the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
  // back.
  @Override
  public void insert(Cart cart) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCart.insert(cart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes every cart in the array inside one transaction, so a failure on any element also rolls
  // back the elements already inserted.
  @Override
  public void insert(Cart[] carts) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCart.insert(carts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of the batch insert, with the same all-or-nothing transaction as the array form.
  @Override
  public void insert(List<Cart> carts) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCart.insert(carts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row with this Cart's id inside a transaction. The count of deleted rows that
  // handle reports is not used.
  @Override
  public void delete(Cart cart) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCart.handle(cart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the matching row inside a transaction. When no row has the id, the call completes
  // without changing anything.
  @Override
  public void update(Cart cart) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCart.handle(cart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base class's updateEntries inside one transaction. Everything it does on this
  // database through this object commits together, or is rolled back together if it throws.
  @Override
  public void updateEntries(Set<EntriesItem> entries) {
    __db.beginTransaction();
    try {
      super.updateEntries(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table with the shared DELETE statement inside a transaction.
  @Override
  public void clear() {
    // The compiled statement is taken from the shared holder before the transaction begins. It is
    // handed back in finally, after the transaction ends, so later clear calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and also runs when the delete throws, so the holder
      // gets the statement back on every path.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Overwrites the booking columns in every row with the given values inside one transaction. Bind
  // positions 1 to 8 follow the SET order: charge, slotType, bookingCreationTime, pickupLocation,
  // pickupStartTimeSlot, bookingId, bookingModificationTime, pickupEndTimeSlot.
  @Override
  void _updateBooking(BigDecimal charge, String slotType, String bookingCreationTime,
      Optional<PickupLocation> pickupLocation, String pickupStartTimeSlot, String bookingId,
      String bookingModificationTime, String pickupEndTimeSlot) {
    // The shared statement is acquired before the transaction and released last in finally, the
    // same order clear uses.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBooking.acquire();
    __db.beginTransaction();
    try {
      // Charge has no null branch. After this call every row has a non-NULL charge, so the read
      // paths always build a Booking for it, even when all the string arguments are null.
      _stmt.bindLong(1, BigDecimalConverter.toLong(charge));
      // Each string argument binds NULL when null, so passing null for a field clears that column
      // in every row.
      if (slotType == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, slotType);
      }
      if (bookingCreationTime == null) {
        _stmt.bindNull(3);
      } else {
        _stmt.bindString(3, bookingCreationTime);
      }
      // The Optional pickup location is turned into a string by the shared OptionalConverter; a
      // null result stores NULL.
      final String _tmp = __optionalConverter.toPickupLocationValue(pickupLocation);
      if (_tmp == null) {
        _stmt.bindNull(4);
      } else {
        _stmt.bindString(4, _tmp);
      }
      if (pickupStartTimeSlot == null) {
        _stmt.bindNull(5);
      } else {
        _stmt.bindString(5, pickupStartTimeSlot);
      }
      if (bookingId == null) {
        _stmt.bindNull(6);
      } else {
        _stmt.bindString(6, bookingId);
      }
      if (bookingModificationTime == null) {
        _stmt.bindNull(7);
      } else {
        _stmt.bindString(7, bookingModificationTime);
      }
      if (pickupEndTimeSlot == null) {
        _stmt.bindNull(8);
      } else {
        _stmt.bindString(8, pickupEndTimeSlot);
      }
      // Runs once for the whole table; the affected-row count it returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement to its holder after the transaction has ended, whether the update
      // succeeded or threw.
      __preparedStmtOfUpdateBooking.release(_stmt);
    }
  }

  // Streams the carts whose id is '0' as a list. The query runs again each time Room reports a
  // change to the Cart table. An empty table produces an empty list, not a missing emission.
  @Override
  public Flowable<List<Cart>> getCartAsObservable() {
    // The filter is the text '0', so only a row stored with that id is read. Carts written with
    // any other id are not seen by this read or by the other full-cart reads.
    final String _sql = "SELECT * from Cart where id = '0'";
    // Pooled query object with no arguments. The callable holds it for the stream's lifetime and
    // returns it to the pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names Cart, so any write to that table, including the insert, update,
    // delete, clear and booking update in this class, triggers a new query and a new emission.
    return RxRoom.createFlowable(__db, new String[]{"Cart"}, new Callable<List<Cart>>() {
      @Override
      public List<Cart> call() throws Exception {
        // Each emission opens a new cursor over the same statement. The cursor is closed in
        // finally, whether mapping succeeds or throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name because SELECT * fixes no order here.
          // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so
          // renaming a Cart column requires changing these names too.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAppliedProductPromotions = _cursor.getColumnIndexOrThrow("appliedProductPromotions");
          final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
          final int _cursorIndexOfOrderNumber = _cursor.getColumnIndexOrThrow("orderNumber");
          final int _cursorIndexOfTotalPrice = _cursor.getColumnIndexOrThrow("totalPrice");
          final int _cursorIndexOfTotalDiscounts = _cursor.getColumnIndexOrThrow("totalDiscounts");
          final int _cursorIndexOfSubTotal = _cursor.getColumnIndexOrThrow("subTotal");
          final int _cursorIndexOfLoyaltyPoints = _cursor.getColumnIndexOrThrow("loyaltyPoints");
          final int _cursorIndexOfTotalTax = _cursor.getColumnIndexOrThrow("totalTax");
          final int _cursorIndexOfTaxSavings = _cursor.getColumnIndexOrThrow("taxSavings");
          final int _cursorIndexOfAppliedVouchers = _cursor.getColumnIndexOrThrow("appliedVouchers");
          final int _cursorIndexOfMaxItemsAllowed = _cursor.getColumnIndexOrThrow("maxItemsAllowed");
          final int _cursorIndexOfTotalPriceWithTax = _cursor.getColumnIndexOrThrow("totalPriceWithTax");
          final int _cursorIndexOfBringOwnBags = _cursor.getColumnIndexOrThrow("bringOwnBags");
          final int _cursorIndexOfShoppingMode = _cursor.getColumnIndexOrThrow("shoppingMode");
          final int _cursorIndexOfTotalItems = _cursor.getColumnIndexOrThrow("totalItems");
          final int _cursorIndexOfProductDiscounts = _cursor.getColumnIndexOrThrow("productDiscounts");
          final int _cursorIndexOfAppliedOrderPromotions = _cursor.getColumnIndexOrThrow("appliedOrderPromotions");
          final int _cursorIndexOfPotentialOrderPromotions = _cursor.getColumnIndexOrThrow("potentialOrderPromotions");
          final int _cursorIndexOfCartId = _cursor.getColumnIndexOrThrow("cartId");
          final int _cursorIndexOfOrderDiscounts = _cursor.getColumnIndexOrThrow("orderDiscounts");
          final int _cursorIndexOfEntries = _cursor.getColumnIndexOrThrow("entries");
          final int _cursorIndexOfSite = _cursor.getColumnIndexOrThrow("site");
          final int _cursorIndexOfTotalUnitCount = _cursor.getColumnIndexOrThrow("totalUnitCount");
          final int _cursorIndexOfTaxEntries = _cursor.getColumnIndexOrThrow("taxEntries");
          final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
          final int _cursorIndexOfMinCartValue = _cursor.getColumnIndexOrThrow("minCartValue");
          final int _cursorIndexOfPaymentInfo = _cursor.getColumnIndexOrThrow("paymentInfo");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfCharge = _cursor.getColumnIndexOrThrow("charge");
          final int _cursorIndexOfSlotType = _cursor.getColumnIndexOrThrow("slotType");
          final int _cursorIndexOfBookingCreationTime = _cursor.getColumnIndexOrThrow("bookingCreationTime");
          final int _cursorIndexOfPickupLocation = _cursor.getColumnIndexOrThrow("pickupLocation");
          final int _cursorIndexOfPickupStartTimeSlot = _cursor.getColumnIndexOrThrow("pickupStartTimeSlot");
          final int _cursorIndexOfBookingId = _cursor.getColumnIndexOrThrow("bookingId");
          final int _cursorIndexOfBookingModificationTime = _cursor.getColumnIndexOrThrow("bookingModificationTime");
          final int _cursorIndexOfPickupEndTimeSlot = _cursor.getColumnIndexOrThrow("pickupEndTimeSlot");
          final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
          final int _cursorIndexOfPlacedOrderCount = _cursor.getColumnIndexOrThrow("placedOrderCount");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfPostalCode = _cursor.getColumnIndexOrThrow("postalCode");
          final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
          final int _cursorIndexOfStreetAddress = _cursor.getColumnIndexOrThrow("streetAddress");
          final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
          final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
          // The list's capacity is the cursor's row count, so it is sized once. For an empty
          // result it starts empty and stays empty.
          final List<Cart> _result = new ArrayList<Cart>(_cursor.getCount());
          // Builds one Cart per row. The embedded Booking, User and ShippingAddress are built
          // first and attached after the other fields.
          while(_cursor.moveToNext()) {
            final Booking _tmpBooking;
            // A Booking is created only when at least one of its eight columns is non-NULL. A row
            // written with a null Booking has all eight NULL and so gives null here.
            if (_cursor.isNull(_cursorIndexOfCharge) && _cursor.isNull(_cursorIndexOfSlotType) && _cursor.isNull(_cursorIndexOfBookingCreationTime) && _cursor.isNull(_cursorIndexOfPickupLocation) && _cursor.isNull(_cursorIndexOfPickupStartTimeSlot) && _cursor.isNull(_cursorIndexOfBookingId) && _cursor.isNull(_cursorIndexOfBookingModificationTime) && _cursor.isNull(_cursorIndexOfPickupEndTimeSlot)) {
              _tmpBooking = null;
            } else {
              _tmpBooking = new Booking();
              final long _tmp;
              // Charge is read as a long and turned back into a BigDecimal with fromLong, the
              // reverse of the toLong used when binding.
              _tmp = _cursor.getLong(_cursorIndexOfCharge);
              _tmpBooking.setCharge(BigDecimalConverter.fromLong(_tmp));
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfSlotType);
              _tmpBooking.setSlotType(_tmp_1);
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfBookingCreationTime);
              _tmpBooking.setBookingCreationTime(_tmp_2);
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfPickupLocation);
              // The pickup-location text becomes an Optional again through
              // toPickupLocationOptional on the shared converter, matching toPickupLocationValue
              // on the write side.
              _tmpBooking.setPickupLocation(__optionalConverter.toPickupLocationOptional(_tmp_3));
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfPickupStartTimeSlot);
              _tmpBooking.setPickupStartTimeSlot(_tmp_4);
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfBookingId);
              _tmpBooking.setBookingId(_tmp_5);
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfBookingModificationTime);
              _tmpBooking.setBookingModificationTime(_tmp_6);
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfPickupEndTimeSlot);
              _tmpBooking.setPickupEndTimeSlot(_tmp_7);
            }
            final User _tmpUser;
            // User is rebuilt when any of uid, placedOrderCount or name is non-NULL.
            if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfPlacedOrderCount) && _cursor.isNull(_cursorIndexOfName)) {
              _tmpUser = null;
            } else {
              _tmpUser = new User();
              final String _tmp_8;
              _tmp_8 = _cursor.getString(_cursorIndexOfUid);
              _tmpUser.setUid(_tmp_8);
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfPlacedOrderCount);
              _tmpUser.setPlacedOrderCount(_tmp_9);
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfName);
              _tmpUser.setName(_tmp_10);
            }
            final ShippingAddress _tmpShippingAddress;
            // ShippingAddress is rebuilt when any of its nine columns is non-NULL. It is not
            // filled through setters here: all nine strings are read first and passed to its
            // constructor.
            if (_cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfRegion) && _cursor.isNull(_cursorIndexOfStreetAddress) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpShippingAddress = null;
            } else {
              final String _tmp_11;
              _tmp_11 = _cursor.getString(_cursorIndexOfFirstName);
              final String _tmp_12;
              _tmp_12 = _cursor.getString(_cursorIndexOfLastName);
              final String _tmp_13;
              _tmp_13 = _cursor.getString(_cursorIndexOfCountry);
              final String _tmp_14;
              _tmp_14 = _cursor.getString(_cursorIndexOfCity);
              final String _tmp_15;
              _tmp_15 = _cursor.getString(_cursorIndexOfPostalCode);
              final String _tmp_16;
              _tmp_16 = _cursor.getString(_cursorIndexOfRegion);
              final String _tmp_17;
              _tmp_17 = _cursor.getString(_cursorIndexOfStreetAddress);
              final String _tmp_18;
              _tmp_18 = _cursor.getString(_cursorIndexOfUnit);
              final String _tmp_19;
              _tmp_19 = _cursor.getString(_cursorIndexOfPhoneNumber);
              // The argument order must match the constructor's parameter order, which here
              // follows the column order firstName through phoneNumber. Swapping two arguments
              // would quietly exchange those fields.
              _tmpShippingAddress = new ShippingAddress(_tmp_11,_tmp_12,_tmp_13,_tmp_14,_tmp_15,_tmp_16,_tmp_17,_tmp_18,_tmp_19);
            }
            final Cart _item;
            // The Cart is created empty and filled through setters, one column at a time.
            _item = new Cart();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmp_20;
            _tmp_20 = _cursor.getString(_cursorIndexOfAppliedProductPromotions);
            // Each list column is rebuilt by the restore method that pairs with the save method
            // used in the binds.
            _item.setAppliedProductPromotions(ListConverters.restoreAppliedProductPromotionsItemList(_tmp_20));
            final String _tmp_21;
            _tmp_21 = _cursor.getString(_cursorIndexOfModifiedTime);
            // The stored text is parsed back into a date by the same DateConverter instance that
            // wrote it.
            _item.setModifiedTime(__dateConverter.toDate(_tmp_21));
            final String _tmpOrderNumber;
            _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            _item.setOrderNumber(_tmpOrderNumber);
            final BigDecimal _tmpTotalPrice;
            final long _tmp_22;
            // Money columns are read with getLong and passed to fromLong. Rows written by the
            // adapters never hold NULL here, because the binds have no null branch for these
            // columns.
            _tmp_22 = _cursor.getLong(_cursorIndexOfTotalPrice);
            _tmpTotalPrice = BigDecimalConverter.fromLong(_tmp_22);
            _item.setTotalPrice(_tmpTotalPrice);
            final BigDecimal _tmpTotalDiscounts;
            final long _tmp_23;
            _tmp_23 = _cursor.getLong(_cursorIndexOfTotalDiscounts);
            _tmpTotalDiscounts = BigDecimalConverter.fromLong(_tmp_23);
            _item.setTotalDiscounts(_tmpTotalDiscounts);
            final BigDecimal _tmpSubTotal;
            final long _tmp_24;
            _tmp_24 = _cursor.getLong(_cursorIndexOfSubTotal);
            _tmpSubTotal = BigDecimalConverter.fromLong(_tmp_24);
            _item.setSubTotal(_tmpSubTotal);
            final String _tmpLoyaltyPoints;
            _tmpLoyaltyPoints = _cursor.getString(_cursorIndexOfLoyaltyPoints);
            _item.setLoyaltyPoints(_tmpLoyaltyPoints);
            final BigDecimal _tmpTotalTax;
            final long _tmp_25;
            _tmp_25 = _cursor.getLong(_cursorIndexOfTotalTax);
            _tmpTotalTax = BigDecimalConverter.fromLong(_tmp_25);
            _item.setTotalTax(_tmpTotalTax);
            final BigDecimal _tmpTaxSavings;
            final long _tmp_26;
            _tmp_26 = _cursor.getLong(_cursorIndexOfTaxSavings);
            _tmpTaxSavings = BigDecimalConverter.fromLong(_tmp_26);
            _item.setTaxSavings(_tmpTaxSavings);
            final String _tmp_27;
            _tmp_27 = _cursor.getString(_cursorIndexOfAppliedVouchers);
            _item.setAppliedVouchers(ListConverters.restoreAppliedVouchersItemList(_tmp_27));
            final String _tmpMaxItemsAllowed;
            _tmpMaxItemsAllowed = _cursor.getString(_cursorIndexOfMaxItemsAllowed);
            _item.setMaxItemsAllowed(_tmpMaxItemsAllowed);
            final String _tmpTotalPriceWithTax;
            _tmpTotalPriceWithTax = _cursor.getString(_cursorIndexOfTotalPriceWithTax);
            _item.setTotalPriceWithTax(_tmpTotalPriceWithTax);
            final boolean _tmpBringOwnBags;
            final int _tmp_28;
            _tmp_28 = _cursor.getInt(_cursorIndexOfBringOwnBags);
            // Any nonzero stored integer reads as true; the binds only ever write 1 or 0.
            _tmpBringOwnBags = _tmp_28 != 0;
            _item.setBringOwnBags(_tmpBringOwnBags);
            final Integer _tmp_29;
            // isNull is checked before getInt because getInt on a NULL column gives 0, which would
            // lose the difference between no value and a stored 0. The nullable Integer is passed
            // to toShoppingMode.
            if (_cursor.isNull(_cursorIndexOfShoppingMode)) {
              _tmp_29 = null;
            } else {
              _tmp_29 = _cursor.getInt(_cursorIndexOfShoppingMode);
            }
            _item.setShoppingMode(CartStatusConverter.toShoppingMode(_tmp_29));
            final String _tmpTotalItems;
            _tmpTotalItems = _cursor.getString(_cursorIndexOfTotalItems);
            _item.setTotalItems(_tmpTotalItems);
            final String _tmpProductDiscounts;
            _tmpProductDiscounts = _cursor.getString(_cursorIndexOfProductDiscounts);
            _item.setProductDiscounts(_tmpProductDiscounts);
            final String _tmp_30;
            _tmp_30 = _cursor.getString(_cursorIndexOfAppliedOrderPromotions);
            _item.setAppliedOrderPromotions(ListConverters.restoreAppliedOrderPromotionsItemList(_tmp_30));
            final String _tmp_31;
            _tmp_31 = _cursor.getString(_cursorIndexOfPotentialOrderPromotions);
            // Potential order promotions are restored with
            // restorePotentialOrderPromotionsItemList, the counterpart of
            // saveAPotentialOrderPromotionsItemList used when binding.
            _item.setPotentialOrderPromotions(ListConverters.restorePotentialOrderPromotionsItemList(_tmp_31));
            final String _tmpCartId;
            _tmpCartId = _cursor.getString(_cursorIndexOfCartId);
            _item.setCartId(_tmpCartId);
            final String _tmpOrderDiscounts;
            _tmpOrderDiscounts = _cursor.getString(_cursorIndexOfOrderDiscounts);
            _item.setOrderDiscounts(_tmpOrderDiscounts);
            final Set<EntriesItem> _tmpEntries;
            final String _tmp_32;
            _tmp_32 = _cursor.getString(_cursorIndexOfEntries);
            // The entries column comes back as a Set of EntriesItem, the same type updateEntries
            // accepts.
            _tmpEntries = ListConverters.restoreEntryItemsList(_tmp_32);
            _item.setEntries(_tmpEntries);
            final String _tmpSite;
            _tmpSite = _cursor.getString(_cursorIndexOfSite);
            _item.setSite(_tmpSite);
            final String _tmpTotalUnitCount;
            _tmpTotalUnitCount = _cursor.getString(_cursorIndexOfTotalUnitCount);
            _item.setTotalUnitCount(_tmpTotalUnitCount);
            final String _tmp_33;
            _tmp_33 = _cursor.getString(_cursorIndexOfTaxEntries);
            _item.setTaxEntries(ListConverters.restoreTaxList(_tmp_33));
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            _item.setComment(_tmpComment);
            final double _tmpMinCartValue;
            // minCartValue is read as a double, matching the bindDouble used on write.
            _tmpMinCartValue = _cursor.getDouble(_cursorIndexOfMinCartValue);
            _item.setMinCartValue(_tmpMinCartValue);
            final String _tmp_34;
            _tmp_34 = _cursor.getString(_cursorIndexOfPaymentInfo);
            // Payment info is read back as an Optional through the shared converter.
            _item.setPaymentInfo(__optionalConverter.toPaymentInfoOptional(_tmp_34));
            final Integer _tmp_35;
            // Status uses the same null check as shopping mode before being handed to toStatus.
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_35 = null;
            } else {
              _tmp_35 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _item.setStatus(CartStatusConverter.toStatus(_tmp_35));
            // The embedded objects built at the start of the row are attached here; each may be
            // null when its column group was all NULL.
            _item.setBooking(_tmpBooking);
            _item.setUser(_tmpUser);
            _item.setShippingAddress(_tmpShippingAddress);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor for this emission only; the pooled statement stays held for the next
          // re-query.
          _cursor.close();
        }
      }

      // Returns the pooled query object once the callable is garbage-collected. Until then the
      // same statement serves every re-query during the stream's life.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads the cart with id '0' once per subscription. It emits the cart when a row exists and
  // completes empty when not, because Maybe.fromCallable treats a null result as no item. Unlike
  // getCartAsObservable, it does not query again on later table changes.
  @Override
  public Maybe<Cart> getCartMaybe() {
    final String _sql = "SELECT * from Cart where id = '0'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs only when the Maybe is subscribed, on the thread or scheduler the
    // subscription uses.
    return Maybe.fromCallable(new Callable<Cart>() {
      @Override
      public Cart call() throws Exception {
        // Opens a cursor over the single-row query; it is closed in finally after mapping.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Uses the same name-based column lookup as getCartAsObservable. All four full-cart
          // readers must list the same columns to stay consistent with the binds.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAppliedProductPromotions = _cursor.getColumnIndexOrThrow("appliedProductPromotions");
          final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
          final int _cursorIndexOfOrderNumber = _cursor.getColumnIndexOrThrow("orderNumber");
          final int _cursorIndexOfTotalPrice = _cursor.getColumnIndexOrThrow("totalPrice");
          final int _cursorIndexOfTotalDiscounts = _cursor.getColumnIndexOrThrow("totalDiscounts");
          final int _cursorIndexOfSubTotal = _cursor.getColumnIndexOrThrow("subTotal");
          final int _cursorIndexOfLoyaltyPoints = _cursor.getColumnIndexOrThrow("loyaltyPoints");
          final int _cursorIndexOfTotalTax = _cursor.getColumnIndexOrThrow("totalTax");
          final int _cursorIndexOfTaxSavings = _cursor.getColumnIndexOrThrow("taxSavings");
          final int _cursorIndexOfAppliedVouchers = _cursor.getColumnIndexOrThrow("appliedVouchers");
          final int _cursorIndexOfMaxItemsAllowed = _cursor.getColumnIndexOrThrow("maxItemsAllowed");
          final int _cursorIndexOfTotalPriceWithTax = _cursor.getColumnIndexOrThrow("totalPriceWithTax");
          final int _cursorIndexOfBringOwnBags = _cursor.getColumnIndexOrThrow("bringOwnBags");
          final int _cursorIndexOfShoppingMode = _cursor.getColumnIndexOrThrow("shoppingMode");
          final int _cursorIndexOfTotalItems = _cursor.getColumnIndexOrThrow("totalItems");
          final int _cursorIndexOfProductDiscounts = _cursor.getColumnIndexOrThrow("productDiscounts");
          final int _cursorIndexOfAppliedOrderPromotions = _cursor.getColumnIndexOrThrow("appliedOrderPromotions");
          final int _cursorIndexOfPotentialOrderPromotions = _cursor.getColumnIndexOrThrow("potentialOrderPromotions");
          final int _cursorIndexOfCartId = _cursor.getColumnIndexOrThrow("cartId");
          final int _cursorIndexOfOrderDiscounts = _cursor.getColumnIndexOrThrow("orderDiscounts");
          final int _cursorIndexOfEntries = _cursor.getColumnIndexOrThrow("entries");
          final int _cursorIndexOfSite = _cursor.getColumnIndexOrThrow("site");
          final int _cursorIndexOfTotalUnitCount = _cursor.getColumnIndexOrThrow("totalUnitCount");
          final int _cursorIndexOfTaxEntries = _cursor.getColumnIndexOrThrow("taxEntries");
          final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
          final int _cursorIndexOfMinCartValue = _cursor.getColumnIndexOrThrow("minCartValue");
          final int _cursorIndexOfPaymentInfo = _cursor.getColumnIndexOrThrow("paymentInfo");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfCharge = _cursor.getColumnIndexOrThrow("charge");
          final int _cursorIndexOfSlotType = _cursor.getColumnIndexOrThrow("slotType");
          final int _cursorIndexOfBookingCreationTime = _cursor.getColumnIndexOrThrow("bookingCreationTime");
          final int _cursorIndexOfPickupLocation = _cursor.getColumnIndexOrThrow("pickupLocation");
          final int _cursorIndexOfPickupStartTimeSlot = _cursor.getColumnIndexOrThrow("pickupStartTimeSlot");
          final int _cursorIndexOfBookingId = _cursor.getColumnIndexOrThrow("bookingId");
          final int _cursorIndexOfBookingModificationTime = _cursor.getColumnIndexOrThrow("bookingModificationTime");
          final int _cursorIndexOfPickupEndTimeSlot = _cursor.getColumnIndexOrThrow("pickupEndTimeSlot");
          final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
          final int _cursorIndexOfPlacedOrderCount = _cursor.getColumnIndexOrThrow("placedOrderCount");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfPostalCode = _cursor.getColumnIndexOrThrow("postalCode");
          final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
          final int _cursorIndexOfStreetAddress = _cursor.getColumnIndexOrThrow("streetAddress");
          final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
          final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
          final Cart _result;
          // Only the first row is mapped; any further rows with id '0' are ignored.
          if(_cursor.moveToFirst()) {
            final Booking _tmpBooking;
            // Same all-NULL test as in the list reader: a booking is present if any of its eight
            // columns holds a value.
            if (_cursor.isNull(_cursorIndexOfCharge) && _cursor.isNull(_cursorIndexOfSlotType) && _cursor.isNull(_cursorIndexOfBookingCreationTime) && _cursor.isNull(_cursorIndexOfPickupLocation) && _cursor.isNull(_cursorIndexOfPickupStartTimeSlot) && _cursor.isNull(_cursorIndexOfBookingId) && _cursor.isNull(_cursorIndexOfBookingModificationTime) && _cursor.isNull(_cursorIndexOfPickupEndTimeSlot)) {
              _tmpBooking = null;
            } else {
              _tmpBooking = new Booking();
              final long _tmp;
              _tmp = _cursor.getLong(_cursorIndexOfCharge);
              _tmpBooking.setCharge(BigDecimalConverter.fromLong(_tmp));
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfSlotType);
              _tmpBooking.setSlotType(_tmp_1);
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfBookingCreationTime);
              _tmpBooking.setBookingCreationTime(_tmp_2);
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfPickupLocation);
              _tmpBooking.setPickupLocation(__optionalConverter.toPickupLocationOptional(_tmp_3));
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfPickupStartTimeSlot);
              _tmpBooking.setPickupStartTimeSlot(_tmp_4);
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfBookingId);
              _tmpBooking.setBookingId(_tmp_5);
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfBookingModificationTime);
              _tmpBooking.setBookingModificationTime(_tmp_6);
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfPickupEndTimeSlot);
              _tmpBooking.setPickupEndTimeSlot(_tmp_7);
            }
            final User _tmpUser;
            // Same three-column test as in the list reader decides whether the User exists.
            if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfPlacedOrderCount) && _cursor.isNull(_cursorIndexOfName)) {
              _tmpUser = null;
            } else {
              _tmpUser = new User();
              final String _tmp_8;
              _tmp_8 = _cursor.getString(_cursorIndexOfUid);
              _tmpUser.setUid(_tmp_8);
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfPlacedOrderCount);
              _tmpUser.setPlacedOrderCount(_tmp_9);
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfName);
              _tmpUser.setName(_tmp_10);
            }
            final ShippingAddress _tmpShippingAddress;
            // An address with at least one non-NULL column gives a ShippingAddress whose other
            // fields may still be null.
            if (_cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfRegion) && _cursor.isNull(_cursorIndexOfStreetAddress) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpShippingAddress = null;
            } else {
              final String _tmp_11;
              _tmp_11 = _cursor.getString(_cursorIndexOfFirstName);
              final String _tmp_12;
              _tmp_12 = _cursor.getString(_cursorIndexOfLastName);
              final String _tmp_13;
              _tmp_13 = _cursor.getString(_cursorIndexOfCountry);
              final String _tmp_14;
              _tmp_14 = _cursor.getString(_cursorIndexOfCity);
              final String _tmp_15;
              _tmp_15 = _cursor.getString(_cursorIndexOfPostalCode);
              final String _tmp_16;
              _tmp_16 = _cursor.getString(_cursorIndexOfRegion);
              final String _tmp_17;
              _tmp_17 = _cursor.getString(_cursorIndexOfStreetAddress);
              final String _tmp_18;
              _tmp_18 = _cursor.getString(_cursorIndexOfUnit);
              final String _tmp_19;
              _tmp_19 = _cursor.getString(_cursorIndexOfPhoneNumber);
              _tmpShippingAddress = new ShippingAddress(_tmp_11,_tmp_12,_tmp_13,_tmp_14,_tmp_15,_tmp_16,_tmp_17,_tmp_18,_tmp_19);
            }
            // From here the cart is filled the same way as in getCartAsObservable, column by
            // column through setters.
            _result = new Cart();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmp_20;
            _tmp_20 = _cursor.getString(_cursorIndexOfAppliedProductPromotions);
            _result.setAppliedProductPromotions(ListConverters.restoreAppliedProductPromotionsItemList(_tmp_20));
            final String _tmp_21;
            _tmp_21 = _cursor.getString(_cursorIndexOfModifiedTime);
            // Date text is parsed by the shared DateConverter, matching the format written by the
            // binds.
            _result.setModifiedTime(__dateConverter.toDate(_tmp_21));
            final String _tmpOrderNumber;
            _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            _result.setOrderNumber(_tmpOrderNumber);
            final BigDecimal _tmpTotalPrice;
            final long _tmp_22;
            _tmp_22 = _cursor.getLong(_cursorIndexOfTotalPrice);
            _tmpTotalPrice = BigDecimalConverter.fromLong(_tmp_22);
            _result.setTotalPrice(_tmpTotalPrice);
            final BigDecimal _tmpTotalDiscounts;
            final long _tmp_23;
            _tmp_23 = _cursor.getLong(_cursorIndexOfTotalDiscounts);
            _tmpTotalDiscounts = BigDecimalConverter.fromLong(_tmp_23);
            _result.setTotalDiscounts(_tmpTotalDiscounts);
            final BigDecimal _tmpSubTotal;
            final long _tmp_24;
            _tmp_24 = _cursor.getLong(_cursorIndexOfSubTotal);
            _tmpSubTotal = BigDecimalConverter.fromLong(_tmp_24);
            _result.setSubTotal(_tmpSubTotal);
            final String _tmpLoyaltyPoints;
            _tmpLoyaltyPoints = _cursor.getString(_cursorIndexOfLoyaltyPoints);
            _result.setLoyaltyPoints(_tmpLoyaltyPoints);
            final BigDecimal _tmpTotalTax;
            final long _tmp_25;
            _tmp_25 = _cursor.getLong(_cursorIndexOfTotalTax);
            _tmpTotalTax = BigDecimalConverter.fromLong(_tmp_25);
            _result.setTotalTax(_tmpTotalTax);
            final BigDecimal _tmpTaxSavings;
            final long _tmp_26;
            _tmp_26 = _cursor.getLong(_cursorIndexOfTaxSavings);
            _tmpTaxSavings = BigDecimalConverter.fromLong(_tmp_26);
            _result.setTaxSavings(_tmpTaxSavings);
            final String _tmp_27;
            _tmp_27 = _cursor.getString(_cursorIndexOfAppliedVouchers);
            _result.setAppliedVouchers(ListConverters.restoreAppliedVouchersItemList(_tmp_27));
            final String _tmpMaxItemsAllowed;
            _tmpMaxItemsAllowed = _cursor.getString(_cursorIndexOfMaxItemsAllowed);
            _result.setMaxItemsAllowed(_tmpMaxItemsAllowed);
            final String _tmpTotalPriceWithTax;
            _tmpTotalPriceWithTax = _cursor.getString(_cursorIndexOfTotalPriceWithTax);
            _result.setTotalPriceWithTax(_tmpTotalPriceWithTax);
            final boolean _tmpBringOwnBags;
            final int _tmp_28;
            _tmp_28 = _cursor.getInt(_cursorIndexOfBringOwnBags);
            // Nonzero means true, the same rule as in the list reader.
            _tmpBringOwnBags = _tmp_28 != 0;
            _result.setBringOwnBags(_tmpBringOwnBags);
            final Integer _tmp_29;
            if (_cursor.isNull(_cursorIndexOfShoppingMode)) {
              _tmp_29 = null;
            } else {
              _tmp_29 = _cursor.getInt(_cursorIndexOfShoppingMode);
            }
            _result.setShoppingMode(CartStatusConverter.toShoppingMode(_tmp_29));
            final String _tmpTotalItems;
            _tmpTotalItems = _cursor.getString(_cursorIndexOfTotalItems);
            _result.setTotalItems(_tmpTotalItems);
            final String _tmpProductDiscounts;
            _tmpProductDiscounts = _cursor.getString(_cursorIndexOfProductDiscounts);
            _result.setProductDiscounts(_tmpProductDiscounts);
            final String _tmp_30;
            _tmp_30 = _cursor.getString(_cursorIndexOfAppliedOrderPromotions);
            _result.setAppliedOrderPromotions(ListConverters.restoreAppliedOrderPromotionsItemList(_tmp_30));
            final String _tmp_31;
            _tmp_31 = _cursor.getString(_cursorIndexOfPotentialOrderPromotions);
            _result.setPotentialOrderPromotions(ListConverters.restorePotentialOrderPromotionsItemList(_tmp_31));
            final String _tmpCartId;
            _tmpCartId = _cursor.getString(_cursorIndexOfCartId);
            _result.setCartId(_tmpCartId);
            final String _tmpOrderDiscounts;
            _tmpOrderDiscounts = _cursor.getString(_cursorIndexOfOrderDiscounts);
            _result.setOrderDiscounts(_tmpOrderDiscounts);
            final Set<EntriesItem> _tmpEntries;
            final String _tmp_32;
            _tmp_32 = _cursor.getString(_cursorIndexOfEntries);
            // Entries are restored as a Set, as in the other readers.
            _tmpEntries = ListConverters.restoreEntryItemsList(_tmp_32);
            _result.setEntries(_tmpEntries);
            final String _tmpSite;
            _tmpSite = _cursor.getString(_cursorIndexOfSite);
            _result.setSite(_tmpSite);
            final String _tmpTotalUnitCount;
            _tmpTotalUnitCount = _cursor.getString(_cursorIndexOfTotalUnitCount);
            _result.setTotalUnitCount(_tmpTotalUnitCount);
            final String _tmp_33;
            _tmp_33 = _cursor.getString(_cursorIndexOfTaxEntries);
            _result.setTaxEntries(ListConverters.restoreTaxList(_tmp_33));
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            _result.setComment(_tmpComment);
            final double _tmpMinCartValue;
            _tmpMinCartValue = _cursor.getDouble(_cursorIndexOfMinCartValue);
            _result.setMinCartValue(_tmpMinCartValue);
            final String _tmp_34;
            _tmp_34 = _cursor.getString(_cursorIndexOfPaymentInfo);
            // Payment info comes back as an Optional through toPaymentInfoOptional.
            _result.setPaymentInfo(__optionalConverter.toPaymentInfoOptional(_tmp_34));
            final Integer _tmp_35;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_35 = null;
            } else {
              _tmp_35 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _result.setStatus(CartStatusConverter.toStatus(_tmp_35));
            _result.setBooking(_tmpBooking);
            _result.setUser(_tmpUser);
            _result.setShippingAddress(_tmpShippingAddress);
          } else {
            // No row gives null, which the Maybe turns into completion without a value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back to the pool when the callable is garbage-collected, not
      // when the Maybe completes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the number of rows with id '0', and emits again whenever the Cart table changes. On an
  // empty table count(*) still returns one row holding 0, so the stream emits 0 rather than
  // nothing.
  @Override
  public Observable<Integer> count() {
    final String _sql = "SELECT count(*) FROM Cart where id = '0'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createObservable watches the Cart table the same way the Flowable readers do, so every write
    // in this class causes a new count.
    return RxRoom.createObservable(__db, new String[]{"Cart"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // count(*) always yields exactly one row, so moveToFirst succeeds for any table
          // contents.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is the only column of this query, the count itself.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled count query when the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // One-shot read like getCartMaybe, but a missing row becomes an error instead of an empty
  // completion.
  @Override
  public Single<Cart> getCartSingle() {
    final String _sql = "SELECT * from Cart where id = '0'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<Cart>() {
      @Override
      public Cart call() throws Exception {
        // The query runs when the Single is subscribed, and the cursor is closed in finally.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column lookup by name, matching the other full-cart readers; a missing column throws
          // before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAppliedProductPromotions = _cursor.getColumnIndexOrThrow("appliedProductPromotions");
          final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
          final int _cursorIndexOfOrderNumber = _cursor.getColumnIndexOrThrow("orderNumber");
          final int _cursorIndexOfTotalPrice = _cursor.getColumnIndexOrThrow("totalPrice");
          final int _cursorIndexOfTotalDiscounts = _cursor.getColumnIndexOrThrow("totalDiscounts");
          final int _cursorIndexOfSubTotal = _cursor.getColumnIndexOrThrow("subTotal");
          final int _cursorIndexOfLoyaltyPoints = _cursor.getColumnIndexOrThrow("loyaltyPoints");
          final int _cursorIndexOfTotalTax = _cursor.getColumnIndexOrThrow("totalTax");
          final int _cursorIndexOfTaxSavings = _cursor.getColumnIndexOrThrow("taxSavings");
          final int _cursorIndexOfAppliedVouchers = _cursor.getColumnIndexOrThrow("appliedVouchers");
          final int _cursorIndexOfMaxItemsAllowed = _cursor.getColumnIndexOrThrow("maxItemsAllowed");
          final int _cursorIndexOfTotalPriceWithTax = _cursor.getColumnIndexOrThrow("totalPriceWithTax");
          final int _cursorIndexOfBringOwnBags = _cursor.getColumnIndexOrThrow("bringOwnBags");
          final int _cursorIndexOfShoppingMode = _cursor.getColumnIndexOrThrow("shoppingMode");
          final int _cursorIndexOfTotalItems = _cursor.getColumnIndexOrThrow("totalItems");
          final int _cursorIndexOfProductDiscounts = _cursor.getColumnIndexOrThrow("productDiscounts");
          final int _cursorIndexOfAppliedOrderPromotions = _cursor.getColumnIndexOrThrow("appliedOrderPromotions");
          final int _cursorIndexOfPotentialOrderPromotions = _cursor.getColumnIndexOrThrow("potentialOrderPromotions");
          final int _cursorIndexOfCartId = _cursor.getColumnIndexOrThrow("cartId");
          final int _cursorIndexOfOrderDiscounts = _cursor.getColumnIndexOrThrow("orderDiscounts");
          final int _cursorIndexOfEntries = _cursor.getColumnIndexOrThrow("entries");
          final int _cursorIndexOfSite = _cursor.getColumnIndexOrThrow("site");
          final int _cursorIndexOfTotalUnitCount = _cursor.getColumnIndexOrThrow("totalUnitCount");
          final int _cursorIndexOfTaxEntries = _cursor.getColumnIndexOrThrow("taxEntries");
          final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
          final int _cursorIndexOfMinCartValue = _cursor.getColumnIndexOrThrow("minCartValue");
          final int _cursorIndexOfPaymentInfo = _cursor.getColumnIndexOrThrow("paymentInfo");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfCharge = _cursor.getColumnIndexOrThrow("charge");
          final int _cursorIndexOfSlotType = _cursor.getColumnIndexOrThrow("slotType");
          final int _cursorIndexOfBookingCreationTime = _cursor.getColumnIndexOrThrow("bookingCreationTime");
          final int _cursorIndexOfPickupLocation = _cursor.getColumnIndexOrThrow("pickupLocation");
          final int _cursorIndexOfPickupStartTimeSlot = _cursor.getColumnIndexOrThrow("pickupStartTimeSlot");
          final int _cursorIndexOfBookingId = _cursor.getColumnIndexOrThrow("bookingId");
          final int _cursorIndexOfBookingModificationTime = _cursor.getColumnIndexOrThrow("bookingModificationTime");
          final int _cursorIndexOfPickupEndTimeSlot = _cursor.getColumnIndexOrThrow("pickupEndTimeSlot");
          final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
          final int _cursorIndexOfPlacedOrderCount = _cursor.getColumnIndexOrThrow("placedOrderCount");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfPostalCode = _cursor.getColumnIndexOrThrow("postalCode");
          final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
          final int _cursorIndexOfStreetAddress = _cursor.getColumnIndexOrThrow("streetAddress");
          final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
          final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
          final Cart _result;
          // Only the first matching row is mapped, as in getCartMaybe.
          if(_cursor.moveToFirst()) {
            final Booking _tmpBooking;
            // A Booking is built only when some booking column is non-NULL, the same rule as the
            // other readers.
            if (_cursor.isNull(_cursorIndexOfCharge) && _cursor.isNull(_cursorIndexOfSlotType) && _cursor.isNull(_cursorIndexOfBookingCreationTime) && _cursor.isNull(_cursorIndexOfPickupLocation) && _cursor.isNull(_cursorIndexOfPickupStartTimeSlot) && _cursor.isNull(_cursorIndexOfBookingId) && _cursor.isNull(_cursorIndexOfBookingModificationTime) && _cursor.isNull(_cursorIndexOfPickupEndTimeSlot)) {
              _tmpBooking = null;
            } else {
              _tmpBooking = new Booking();
              final long _tmp;
              _tmp = _cursor.getLong(_cursorIndexOfCharge);
              _tmpBooking.setCharge(BigDecimalConverter.fromLong(_tmp));
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfSlotType);
              _tmpBooking.setSlotType(_tmp_1);
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfBookingCreationTime);
              _tmpBooking.setBookingCreationTime(_tmp_2);
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfPickupLocation);
              _tmpBooking.setPickupLocation(__optionalConverter.toPickupLocationOptional(_tmp_3));
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfPickupStartTimeSlot);
              _tmpBooking.setPickupStartTimeSlot(_tmp_4);
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfBookingId);
              _tmpBooking.setBookingId(_tmp_5);
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfBookingModificationTime);
              _tmpBooking.setBookingModificationTime(_tmp_6);
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfPickupEndTimeSlot);
              _tmpBooking.setPickupEndTimeSlot(_tmp_7);
            }
            final User _tmpUser;
            // User exists when uid, placedOrderCount or name is non-NULL.
            if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfPlacedOrderCount) && _cursor.isNull(_cursorIndexOfName)) {
              _tmpUser = null;
            } else {
              _tmpUser = new User();
              final String _tmp_8;
              _tmp_8 = _cursor.getString(_cursorIndexOfUid);
              _tmpUser.setUid(_tmp_8);
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfPlacedOrderCount);
              _tmpUser.setPlacedOrderCount(_tmp_9);
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfName);
              _tmpUser.setName(_tmp_10);
            }
            final ShippingAddress _tmpShippingAddress;
            // ShippingAddress is constructed from the nine columns in firstName-to-phoneNumber
            // order when any of them is non-NULL.
            if (_cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfRegion) && _cursor.isNull(_cursorIndexOfStreetAddress) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpShippingAddress = null;
            } else {
              final String _tmp_11;
              _tmp_11 = _cursor.getString(_cursorIndexOfFirstName);
              final String _tmp_12;
              _tmp_12 = _cursor.getString(_cursorIndexOfLastName);
              final String _tmp_13;
              _tmp_13 = _cursor.getString(_cursorIndexOfCountry);
              final String _tmp_14;
              _tmp_14 = _cursor.getString(_cursorIndexOfCity);
              final String _tmp_15;
              _tmp_15 = _cursor.getString(_cursorIndexOfPostalCode);
              final String _tmp_16;
              _tmp_16 = _cursor.getString(_cursorIndexOfRegion);
              final String _tmp_17;
              _tmp_17 = _cursor.getString(_cursorIndexOfStreetAddress);
              final String _tmp_18;
              _tmp_18 = _cursor.getString(_cursorIndexOfUnit);
              final String _tmp_19;
              _tmp_19 = _cursor.getString(_cursorIndexOfPhoneNumber);
              _tmpShippingAddress = new ShippingAddress(_tmp_11,_tmp_12,_tmp_13,_tmp_14,_tmp_15,_tmp_16,_tmp_17,_tmp_18,_tmp_19);
            }
            // The Cart is filled through setters with the same conversions as in the other
            // readers.
            _result = new Cart();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmp_20;
            _tmp_20 = _cursor.getString(_cursorIndexOfAppliedProductPromotions);
            _result.setAppliedProductPromotions(ListConverters.restoreAppliedProductPromotionsItemList(_tmp_20));
            final String _tmp_21;
            _tmp_21 = _cursor.getString(_cursorIndexOfModifiedTime);
            _result.setModifiedTime(__dateConverter.toDate(_tmp_21));
            final String _tmpOrderNumber;
            _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            _result.setOrderNumber(_tmpOrderNumber);
            final BigDecimal _tmpTotalPrice;
            final long _tmp_22;
            _tmp_22 = _cursor.getLong(_cursorIndexOfTotalPrice);
            _tmpTotalPrice = BigDecimalConverter.fromLong(_tmp_22);
            _result.setTotalPrice(_tmpTotalPrice);
            final BigDecimal _tmpTotalDiscounts;
            final long _tmp_23;
            _tmp_23 = _cursor.getLong(_cursorIndexOfTotalDiscounts);
            _tmpTotalDiscounts = BigDecimalConverter.fromLong(_tmp_23);
            _result.setTotalDiscounts(_tmpTotalDiscounts);
            final BigDecimal _tmpSubTotal;
            final long _tmp_24;
            _tmp_24 = _cursor.getLong(_cursorIndexOfSubTotal);
            _tmpSubTotal = BigDecimalConverter.fromLong(_tmp_24);
            _result.setSubTotal(_tmpSubTotal);
            final String _tmpLoyaltyPoints;
            _tmpLoyaltyPoints = _cursor.getString(_cursorIndexOfLoyaltyPoints);
            _result.setLoyaltyPoints(_tmpLoyaltyPoints);
            final BigDecimal _tmpTotalTax;
            final long _tmp_25;
            _tmp_25 = _cursor.getLong(_cursorIndexOfTotalTax);
            _tmpTotalTax = BigDecimalConverter.fromLong(_tmp_25);
            _result.setTotalTax(_tmpTotalTax);
            final BigDecimal _tmpTaxSavings;
            final long _tmp_26;
            _tmp_26 = _cursor.getLong(_cursorIndexOfTaxSavings);
            _tmpTaxSavings = BigDecimalConverter.fromLong(_tmp_26);
            _result.setTaxSavings(_tmpTaxSavings);
            final String _tmp_27;
            _tmp_27 = _cursor.getString(_cursorIndexOfAppliedVouchers);
            _result.setAppliedVouchers(ListConverters.restoreAppliedVouchersItemList(_tmp_27));
            final String _tmpMaxItemsAllowed;
            _tmpMaxItemsAllowed = _cursor.getString(_cursorIndexOfMaxItemsAllowed);
            _result.setMaxItemsAllowed(_tmpMaxItemsAllowed);
            final String _tmpTotalPriceWithTax;
            _tmpTotalPriceWithTax = _cursor.getString(_cursorIndexOfTotalPriceWithTax);
            _result.setTotalPriceWithTax(_tmpTotalPriceWithTax);
            final boolean _tmpBringOwnBags;
            final int _tmp_28;
            _tmp_28 = _cursor.getInt(_cursorIndexOfBringOwnBags);
            // Stored 1 reads as true and 0 as false.
            _tmpBringOwnBags = _tmp_28 != 0;
            _result.setBringOwnBags(_tmpBringOwnBags);
            final Integer _tmp_29;
            if (_cursor.isNull(_cursorIndexOfShoppingMode)) {
              _tmp_29 = null;
            } else {
              _tmp_29 = _cursor.getInt(_cursorIndexOfShoppingMode);
            }
            _result.setShoppingMode(CartStatusConverter.toShoppingMode(_tmp_29));
            final String _tmpTotalItems;
            _tmpTotalItems = _cursor.getString(_cursorIndexOfTotalItems);
            _result.setTotalItems(_tmpTotalItems);
            final String _tmpProductDiscounts;
            _tmpProductDiscounts = _cursor.getString(_cursorIndexOfProductDiscounts);
            _result.setProductDiscounts(_tmpProductDiscounts);
            final String _tmp_30;
            _tmp_30 = _cursor.getString(_cursorIndexOfAppliedOrderPromotions);
            _result.setAppliedOrderPromotions(ListConverters.restoreAppliedOrderPromotionsItemList(_tmp_30));
            final String _tmp_31;
            _tmp_31 = _cursor.getString(_cursorIndexOfPotentialOrderPromotions);
            _result.setPotentialOrderPromotions(ListConverters.restorePotentialOrderPromotionsItemList(_tmp_31));
            final String _tmpCartId;
            _tmpCartId = _cursor.getString(_cursorIndexOfCartId);
            _result.setCartId(_tmpCartId);
            final String _tmpOrderDiscounts;
            _tmpOrderDiscounts = _cursor.getString(_cursorIndexOfOrderDiscounts);
            _result.setOrderDiscounts(_tmpOrderDiscounts);
            final Set<EntriesItem> _tmpEntries;
            final String _tmp_32;
            _tmp_32 = _cursor.getString(_cursorIndexOfEntries);
            _tmpEntries = ListConverters.restoreEntryItemsList(_tmp_32);
            _result.setEntries(_tmpEntries);
            final String _tmpSite;
            _tmpSite = _cursor.getString(_cursorIndexOfSite);
            _result.setSite(_tmpSite);
            final String _tmpTotalUnitCount;
            _tmpTotalUnitCount = _cursor.getString(_cursorIndexOfTotalUnitCount);
            _result.setTotalUnitCount(_tmpTotalUnitCount);
            final String _tmp_33;
            _tmp_33 = _cursor.getString(_cursorIndexOfTaxEntries);
            _result.setTaxEntries(ListConverters.restoreTaxList(_tmp_33));
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            _result.setComment(_tmpComment);
            final double _tmpMinCartValue;
            _tmpMinCartValue = _cursor.getDouble(_cursorIndexOfMinCartValue);
            _result.setMinCartValue(_tmpMinCartValue);
            final String _tmp_34;
            _tmp_34 = _cursor.getString(_cursorIndexOfPaymentInfo);
            // Payment info is restored through the shared OptionalConverter.
            _result.setPaymentInfo(__optionalConverter.toPaymentInfoOptional(_tmp_34));
            final Integer _tmp_35;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_35 = null;
            } else {
              _tmp_35 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _result.setStatus(CartStatusConverter.toStatus(_tmp_35));
            _result.setBooking(_tmpBooking);
            _result.setUser(_tmpUser);
            _result.setShippingAddress(_tmpShippingAddress);
          } else {
            // A missing row first sets the result to null, which the check below turns into an
            // exception.
            _result = null;
          }
          // EmptyResultSetException reaches subscribers through onError, with the SQL text in its
          // message. Callers that must handle a missing cart without an error use getCartMaybe.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement when the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // Blocking form of the cart read. It runs on the calling thread and returns the mapped Cart, or
  // null when no row has id '0'. It has package access, so only code in this package can call it.
  @Override
  Cart getCartEntity() {
    final String _sql = "SELECT * from Cart where id = '0'";
    // Here the pooled statement is released in finally right after the cursor closes, because
    // nothing holds on to it once the method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Same name-based column lookup as the Rx readers; a missing column throws
      // IllegalArgumentException and the finally block still closes the cursor and releases the
      // statement.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAppliedProductPromotions = _cursor.getColumnIndexOrThrow("appliedProductPromotions");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfOrderNumber = _cursor.getColumnIndexOrThrow("orderNumber");
      final int _cursorIndexOfTotalPrice = _cursor.getColumnIndexOrThrow("totalPrice");
      final int _cursorIndexOfTotalDiscounts = _cursor.getColumnIndexOrThrow("totalDiscounts");
      final int _cursorIndexOfSubTotal = _cursor.getColumnIndexOrThrow("subTotal");
      final int _cursorIndexOfLoyaltyPoints = _cursor.getColumnIndexOrThrow("loyaltyPoints");
      final int _cursorIndexOfTotalTax = _cursor.getColumnIndexOrThrow("totalTax");
      final int _cursorIndexOfTaxSavings = _cursor.getColumnIndexOrThrow("taxSavings");
      final int _cursorIndexOfAppliedVouchers = _cursor.getColumnIndexOrThrow("appliedVouchers");
      final int _cursorIndexOfMaxItemsAllowed = _cursor.getColumnIndexOrThrow("maxItemsAllowed");
      final int _cursorIndexOfTotalPriceWithTax = _cursor.getColumnIndexOrThrow("totalPriceWithTax");
      final int _cursorIndexOfBringOwnBags = _cursor.getColumnIndexOrThrow("bringOwnBags");
      final int _cursorIndexOfShoppingMode = _cursor.getColumnIndexOrThrow("shoppingMode");
      final int _cursorIndexOfTotalItems = _cursor.getColumnIndexOrThrow("totalItems");
      final int _cursorIndexOfProductDiscounts = _cursor.getColumnIndexOrThrow("productDiscounts");
      final int _cursorIndexOfAppliedOrderPromotions = _cursor.getColumnIndexOrThrow("appliedOrderPromotions");
      final int _cursorIndexOfPotentialOrderPromotions = _cursor.getColumnIndexOrThrow("potentialOrderPromotions");
      final int _cursorIndexOfCartId = _cursor.getColumnIndexOrThrow("cartId");
      final int _cursorIndexOfOrderDiscounts = _cursor.getColumnIndexOrThrow("orderDiscounts");
      final int _cursorIndexOfEntries = _cursor.getColumnIndexOrThrow("entries");
      final int _cursorIndexOfSite = _cursor.getColumnIndexOrThrow("site");
      final int _cursorIndexOfTotalUnitCount = _cursor.getColumnIndexOrThrow("totalUnitCount");
      final int _cursorIndexOfTaxEntries = _cursor.getColumnIndexOrThrow("taxEntries");
      final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
      final int _cursorIndexOfMinCartValue = _cursor.getColumnIndexOrThrow("minCartValue");
      final int _cursorIndexOfPaymentInfo = _cursor.getColumnIndexOrThrow("paymentInfo");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCharge = _cursor.getColumnIndexOrThrow("charge");
      final int _cursorIndexOfSlotType = _cursor.getColumnIndexOrThrow("slotType");
      final int _cursorIndexOfBookingCreationTime = _cursor.getColumnIndexOrThrow("bookingCreationTime");
      final int _cursorIndexOfPickupLocation = _cursor.getColumnIndexOrThrow("pickupLocation");
      final int _cursorIndexOfPickupStartTimeSlot = _cursor.getColumnIndexOrThrow("pickupStartTimeSlot");
      final int _cursorIndexOfBookingId = _cursor.getColumnIndexOrThrow("bookingId");
      final int _cursorIndexOfBookingModificationTime = _cursor.getColumnIndexOrThrow("bookingModificationTime");
      final int _cursorIndexOfPickupEndTimeSlot = _cursor.getColumnIndexOrThrow("pickupEndTimeSlot");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfPlacedOrderCount = _cursor.getColumnIndexOrThrow("placedOrderCount");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfPostalCode = _cursor.getColumnIndexOrThrow("postalCode");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfStreetAddress = _cursor.getColumnIndexOrThrow("streetAddress");
      final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final Cart _result;
      // Maps only the first row, so the result is the same cart the Maybe and Single readers
      // return.
      if(_cursor.moveToFirst()) {
        final Booking _tmpBooking;
        // A Booking is built when any of its eight columns is non-NULL, and null otherwise.
        if (_cursor.isNull(_cursorIndexOfCharge) && _cursor.isNull(_cursorIndexOfSlotType) && _cursor.isNull(_cursorIndexOfBookingCreationTime) && _cursor.isNull(_cursorIndexOfPickupLocation) && _cursor.isNull(_cursorIndexOfPickupStartTimeSlot) && _cursor.isNull(_cursorIndexOfBookingId) && _cursor.isNull(_cursorIndexOfBookingModificationTime) && _cursor.isNull(_cursorIndexOfPickupEndTimeSlot)) {
          _tmpBooking = null;
        } else {
          _tmpBooking = new Booking();
          final long _tmp;
          _tmp = _cursor.getLong(_cursorIndexOfCharge);
          _tmpBooking.setCharge(BigDecimalConverter.fromLong(_tmp));
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfSlotType);
          _tmpBooking.setSlotType(_tmp_1);
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfBookingCreationTime);
          _tmpBooking.setBookingCreationTime(_tmp_2);
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfPickupLocation);
          _tmpBooking.setPickupLocation(__optionalConverter.toPickupLocationOptional(_tmp_3));
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfPickupStartTimeSlot);
          _tmpBooking.setPickupStartTimeSlot(_tmp_4);
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfBookingId);
          _tmpBooking.setBookingId(_tmp_5);
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfBookingModificationTime);
          _tmpBooking.setBookingModificationTime(_tmp_6);
          final String _tmp_7;
          _tmp_7 = _cursor.getString(_cursorIndexOfPickupEndTimeSlot);
          _tmpBooking.setPickupEndTimeSlot(_tmp_7);
        }
        final User _tmpUser;
        // User follows the same presence test as in the other readers.
        if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfPlacedOrderCount) && _cursor.isNull(_cursorIndexOfName)) {
          _tmpUser = null;
        } else {
          _tmpUser = new User();
          final String _tmp_8;
          _tmp_8 = _cursor.getString(_cursorIndexOfUid);
          _tmpUser.setUid(_tmp_8);
          final String _tmp_9;
          _tmp_9 = _cursor.getString(_cursorIndexOfPlacedOrderCount);
          _tmpUser.setPlacedOrderCount(_tmp_9);
          final String _tmp_10;
          _tmp_10 = _cursor.getString(_cursorIndexOfName);
          _tmpUser.setName(_tmp_10);
        }
        final ShippingAddress _tmpShippingAddress;
        // ShippingAddress is built through its constructor from the nine address columns when any
        // of them is non-NULL.
        if (_cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfRegion) && _cursor.isNull(_cursorIndexOfStreetAddress) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpShippingAddress = null;
        } else {
          final String _tmp_11;
          _tmp_11 = _cursor.getString(_cursorIndexOfFirstName);
          final String _tmp_12;
          _tmp_12 = _cursor.getString(_cursorIndexOfLastName);
          final String _tmp_13;
          _tmp_13 = _cursor.getString(_cursorIndexOfCountry);
          final String _tmp_14;
          _tmp_14 = _cursor.getString(_cursorIndexOfCity);
          final String _tmp_15;
          _tmp_15 = _cursor.getString(_cursorIndexOfPostalCode);
          final String _tmp_16;
          _tmp_16 = _cursor.getString(_cursorIndexOfRegion);
          final String _tmp_17;
          _tmp_17 = _cursor.getString(_cursorIndexOfStreetAddress);
          final String _tmp_18;
          _tmp_18 = _cursor.getString(_cursorIndexOfUnit);
          final String _tmp_19;
          _tmp_19 = _cursor.getString(_cursorIndexOfPhoneNumber);
          _tmpShippingAddress = new ShippingAddress(_tmp_11,_tmp_12,_tmp_13,_tmp_14,_tmp_15,_tmp_16,_tmp_17,_tmp_18,_tmp_19);
        }
        // Fields are set in the same order and with the same converters as the other readers, so
        // every read path returns equal Carts for the same row.
        _result = new Cart();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmp_20;
        _tmp_20 = _cursor.getString(_cursorIndexOfAppliedProductPromotions);
        _result.setAppliedProductPromotions(ListConverters.restoreAppliedProductPromotionsItemList(_tmp_20));
        final String _tmp_21;
        _tmp_21 = _cursor.getString(_cursorIndexOfModifiedTime);
        _result.setModifiedTime(__dateConverter.toDate(_tmp_21));
        final String _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
        _result.setOrderNumber(_tmpOrderNumber);
        final BigDecimal _tmpTotalPrice;
        final long _tmp_22;
        _tmp_22 = _cursor.getLong(_cursorIndexOfTotalPrice);
        _tmpTotalPrice = BigDecimalConverter.fromLong(_tmp_22);
        _result.setTotalPrice(_tmpTotalPrice);
        final BigDecimal _tmpTotalDiscounts;
        final long _tmp_23;
        _tmp_23 = _cursor.getLong(_cursorIndexOfTotalDiscounts);
        _tmpTotalDiscounts = BigDecimalConverter.fromLong(_tmp_23);
        _result.setTotalDiscounts(_tmpTotalDiscounts);
        final BigDecimal _tmpSubTotal;
        final long _tmp_24;
        _tmp_24 = _cursor.getLong(_cursorIndexOfSubTotal);
        _tmpSubTotal = BigDecimalConverter.fromLong(_tmp_24);
        _result.setSubTotal(_tmpSubTotal);
        final String _tmpLoyaltyPoints;
        _tmpLoyaltyPoints = _cursor.getString(_cursorIndexOfLoyaltyPoints);
        _result.setLoyaltyPoints(_tmpLoyaltyPoints);
        final BigDecimal _tmpTotalTax;
        final long _tmp_25;
        _tmp_25 = _cursor.getLong(_cursorIndexOfTotalTax);
        _tmpTotalTax = BigDecimalConverter.fromLong(_tmp_25);
        _result.setTotalTax(_tmpTotalTax);
        final BigDecimal _tmpTaxSavings;
        final long _tmp_26;
        _tmp_26 = _cursor.getLong(_cursorIndexOfTaxSavings);
        _tmpTaxSavings = BigDecimalConverter.fromLong(_tmp_26);
        _result.setTaxSavings(_tmpTaxSavings);
        final String _tmp_27;
        _tmp_27 = _cursor.getString(_cursorIndexOfAppliedVouchers);
        _result.setAppliedVouchers(ListConverters.restoreAppliedVouchersItemList(_tmp_27));
        final String _tmpMaxItemsAllowed;
        _tmpMaxItemsAllowed = _cursor.getString(_cursorIndexOfMaxItemsAllowed);
        _result.setMaxItemsAllowed(_tmpMaxItemsAllowed);
        final String _tmpTotalPriceWithTax;
        _tmpTotalPriceWithTax = _cursor.getString(_cursorIndexOfTotalPriceWithTax);
        _result.setTotalPriceWithTax(_tmpTotalPriceWithTax);
        final boolean _tmpBringOwnBags;
        final int _tmp_28;
        _tmp_28 = _cursor.getInt(_cursorIndexOfBringOwnBags);
        // Nonzero reads as true, the same as the other readers.
        _tmpBringOwnBags = _tmp_28 != 0;
        _result.setBringOwnBags(_tmpBringOwnBags);
        final Integer _tmp_29;
        if (_cursor.isNull(_cursorIndexOfShoppingMode)) {
          _tmp_29 = null;
        } else {
          _tmp_29 = _cursor.getInt(_cursorIndexOfShoppingMode);
        }
        _result.setShoppingMode(CartStatusConverter.toShoppingMode(_tmp_29));
        final String _tmpTotalItems;
        _tmpTotalItems = _cursor.getString(_cursorIndexOfTotalItems);
        _result.setTotalItems(_tmpTotalItems);
        final String _tmpProductDiscounts;
        _tmpProductDiscounts = _cursor.getString(_cursorIndexOfProductDiscounts);
        _result.setProductDiscounts(_tmpProductDiscounts);
        final String _tmp_30;
        _tmp_30 = _cursor.getString(_cursorIndexOfAppliedOrderPromotions);
        _result.setAppliedOrderPromotions(ListConverters.restoreAppliedOrderPromotionsItemList(_tmp_30));
        final String _tmp_31;
        _tmp_31 = _cursor.getString(_cursorIndexOfPotentialOrderPromotions);
        _result.setPotentialOrderPromotions(ListConverters.restorePotentialOrderPromotionsItemList(_tmp_31));
        final String _tmpCartId;
        _tmpCartId = _cursor.getString(_cursorIndexOfCartId);
        _result.setCartId(_tmpCartId);
        final String _tmpOrderDiscounts;
        _tmpOrderDiscounts = _cursor.getString(_cursorIndexOfOrderDiscounts);
        _result.setOrderDiscounts(_tmpOrderDiscounts);
        final Set<EntriesItem> _tmpEntries;
        final String _tmp_32;
        _tmp_32 = _cursor.getString(_cursorIndexOfEntries);
        // Entries are restored as a Set of EntriesItem.
        _tmpEntries = ListConverters.restoreEntryItemsList(_tmp_32);
        _result.setEntries(_tmpEntries);
        final String _tmpSite;
        _tmpSite = _cursor.getString(_cursorIndexOfSite);
        _result.setSite(_tmpSite);
        final String _tmpTotalUnitCount;
        _tmpTotalUnitCount = _cursor.getString(_cursorIndexOfTotalUnitCount);
        _result.setTotalUnitCount(_tmpTotalUnitCount);
        final String _tmp_33;
        _tmp_33 = _cursor.getString(_cursorIndexOfTaxEntries);
        _result.setTaxEntries(ListConverters.restoreTaxList(_tmp_33));
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _result.setComment(_tmpComment);
        final double _tmpMinCartValue;
        _tmpMinCartValue = _cursor.getDouble(_cursorIndexOfMinCartValue);
        _result.setMinCartValue(_tmpMinCartValue);
        final String _tmp_34;
        _tmp_34 = _cursor.getString(_cursorIndexOfPaymentInfo);
        _result.setPaymentInfo(__optionalConverter.toPaymentInfoOptional(_tmp_34));
        final Integer _tmp_35;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_35 = null;
        } else {
          _tmp_35 = _cursor.getInt(_cursorIndexOfStatus);
        }
        // Status is mapped with toStatus after the NULL check, the same as in the Rx readers.
        _result.setStatus(CartStatusConverter.toStatus(_tmp_35));
        _result.setBooking(_tmpBooking);
        _result.setUser(_tmpUser);
        _result.setShippingAddress(_tmpShippingAddress);
      } else {
        // No row with id '0': the method returns null instead of throwing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor is closed, whether mapping succeeded or threw.
      _statement.release();
    }
  }

  // Streams the entries column of every row in Cart, one CartEntries per row, and queries again
  // when the Cart table changes. It has no id filter, so rows with ids other than '0' appear here
  // too.
  @Override
  protected Flowable<List<CartEntries>> _getEntriesAsObservable() {
    // Selects only the entries column, so none of the other 48 columns are read or converted.
    final String _sql = "SELECT entries from Cart";
    // Pooled query object with no arguments; it is held for the stream's lifetime and released in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"Cart"}, new Callable<List<CartEntries>>() {
      @Override
      public List<CartEntries> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfEntries = _cursor.getColumnIndexOrThrow("entries");
          // The list is sized to the row count. An empty table gives an empty list, which is still
          // emitted.
          final List<CartEntries> _result = new ArrayList<CartEntries>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CartEntries _item;
            // Each row becomes a CartEntries holding only the restored entries set.
            _item = new CartEntries();
            final Set<EntriesItem> _tmpEntries;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfEntries);
            // The same restoreEntryItemsList used by the full-cart readers, so both paths see
            // identical entries for a row.
            _tmpEntries = ListConverters.restoreEntryItemsList(_tmp);
            _item.setEntries(_tmpEntries);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object when the callable is garbage-collected, after the stream
        // can no longer re-query.
        _statement.release();
      }
    });
  }
}
