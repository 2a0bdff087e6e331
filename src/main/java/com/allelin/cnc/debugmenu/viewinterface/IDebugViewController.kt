/*
 * Contract for the debug menu view, whose show methods present screens; shop scan onboarding takes
 * the current banner and an optional location banner.
 */
package com.allelin.cnc.debugmenu.viewinterface

import com.allelin.common.Banner

interface IDebugViewController {
    fun showAdobeTargetView()
    fun showRuntimeApiSelectionView()
    fun showButtonStyles()
    fun showShopScanOnboarding(currentBanner: Banner, locationBanner: Banner?)
    fun showSelectSnsStoreDialog()
    fun showProductTileLocations()
}
