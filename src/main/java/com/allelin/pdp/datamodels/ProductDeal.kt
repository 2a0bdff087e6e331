/*
 * A deal's title and end time in epoch milliseconds; the deals adapter hides the expiry line when
 * the end time is 0.
 */
package com.allelin.pdp.datamodels

data class ProductDeal(
    val dealTitle: String,
    val dealEndTime: Long
): PDPDataModel()
