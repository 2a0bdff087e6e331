/*
 * Maps a customer preferences response to the textNotificationStatus flag saved in its
 * customerPreferences.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.pcxcore.interfaces.ICustomerPreferencesResponse
import io.reactivex.functions.Function

internal object CheckoutViewModelInitSavedTextStatus : Function<ICustomerPreferencesResponse, Boolean>{

          override fun apply(it: ICustomerPreferencesResponse): Boolean = it.customerPreferences.textNotificationStatus
      }
