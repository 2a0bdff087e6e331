package com.allelin.common.api.managers

import com.allelin.cnc.BuildConfig

import io.reactivex.functions.Function

/**
 * Helper function to map the access level and debug access flag to a boolean value.
 */

internal object ApiValuesManagerCanAccessDebugMenuAsObservableClosure: Function<Int, Boolean> {
    /**
     * The input level is ignored; the result depends only on the ordinal comparison and the build
     * flag.
     */
    override fun apply(it: Int): Boolean =
                 (ApiValuesManager.AccessLevel.CUSTOMER.ordinal != 1) && BuildConfig.CAN_ACCESS_DEBUG
            }
