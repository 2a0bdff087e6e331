/*
 * Common sealed base for the tile, carousel, loading and full-screen models.
 */
package com.allelin.producttile.models

sealed class PcxProductTileModel
