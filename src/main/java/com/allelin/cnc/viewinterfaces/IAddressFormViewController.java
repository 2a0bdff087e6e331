/*
 * Exposes an address form as reactive streams. The chosen saved address, country and region arrive
 * wrapped in Optional, because RxJava 2 streams cannot emit null, so "nothing chosen" must be an
 * empty value. Free-text fields arrive as Strings, and submit clicks arrive as Unit signals.
 */
package com.allelin.cnc.viewinterfaces;

import com.allelin.cart.optionals.Optional;
import com.allelin.common.api.models.customer.BillingAddress;
import com.allelin.pcxcore.LocaleUtils.Countries;
import com.allelin.pcxcore.LocaleUtils.Regions;

import io.reactivex.Observable;

import kotlin.Unit;

public interface IAddressFormViewController {
    Observable<Optional<BillingAddress>> getSelectedAddressAsObservable();
    Observable<Boolean> getIsAddNewAddressSelected();
    Observable<Optional<Countries>> getSelectedCountryAsObservable();
    Observable<Optional<Regions>> getSelectedRegionAsObservable();
    Observable<String> getAddressLine1AsObservable();
    Observable<String> getAddressLine2AsObservable();
    Observable<String> getCityAsObservable();
    Observable<String> getPostalCodeAsObservable();
    Observable<Unit> getSubmitClickedAsObservable();
}
