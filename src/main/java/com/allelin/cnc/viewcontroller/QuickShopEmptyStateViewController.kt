/*
 * Shows the no-products screen. Once started, each tap on the browse-products view sends a Browse
 * navigation event through the coordinator's launcher.
 */
package com.allelin.cnc.viewcontroller

import android.content.Context

import com.jakewharton.rxbinding3.view.clicks
import com.allelin.cnc.R
import com.allelin.cnc.databinding.ViewControllerQuickShopNoProductsBinding
import com.allelin.coordinator.Coordinator
import com.allelin.pcx.navigation.QuickshopNavigationEvent
import com.allelin.pcxcore.PcxViewController

internal class QuickShopEmptyStateViewController constructor(
    context: Context,
    val coordinator: Coordinator<QuickshopNavigationEvent>
    ) : PcxViewController(context) {

    override fun getLayoutResId(): Int = R.layout.view_controller_quick_shop_no_products

    override fun onStart() {
        super.onStart()
        bindOnMainThread(binding.quickShopEmptyBrowseProducts.clicks()) {
            (coordinator.launcher.handleEvent(QuickshopNavigationEvent.Browse, coordinator))
        }.subscribe()
    }

    /**
     * The binding is lazy, so it binds to the view only when onStart first uses it.
     */
    private val binding by lazy { ViewControllerQuickShopNoProductsBinding.bind(getView()) }
}
