/*
 * Defers resolving a resource of type T until a Context is supplied.
 */
package com.allelin.pcxcore.resourceaccessors

import android.content.Context

interface ResourceAccessor<T> {

    fun get(context: Context): T
}
