/*
 * Singleton header row, so one clicked stream serves every list that contains it; each clicked()
 * call emits Unit to current subscribers.
 */
package com.allelin.quickshop.viewmodels

import com.allelin.quickshop.R
import io.reactivex.subjects.PublishSubject

object HeaderModel : QuickShopAislesModel() {

    override val layout: Int
        get() = R.layout.view_holder_quick_shop_aisle_header

    private val clickSubject = PublishSubject.create<Unit>()
    val clicked = clickSubject.hide()

    fun clicked() {
        clickSubject.onNext(Unit)
    }
}
