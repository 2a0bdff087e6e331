/*
 * Converts a cart IProduct into the HybrisProduct model or the BaseProduct entity, carrying the
 * same seventeen fields each way. mapToHybris passes constructor arguments by position, so their
 * order matters. mapToEntity assigns by name onto a default-constructed BaseProduct, so the order
 * of its assignments does not matter.
 */
package com.allelin.hybriscart.extensions

import com.allelin.cart.IProduct
import com.allelin.common.view.product.BaseProduct
import com.allelin.hybriscart.model.HybrisProduct
import com.allelin.hybriscart.model.IHybrisProduct

/**
 * POPO(IProduct) to model(HybrisProduct) map utility
 */
internal fun IProduct.mapToHybris(): IHybrisProduct = HybrisProduct(
        id, sellingType, productTitleSizeDetail, weighted, primaryImage,
        productName, baseUnit, articleNumber, interval, maxOrderQuantity,
        minOrderQuantity, brand, sellingUnit, upcs, catalogType,
        price, wasPrice
)

/**
 * POPO(IProduct) to entity(BaseProduct) map utility
 */
internal fun IProduct.mapToEntity(): BaseProduct = BaseProduct().apply {
    // The right-hand values come from the source product through this@mapToEntity, and the
    // left-hand names are the new BaseProduct's properties.
    id = this@mapToEntity.id
    sellingType = this@mapToEntity.sellingType
    weighted = this@mapToEntity.weighted
    productTitleSizeDetail = this@mapToEntity.productTitleSizeDetail
    primaryImage = this@mapToEntity.primaryImage
    productName = this@mapToEntity.productName
    baseUnit = this@mapToEntity.baseUnit
    interval = this@mapToEntity.interval
    maxOrderQuantity = this@mapToEntity.maxOrderQuantity
    minOrderQuantity = this@mapToEntity.minOrderQuantity
    brand = this@mapToEntity.brand
    sellingUnit = this@mapToEntity.sellingUnit
    catalogType = this@mapToEntity.catalogType
    upcs = this@mapToEntity.upcs
    articleNumber = this@mapToEntity.articleNumber
    // price and wasPrice are copied as they stand, with no check between them.
    price = this@mapToEntity.price
    wasPrice = this@mapToEntity.wasPrice
}
