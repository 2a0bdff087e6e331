package com.allelin.shippingaddress.viewmodel

import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.modifications.ShippingAddressModification
import com.allelin.shippingaddress.model.IShippingAddress

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class SelectShippingAddressViewModelInitUpdateCartClosure(private val viewModel: SelectShippingAddressViewModel) : Function<IShippingAddress, Observable<IOnlineCart>> {

    override fun apply(shippingAddress: IShippingAddress): Observable<IOnlineCart> {
        return with(shippingAddress) {
            // The loading flag follows this cart update; fields map one to one.
            viewModel.isLoading.bind(viewModel.cartRepository.update(ShippingAddressModification(
                    firstName = firstName,
                    lastName = lastName,
                    country = country,
                    city = city,
                    postalCode = postalCode,
                    region = region,
                    streetAddress = streetAddress,
                    unit = unit,
                    phoneNumber = phoneNumber
            )))
                    .doOnError(ShippingAddressErrorHandler(viewModel, shippingAddress))
                    .onErrorResumeNext(Observable.never()) // Prevent the entire stream from terminating
        }
    }
}
