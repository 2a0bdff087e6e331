/*
 * Shows a placeholder carousel while product tiles load. Each holder has a random tag.
 * registerShimmer registers the carousel's call-to-action view with the shared shimmer under that
 * tag. bind starts the shimmer for that same tag, then passes the loading model to the carousel
 * view.
 */
package com.allelin.producttile.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.allelin.pizazz.component.widget.PcExpressShimmer
import com.allelin.producttile.ProductTileAdapter
import com.allelin.producttile.ProductTileAdapterViewModel
import com.allelin.producttile.R
import com.allelin.producttile.databinding.ProductTileCarouselsBinding
import com.allelin.producttile.models.ProductTileLoadingCarouselModel
import java.util.UUID

class ProductTileCarouselLoadingViewHolder constructor(
    parent: ViewGroup,
    adapterViewModel: ProductTileAdapterViewModel,
    private val shimmer: PcExpressShimmer,
    private val shimmerLayout: ViewGroup,
    private val binding: ProductTileCarouselsBinding = ProductTileCarouselsBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Random for each holder, so each holder's shimmer registration stays separate.
     */
    val shimmerTag: String = UUID.randomUUID().toString()

    companion object {
        val layoutId: Int = R.layout.product_tile_carousels
        fun instance(
            parent: ViewGroup,
            adapterViewModel: ProductTileAdapterViewModel,
            shimmer: PcExpressShimmer,
            shimmerLayout: ViewGroup
        ): ProductTileCarouselLoadingViewHolder {
            return ProductTileCarouselLoadingViewHolder(parent, adapterViewModel, shimmer, shimmerLayout)
        }
    }

    init {
        // The inner list gets its own ProductTileAdapter, which shares the adapter view model, the
        // shimmer and the shimmer layout; setHasFixedSize tells RecyclerView that adapter changes
        // won't alter its size.
        binding.pcxProductTileCarousel.binding.products.run {
            setHasFixedSize(true)
            adapter =
                ProductTileAdapter(adapterViewModel, shimmer, shimmerLayout)
        }
    }

    fun registerShimmer() {
        shimmer.startPcxRegistration(shimmerLayout)
            .withTag(shimmerTag)
            .allowUpdateIfRegistered(true)
            .addViewForPlaceholder(binding.pcxProductTileCarousel.binding.cta)
            .done()
    }

    fun bind(model: ProductTileLoadingCarouselModel) {
        // This starts the shimmer by tag, so registerShimmer should already have run for this
        // holder.
        shimmer.start(shimmerTag)
        binding.pcxProductTileCarousel.bind(model)
    }
}
