/*
 * Plain value holding one shipping option's unit, type, service and duration strings.
 */
package com.allelin.pdp.interfaces

data class ShippingRate(
	val unit: String,
	val type: String,
	val service: String,
	val duration: String
)
