/*
 * Resolves a color resource id to a color int. The empty instance, whose id is -1, returns 0
 * without a lookup.
 */
package com.allelin.pcxcore.resourceaccessors

import android.content.Context

class ColorResourceAccessor(
    val id: Int = 0
) : ResourceAccessor<Int> {

    override fun get(context: Context): Int {
        return if (id == INVALID_ID) {
            0
        } else {
            context.getColor(id)
        }
    }

    companion object {
        private var INVALID_ID = -1
        val empty = ColorResourceAccessor(INVALID_ID)
    }
}
