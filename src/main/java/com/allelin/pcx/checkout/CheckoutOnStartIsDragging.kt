package com.allelin.pcx.checkout

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.functions.Predicate

/**
 * Passes only the dragging scroll state.
 *
 */
internal object CheckoutOnStartIsDragging : Predicate<Int> {
    /**
     * Any other scroll state, including idle, is filtered out.
     */
    override fun test(it: Int): Boolean {
        return (it == RecyclerView.SCROLL_STATE_DRAGGING)
    }
}
