/*
 * Description row for the detail screen that relays row clicks to productDescriptionClicked, which
 * PDPViewModel merges into its own click stream.
 */
package com.allelin.pdp.viewmodels

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.UUID

import kotlin.Unit

data class ProductDescriptionItemViewModel(val description: String) : PDPItemViewModel() {

    val id: String = UUID.randomUUID().toString()

    private val productDescriptionClickedSubject: PublishSubject<Unit> = PublishSubject.create()

    var productDescriptionClicked: Observable<Unit> = productDescriptionClickedSubject.hide()

    fun clicked() {
        productDescriptionClickedSubject.onNext(Unit)
    }

    fun isProductDescriptionVisible(): Boolean =
        description.isNotBlank()

    /**
     * Equality goes by the random id and not by description, so two rows with the same text are
     * never equal.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is ProductDescriptionItemViewModel && other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
