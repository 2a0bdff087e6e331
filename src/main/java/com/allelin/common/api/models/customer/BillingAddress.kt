/*
 * Models a customer billing address with a typed country and region. The `from` function builds it
 * from the raw response. When no display string is supplied, the model fills one in by joining its
 * parts with commas.
 */
package com.allelin.common.api.models.customer

import com.allelin.pcxcore.LocaleUtils.Countries
import com.allelin.pcxcore.LocaleUtils.Regions

data class BillingAddress(
    val country: Countries?,
    val line1: String?,
    val line2: String?,
    val postalCode: String?,
    val region: Regions?,
    val town: String?,
    var formattedAddress: String?) {

    init {
        if (formattedAddress == null) {
            // The init block runs after every constructor property is set, so `formatAddress` sees
            // the final values. Only a null `formattedAddress` is replaced; an empty string is
            // kept as given.
            formattedAddress = this.formatAddress()
        }
    }

    companion object {
        fun from(billingAddress: BillingAddressResponse): BillingAddress {
            return with(billingAddress) {
                // Whitespace is stripped from the country before `Countries.valueOf`, which throws
                // if no constant has that name. A null country or region stays null.
                BillingAddress(
                    country = country?.replace("\\s".toRegex(), "")?.let { Countries.valueOf(it) },
                    formattedAddress = formattedAddress,
                    line1 = line1,
                    line2 = line2,
                    postalCode = postalCode,
                    region = region?.let { Regions.from(it) },
                    town = town
                )
            }
        }
    }

    /**
     * Joins the non-empty parts in the order line1, line2, town, region prettyPrint, postalCode,
     * and leaves out the country. For example, "1 Main St", "Springfield" and "12345" give "1 Main
     * St, Springfield, 12345". With no parts, the result is an empty string.
     */
    private fun formatAddress(): String {
        val components: MutableList<String?> = ArrayList()

        if (!line1.isNullOrEmpty()) components.add(line1)
        if (!line2.isNullOrEmpty()) components.add(line2)
        if (!town.isNullOrEmpty()) components.add(town)

        val regionText = region?.prettyPrint
        if (!regionText.isNullOrEmpty()) components.add(regionText)

        if (!postalCode.isNullOrEmpty()) components.add(postalCode)

        return components.joinToString(", ")
    }
}
