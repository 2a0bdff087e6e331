/*
 * Supplies a fixed list of Canadian provinces and territories as ShippingRegion entries, along
 * with two string formatters for a user's full name and for a city, region and postal code line.
 */
@file:JvmName("ShippingAddressUtilKt")

package com.allelin.shippingaddress

import com.allelin.shippingaddress.model.ShippingRegion

/**
 * Builds a new mutable list on each call, so a caller's changes do not affect later calls; the
 * first value joins the country and region codes with a hyphen.
 */
fun getShippingRegionList()= mutableListOf<ShippingRegion>().also {
    it.add(ShippingRegion("CA-AB", "Alberta", "CA", "AB", "Canada"))
    it.add(ShippingRegion("CA-BC", "British Columbia", "CA", "BC", "Canada"))
    it.add(ShippingRegion("CA-MB", "Manitoba", "CA", "MB", "Canada"))
    it.add(ShippingRegion("CA-NB", "New Brunswick", "CA", "NB", "Canada"))
    it.add(ShippingRegion("CA-NL", "Newfoundland and Labrador", "CA", "NL", "Canada"))
    it.add(ShippingRegion("CA-NT", "Northwest Territories", "CA", "NT", "Canada"))
    it.add(ShippingRegion("CA-NS", "Nova Scotia", "CA", "NS", "Canada"))
    it.add(ShippingRegion("CA-NU", "Nunavut", "CA", "NU", "Canada"))
    it.add(ShippingRegion("CA-ON", "Ontario", "CA", "ON", "Canada"))
    it.add(ShippingRegion("CA-QC", "Quebec", "CA", "QC", "Canada"))
    it.add(ShippingRegion("CA-PE", "Prince Edward Island", "CA", "PE", "Canada"))
    it.add(ShippingRegion("CA-SK", "Saskatchewan", "CA", "SK", "Canada"))
    it.add(ShippingRegion("CA-YT", "Yukon", "CA", "YT", "Canada"))
}

/**
 * Joins the two parts with a single space, so an empty first name leaves a leading space: "" and
 * "B" give " B".
 */
fun formatUserName(firstName: String, lastName: String): String {
    return "$firstName $lastName"
}

/**
 * For example, "Toronto", "ON" and "M5V" give "Toronto, ON M5V".
 */
fun formatAddressLine2(city: String, region: String, postalCode: String): String {
    return "$city, $region $postalCode"
}
