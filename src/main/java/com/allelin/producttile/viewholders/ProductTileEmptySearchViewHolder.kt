/*
 * Row holder for an empty search result; bind wires its button to the model's
 * tryAnotherSearchClicked.
 */
package com.allelin.producttile.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.allelin.producttile.databinding.ViewHolderProductEmptySearchStateBinding
import com.allelin.producttile.models.FullScreenModel

class ProductTileEmptySearchViewHolder(
    parent: ViewGroup,
    private val binding: ViewHolderProductEmptySearchStateBinding = ViewHolderProductEmptySearchStateBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : PcExpressProductTileViewHolder(binding.root) {

    fun bind(model: FullScreenModel.EmptySearchProductTileModel) {
        // listeners
        binding.productTileEmptySearchButton.setOnClickListener {
            model.tryAnotherSearchClicked()
        }
    }
}
