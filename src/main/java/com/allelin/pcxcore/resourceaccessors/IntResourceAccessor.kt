/*
 * Reads an integer resource by id. It yields 0 for the empty instance's -1 id and also when the
 * lookup throws NotFoundException, so callers never see that exception.
 */
package com.allelin.pcxcore.resourceaccessors

import android.content.Context
import android.content.res.Resources

class IntResourceAccessor(
    val id: Int = 0
) : ResourceAccessor<Int> {

    override fun get(context: Context): Int {
        return try {
            if (id == INVALID_ID) {
                0
            } else {
                context.resources.getInteger(id)
            }
        } catch (e: Resources.NotFoundException) {
            0
        }
    }

    companion object {
        private var INVALID_ID = -1
        val empty = IntResourceAccessor(INVALID_ID)
    }
}
