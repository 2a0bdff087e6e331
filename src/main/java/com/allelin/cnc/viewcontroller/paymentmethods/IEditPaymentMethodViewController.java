package com.allelin.cnc.viewcontroller.paymentmethods;

import io.reactivex.Observable;

import kotlin.Unit;

/**
 * The edit-card screen as its view model sees it: the remove and save taps, the primary-card
 * toggle and the remove confirmation.
 */
public interface IEditPaymentMethodViewController {

    Observable<Unit> getDeleteCardClickedAsObservable();

    /**
     * Asks the user to confirm the removal; emits true to remove, false to keep the card.
     */
    Observable<Boolean> showDeleteConfirmationModal();

    Observable<Unit> getSaveCardClickedAsObservable();

    Observable<Boolean> getIsPrimaryCardAsObservable();
}
