package com.allelin.pcxdeals.viewmodel

/**
 * Model to be used in [L1DealsViewHolder]
 */
data class DealTile (val title: String, val imageResource: Int, val dealOption: DealOption)
