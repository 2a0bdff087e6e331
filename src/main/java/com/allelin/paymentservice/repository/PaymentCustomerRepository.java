package com.allelin.paymentservice.repository;

import com.allelin.paymentservice.interfaces.IAddPaymentCardResponse;
import com.allelin.paymentservice.interfaces.ICustomerPaymentCardResponse;
import com.allelin.paymentservice.interfaces.IPaymentCardRequest;
import com.allelin.paymentservice.interfaces.IRemovePaymentCardRequest;

import io.reactivex.Observable;

/**
 * The customer's saved cards: reads, adds, updates and removes them through the payment service.
 */
public class PaymentCustomerRepository {

    private final IPaymentService paymentService;

    public PaymentCustomerRepository(IPaymentService paymentService) {
        this.paymentService = paymentService;
    }

    public Observable<ICustomerPaymentCardResponse> getCards() {
        return paymentService.getCards();
    }

    public Observable<IAddPaymentCardResponse> addCard(IPaymentCardRequest request) {
        return paymentService.addPaymentCard(request);
    }

    public Observable<IAddPaymentCardResponse> updateCard(IPaymentCardRequest request) {
        return paymentService.updateCard(request);
    }

    /**
     * Emits the cards that remain after the removal.
     */
    public Observable<ICustomerPaymentCardResponse> removeCard(IRemovePaymentCardRequest request) {
        return paymentService.removePaymentCard(request);
    }
}
