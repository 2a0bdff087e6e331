/*
 * Placeholder tiles, each with its own random UUID; getList(n) builds n new ones, so getList(0)
 * returns an empty list.
 */
package com.allelin.producttile.models

import java.util.UUID

class ProductTileLoadingModel : PcxProductTileModel() {

    companion object {
        @JvmStatic
        fun getList(
            numberOfItems: Int
        ): List<ProductTileLoadingModel> = ArrayList<ProductTileLoadingModel>(numberOfItems).apply {
            for (x in 0 until numberOfItems) {
                add(ProductTileLoadingModel())
            }
        }
    }

    val id: UUID = UUID.randomUUID()
}
