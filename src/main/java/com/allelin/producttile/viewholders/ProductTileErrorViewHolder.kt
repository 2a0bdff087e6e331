/*
 * Row holder for the error state; its reload button sends ReloadClicked to the shared coordinator.
 */
package com.allelin.producttile.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.allelin.producttile.ProductTileCoordinator
import com.allelin.producttile.ProductTileEvent
import com.allelin.producttile.databinding.ViewHolderProductErrorStateBinding

class ProductTileErrorViewHolder(
    parent: ViewGroup,
    private val binding: ViewHolderProductErrorStateBinding = ViewHolderProductErrorStateBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : PcExpressProductTileViewHolder(binding.root) {

    init {
        // The listener is set once in init because the event carries no model data; when no
        // coordinator instance exists, nothing happens.
        binding.productTileErrorReloadButton.setOnClickListener {
            ProductTileCoordinator.instance?.perform(ProductTileEvent.ReloadClicked)
        }
    }

    fun bind() {}
}
