/*
 * Holds a delivery checkout item's name, address, products and shipping options, and turns taps
 * into events. Address-change taps go through a private subject exposed only as an Observable,
 * while item-detail taps go into a subject supplied by the creator.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.checkoutui.Product
import com.allelin.checkoutui.itemdetailsui.viewmodel.BrowseType

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class DeliveryDetailsViewModel(
    val deliveryName: String,
    val deliveryAddress: String,
    val products: List<Product>,
    private val itemDetailsClickedSubject: PublishSubject<BrowseType>,
    val shippingOptions: List<ShippingOption>,
    var selectedShippingOptionIndex: Int?,
    val hasCourier: Boolean,
    val listener: () -> Unit
) : com.allelin.checkoutui.viewmodel.CheckoutItemViewModel(), IAddressChangeListener {

    private val changeAddressSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * hide() keeps subscribers from casting back to the subject and emitting events themselves.
     */
    override val changeAddressClicked: Observable<Unit> = changeAddressSubject.hide()

    fun changeAddressClicked() {
        changeAddressSubject.onNext(Unit)
    }

    fun itemDetailsClicked(browseType: BrowseType) {
        itemDetailsClickedSubject.onNext(browseType)
    }
}
