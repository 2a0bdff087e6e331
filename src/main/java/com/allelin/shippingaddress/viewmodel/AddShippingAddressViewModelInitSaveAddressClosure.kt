package com.allelin.shippingaddress.viewmodel

import com.allelin.onlinecart.OnlineCartErrorCode
import com.allelin.shippingaddress.model.CreateShippingAddressModification
import com.allelin.shippingaddress.model.ShippingAddressModification
import com.allelin.shippingaddress.model.ShippingAddressValidationErrorField
import com.allelin.shippingaddress.model.ShippingAddressValidationException
import com.allelin.shippingaddress.model.UpdateShippingAddressModification
import com.allelin.shippingaddress.model.toCartShippingAddressModification
import com.allelin.onlinecart.modifications.ShippingAddressModification as OnlineCartShippingAddressModification

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

/**
 * The three subjects receive a signal for each field the server rejected, so the form can mark it.
 */
internal class AddShippingAddressViewModelInitSaveAddressClosure(private val viewModel: AddShippingAddressViewModel,
                                                    private val phoneNumberValidationSubject: PublishSubject<Unit>,
                                                    private val firstNameValidationSubject: PublishSubject<Unit>,
                                                    private val lastNameValidationSubject: PublishSubject<Unit>) : Function<ShippingAddressModification, Observable<OnlineCartShippingAddressModification>> {

    /**
     * The returned observable never completes on failure, because the error is swallowed after the
     * field signals fire.
     */
    override fun apply(modification: ShippingAddressModification): Observable<OnlineCartShippingAddressModification> {

        return viewModel
                .isLoading()
                .bind(viewModel.shippingAddressRepository.update(modification))
                .doOnError { throwable ->
                    val error = throwable as?ShippingAddressValidationException

                    // The phone subject can fire twice for one error when both the code and a
                    // phoneNumber field error are present.
                    error?.code?.let {
                        if (it == OnlineCartErrorCode.PhoneNumberInvalid.code) {
                            phoneNumberValidationSubject.onNext(Unit)
                        }
                    }

                    error?.fieldErrors?.forEach {

                        // Field keys other than firstName, lastName and phoneNumber are ignored.
                        when (it.key) {
                            ShippingAddressValidationErrorField.firstName -> firstNameValidationSubject.onNext(Unit)
                            ShippingAddressValidationErrorField.lastName -> lastNameValidationSubject.onNext(Unit)
                            ShippingAddressValidationErrorField.phoneNumber -> phoneNumberValidationSubject.onNext(Unit)
                        }
                    }
                }
                .map {
                    // Maps the original modification rather than the repository result, so the
                    // emitted value reflects what was sent.
                    when (modification) {
                        is CreateShippingAddressModification -> modification.toCartShippingAddressModification()
                        is UpdateShippingAddressModification -> modification.toCartShippingAddressModification()
                    }
                }
                .onErrorResumeNext(Observable.never())
    }

}
