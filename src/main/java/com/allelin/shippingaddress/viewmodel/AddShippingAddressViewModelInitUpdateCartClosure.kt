package com.allelin.shippingaddress.viewmodel

import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.InvalidPhoneNumberException
import com.allelin.onlinecart.modifications.ShippingAddressModification

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

/**
 * Sends the converted modification to the cart and reports invalid phone numbers through the
 * shared subject.
 */
internal class AddShippingAddressViewModelInitUpdateCartClosure(private val viewModel: AddShippingAddressViewModel, private val phoneNumberValidationSubject: PublishSubject<Unit>) : Function<ShippingAddressModification, Observable<IOnlineCart>> {

    override fun apply(it: ShippingAddressModification): Observable<IOnlineCart> =
            viewModel.isLoading().bind(viewModel.cartRepository.update(it))

                    .doOnError { e ->
                        if (e is InvalidPhoneNumberException) {
                            // Other errors are swallowed silently by the never-ending fallback
                            // below.
                            phoneNumberValidationSubject.onNext(Unit)
                        }
                    }
                    .onErrorResumeNext(Observable.never())

}
