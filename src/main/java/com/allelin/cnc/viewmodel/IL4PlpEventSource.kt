/*
 * Emits once for each additional page the L4 listing should load.
 */
package com.allelin.cnc.viewmodel

import io.reactivex.Observable

interface IL4PlpEventSource {
    val loadMoreObservable: Observable<Unit>
}
