/*
 * Eight constants naming product tile, error, empty-state, header and loading variants.
 */
package com.allelin.producttile

enum class Models {
    PRODUCT_TILE,
    MKT_PRODUCT_TILE,
    ERROR,
    EMPTY_FILTER,
    EMPTY_SEARCH,
    EMPTY_FAVOURITES,
    SWITCH_HEADER,
    PRODUCT_TILE_LOADING;
}
