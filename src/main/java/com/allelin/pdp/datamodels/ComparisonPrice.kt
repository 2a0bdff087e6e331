/*
 * Holds a comparison price read from JSON under the comparison keys and formats it for display.
 */
package com.allelin.pdp.datamodels

import com.google.gson.annotations.SerializedName

data class ComparisonPrice(
    @SerializedName("comparisonPrice")
    private val price: Double?,
    @SerializedName("comparisonUOM")
    private val uom: String?,
    @SerializedName("comparisonUnit")
    private val unit: String?
) : PDPDataModel() {
    /**
     * Price 2.5, unit "100" and uom "g" give "$2.5/100g " with a trailing space; %S upper-cases
     * the price text, and any null field gives an empty string.
     */
    fun getFormatted(): String = if (price != null && uom != null && unit != null) {
        String.format(
            "$%S/%s%s ",
            price.toString(), unit, uom
        )
    } else ""
}
