/*
 * Turns text into an error label for an RxJava map step: the empty accessor when the text passes
 * isOnlyAlphabet, otherwise the textfield_label_invalid resource.
 */
package com.allelin.shippingaddress.viewmodel

import com.teldara.pcxcore.R
import com.allelin.pcxcore.isOnlyAlphabet
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor

import io.reactivex.functions.Function

internal object AddShippingAddressViewModelInitFirstNameTextChangesErrorClosure : Function<String, StringResourceAccessor> {
    override fun apply(it: String): StringResourceAccessor {
        // The result depends only on isOnlyAlphabet; no other check, such as length, is made here.
        return if (it.isOnlyAlphabet()) {
            StringResourceAccessor.empty
        } else {
            StringResourceAccessor(R.string.textfield_label_invalid)
        }
    }
}
