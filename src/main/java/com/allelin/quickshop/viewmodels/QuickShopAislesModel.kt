/*
 * Closed set of aisle-list row types, each supplying its layout resource.
 */
package com.allelin.quickshop.viewmodels

sealed class QuickShopAislesModel {
    abstract val layout: Int
}
