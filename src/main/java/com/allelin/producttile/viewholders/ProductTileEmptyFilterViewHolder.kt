/*
 * Row holder for the state where the filters match nothing; its button sends ClearFiltersClicked
 * to the shared coordinator.
 */
package com.allelin.producttile.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.allelin.producttile.ProductTileCoordinator
import com.allelin.producttile.ProductTileEvent
import com.allelin.producttile.databinding.ViewHolderProductEmptyFilterStateBinding

class ProductTileEmptyFilterViewHolder(
    parent: ViewGroup,
    private val binding: ViewHolderProductEmptyFilterStateBinding = ViewHolderProductEmptyFilterStateBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : PcExpressProductTileViewHolder(binding.root) {

    init {
        // The listener is set once in init because the action depends on no model; when no
        // coordinator instance exists, the tap is ignored.
        binding.productTileEmptyFilterButton.setOnClickListener {
            ProductTileCoordinator.instance?.perform(ProductTileEvent.ClearFiltersClicked)
        }
    }

    fun bind() {}
}
