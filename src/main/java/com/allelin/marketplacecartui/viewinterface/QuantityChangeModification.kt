/*
 * Pairs a cart entry id with its requested new Float quantity.
 */
package com.allelin.marketplacecartui.viewinterface

data class QuantityChangeModification(val entryId: String, val newQuantity: Float)
