package com.allelin.producttile.models

/**
 * Carousel model to hold all the data required to create product tile carousel
 *
 * @param title Product carousel title
 * @param subTitle Product carousel subtitle
 * @param products list of product tile models inside carousel
 * @param totalItems Total number of items for a given carousel
 */
data class ProductTileCarouselModel(
    val title: String,
    val subTitle: String? = null,
    val products: List<PcxProductTileModel>,
    val totalItems: Int
) : PcxProductTileModel() {
    /**
     * A view-all option is offered only when the carousel reports at least 10 items in total.
     */
    val showViewAll: Boolean = totalItems >= 10
    var showAllClicked: (() -> Unit)? = null

    /**
     * Does nothing when no callback has been assigned.
     */
    fun clickListener() {
        showAllClicked?.invoke()
    }
}
