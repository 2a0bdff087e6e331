/*
 * Contract for a quantity stepper: current quantity, its limits and step interval, plus update and
 * formatting calls.
 */
package com.allelin.pdp.interfaces

interface IPDStepperItem {
	fun updateQuantity(newQuantity: Int)
	fun formattedQuantityValue(newValue: Int): String
	val minOrderQuantity: Int
	val maxOrderQuantity: Int
	val interval: Int
	val hasInstruction: Boolean
	val substitutable: Boolean
	val quantity: Int
}
