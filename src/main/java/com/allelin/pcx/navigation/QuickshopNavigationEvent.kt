/*
 * Closed set of quickshop events: four singletons, plus AislePlp, whose category is a pair of
 * strings passed to the aisle product list.
 */
package com.allelin.pcx.navigation

import com.allelin.coordinator.NavigationEvent

sealed class QuickshopNavigationEvent : NavigationEvent {
    object Aisles : QuickshopNavigationEvent()
    object Plp : QuickshopNavigationEvent()
    data class AislePlp(val category: Pair<String, String>) : QuickshopNavigationEvent()
    object Empty : QuickshopNavigationEvent()
    object Browse : QuickshopNavigationEvent()
}
