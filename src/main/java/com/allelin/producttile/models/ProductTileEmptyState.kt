/*
 * Names the three empty-result cases: filter, search and favourites.
 */
package com.allelin.producttile.models

enum class ProductTileEmptyState {
    FILTER,
    SEARCH,
    FAVOURITES
}
