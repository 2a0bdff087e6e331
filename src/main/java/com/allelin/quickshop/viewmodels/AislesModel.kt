/*
 * Row model for one aisle: each aisleClicked call emits its name and category code as a pair to
 * current subscribers of clicked.
 */
package com.allelin.quickshop.viewmodels

import com.allelin.quickshop.R
import io.reactivex.subjects.PublishSubject

class AislesModel(val name: String,val categoryCode: String) : QuickShopAislesModel() {

    override val layout: Int
        get() = R.layout.view_holder_quick_shop_aisle

    private val clickSubject = PublishSubject.create<Pair<String,String>>()
    val clicked = clickSubject.hide()

    fun aisleClicked() {
        clickSubject.onNext(Pair(name,categoryCode))
    }
}
