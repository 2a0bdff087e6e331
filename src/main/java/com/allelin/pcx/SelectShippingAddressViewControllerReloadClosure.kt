/*
 * A stateless Function that takes any lifecycle event, does nothing and returns Unit.
 */
package com.allelin.pcx

import io.reactivex.functions.Function

import teldara.rx_and_view_controller.LifeCycleEvent

internal object SelectShippingAddressViewControllerReloadClosure : Function<LifeCycleEvent, Unit> {
    override fun apply(t: LifeCycleEvent) {
    }
}
