/*
 * Image carousel row that turns image taps and favourite toggles into streams, with equality tied
 * to a random id made for each instance.
 */
package com.allelin.pdp.viewmodels

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.UUID

import kotlin.Unit

data class ProductImageCarousel(val imageUrls: List<String>,
                                val isInFavourites: Boolean?,
                                val points : String?,
                                val dealCode: String?) : PDPItemViewModel() {

    /**
     * Generated once per instance, and equals and hashCode use only this, so a copy produces a row
     * that is unequal to its source.
     */
    val id: String = UUID.randomUUID().toString()

    private val imageClickedSubject: PublishSubject<Unit> = PublishSubject.create()
    val imageClicked: Observable<Unit> = imageClickedSubject.hide()

    private val favouriteClickedSubject: PublishSubject<Boolean> = PublishSubject.create()
    val favouriteClicked: Observable<Boolean> = favouriteClickedSubject.hide()

    fun imageClicked() {
        imageClickedSubject.onNext(Unit)
    }

    /**
     * Passes the new selected state through, so subscribers receive true or false rather than a
     * bare event.
     */
    fun favouriteClicked(selected : Boolean) {
        favouriteClickedSubject.onNext(selected)
    }

    override fun equals(other: Any?): Boolean {
        return other != null && other is ProductImageCarousel && other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
