/*
 * Sets the preferences' textNotificationStatus to the pair's Boolean, then returns that same
 * preferences object, changed in place.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.pcxcore.interfaces.ICustomerPreferences
import io.reactivex.functions.Function

internal object CheckoutViewModelInitApplyTextStatus : Function<Pair<Boolean, ICustomerPreferences>,ICustomerPreferences>{

            override fun apply(x: Pair<Boolean, ICustomerPreferences>): ICustomerPreferences = x.second.apply { this.textNotificationStatus = x.first }
        }
