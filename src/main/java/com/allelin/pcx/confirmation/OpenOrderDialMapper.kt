/*
 * Turns an emitted string into the intent from IntentFactory.dial, for Rx map steps.
 */
package com.allelin.pcx.confirmation

import android.content.Intent

import com.allelin.common.util.IntentFactory

import io.reactivex.functions.Function

internal object OpenOrderDialMapper : Function<String, Intent> {
    override fun apply(it: String): Intent = IntentFactory.dial(it)
}
