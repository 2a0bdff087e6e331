package com.allelin.producttile.models

import java.util.Date

/**
 * Data class to hold Deal information for the Product Tile.
 */

data class TileDeal(
    val title: String?,
    val expiryDate: Date
)
