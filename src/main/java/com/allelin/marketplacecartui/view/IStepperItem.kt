/*
 * Describes an item a stepper adjusts: quantity, interval, order bounds, updating and formatting.
 */
package com.allelin.marketplacecartui.view

interface IStepperItem {
    val effectiveQuantity: Int
    val interval: Int
    val minOrderQuantity: Int
    val maxOrderQuantity: Int

    fun updateQuantity(newValue: Int)
    fun getFormattedQuantityForValue(newValue: Int): String
}
