/*
 * A titled placeholder carousel whose products are five fresh loading tiles, built once per
 * instance.
 */
package com.allelin.producttile.models

data class ProductTileLoadingCarouselModel(
    val title: String
) : PcxProductTileModel() {

    // carousel placeholder shows five loading tiles
    val products: List<PcxProductTileModel> =
        arrayListOf<PcxProductTileModel>().apply {
            addAll(ProductTileLoadingModel.getList(5))
        }
}
