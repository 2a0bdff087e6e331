package com.allelin.marketplacecartui.viewmodel

import com.teldara.pcxcore.R

import io.reactivex.functions.Function

/**
 * Any true flag maps to the edit-order label; the value is ignored.
 */
internal object CartViewModelInitEditOrderLabelClosure : Function<Boolean, Int> {
    override fun apply(it: Boolean): Int = R.string.cart_view_edit_order
}
