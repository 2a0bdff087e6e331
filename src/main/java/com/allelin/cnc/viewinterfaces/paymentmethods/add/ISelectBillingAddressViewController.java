/*
 * Combines the address-form controller contract with context access, redeclaring the submit-click
 * stream so implementers expose each submit press as an Observable of Unit.
 */
package com.allelin.cnc.viewinterfaces.paymentmethods.add;

import com.allelin.cnc.viewinterfaces.IAddressFormViewController;
import com.allelin.pcxcore.IContextProvider;

import io.reactivex.Observable;

import kotlin.Unit;

public interface ISelectBillingAddressViewController extends IAddressFormViewController, IContextProvider {

    @Override
    Observable<Unit> getSubmitClickedAsObservable();
}
