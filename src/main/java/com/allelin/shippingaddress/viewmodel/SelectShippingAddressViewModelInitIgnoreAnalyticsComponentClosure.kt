package com.allelin.shippingaddress.viewmodel

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent

import io.reactivex.functions.Function

internal object SelectShippingAddressViewModelInitIgnoreAnalyticsComponentClosure : Function<PcxAnalyticsComponent, Unit> {

  /**
   * Ignores the analytics component and turns it into a plain signal.
   */
  override fun apply(component: PcxAnalyticsComponent) {}

}
