/*
 * A mutable barcode model that holds the seven nullable fields declared by IHybrisBarcode;
 * data-class equality compares all seven.
 */
package com.allelin.hybriscart.model

internal data class HybrisBarcode(
        override var code: String?,
        override var locallyWeightedValue: Boolean?,
        override var isPriceEmbeddedValue: Boolean?,
        override var isWeightEmbeddedValue: Boolean?,
        override var plu: String?,
        override var weight: Double?,
        override var price: Double?
) : IHybrisBarcode
