/*
 * Data holder for one voucher applied to a cart, kept as plain strings plus nested applied-value
 * and currency objects. Flag-like properties are strings, not booleans, so any true/false meaning
 * is decided by whoever reads them. The voucher's amount appears in several forms at once, and
 * nothing here keeps them consistent. Each accessor stores or returns the field directly, with no
 * parsing or checks.
 */
package com.allelin.common.api.models.cart;

public class AppliedVouchersItem {

	/**
	 * A String, not a boolean; callers must compare or parse it themselves, and null means unset.
	 */
	private String autoApplicable;

	/**
	 * Stored separately from voucherCode; neither setter touches the other field, so the two can
	 * differ.
	 */
	private String code;

	/**
	 * A String flag like autoApplicable, read and written unchanged.
	 */
	private String freeShipping;

	/**
	 * Raw and formatted forms of the amount sit alongside value and appliedValue; updating one
	 * leaves the others stale.
	 */
	private String valueString;

	private String valueFormatted;

	private String name;

	private AppliedValue appliedValue;

	private String description;

	private Currency currency;

	private String value;

	/**
	 * A String flag; no conversion happens in this class.
	 */
	private String waivePickupFee;

	private String voucherCode;

	public String getAutoApplicable(){
		return autoApplicable;
	}

	public void setAutoApplicable(String autoApplicable) {
		this.autoApplicable = autoApplicable;
	}

	public String getCode(){
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getFreeShipping(){
		return freeShipping;
	}

	public void setFreeShipping(String freeShipping) {
		this.freeShipping = freeShipping;
	}

	public String getValueString(){
		return valueString;
	}

	public void setValueString(String valueString) {
		this.valueString = valueString;
	}

	public String getValueFormatted(){
		return valueFormatted;
	}

	public void setValueFormatted(String valueFormatted) {
		this.valueFormatted = valueFormatted;
	}

	public String getName(){
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public AppliedValue getAppliedValue(){
		return appliedValue;
	}

	public void setAppliedValue(AppliedValue appliedValue) {
		this.appliedValue = appliedValue;
	}

	public String getDescription(){
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Currency getCurrency(){
		return currency;
	}

	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	public String getValue(){
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getWaivePickupFee(){
		return waivePickupFee;
	}

	public void setWaivePickupFee(String waivePickupFee) {
		this.waivePickupFee = waivePickupFee;
	}

	public String getVoucherCode(){
		return voucherCode;
	}

	public void setVoucherCode(String voucherCode) {
		this.voucherCode = voucherCode;
	}
}
