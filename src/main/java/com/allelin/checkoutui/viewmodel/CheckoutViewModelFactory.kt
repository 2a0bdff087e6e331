/*
 * Builds checkout view models by passing every argument unchanged to one of two sub-factories
 * given in the constructor. Both default to their Impl classes, so a caller or test can supply
 * others to change how PCO and grocery details models are made.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.checkoutui.itemdetailsui.viewmodel.BrowseType
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.Order
import com.allelin.pcxcore.interfaces.ICustomerPreferences

import io.reactivex.subjects.PublishSubject

class CheckoutViewModelFactory(
    private val pcoFactory: PcoViewModelFactory = PcoViewModelFactoryImpl(),
    private val groceryDetailsFactory: GroceryDetailsViewModelFactory = GroceryDetailsViewModelFactoryImpl()) {

    /**
     * The result is nullable, so callers must handle having no PCO details model.
     */
    fun buildPcoViewModel(
        pcoDetails: PCORedemption,
        onlineCart: IOnlineCart): PCODetailsViewModel? =
        pcoFactory.build(pcoDetails, onlineCart)

    /**
     * The subjects are passed straight through, so events the grocery model emits reach whoever
     * created them.
     */
    fun buildGroceryDetailsViewModel(
        isPickup: Boolean,
        order: Order,
        phoneNumber: String,
        preferences: ICustomerPreferences,
        itemDetailsClickSubject: PublishSubject<BrowseType>,
        commentsSubject: PublishSubject<String>,
        timeSlotSubject: PublishSubject<Unit>,
        locationSubject: PublishSubject<Unit>
    ): GroceryDetailsViewModel =
            groceryDetailsFactory.build(
                isPickup,
                order,
                phoneNumber,
                preferences,
                itemDetailsClickSubject,
                commentsSubject,
                timeSlotSubject,
                locationSubject)


}
