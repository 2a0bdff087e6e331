/*
 * Fills the aisles list header with fixed title and call-to-action strings from resources. Only
 * taps on the call-to-action go to the model's clicked, not taps on the whole header.
 */
package com.allelin.quickshop.adapters

import android.view.View
import com.allelin.quickshop.R
import com.allelin.quickshop.databinding.ViewHolderQuickShopAisleHeaderBinding
import com.allelin.quickshop.viewmodels.HeaderModel

internal class HeaderViewHolder(itemView: View) : QuickShopAislesViewHolder(itemView) {

    private val binding by lazy {
        ViewHolderQuickShopAisleHeaderBinding.bind(itemView)
    }

    fun bindView(viewModel: HeaderModel) {
        // Both texts come from resources, not the model, so every header shows the same wording.
        binding.actionTitleHeader.cta.text = itemView.context.getString(R.string.quickshop_view_most_purchased_CTA)
        binding.actionTitleHeader.header.text = itemView.context.getString(R.string.quickshop_title_aisles)
        binding.actionTitleHeader.cta.setOnClickListener { viewModel.clicked() }
    }

}
