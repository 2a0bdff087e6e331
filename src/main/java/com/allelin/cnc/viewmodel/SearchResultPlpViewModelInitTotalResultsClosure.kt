package com.allelin.cnc.viewmodel

import com.allelin.pcx.models.api.ResponsePagination

import io.reactivex.functions.Function

internal object SearchResultPlpViewModelInitTotalResultsClosure : Function<ResponsePagination, Int?> {
    /**
     * Passes on a null total unchanged.
     */
    override fun apply(it: ResponsePagination): Int? {
        return it.totalResults
    }
}
