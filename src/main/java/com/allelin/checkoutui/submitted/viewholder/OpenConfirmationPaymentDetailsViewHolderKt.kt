@file:JvmName("OpenConfirmationPaymentDetailsViewHolderKt")

package com.allelin.checkoutui.submitted.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Binding an XML view to the ViewHolder
 *
 * @param id of the resource to be bound to.
 */
fun <T : View> RecyclerView.ViewHolder.bind(id: Int): T {
    // The cast is not checked. A wrong T, or an id missing from itemView, fails here with
    // ClassCastException or NullPointerException.
    @Suppress("UNCHECKED_CAST")
    return itemView.findViewById<View>(id) as T
}
