/*
 * Shows one aisle row in the aisles list: it writes the model's name into the row's text view and
 * sends taps on the whole row to the model's aisleClicked.
 */
package com.allelin.quickshop.adapters

import android.view.View
import com.allelin.quickshop.databinding.ViewHolderQuickShopAisleBinding
import com.allelin.quickshop.viewmodels.AislesModel

internal class AislesViewHolder(itemView: View) : QuickShopAislesViewHolder(itemView) {

    /**
     * The binding is created on first use and reused each time this holder is rebound.
     */
    private val binding by lazy {
        ViewHolderQuickShopAisleBinding.bind(itemView)
    }

    fun bindView(viewModel: AislesModel) {
        binding.quickShopAisleTextView.apply {
            text = viewModel.name
        }

        itemView.setOnClickListener { viewModel.aisleClicked() }
    }

}
