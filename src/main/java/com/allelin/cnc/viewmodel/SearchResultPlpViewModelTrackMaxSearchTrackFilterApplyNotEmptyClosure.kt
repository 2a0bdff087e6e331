package com.allelin.cnc.viewmodel

import android.text.TextUtils

import io.reactivex.functions.Predicate

internal object SearchResultPlpViewModelTrackMaxSearchTrackFilterApplyNotEmptyClosure : Predicate<String> {
    /**
     * Passes only non-null, non-empty strings, so blank values are dropped before any filter-apply
     * event is tracked.
     */
    override fun test(it: String) = !TextUtils.isEmpty(it)
}
