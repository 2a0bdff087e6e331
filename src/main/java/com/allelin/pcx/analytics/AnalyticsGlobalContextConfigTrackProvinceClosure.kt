/*
 * Reads the region from the stored settings and converts it to a LocaleUtils.Regions value through
 * Regions.from.
 */
package com.allelin.pcx.analytics

import com.allelin.common.db.entity.PcxSettings
import com.allelin.pcxcore.LocaleUtils

import io.reactivex.functions.Function

internal object AnalyticsGlobalContextConfigTrackProvinceClosure : Function<PcxSettings, LocaleUtils.Regions> {
    override fun apply(t: PcxSettings): LocaleUtils.Regions = LocaleUtils.Regions.from(t.region)
}
