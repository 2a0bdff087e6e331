/*
 * Passes a flag-and-preferences pair only when the flag differs from the preferences' current
 * textNotificationStatus, so unchanged values are dropped.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.pcxcore.interfaces.ICustomerPreferences
import io.reactivex.functions.Predicate

internal object CheckoutViewModelInitTextStatusChanged : Predicate<Pair<Boolean, ICustomerPreferences>>{

           override fun test(x:  Pair<Boolean, ICustomerPreferences>):Boolean = x.first != x.second.textNotificationStatus
       }
