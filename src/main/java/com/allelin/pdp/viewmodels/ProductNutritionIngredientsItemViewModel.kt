/*
 * Nutrition and ingredients row with no data of its own that only relays taps through
 * productNutritionClicked.
 */
package com.allelin.pdp.viewmodels

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.UUID

import kotlin.Unit

class ProductNutritionIngredientsItemViewModel : PDPItemViewModel() {

    val id: String = UUID.randomUUID().toString()

    private val productNutritionClickedSubject: PublishSubject<Unit> = PublishSubject.create()

    var productNutritionClicked: Observable<Unit> = productNutritionClickedSubject.hide()

    fun clicked() {
        productNutritionClickedSubject.onNext(Unit)
    }

    /**
     * Each instance is equal only to itself through its random id, since the class holds no other
     * state to compare.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is ProductNutritionIngredientsItemViewModel && other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
