/*
 * Specification row that hands its whole specification list to openSpecifications each time it is
 * clicked.
 */
package com.allelin.pdp.viewmodels

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.UUID

data class ProductSpecificationViewModel(
        val specifications: List<Specification>) : PDPItemViewModel() {

    val id: String = UUID.randomUUID().toString()

    private val clickedSubject: PublishSubject<List<Specification>> = PublishSubject.create()
    val openSpecifications: Observable<List<Specification>> = clickedSubject.hide()

    fun viewClicked() {
        // Emits the list held by this instance, so every click delivers the same list reference.
        clickedSubject.onNext(specifications)
    }

    /**
     * Equality uses only the random id, not the list contents.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is ProductSpecificationViewModel && other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
