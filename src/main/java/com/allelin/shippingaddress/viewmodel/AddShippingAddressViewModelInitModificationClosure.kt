package com.allelin.shippingaddress.viewmodel

import com.allelin.shippingaddress.model.CreateShippingAddressModification
import com.allelin.shippingaddress.model.ShippingAddressModification
import com.allelin.shippingaddress.model.UpdateShippingAddressModification

import io.reactivex.functions.Function

// An empty id in the first slot means a new address; otherwise the address is updated.
internal object AddShippingAddressViewModelInitModificationClosure :
        Function<Array<Any>, ShippingAddressModification> {

    /**
     * Expects at least twelve elements: slots 0 to 8 and 10 to 11 must be Strings and slot 9 a
     * Boolean, or the casts throw ClassCastException.
     */
    override fun apply(arr: Array<Any>): ShippingAddressModification =
            if ((arr[0] as String).isEmpty()) {
                // The id in slot 0 is dropped here, so a new address is built from slots 1 to 11
                // only.
                CreateShippingAddressModification(
                        arr[1] as String,
                        arr[2] as String,
                        arr[3] as String,
                        arr[4] as String,
                        arr[5] as String,
                        arr[6] as String,
                        arr[7] as String,
                        arr[8] as String,
                        arr[9] as Boolean,
                        arr[10] as String,
                        arr[11] as String
                )
            } else {
                // The update keeps the same slot order as the create branch, with the non-empty id
                // in front.
                UpdateShippingAddressModification(
                        arr[0] as String,
                        arr[1] as String,
                        arr[2] as String,
                        arr[3] as String,
                        arr[4] as String,
                        arr[5] as String,
                        arr[6] as String,
                        arr[7] as String,
                        arr[8] as String,
                        arr[9] as Boolean,
                        arr[10] as String,
                        arr[11] as String
                )
            }
}
