package com.allelin.paymentservice.repository

import com.allelin.paymentservice.interfaces.IAddPaymentCardResponse
import com.allelin.paymentservice.interfaces.ICustomerPaymentCardResponse
import com.allelin.paymentservice.interfaces.IPaymentCardRequest
import com.allelin.paymentservice.interfaces.IRemovePaymentCardRequest
import io.reactivex.Observable

/**
 * The customer's cards on the payment backend.
 */
interface IPaymentService {
    fun getCards(): Observable<ICustomerPaymentCardResponse>

    fun addPaymentCard(paymentCardRequest: IPaymentCardRequest): Observable<IAddPaymentCardResponse>

    fun removePaymentCard(removePaymentCardRequest: IRemovePaymentCardRequest): Observable<ICustomerPaymentCardResponse>

    fun updateCard(paymentCardRequest: IPaymentCardRequest): Observable<IAddPaymentCardResponse>
}
