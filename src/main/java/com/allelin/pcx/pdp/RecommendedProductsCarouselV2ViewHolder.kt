/*
 * Shows recommended products as a carousel of product tiles under a title from the
 * product_shoppers_also_viewed string. bind first gives the carousel widget the view model's
 * adapter view model, then builds a carousel model by mapping each recommendation into a tile
 * model. Every tile carries the same tile service and cart-shoppable flag. The holder is inflated
 * through view binding, so its views are reached from binding rather than by id.
 */
package com.allelin.pcx.pdp

import android.view.LayoutInflater
import android.view.ViewGroup
import com.allelin.cnc.viewinterfaces.IProductEventConsumerView
import com.allelin.pcx.R
import com.allelin.pdp.interfaces.IRecommendedProductsDetails
import com.allelin.pdp.viewHolders.PDPItemViewHolder
import com.allelin.pdp.viewmodels.RecommendedProductCarouselV2ViewModel
import com.allelin.producttile.databinding.ProductTileCarouselsBinding
import com.allelin.producttile.models.PcxProductTileModel
import com.allelin.producttile.models.ProductTileCarouselModel
import com.allelin.producttile.models.ProductTileModel
import com.allelin.producttile.models.ProductTileService
import java.math.BigDecimal

class RecommendedProductsCarouselV2ViewHolder(val binding: ProductTileCarouselsBinding) : PDPItemViewHolder<RecommendedProductCarouselV2ViewModel>(binding.root), IProductEventConsumerView {

    companion object {

        var layoutId: Int = R.layout.product_tile_carousels

        fun instance(parent: ViewGroup): RecommendedProductsCarouselV2ViewHolder {

            val binding =
                ProductTileCarouselsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RecommendedProductsCarouselV2ViewHolder(binding)
        }
    }

    override fun bind(viewModel: RecommendedProductCarouselV2ViewModel) {
        binding.pcxProductTileCarousel.setAdapterViewModel(viewModel.productTileAdapterViewModel)
        // Tiles take the service of that same adapter view model, so the carousel and each tile
        // use one service.
        binding.pcxProductTileCarousel.bind(
            model = createProductTileCarouselModel(
                productDetailsList = viewModel.recommendedProducts,
                productTileService = viewModel.productTileAdapterViewModel.service,
                isCartShoppable = viewModel.isCartShoppable
            )
        )
    }

    /**
     * Builds a fresh, mutable product list on each bind.
     */
    private fun createProductTileCarouselModel(
        productDetailsList: List<IRecommendedProductsDetails>,
        productTileService: ProductTileService,
        isCartShoppable: Boolean
    ): ProductTileCarouselModel {
        // totalItems is the size of the input list, so it matches the number of products; an empty
        // list gives zero tiles and a total of 0.
        return ProductTileCarouselModel(
            title = itemView.context.getString(R.string.product_shoppers_also_viewed),
            products = productDetailsList.map {
                createProductTileModel(
                    productDetails = it,
                    productService = productTileService,
                    isCartShoppable = isCartShoppable
                )
            }.toMutableList(),
            totalItems = productDetailsList.size
        )
    }

    /**
     * Copies one recommendation's fields into a tile, returned as a PcxProductTileModel. Only
     * interval, minQuantity and maxQuantity get fallbacks; every other field, nulls included,
     * passes through unchanged.
     */
    private fun createProductTileModel(
        productDetails: IRecommendedProductsDetails,
        productService: ProductTileService,
        isCartShoppable: Boolean
    ): PcxProductTileModel {
        with(productDetails) {
            // Missing quantity limits default to 1 and 999 (and a missing interval to 1), so every
            // tile has a bounded stepper range, for example 1 to 999 when neither is sent.
            return ProductTileModel(
                id = productId,
                title = title,
                imageUrl = imageUrl,
                previouslyPurchased = isPreviouslyPurchase,
                deals = tileDeals,
                pcoPoints = pcoPoints,
                promoType = promoTypeValue,
                isShoppable = shoppable,
                isCartShoppable = isCartShoppable,
                brand = brand,
                articleNumber = articleNumber,
                formattedDisplayUom = formattedDisplayUom,
                uom = baseUnit,
                interval = interval ?: 1,
                minQuantity = minQuantity ?: BigDecimal.valueOf(1),
                maxQuantity = maxQuantity ?: BigDecimal.valueOf(999),
                isWeighted = weighted,
                isEstimated = isEstimated,
                price = price,
                wasPrice = wasPriceValue
            ).apply {
                // The service is set after the tile is built, so every tile in one carousel holds
                // the same instance that bind passed in.
                this.service = productService
            }
        }
    }
}
