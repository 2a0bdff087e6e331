/*
 * Shows a loaded carousel of product tiles. The adapter view model is handed to the carousel view
 * once, at construction. Each bind then only passes the carousel model to that view.
 */
package com.allelin.producttile.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allelin.producttile.ProductTileAdapterViewModel
import com.allelin.producttile.R
import com.allelin.producttile.databinding.ProductTileCarouselsBinding
import com.allelin.producttile.models.ProductTileCarouselModel

class ProductTileCarouselViewHolder constructor(
    parent: ViewGroup,
    adapterViewModel: ProductTileAdapterViewModel,
    private val binding: ProductTileCarouselsBinding = ProductTileCarouselsBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Uses the same layout as the loading carousel holder, so this id alone does not tell the
         * two apart.
         */
        val layoutId: Int = R.layout.product_tile_carousels
        fun instance(parent: ViewGroup, adapterViewModel: ProductTileAdapterViewModel): ProductTileCarouselViewHolder {
            return ProductTileCarouselViewHolder(parent, adapterViewModel)
        }
    }

    init {
        // This is done in init because the view model stays the same for the holder's whole life.
        binding.pcxProductTileCarousel.setAdapterViewModel(adapterViewModel)
    }

    fun bind(model: ProductTileCarouselModel) {
        binding.pcxProductTileCarousel.bind(model)
    }
}
