/*
 * Cart pickup or delivery booking whose slot times arrive as strings and are turned into dates
 * only on demand. Gson maps the JSON keys for start and end onto the slot fields, and the date
 * getters parse them through the shared utility each time they are called. The pickup location is
 * held as an optional, which the delivery check and the interface location getter both read.
 */
package com.allelin.common.api.models.cart;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.allelin.cart.models.IBooking;
import com.allelin.cart.models.IPickUpLocation;
import com.allelin.cart.optionals.Optional;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.common.util.LDUtilities;

import java.math.BigDecimal;
import java.util.Date;

public class Booking implements IBooking {

	/**
	 * Wrapped in the project's Optional; the methods below call isPresent() on it directly, so it
	 * must be set before they run.
	 */
	private Optional<PickupLocation> pickupLocation;

	private BigDecimal charge;

	/**
	 * Gson reads the JSON key "pickupStartDate" into this string; the Date-returning getter below
	 * shares that name but is derived from this field.
	 */
	@SerializedName("pickupStartDate")
	private String pickupStartTimeSlot;

	@SerializedName("pickupEndDate")
	private String pickupEndTimeSlot;

	private String bookingId;

	private String bookingCreationTime;

	private String bookingModificationTime;

	private String slotType;

	/**
	 * Returns null for a null or empty slot string, as TextUtils.isEmpty treats both as empty;
	 * otherwise the string is parsed anew on every call.
	 */
	@Override
	public Date getPickupStartDate() {
		return TextUtils.isEmpty(getPickupStartTimeSlot()) ? null
				: LDUtilities.getDateTime(getPickupStartTimeSlot());
	}

	@Override
	public Date getPickupEndDate() {
		return TextUtils.isEmpty(getPickupEndTimeSlot()) ? null : LDUtilities
				.getDateTime(getPickupEndTimeSlot());
	}

	public BigDecimal getCharge() {
		return charge;
	}

	public void setCharge(BigDecimal charge) {
		this.charge = charge;
	}

	public String getSlotType() {
		return slotType;
	}

	public void setSlotType(String slotType) {
		this.slotType = slotType;
	}

	public String getBookingCreationTime() {
		return bookingCreationTime;
	}

	public void setBookingCreationTime(String bookingCreationTime) {
		this.bookingCreationTime = bookingCreationTime;
	}

	public Optional<PickupLocation> getPickupLocation() {
		return pickupLocation;
	}

	public void setPickupLocation(Optional<PickupLocation> pickupLocation) {
		this.pickupLocation = pickupLocation;
	}

	public String getPickupStartTimeSlot() {
		return pickupStartTimeSlot;
	}

	public void setPickupStartTimeSlot(String pickupStartDate) {
		this.pickupStartTimeSlot = pickupStartDate;
	}

	public String getBookingId() {
		return bookingId;
	}

	public void setBookingId(String bookingId) {
		this.bookingId = bookingId;
	}

	public String getBookingModificationTime() {
		return bookingModificationTime;
	}

	public void setBookingModificationTime(String bookingModificationTime) {
		this.bookingModificationTime = bookingModificationTime;
	}

	public String getPickupEndTimeSlot() {
		return pickupEndTimeSlot;
	}

	public void setPickupEndTimeSlot(String pickupEndDate) {
		this.pickupEndTimeSlot = pickupEndDate;
	}

	/**
	 * The supplier yields the location's name, or an empty string when no location is present, so
	 * the absent case gives "" rather than null.
	 */
	@Override
	public Optional<IPickUpLocation> getIPickUpLocation() {
		return Optional.create(() -> pickupLocation.isPresent() ?
                pickupLocation.get().getName(): "");
	}

	/**
	 * True only when a location is present and its pickup type equals the DELIVERY constant's name
	 * ignoring case, so "delivery" and "DELIVERY" both match.
	 */
	public boolean isDelivery() {
		if (pickupLocation.isPresent()) {
			return PickupLocation.PickupType.DELIVERY.toString()
					.equalsIgnoreCase(pickupLocation.get().getPickupType());
		}
		// With no location present the booking counts as not a delivery.
		return false;
	}

}
