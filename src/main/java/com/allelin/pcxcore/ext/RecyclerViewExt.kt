package com.allelin.pcxcore.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A function to check if the current item is the last item in the list
 *
 * @param view to help get the items for determination
 */
fun RecyclerView.isLastItem(view: View): Boolean {
    // Stays false when no adapter is attached.
    var isLast = false
    adapter?.let { adapter ->
        val position = getChildAdapterPosition(view)
        // getChildAdapterPosition returns NO_POSITION (-1) for a view not bound, so with an empty
        // adapter (itemCount 0) it compares -1 == -1 and reports true.
        if (position == adapter.itemCount-1) {
            isLast = true
        }
    }
    return isLast
}

/**
 * A function to check if the current item is the first item in the list
 *
 * @param view to help get the items for determination
 */
fun RecyclerView.isFirstItem(view: View): Boolean {
    // Returns false for a view without an adapter position, since NO_POSITION is -1.
    return getChildAdapterPosition(view) == 0
}
