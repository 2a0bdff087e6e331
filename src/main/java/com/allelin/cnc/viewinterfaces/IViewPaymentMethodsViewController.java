/*
 * Streams payment-method screen actions: add-card taps, plus the card picked as default or for
 * editing, along with the view's from-cart flag.
 */
package com.allelin.cnc.viewinterfaces;

import com.allelin.paymentservice.interfaces.IPaymentCard;

import io.reactivex.Observable;

import kotlin.Unit;

public interface IViewPaymentMethodsViewController {
    Observable<Unit> addCardClicked();

    Observable<IPaymentCard> defaultCardClicked();

    Observable<IPaymentCard> editCardClicked();

    Boolean getIsFromCart();
}
