/*
 * Row holder for the empty-favourites state; it only inflates its layout and has no bind method,
 * listeners or state.
 */
package com.allelin.producttile.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.allelin.producttile.databinding.ViewHolderEmptyFavouritesBinding

class ProductTileEmptyFavouritesViewHolder(
    parent: ViewGroup,
    private val binding: ViewHolderEmptyFavouritesBinding = ViewHolderEmptyFavouritesBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : PcExpressProductTileViewHolder(binding.root)
