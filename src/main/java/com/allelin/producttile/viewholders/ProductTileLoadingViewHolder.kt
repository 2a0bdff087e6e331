/*
 * Shows a loading placeholder tile while real product data is not yet available. The holder
 * inflates its own placeholder layout unless a binding is passed in. registerShimmer then adds the
 * image, title, price and previously-purchased views to the supplied shimmer layout, with the
 * image drawn as a circle.
 */
package com.allelin.producttile.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import ca.allelin.pizazz.component.widget.PcExpressShimmer

import com.allelin.producttile.databinding.ViewHolderProductTileLoadingPlaceholderBinding
import com.allelin.shimmer.enums.PlaceholderShape

import java.util.UUID

class ProductTileLoadingViewHolder(
    parent: ViewGroup,
    private val shimmer: PcExpressShimmer,
    private val shimmerLayout: ViewGroup,
    private val binding: ViewHolderProductTileLoadingPlaceholderBinding = ViewHolderProductTileLoadingPlaceholderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false)
) : PcExpressProductTileViewHolder(binding.root) {

    /**
     * A random UUID per instance, so each placeholder holder registers under its own tag rather
     * than sharing one entry.
     */
    val shimmerTag = UUID.randomUUID().toString()

    /**
     * Called after construction to hook this holder's views into the shimmer; updates are allowed
     * when the tag is already registered.
     */
    fun registerShimmer() {
        shimmer
            .startPcxRegistration(shimmerLayout)
            .withTag(shimmerTag)
            .allowUpdateIfRegistered(true)
            .addViewForShimmer(binding.image, shape = PlaceholderShape.CIRCLE)
            .addViewForShimmer(binding.title)
            .addViewForShimmer(binding.price)
            .addViewForShimmer(binding.previouslyPurchased)
            .done()
    }
}
