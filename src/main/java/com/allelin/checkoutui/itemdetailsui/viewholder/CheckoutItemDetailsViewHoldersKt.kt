/*
 * Typed findViewById on a ViewHolder's itemView; the caller picks the view type.
 */
@file:JvmName("CheckoutItemDetailsViewHoldersKt")

package com.allelin.checkoutui.itemdetailsui.viewholder

import android.view.View

import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

fun <T : View> RecyclerView.ViewHolder.bind(@IdRes id: Int): T = itemView.findViewById<T>(id)
