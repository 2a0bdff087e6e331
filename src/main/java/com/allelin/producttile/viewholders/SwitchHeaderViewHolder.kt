/*
 * Binds a header row that shows a title and a call-to-action button. Both texts are resolved from
 * a SwitchHeaderModel against the item's context.
 */
package com.allelin.producttile.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import ca.allelin.pizazz.component.databinding.ViewHolderActionTitleHeaderBinding

import com.allelin.producttile.models.SwitchHeaderModel

class SwitchHeaderViewHolder(
    parent: ViewGroup,
    private val binding: ViewHolderActionTitleHeaderBinding = ViewHolderActionTitleHeaderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false)) : PcExpressProductTileViewHolder(binding.root) {

    fun bind(model: SwitchHeaderModel) {
        binding.header.text = model.headerTitle.get(itemView.context)
        binding.cta.text = model.buttonText.get(itemView.context)
        // Each bind replaces the listener, so a recycled holder calls only its latest model's
        // headerButtonClicked.
        binding.cta.setOnClickListener { model.headerButtonClicked() }
    }
}
