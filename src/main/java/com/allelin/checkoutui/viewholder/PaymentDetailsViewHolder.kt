package com.allelin.checkoutui.viewholder

import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Typed findViewById on the holder's itemView. The caller's declared type picks T, and a missing
 * id gives null.
 */
internal fun <T : View> RecyclerView.ViewHolder.bind(@IdRes id: Int): T {
    return itemView.findViewById(id)
}
