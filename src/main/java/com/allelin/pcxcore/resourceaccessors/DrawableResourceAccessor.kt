/*
 * Data class that loads a drawable by resource id through ContextCompat. It gives null for the
 * shared empty instance, whose id is -1, and two instances are equal when their ids match.
 */
package com.allelin.pcxcore.resourceaccessors

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

data class DrawableResourceAccessor(
    val id: Int = 0
) : ResourceAccessor<Drawable?> {

    override fun get(context: Context): Drawable? {
        return if (id == INVALID_ID) {
            null
        } else {
            ContextCompat.getDrawable(context, id)
        }
    }

    companion object {
        private var INVALID_ID = -1
        val empty = DrawableResourceAccessor(INVALID_ID)
    }
}
