package com.allelin.common.api.managers

import com.allelin.cnc.BuildConfig

import io.reactivex.functions.Function

/**
 * Helper function to map the runtime selection flag and API selection access flag to a boolean value.
 */
internal object ApiValuesManagerCanAccessRuntimeSelectionClosure: Function<Boolean, Boolean> {
    /**
     * Access requires both the runtime flag and the build flag; a false input always yields false.
     */
    override fun apply(it: Boolean): Boolean =
                if (it) BuildConfig.CAN_ACCESS_API_SELECTION else false
            }
