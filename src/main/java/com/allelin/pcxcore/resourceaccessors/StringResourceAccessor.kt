package com.allelin.pcxcore.resourceaccessors

import android.content.Context

/**
 * Class to access a string resource
 * @constructor Initializes a StringResourceAccessor
 * @param id String resource ID
 * @param strings The arguments used in conjunction with the string resource, string must be formatted with %s for argument substitutions to be done
 */
class StringResourceAccessor(
    val id: Int,
    private vararg val strings: String
) : ResourceAccessor<String?> {
    override fun get(context: Context): String? {
        // The empty accessor yields null instead of looking up id -1.
        return if (id == INVALID_ID) {
            null
        } else {
            // Without arguments, plain getString is used so a literal % in the text isn't treated
            // as a format specifier.
            if (strings.isEmpty()) {
                context.getString(id)
            } else {
                context.getString(id, *strings)
            }
        }
    }

    companion object {
        private const val INVALID_ID = -1
        val empty = StringResourceAccessor(INVALID_ID)
    }
}
