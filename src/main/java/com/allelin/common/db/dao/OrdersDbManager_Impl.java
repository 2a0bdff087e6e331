/*
 * Maps Order objects, including their embedded booking, user and shipping address, to and from the
 * 52 columns of the `Order` SQLite table. It offers insert, delete, update, clear and two reactive
 * reads over one RoomDatabase. Writes go through adapters built once in the constructor; each
 * adapter's bind step converts fields with the shared converters and fills statement slots in the
 * exact order of its column list. Each write method wraps its work in a transaction that is rolled
 * back if binding or execution throws. The reads run a cursor inside a Callable that RxRoom
 * re-runs whenever the `order` table is reported changed, and they rebuild Orders with the reverse
 * conversions.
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

import com.allelin.common.api.models.cart.Booking;
import com.allelin.common.api.models.cart.User;
import com.allelin.common.db.converters.BigDecimalConverter;
import com.allelin.common.db.converters.CartStatusConverter;
import com.allelin.common.db.converters.DateConverter;
import com.allelin.common.db.converters.ListConverters;
import com.allelin.common.db.converters.OptionalConverter;
import com.allelin.common.db.entity.Order;
import com.allelin.onlinecart.ShippingAddress;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete implementation of OrdersDbManager bound to a single RoomDatabase. Its adapters, shared
 * statement and converter instances live as long as this object and are reused by every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrdersDbManager_Impl extends OrdersDbManager {
  // Every transaction begins and ends on this database, and the Flowables returned by the read
  // methods watch its `order` table for changes.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so an Order that collides with an existing row on a uniqueness
  // constraint replaces that row instead of making the insert fail.
  private final EntityInsertionAdapter __insertionAdapterOfOrder;

  // Matches rows by the `id` column alone; no other field of the passed Order affects which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOrder;

  // Rewrites every one of the 52 columns of the row whose `id` equals the passed Order's id.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOrder;

  // One DELETE statement reused across calls to clear(). It is acquired before each use and
  // released afterwards so that later callers can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Converts created and modifiedTime to the strings stored in their columns and back. It is an
  // instance because its methods are instance methods, and the same object serves both write
  // adapters and both reads.
  private final DateConverter __dateConverter = new DateConverter();

  // Instance converter for cutOffDate, paymentInfo and the booking's pickupLocation. The
  // to...Value methods produce the stored string, and the to...Optional methods rebuild the field
  // from that string when a row is read.
  private final OptionalConverter __optionalConverter = new OptionalConverter();

  // Creates the three entity adapters and the shared clear statement once per DAO; every later
  // write reuses them, and all of them are tied to the database passed in here.
  public OrdersDbManager_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // The column order here defines the placeholder indexes that bind fills: created is 1, id
        // is 4, the booking block is 33 to 40, the user is 41 to 43 and the shipping address is 44
        // to 52. Adding or moving a column needs the same change in bind, in the UPDATE statement
        // and in both read methods.
        return "INSERT OR REPLACE INTO `Order`(`created`,`orderId`,`cutOffDate`,`id`,`appliedProductPromotions`,`modifiedTime`,`orderNumber`,`totalPrice`,`totalDiscounts`,`subTotal`,`loyaltyPoints`,`totalTax`,`taxSavings`,`appliedVouchers`,`maxItemsAllowed`,`totalPriceWithTax`,`bringOwnBags`,`shoppingMode`,`totalItems`,`productDiscounts`,`appliedOrderPromotions`,`potentialOrderPromotions`,`cartId`,`orderDiscounts`,`entries`,`site`,`totalUnitCount`,`taxEntries`,`comment`,`minCartValue`,`paymentInfo`,`status`,`charge`,`slotType`,`bookingCreationTime`,`pickupLocation`,`pickupStartTimeSlot`,`bookingId`,`bookingModificationTime`,`pickupEndTimeSlot`,`uid`,`placedOrderCount`,`name`,`firstName`,`lastName`,`country`,`city`,`postalCode`,`region`,`streetAddress`,`unit`,`phoneNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        final String _tmp;
        // created is stored in the DateConverter's string form, so whatever format toString writes
        // is what toDate must parse when the row is read back.
        _tmp = __dateConverter.toString(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // orderId is the column that getOrder searches on, so a null here makes the row
        // unreachable through that lookup.
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        final String _tmp_1;
        // cutOffDate goes through the optional converter rather than DateConverter; its read
        // counterpart is toDateOptional, and the two must agree on the string format.
        _tmp_1 = __optionalConverter.toDateValue(value.getCutOffDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // id is the key that the delete and update statements match on, so an Order stored with a
        // null id cannot later be deleted or updated through this DAO.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        final String _tmp_2;
        // Each list is serialized into a single text column by ListConverters. The matching
        // restore method on the read side must accept that exact string, and it receives null when
        // the column is NULL.
        _tmp_2 = ListConverters.saveAppliedProductPromotionsItemList(value.getAppliedProductPromotions());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dateConverter.toString(value.getModifiedTime());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        if (value.getOrderNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrderNumber());
        }
        // Amounts pass through BigDecimalConverter.toLong and are bound as integers. Reads rebuild
        // them with fromLong, so a round trip keeps only what toLong encodes in the long.
        stmt.bindLong(8, BigDecimalConverter.toLong(value.getTotalPrice()));
        stmt.bindLong(9, BigDecimalConverter.toLong(value.getTotalDiscounts()));
        stmt.bindLong(10, BigDecimalConverter.toLong(value.getSubTotal()));
        if (value.getLoyaltyPoints() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLoyaltyPoints());
        }
        stmt.bindLong(12, BigDecimalConverter.toLong(value.getTotalTax()));
        stmt.bindLong(13, BigDecimalConverter.toLong(value.getTaxSavings()));
        final String _tmp_4;
        // Vouchers are stored in the same way as the promotion lists, as one serialized string per
        // order.
        _tmp_4 = ListConverters.saveAppliedVouchersItemList(value.getAppliedVouchers());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        if (value.getMaxItemsAllowed() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMaxItemsAllowed());
        }
        if (value.getTotalPriceWithTax() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTotalPriceWithTax());
        }
        final int _tmp_5;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The read side maps
        // any nonzero value to true, so a stored 2 would also read back as true.
        _tmp_5 = value.isBringOwnBags() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        final Integer _tmp_6;
        // shoppingMode is stored through CartStatusConverter.toInteger. A null result leaves the
        // column NULL, which the read side turns back into a null Integer before it calls
        // toShoppingMode.
        _tmp_6 = CartStatusConverter.toInteger(value.getShoppingMode());
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_6);
        }
        if (value.getTotalItems() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTotalItems());
        }
        if (value.getProductDiscounts() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getProductDiscounts());
        }
        final String _tmp_7;
        _tmp_7 = ListConverters.saveAppliedOrderPromotionsItemList(value.getAppliedOrderPromotions());
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_7);
        }
        final String _tmp_8;
        // The save method here is saveAPotentialOrderPromotionsItemList, while reads use
        // restorePotentialOrderPromotionsItemList; the two must stay inverse for this column to
        // survive a round trip.
        _tmp_8 = ListConverters.saveAPotentialOrderPromotionsItemList(value.getPotentialOrderPromotions());
        if (_tmp_8 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_8);
        }
        if (value.getCartId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCartId());
        }
        if (value.getOrderDiscounts() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOrderDiscounts());
        }
        final String _tmp_9;
        // The order's entries are stored as one serialized string, so reading an order always
        // restores the whole entry list at once.
        _tmp_9 = ListConverters.saveEntryItemsList(value.getEntries());
        if (_tmp_9 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_9);
        }
        if (value.getSite() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSite());
        }
        if (value.getTotalUnitCount() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTotalUnitCount());
        }
        final String _tmp_10;
        _tmp_10 = ListConverters.saveTaxList(value.getTaxEntries());
        if (_tmp_10 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_10);
        }
        if (value.getComment() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getComment());
        }
        // Bound from a primitive getter with bindDouble, so the column always gets a REAL value
        // and never NULL from this adapter.
        stmt.bindDouble(30, value.getMinCartValue());
        final String _tmp_11;
        // paymentInfo is stored as the optional converter's string form; a null result from
        // toPaymentInfoValue binds NULL.
        _tmp_11 = __optionalConverter.toPaymentInfoValue(value.getPaymentInfo());
        if (_tmp_11 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_11);
        }
        final Integer _tmp_12;
        // status is written with toStorable and read with toStatus; the two must stay inverse for
        // status to survive a round trip.
        _tmp_12 = CartStatusConverter.toStorable(value.getStatus());
        if (_tmp_12 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_12);
        }
        // The booking is flattened into columns 33 to 40. A null booking binds NULL to all eight.
        // A present booking always writes charge as a number, so on read it is restored as a
        // Booking even when all its other fields are null.
        final Booking _tmpBooking = value.getBooking();
        if (_tmpBooking != null) {
          stmt.bindLong(33, BigDecimalConverter.toLong(_tmpBooking.getCharge()));
          if (_tmpBooking.getSlotType() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpBooking.getSlotType());
          }
          if (_tmpBooking.getBookingCreationTime() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpBooking.getBookingCreationTime());
          }
          final String _tmp_13;
          // pickupLocation is the only booking field that needs a converter; the others are plain
          // strings.
          _tmp_13 = __optionalConverter.toPickupLocationValue(_tmpBooking.getPickupLocation());
          if (_tmp_13 == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmp_13);
          }
          if (_tmpBooking.getPickupStartTimeSlot() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpBooking.getPickupStartTimeSlot());
          }
          if (_tmpBooking.getBookingId() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpBooking.getBookingId());
          }
          if (_tmpBooking.getBookingModificationTime() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpBooking.getBookingModificationTime());
          }
          if (_tmpBooking.getPickupEndTimeSlot() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpBooking.getPickupEndTimeSlot());
          }
        } else {
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
        }
        // The user is flattened into columns 41 to 43. A User whose uid, placedOrderCount and name
        // are all null writes three NULLs, which the read side cannot tell apart from a missing
        // user, so it reads back as null.
        final User _tmpUser = value.getUser();
        if (_tmpUser != null) {
          if (_tmpUser.getUid() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpUser.getUid());
          }
          if (_tmpUser.getPlacedOrderCount() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpUser.getPlacedOrderCount());
          }
          if (_tmpUser.getName() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpUser.getName());
          }
        } else {
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
        }
        // The shipping address occupies columns 44 to 52. As with the user, an address whose nine
        // fields are all null is stored the same way as a missing address and reads back as null.
        final ShippingAddress _tmpShippingAddress = value.getShippingAddress();
        if (_tmpShippingAddress != null) {
          if (_tmpShippingAddress.getFirstName() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpShippingAddress.getFirstName());
          }
          if (_tmpShippingAddress.getLastName() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmpShippingAddress.getLastName());
          }
          if (_tmpShippingAddress.getCountry() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpShippingAddress.getCountry());
          }
          if (_tmpShippingAddress.getCity() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpShippingAddress.getCity());
          }
          if (_tmpShippingAddress.getPostalCode() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpShippingAddress.getPostalCode());
          }
          if (_tmpShippingAddress.getRegion() == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindString(49, _tmpShippingAddress.getRegion());
          }
          if (_tmpShippingAddress.getStreetAddress() == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindString(50, _tmpShippingAddress.getStreetAddress());
          }
          if (_tmpShippingAddress.getUnit() == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindString(51, _tmpShippingAddress.getUnit());
          }
          if (_tmpShippingAddress.getPhoneNumber() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmpShippingAddress.getPhoneNumber());
          }
        } else {
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
        }
      }
    };
    // Used only by delete(). It inherits the adapter's handle method, which binds one Order and
    // executes the statement.
    this.__deletionAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // When the Order's id is null, NULL is bound here. In SQL `id = NULL` is never true, so no
        // row is deleted.
        return "DELETE FROM `Order` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Used only by update(). It shares the 52-slot layout of the insertion adapter and adds one
    // more slot for the key.
    this.__updateAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // The statement has 53 placeholders: the first 52 follow the INSERT column order and the
        // last is the WHERE id. OR ABORT makes a constraint violation undo only this statement and
        // raise an exception, which then skips setTransactionSuccessful in update().
        return "UPDATE OR ABORT `Order` SET `created` = ?,`orderId` = ?,`cutOffDate` = ?,`id` = ?,`appliedProductPromotions` = ?,`modifiedTime` = ?,`orderNumber` = ?,`totalPrice` = ?,`totalDiscounts` = ?,`subTotal` = ?,`loyaltyPoints` = ?,`totalTax` = ?,`taxSavings` = ?,`appliedVouchers` = ?,`maxItemsAllowed` = ?,`totalPriceWithTax` = ?,`bringOwnBags` = ?,`shoppingMode` = ?,`totalItems` = ?,`productDiscounts` = ?,`appliedOrderPromotions` = ?,`potentialOrderPromotions` = ?,`cartId` = ?,`orderDiscounts` = ?,`entries` = ?,`site` = ?,`totalUnitCount` = ?,`taxEntries` = ?,`comment` = ?,`minCartValue` = ?,`paymentInfo` = ?,`status` = ?,`charge` = ?,`slotType` = ?,`bookingCreationTime` = ?,`pickupLocation` = ?,`pickupStartTimeSlot` = ?,`bookingId` = ?,`bookingModificationTime` = ?,`pickupEndTimeSlot` = ?,`uid` = ?,`placedOrderCount` = ?,`name` = ?,`firstName` = ?,`lastName` = ?,`country` = ?,`city` = ?,`postalCode` = ?,`region` = ?,`streetAddress` = ?,`unit` = ?,`phoneNumber` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        final String _tmp;
        _tmp = __dateConverter.toString(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        final String _tmp_1;
        _tmp_1 = __optionalConverter.toDateValue(value.getCutOffDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        final String _tmp_2;
        _tmp_2 = ListConverters.saveAppliedProductPromotionsItemList(value.getAppliedProductPromotions());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dateConverter.toString(value.getModifiedTime());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        if (value.getOrderNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrderNumber());
        }
        stmt.bindLong(8, BigDecimalConverter.toLong(value.getTotalPrice()));
        stmt.bindLong(9, BigDecimalConverter.toLong(value.getTotalDiscounts()));
        stmt.bindLong(10, BigDecimalConverter.toLong(value.getSubTotal()));
        if (value.getLoyaltyPoints() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLoyaltyPoints());
        }
        stmt.bindLong(12, BigDecimalConverter.toLong(value.getTotalTax()));
        stmt.bindLong(13, BigDecimalConverter.toLong(value.getTaxSavings()));
        final String _tmp_4;
        _tmp_4 = ListConverters.saveAppliedVouchersItemList(value.getAppliedVouchers());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        if (value.getMaxItemsAllowed() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMaxItemsAllowed());
        }
        if (value.getTotalPriceWithTax() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTotalPriceWithTax());
        }
        final int _tmp_5;
        _tmp_5 = value.isBringOwnBags() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        final Integer _tmp_6;
        _tmp_6 = CartStatusConverter.toInteger(value.getShoppingMode());
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_6);
        }
        if (value.getTotalItems() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTotalItems());
        }
        if (value.getProductDiscounts() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getProductDiscounts());
        }
        final String _tmp_7;
        _tmp_7 = ListConverters.saveAppliedOrderPromotionsItemList(value.getAppliedOrderPromotions());
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = ListConverters.saveAPotentialOrderPromotionsItemList(value.getPotentialOrderPromotions());
        if (_tmp_8 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_8);
        }
        if (value.getCartId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCartId());
        }
        if (value.getOrderDiscounts() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOrderDiscounts());
        }
        final String _tmp_9;
        _tmp_9 = ListConverters.saveEntryItemsList(value.getEntries());
        if (_tmp_9 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_9);
        }
        if (value.getSite() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSite());
        }
        if (value.getTotalUnitCount() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTotalUnitCount());
        }
        final String _tmp_10;
        _tmp_10 = ListConverters.saveTaxList(value.getTaxEntries());
        if (_tmp_10 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_10);
        }
        if (value.getComment() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getComment());
        }
        stmt.bindDouble(30, value.getMinCartValue());
        final String _tmp_11;
        _tmp_11 = __optionalConverter.toPaymentInfoValue(value.getPaymentInfo());
        if (_tmp_11 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_11);
        }
        final Integer _tmp_12;
        _tmp_12 = CartStatusConverter.toStorable(value.getStatus());
        if (_tmp_12 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_12);
        }
        // The embedded objects are flattened exactly as on insert, so both adapters must be
        // changed together whenever Booking, User or ShippingAddress gains or loses a column.
        final Booking _tmpBooking = value.getBooking();
        if (_tmpBooking != null) {
          stmt.bindLong(33, BigDecimalConverter.toLong(_tmpBooking.getCharge()));
          if (_tmpBooking.getSlotType() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpBooking.getSlotType());
          }
          if (_tmpBooking.getBookingCreationTime() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpBooking.getBookingCreationTime());
          }
          final String _tmp_13;
          _tmp_13 = __optionalConverter.toPickupLocationValue(_tmpBooking.getPickupLocation());
          if (_tmp_13 == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmp_13);
          }
          if (_tmpBooking.getPickupStartTimeSlot() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpBooking.getPickupStartTimeSlot());
          }
          if (_tmpBooking.getBookingId() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpBooking.getBookingId());
          }
          if (_tmpBooking.getBookingModificationTime() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpBooking.getBookingModificationTime());
          }
          if (_tmpBooking.getPickupEndTimeSlot() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpBooking.getPickupEndTimeSlot());
          }
        } else {
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
        }
        final User _tmpUser = value.getUser();
        if (_tmpUser != null) {
          if (_tmpUser.getUid() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpUser.getUid());
          }
          if (_tmpUser.getPlacedOrderCount() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpUser.getPlacedOrderCount());
          }
          if (_tmpUser.getName() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpUser.getName());
          }
        } else {
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
        }
        final ShippingAddress _tmpShippingAddress = value.getShippingAddress();
        if (_tmpShippingAddress != null) {
          if (_tmpShippingAddress.getFirstName() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpShippingAddress.getFirstName());
          }
          if (_tmpShippingAddress.getLastName() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmpShippingAddress.getLastName());
          }
          if (_tmpShippingAddress.getCountry() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpShippingAddress.getCountry());
          }
          if (_tmpShippingAddress.getCity() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpShippingAddress.getCity());
          }
          if (_tmpShippingAddress.getPostalCode() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpShippingAddress.getPostalCode());
          }
          if (_tmpShippingAddress.getRegion() == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindString(49, _tmpShippingAddress.getRegion());
          }
          if (_tmpShippingAddress.getStreetAddress() == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindString(50, _tmpShippingAddress.getStreetAddress());
          }
          if (_tmpShippingAddress.getUnit() == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindString(51, _tmpShippingAddress.getUnit());
          }
          if (_tmpShippingAddress.getPhoneNumber() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmpShippingAddress.getPhoneNumber());
          }
        } else {
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
        }
        // Slot 53 feeds the WHERE `id` = ? condition. A null id matches no row, so the update does
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getId());
        }
      }
    };
    // Backs clear(). A SharedSQLiteStatement keeps one compiled statement and hands it out through
    // acquire and release.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row. The lowercase name refers to the same table as `Order` because SQLite
        // matches table names case-insensitively, and the backticks are needed because ORDER is an
        // SQL keyword.
        final String _query = "DELETE from `order`";
        return _query;
      }
    };
  }

  // Writes one Order in its own transaction. If binding or execution throws,
  // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the write
  // back before the exception propagates.
  @Override
  public void insert(final Order order) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrder.insert(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole array in one transaction, so a failure on any element also rolls back the
  // elements already written in this call. An empty array simply commits an empty transaction.
  @Override
  public void insert(final Order[] order) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrder.insert(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The same all-or-nothing batch as the array overload, for a List; each element goes through the
  // same bind step and the same INSERT OR REPLACE.
  @Override
  public void insert(final List<Order> orders) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrder.insert(orders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle() runs the DELETE by id inside a transaction. The row count it returns is discarded, so
  // the caller gets no signal when nothing matched.
  @Override
  public void delete(final Order order) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfOrder.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the full-row UPDATE by id in a transaction. As with delete, the affected-row count is
  // dropped, so updating an order that is not stored changes nothing and reports nothing.
  @Override
  public void update(final Order order) {
    __db.beginTransaction();
    try {
      __updateAdapterOfOrder.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The statement is acquired before the transaction and released in the finally block after the
    // transaction ends, so it returns to the shared statement whether the delete commits or
    // throws.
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
  public Flowable<List<Order>> getOrdersAsObservable() {
    // Rows are sorted by pickupStartTimeSlot in descending order. That column holds text bound
    // with bindString, so the order is lexicographic: "9:00" sorts above "10:00" because '9' is
    // greater than '1'. Rows with NULL there come last, because SQLite treats NULL as smaller than
    // any value.
    final String _sql = "SELECT * from `order` ORDER BY pickupStartTimeSlot DESC";
    // Takes zero arguments. The query object is acquired once here and reused by every re-run of
    // the Callable below, rather than once per run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlowable runs call() on subscription and again each time the `order` table is
    // invalidated. Every insert, update, delete or clear made through this DAO therefore pushes a
    // fresh full list to subscribers.
    return RxRoom.createFlowable(__db, new String[]{"order"}, new Callable<List<Order>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Order> call() throws Exception {
        // Runs on whatever thread RxRoom uses for the Callable; the cursor is confined to this one
        // call.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Resolves every column index once, before iterating. getColumnIndexOrThrow throws if an
          // expected column is missing from the table, and that exception ends the Flowable with
          // an error instead of producing a partial Order.
          final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
          final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
          final int _cursorIndexOfCutOffDate = _cursor.getColumnIndexOrThrow("cutOffDate");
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
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
          // Builds one fully independent Order per row; no objects are shared between rows.
          while(_cursor.moveToNext()) {
            final Booking _tmpBooking;
            // A Booking is built only when at least one of its eight columns is non-NULL;
            // otherwise the order's booking stays null. Example: all eight NULL gives a null
            // booking, while a row with only slotType set gives a Booking whose slotType is set
            // and whose other string fields are null.
            if (! (_cursor.isNull(_cursorIndexOfCharge) && _cursor.isNull(_cursorIndexOfSlotType) && _cursor.isNull(_cursorIndexOfBookingCreationTime) && _cursor.isNull(_cursorIndexOfPickupLocation) && _cursor.isNull(_cursorIndexOfPickupStartTimeSlot) && _cursor.isNull(_cursorIndexOfBookingId) && _cursor.isNull(_cursorIndexOfBookingModificationTime) && _cursor.isNull(_cursorIndexOfPickupEndTimeSlot))) {
              _tmpBooking = new Booking();
              _tmpBooking.setCharge(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfCharge)));
              _tmpBooking.setSlotType(_cursor.getString(_cursorIndexOfSlotType));
              _tmpBooking.setBookingCreationTime(_cursor.getString(_cursorIndexOfBookingCreationTime));
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfPickupLocation);
              _tmpBooking.setPickupLocation(__optionalConverter.toPickupLocationOptional(_tmp));
              _tmpBooking.setPickupStartTimeSlot(_cursor.getString(_cursorIndexOfPickupStartTimeSlot));
              _tmpBooking.setBookingId(_cursor.getString(_cursorIndexOfBookingId));
              _tmpBooking.setBookingModificationTime(_cursor.getString(_cursorIndexOfBookingModificationTime));
              _tmpBooking.setPickupEndTimeSlot(_cursor.getString(_cursorIndexOfPickupEndTimeSlot));
            } else {
              _tmpBooking = null;
            }
            final User _tmpUser;
            // The same all-NULL test applies to the three user columns: a User is created only
            // when uid, placedOrderCount or name is non-NULL.
            if (! (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfPlacedOrderCount) && _cursor.isNull(_cursorIndexOfName))) {
              _tmpUser = new User();
              _tmpUser.setUid(_cursor.getString(_cursorIndexOfUid));
              _tmpUser.setPlacedOrderCount(_cursor.getString(_cursorIndexOfPlacedOrderCount));
              _tmpUser.setName(_cursor.getString(_cursorIndexOfName));
            } else {
              _tmpUser = null;
            }
            final ShippingAddress _tmpShippingAddress;
            // The shipping address is built with its nine-argument constructor, so the arguments
            // must stay in the order firstName, lastName, country, city, postalCode, region,
            // streetAddress, unit, phoneNumber.
            if (! (_cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfRegion) && _cursor.isNull(_cursorIndexOfStreetAddress) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfPhoneNumber))) {
              final String _tmpFirstName;
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              final String _tmpLastName;
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              final String _tmpCountry;
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              final String _tmpCity;
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
              final String _tmpPostalCode;
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
              final String _tmpRegion;
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
              final String _tmpStreetAddress;
              _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress);
              final String _tmpUnit;
              _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
              final String _tmpPhoneNumber;
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
              _tmpShippingAddress = new ShippingAddress(_tmpFirstName,_tmpLastName,_tmpCountry,_tmpCity,_tmpPostalCode,_tmpRegion,_tmpStreetAddress,_tmpUnit,_tmpPhoneNumber);
            } else {
              _tmpShippingAddress = null;
            }
            final Order order;
            // Flat columns are set through setters one by one, so the Order class needs a
            // no-argument constructor and a setter for each mapped field.
            order = new Order();
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            // Reverses the DateConverter write of created; a NULL column reaches toDate as null.
            order.setCreated(__dateConverter.toDate(_tmpCreated));
            order.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
            final String _tmpCutOffDate;
            _tmpCutOffDate = _cursor.getString(_cursorIndexOfCutOffDate);
            // The raw cutOffDate string goes to toDateOptional, the inverse of toDateValue in the
            // write adapters.
            order.setCutOffDate(__optionalConverter.toDateOptional(_tmpCutOffDate));
            order.setId(_cursor.getString(_cursorIndexOfId));
            final String _tmpAppliedProductPromotions;
            _tmpAppliedProductPromotions = _cursor.getString(_cursorIndexOfAppliedProductPromotions);
            order.setAppliedProductPromotions(ListConverters.restoreAppliedProductPromotionsItemList(_tmpAppliedProductPromotions));
            final String _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
            order.setModifiedTime(__dateConverter.toDate(_tmpModifiedTime));
            order.setOrderNumber(_cursor.getString(_cursorIndexOfOrderNumber));
            // Amounts are read with getLong and converted back with fromLong, mirroring toLong on
            // write.
            order.setTotalPrice(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfTotalPrice)));
            order.setTotalDiscounts(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfTotalDiscounts)));
            order.setSubTotal(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfSubTotal)));
            order.setLoyaltyPoints(_cursor.getString(_cursorIndexOfLoyaltyPoints));
            order.setTotalTax(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfTotalTax)));
            order.setTaxSavings(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfTaxSavings)));
            final String _tmpAppliedVouchers;
            _tmpAppliedVouchers = _cursor.getString(_cursorIndexOfAppliedVouchers);
            order.setAppliedVouchers(ListConverters.restoreAppliedVouchersItemList(_tmpAppliedVouchers));
            order.setMaxItemsAllowed(_cursor.getString(_cursorIndexOfMaxItemsAllowed));
            order.setTotalPriceWithTax(_cursor.getString(_cursorIndexOfTotalPriceWithTax));
            final boolean _tmpBringOwnBags;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfBringOwnBags);
            // Any nonzero integer reads as true: 1 gives true and 0 gives false.
            _tmpBringOwnBags = _tmp_1 != 0;
            order.setBringOwnBags(_tmpBringOwnBags);
            final Integer _tmp_2;
            // isNull is checked first because getInt returns a primitive and cannot express NULL.
            // This keeps a NULL shoppingMode distinct from a stored 0 before toShoppingMode sees
            // it.
            if (_cursor.isNull(_cursorIndexOfShoppingMode)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfShoppingMode);
            }
            order.setShoppingMode(CartStatusConverter.toShoppingMode(_tmp_2));
            order.setTotalItems(_cursor.getString(_cursorIndexOfTotalItems));
            order.setProductDiscounts(_cursor.getString(_cursorIndexOfProductDiscounts));
            final String _tmpAppliedOrderPromotions;
            _tmpAppliedOrderPromotions = _cursor.getString(_cursorIndexOfAppliedOrderPromotions);
            order.setAppliedOrderPromotions(ListConverters.restoreAppliedOrderPromotionsItemList(_tmpAppliedOrderPromotions));
            final String _tmpPotentialOrderPromotions;
            _tmpPotentialOrderPromotions = _cursor.getString(_cursorIndexOfPotentialOrderPromotions);
            order.setPotentialOrderPromotions(ListConverters.restorePotentialOrderPromotionsItemList(_tmpPotentialOrderPromotions));
            order.setCartId(_cursor.getString(_cursorIndexOfCartId));
            order.setOrderDiscounts(_cursor.getString(_cursorIndexOfOrderDiscounts));
            final String _tmpEntries;
            _tmpEntries = _cursor.getString(_cursorIndexOfEntries);
            order.setEntries(ListConverters.restoreEntryItemsList(_tmpEntries));
            order.setSite(_cursor.getString(_cursorIndexOfSite));
            order.setTotalUnitCount(_cursor.getString(_cursorIndexOfTotalUnitCount));
            final String _tmpTaxEntries;
            _tmpTaxEntries = _cursor.getString(_cursorIndexOfTaxEntries);
            order.setTaxEntries(ListConverters.restoreTaxList(_tmpTaxEntries));
            order.setComment(_cursor.getString(_cursorIndexOfComment));
            // getDouble reads back the REAL value that bindDouble wrote.
            order.setMinCartValue(_cursor.getDouble(_cursorIndexOfMinCartValue));
            final String _tmpPaymentInfo;
            _tmpPaymentInfo = _cursor.getString(_cursorIndexOfPaymentInfo);
            // paymentInfo is rebuilt by toPaymentInfoOptional from the stored string, or from null
            // when the column is NULL.
            order.setPaymentInfo(__optionalConverter.toPaymentInfoOptional(_tmpPaymentInfo));
            final Integer _tmp_3;
            // status gets the same NULL guard as shoppingMode, so toStatus can receive null.
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
            }
            order.setStatus(CartStatusConverter.toStatus(_tmp_3));
            // The embedded objects are attached after all flat fields are set; each may be null
            // according to the all-NULL checks above.
            order.setBooking(_tmpBooking);
            order.setUser(_tmpUser);
            order.setShippingAddress(_tmpShippingAddress);
            _result.add(order);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so an exception from a converter or a column lookup
          // does not leak it.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<Order> getOrder(final String orderId) {
    // Returns the first row whose orderId matches. There is no ORDER BY, so which row is chosen
    // among duplicates is left to SQLite.
    final String _sql = "SELECT * FROM `order` WHERE orderId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binding happens once, outside the Callable, so every re-query of this Flowable uses the
    // orderId given when getOrder was called. A null orderId binds NULL, and `orderId = NULL`
    // matches nothing.
    int _argIndex = 1;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    // Re-queries whenever the `order` table changes, even when the change touched other rows, so
    // subscribers may receive new Order objects with unchanged content.
    return RxRoom.createFlowable(__db, new String[]{"order"}, new Callable<Order>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Order call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // These are the same column lookups as in the list query; a missing column makes this
          // call throw.
          final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
          final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
          final int _cursorIndexOfCutOffDate = _cursor.getColumnIndexOrThrow("cutOffDate");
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
          final Order _result;
          // moveToFirst returns false on an empty result, and that is the only path to a null
          // result.
          if(_cursor.moveToFirst()) {
            final Booking _tmpBooking;
            // The embedded objects are rebuilt exactly as in the list query, so changes to one
            // read path must be mirrored in the other.
            if (! (_cursor.isNull(_cursorIndexOfCharge) && _cursor.isNull(_cursorIndexOfSlotType) && _cursor.isNull(_cursorIndexOfBookingCreationTime) && _cursor.isNull(_cursorIndexOfPickupLocation) && _cursor.isNull(_cursorIndexOfPickupStartTimeSlot) && _cursor.isNull(_cursorIndexOfBookingId) && _cursor.isNull(_cursorIndexOfBookingModificationTime) && _cursor.isNull(_cursorIndexOfPickupEndTimeSlot))) {
              _tmpBooking = new Booking();
              _tmpBooking.setCharge(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfCharge)));
              _tmpBooking.setSlotType(_cursor.getString(_cursorIndexOfSlotType));
              _tmpBooking.setBookingCreationTime(_cursor.getString(_cursorIndexOfBookingCreationTime));
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfPickupLocation);
              _tmpBooking.setPickupLocation(__optionalConverter.toPickupLocationOptional(_tmp));
              _tmpBooking.setPickupStartTimeSlot(_cursor.getString(_cursorIndexOfPickupStartTimeSlot));
              _tmpBooking.setBookingId(_cursor.getString(_cursorIndexOfBookingId));
              _tmpBooking.setBookingModificationTime(_cursor.getString(_cursorIndexOfBookingModificationTime));
              _tmpBooking.setPickupEndTimeSlot(_cursor.getString(_cursorIndexOfPickupEndTimeSlot));
            } else {
              _tmpBooking = null;
            }
            final User _tmpUser;
            if (! (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfPlacedOrderCount) && _cursor.isNull(_cursorIndexOfName))) {
              _tmpUser = new User();
              _tmpUser.setUid(_cursor.getString(_cursorIndexOfUid));
              _tmpUser.setPlacedOrderCount(_cursor.getString(_cursorIndexOfPlacedOrderCount));
              _tmpUser.setName(_cursor.getString(_cursorIndexOfName));
            } else {
              _tmpUser = null;
            }
            final ShippingAddress _tmpShippingAddress;
            if (! (_cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfRegion) && _cursor.isNull(_cursorIndexOfStreetAddress) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfPhoneNumber))) {
              final String _tmpFirstName;
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              final String _tmpLastName;
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              final String _tmpCountry;
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              final String _tmpCity;
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
              final String _tmpPostalCode;
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
              final String _tmpRegion;
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
              final String _tmpStreetAddress;
              _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress);
              final String _tmpUnit;
              _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
              final String _tmpPhoneNumber;
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
              _tmpShippingAddress = new ShippingAddress(_tmpFirstName,_tmpLastName,_tmpCountry,_tmpCity,_tmpPostalCode,_tmpRegion,_tmpStreetAddress,_tmpUnit,_tmpPhoneNumber);
            } else {
              _tmpShippingAddress = null;
            }
            // The flat fields are mapped exactly as in getOrdersAsObservable, using the same
            // converters and NULL guards.
            _result = new Order();
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            _result.setCreated(__dateConverter.toDate(_tmpCreated));
            _result.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
            final String _tmpCutOffDate;
            _tmpCutOffDate = _cursor.getString(_cursorIndexOfCutOffDate);
            _result.setCutOffDate(__optionalConverter.toDateOptional(_tmpCutOffDate));
            _result.setId(_cursor.getString(_cursorIndexOfId));
            final String _tmpAppliedProductPromotions;
            _tmpAppliedProductPromotions = _cursor.getString(_cursorIndexOfAppliedProductPromotions);
            _result.setAppliedProductPromotions(ListConverters.restoreAppliedProductPromotionsItemList(_tmpAppliedProductPromotions));
            final String _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
            _result.setModifiedTime(__dateConverter.toDate(_tmpModifiedTime));
            _result.setOrderNumber(_cursor.getString(_cursorIndexOfOrderNumber));
            _result.setTotalPrice(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfTotalPrice)));
            _result.setTotalDiscounts(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfTotalDiscounts)));
            _result.setSubTotal(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfSubTotal)));
            _result.setLoyaltyPoints(_cursor.getString(_cursorIndexOfLoyaltyPoints));
            _result.setTotalTax(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfTotalTax)));
            _result.setTaxSavings(BigDecimalConverter.fromLong(_cursor.getLong(_cursorIndexOfTaxSavings)));
            final String _tmpAppliedVouchers;
            _tmpAppliedVouchers = _cursor.getString(_cursorIndexOfAppliedVouchers);
            _result.setAppliedVouchers(ListConverters.restoreAppliedVouchersItemList(_tmpAppliedVouchers));
            _result.setMaxItemsAllowed(_cursor.getString(_cursorIndexOfMaxItemsAllowed));
            _result.setTotalPriceWithTax(_cursor.getString(_cursorIndexOfTotalPriceWithTax));
            final boolean _tmpBringOwnBags;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfBringOwnBags);
            _tmpBringOwnBags = _tmp_1 != 0;
            _result.setBringOwnBags(_tmpBringOwnBags);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShoppingMode)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfShoppingMode);
            }
            _result.setShoppingMode(CartStatusConverter.toShoppingMode(_tmp_2));
            _result.setTotalItems(_cursor.getString(_cursorIndexOfTotalItems));
            _result.setProductDiscounts(_cursor.getString(_cursorIndexOfProductDiscounts));
            final String _tmpAppliedOrderPromotions;
            _tmpAppliedOrderPromotions = _cursor.getString(_cursorIndexOfAppliedOrderPromotions);
            _result.setAppliedOrderPromotions(ListConverters.restoreAppliedOrderPromotionsItemList(_tmpAppliedOrderPromotions));
            final String _tmpPotentialOrderPromotions;
            _tmpPotentialOrderPromotions = _cursor.getString(_cursorIndexOfPotentialOrderPromotions);
            _result.setPotentialOrderPromotions(ListConverters.restorePotentialOrderPromotionsItemList(_tmpPotentialOrderPromotions));
            _result.setCartId(_cursor.getString(_cursorIndexOfCartId));
            _result.setOrderDiscounts(_cursor.getString(_cursorIndexOfOrderDiscounts));
            final String _tmpEntries;
            _tmpEntries = _cursor.getString(_cursorIndexOfEntries);
            _result.setEntries(ListConverters.restoreEntryItemsList(_tmpEntries));
            _result.setSite(_cursor.getString(_cursorIndexOfSite));
            _result.setTotalUnitCount(_cursor.getString(_cursorIndexOfTotalUnitCount));
            final String _tmpTaxEntries;
            _tmpTaxEntries = _cursor.getString(_cursorIndexOfTaxEntries);
            _result.setTaxEntries(ListConverters.restoreTaxList(_tmpTaxEntries));
            _result.setComment(_cursor.getString(_cursorIndexOfComment));
            _result.setMinCartValue(_cursor.getDouble(_cursorIndexOfMinCartValue));
            final String _tmpPaymentInfo;
            _tmpPaymentInfo = _cursor.getString(_cursorIndexOfPaymentInfo);
            _result.setPaymentInfo(__optionalConverter.toPaymentInfoOptional(_tmpPaymentInfo));
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _result.setStatus(CartStatusConverter.toStatus(_tmp_3));
            _result.setBooking(_tmpBooking);
            _result.setUser(_tmpUser);
            _result.setShippingAddress(_tmpShippingAddress);
          } else {
            // Null here means no row matched the bound orderId.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even when building the Order throws, just as in the list query.
          _cursor.close();
        }
      }
    });
  }
}
