/*
 * A fun interface, so any lambda can serve as a reload handler.
 */
package com.allelin.producttile

fun interface IReloadClickedHandler {
    fun reload()
}
