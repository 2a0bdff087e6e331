/*
 * Clears StepperTree's current active stepper whenever the attached RecyclerView scrolls, then
 * defers to the base listener.
 */
package com.allelin.pcx.cart.adapter

import androidx.recyclerview.widget.RecyclerView

import com.allelin.marketplacecartui.util.StepperTree

/**
 * Recycler view scroll listener
 */
class MarketplaceCartScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        StepperTree.currentActiveStepper = null
        super.onScrolled(recyclerView, dx, dy)
    }
}
