/*
 * An RxJava Function that unwraps an ICustomerPreferencesResponse to its customerPreferences, so a
 * stream of responses can be mapped to the preferences alone.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.pcxcore.interfaces.ICustomerPreferences
import com.allelin.pcxcore.interfaces.ICustomerPreferencesResponse
import io.reactivex.functions.Function

internal object CustomerPreferencesOf : Function<ICustomerPreferencesResponse, ICustomerPreferences> {
    override fun apply(it: ICustomerPreferencesResponse): ICustomerPreferences {
        return it.customerPreferences
    }
}
