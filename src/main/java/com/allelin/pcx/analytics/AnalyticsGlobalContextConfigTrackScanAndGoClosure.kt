/*
 * Returns true only when the app mode is SCAN_GO; every other mode gives false.
 */
package com.allelin.pcx.analytics

import com.allelin.common.AppModeManager.AppMode

import io.reactivex.functions.Function

internal object AnalyticsGlobalContextConfigTrackScanAndGoClosure : Function<AppMode, Boolean> {
    override fun apply(t: AppMode): Boolean = t == AppMode.SCAN_GO
}
