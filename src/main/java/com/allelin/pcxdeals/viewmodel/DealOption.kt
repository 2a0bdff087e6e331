/*
 * Tile kinds that L1DealsViewModel routes clicks by, one stream each.
 */
package com.allelin.pcxdeals.viewmodel

enum class DealOption {
    AllDeals,
    WeeklyFlyer,
    OptimumOffers,
    EnrollPco,
    PRINT_FLYER
}
