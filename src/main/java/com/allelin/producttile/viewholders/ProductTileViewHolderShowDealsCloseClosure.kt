/*
 * Closes whatever deals panel OpenDealsManager holds open; the emitted Unit value itself is
 * ignored.
 */
package com.allelin.producttile.viewholders

import com.allelin.producttile.OpenDealsManager

import io.reactivex.functions.Consumer

internal object ProductTileViewHolderShowDealsCloseClosure : Consumer<Unit> {
    override fun accept(unit: Unit) {
        OpenDealsManager.instance.close()
    }
}
