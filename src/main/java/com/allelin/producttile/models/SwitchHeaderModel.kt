/*
 * Models a header with title and button text whose clicks go to one click stream.
 */
package com.allelin.producttile.models

import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

data class SwitchHeaderModel(
    val headerTitle: StringResourceAccessor,
    val buttonText: StringResourceAccessor
) : PcxProductTileModel() {
    companion object {
        /**
         * One subject serves every instance, so subscribers can't tell which header was clicked
         * and miss clicks made before subscribing.
         */
        private val headerButtonClickedSubject = PublishSubject.create<Unit>()

        @JvmStatic
        val headerButtonClicked: Observable<Unit> = headerButtonClickedSubject.hide()
    }

    fun headerButtonClicked() {
        headerButtonClickedSubject.onNext(Unit)
    }
}
