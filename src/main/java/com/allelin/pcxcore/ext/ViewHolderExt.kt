/*
 * Finds a view by id in the holder's item view, typed as the caller requests.
 */
package com.allelin.pcxcore.ext

import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

fun <T : View> RecyclerView.ViewHolder.bind(@IdRes id: Int): T {
    return itemView.findViewById<T>(id) as T
}
