package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.Predicate

/**
 * Only lets true values through
 */
internal object CartViewModelInitCourierOrderValidationPassedHasAddressClosure : Predicate<Boolean> {
    /**
     * Used as a filter, so false values are dropped and only passing validations continue.
     */
    override fun test(it: Boolean): Boolean {
        return it
    }
}
