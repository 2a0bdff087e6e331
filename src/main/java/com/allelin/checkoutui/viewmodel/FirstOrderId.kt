/*
 * Takes the first Optional id from the list; first() throws if the list is empty.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.pcxcore.Optional
import io.reactivex.functions.Function

internal object FirstOrderId : Function<List<Optional<String>>, Optional<String>> {
    override fun apply(it: List<Optional<String>>): Optional<String> {
        return it.first()
    }
}
