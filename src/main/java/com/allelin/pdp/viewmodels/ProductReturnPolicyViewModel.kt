/*
 * Return policy row that emits its banner string on openUrl each time the row is clicked.
 */
package com.allelin.pdp.viewmodels

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.UUID

data class ProductReturnPolicyViewModel(
        val banner: String
) : PDPItemViewModel() {

    val id: String = UUID.randomUUID().toString()

    private val clickedSubject: PublishSubject<String> = PublishSubject.create()
    val openUrl: Observable<String> = clickedSubject.hide()

    fun viewClicked() {
        clickedSubject.onNext(banner)
    }

    /**
     * Compares by random id only, so two rows with the same banner are different.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is ProductReturnPolicyViewModel && other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
