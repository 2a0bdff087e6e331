/*
 * Forwards product tile navigation events to a launcher, passing itself as the coordinator that
 * handles them.
 */
package com.allelin.producttile

import com.allelin.coordinator.Coordinator
import com.allelin.coordinator.Launcher

class ProductTileCoordinator(
    override val launcher: Launcher<ProductTileEvent>
) : Coordinator<ProductTileEvent>() {

    fun perform(event: ProductTileEvent) {
        launcher.handleEvent(event, this)
    }

    companion object {
        /**
         * Null until init runs, and each init call replaces the previous instance.
         */
        var instance: ProductTileCoordinator? = null

        fun init(launcher: Launcher<ProductTileEvent>) {
            instance = ProductTileCoordinator(launcher)
        }
    }
}
