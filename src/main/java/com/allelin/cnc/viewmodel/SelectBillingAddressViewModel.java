/*
 * Builds the reactive state for a billing-address screen: it fetches the customer's saved
 * addresses, derives prefill values from the first one, validates each form field against streams
 * from the view controller, and assembles the address to submit. The constructor only wires the
 * loading stream. Every other getter returns null until init runs. init creates the FormObservable
 * first because validateAddressInput registers each field with it, then builds the remaining
 * streams. On submit, an invalid form emits on showInvalidFormError, while a valid one is paired
 * with the latest billing address and routed by payment platform.
 */
package com.allelin.cnc.viewmodel;

import androidx.core.util.Pair;

import com.jakewharton.rx.ReplayingShare;
import com.allelin.cart.optionals.Optional;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.paymentmethods.add.ISelectBillingAddressViewController;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.errors.LDError;
import com.allelin.common.api.models.customer.BillingAddress;
import com.allelin.common.api.models.customer.BillingAddressResponse;
import com.allelin.common.util.Predicate;
import com.allelin.common.util.StringUtils;
import com.allelin.common.util.activitytracker.BooleanActivityMonitor;
import com.allelin.common.util.activitytracker.FormObservable;
import com.allelin.paymentservice.interfaces.PaymentPlatform;
import com.allelin.pcxcore.LocaleUtils.Countries;
import com.allelin.pcxcore.LocaleUtils.Regions;
import com.allelin.pcxcore.resourceaccessors.ResourceAccessor;
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SelectBillingAddressViewModel {
    private final CustomerServiceApi.getAddresses getAddressesRequest;
    FormObservable formObservable;
    private BooleanActivityMonitor networkActivity = new BooleanActivityMonitor();
    private Observable<List<BillingAddress>> addresses;
    private Maybe<Countries> country;
    private Maybe<String> addressLine1;
    private Maybe<String> addressLine2;
    private Maybe<String> city;
    private Maybe<Regions> region;
    private Maybe<String> postalCode;
    private Maybe<BillingAddress> defaultBillingAddress;
    private Observable<Boolean> showAddressForm;
    private Observable<Boolean> loading;
    private Observable<List<Countries>> countries;
    private Observable<List<Regions>> regions;
    private Observable<ResourceAccessor<String>> regionType;
    private Observable<ResourceAccessor<String>> regionNumberType;
    private Observable<StringResourceAccessor> showAddressLine1Error;
    private Observable<StringResourceAccessor> showCityError;
    private Observable<StringResourceAccessor> showCountryError;
    private Observable<StringResourceAccessor> showRegionError;
    private Observable<StringResourceAccessor> showPostalCodeError;
    private Observable<StringResourceAccessor> showAddressPickerError;
    private Observable<BillingAddress> billingAddress;
    private Observable<Boolean> enableSubmitForm;
    private Observable<Object> showInvalidFormError;
    private Observable<String> formattedAddress;
    private Observable<BillingAddress> showEigenPaymentView;
    private Observable<BillingAddress> showGlobalPaymentView;
    private Observable<BillingAddress> formSubmissionSuccessful;

    @Inject
    public SelectBillingAddressViewModel(CustomerServiceApi.getAddresses getAddressesRequest) {
        this.getAddressesRequest = getAddressesRequest;
        // Emits the inverse of the monitor's active flag, with repeated values suppressed so the
        // view only sees changes.
        loading = networkActivity.getIsActiveAsObservable().map(val -> !val).distinctUntilChanged();
    }

    public Maybe<BillingAddress> getDefaultBillingAddress() {
        return defaultBillingAddress;
    }

    public Maybe<Countries> getCountry() {
        return country;
    }

    public Maybe<String> getAddressLine1() {
        return addressLine1;
    }

    public Maybe<String> getAddressLine2() {
        return addressLine2;
    }

    public Maybe<String> getCity() {
        return city;
    }

    public Maybe<Regions> getRegion() {
        return region;
    }

    public Maybe<String> getPostalCode() {
        return postalCode;
    }

    public Observable<Boolean> getShowAddressForm() {
        return showAddressForm;
    }

    public Observable<List<BillingAddress>> getAddresses() {
        return addresses;
    }

    public Observable<List<Countries>> getCountries() {
        return countries;
    }

    public Observable<List<Regions>> getRegions() {
        return regions;
    }

    public Observable<ResourceAccessor<String>> getRegionType() {
        return regionType;
    }

    public Observable<ResourceAccessor<String>> getRegionNumberType() {
        return regionNumberType;
    }

    public Observable<StringResourceAccessor> getShowAddressLine1Error() {
        return showAddressLine1Error;
    }

    public Observable<StringResourceAccessor> getShowCityError() {
        return showCityError;
    }

    public Observable<StringResourceAccessor> getShowCountryError() {
        return showCountryError;
    }

    public Observable<StringResourceAccessor> getShowRegionError() {
        return showRegionError;
    }

    public Observable<StringResourceAccessor> getShowPostalCodeError() {
        return showPostalCodeError;
    }

    public Observable<StringResourceAccessor> getShowAddressPickerError() {
        return showAddressPickerError;
    }

    public Observable<BillingAddress> getBillingAddress() {
        return billingAddress;
    }

    public Observable<Object> getShowInvalidFormError() {
        return showInvalidFormError;
    }

    public Observable<Boolean> getEnableSubmitForm() {
        return enableSubmitForm;
    }

    public Observable<Boolean> getLoading() {
        return loading;
    }

    public Observable<String> getFormattedAddress() {
        return formattedAddress;
    }

    public Observable<BillingAddress> getShowEigenPaymentView() {
        return showEigenPaymentView;
    }

    public Observable<BillingAddress> getShowGlobalPaymentView() {
        return showGlobalPaymentView;
    }

    public void init(ISelectBillingAddressViewController controller, PaymentPlatform paymentPlatform) {
        // share() gives the submit clicks a single upstream subscription however many times the
        // form subscribes, and this line must precede setupAddressObservables, whose validators
        // call formObservable.track.
        formObservable = new FormObservable(controller.getSubmitClickedAsObservable().share());
        enableSubmitForm = formObservable.isFormSubmittableAsObservable();

        setupAddressObservables(controller);
        // The controller's add-new flag is passed through unchanged.
        showAddressForm = controller.getIsAddNewAddressSelected().map(b -> b);

        // Only failed submissions pass, each turned into a payload-free signal object.
        showInvalidFormError = formObservable.submitForm().filter(isValid -> isValid == false).map(b -> com.allelin.common.util.Object.NULL);
        // withLatestFrom drops a valid submit if billingAddress has not emitted yet; share() lets
        // the two platform filters below use one upstream subscription.
        formSubmissionSuccessful = formObservable.submitForm().filter(isValid -> isValid == true)
                .withLatestFrom(billingAddress, (a, b) -> b)
                .share();
        // The platform is fixed at init time, so each success reaches at most one of these two
        // streams, and a platform other than eigen or global reaches neither.
        showEigenPaymentView = formSubmissionSuccessful.filter(b -> paymentPlatform == PaymentPlatform.eigen);
        showGlobalPaymentView = formSubmissionSuccessful.filter(b -> paymentPlatform == PaymentPlatform.global);
    }

    private void setupAddressObservables(ISelectBillingAddressViewController controller) {

        // Request errors become an error Response, so this chain yields an empty list instead of
        // failing; ReplayingShare replays the last list to late subscribers before each response
        // is converted to BillingAddress.
        this.addresses = getAddressesRequest.asObservable()
                .onErrorReturn(error -> Response.error(LDError.from(error)))
                .map(response -> {
                    if (response.isSuccessful()) {
                        return response.getResult().getBillingAddresses();
                    } else {
                        return new ArrayList<BillingAddressResponse>();
                    }
                })
                .compose(ReplayingShare.instance())
                .flatMap(billingAddressResponses ->
                        Observable.fromIterable(billingAddressResponses)
                                .map(billingAddressResponse -> BillingAddress.Companion.from(billingAddressResponse))
                                .toList().toObservable()
                )
                .share();

        // Takes the first address of the first non-empty list, so with no saved addresses this
        // Maybe completes empty and none of the prefill values below emit.
        this.defaultBillingAddress = this.addresses.filter(val -> !val.isEmpty()).map(val -> val.get(0)).firstElement();
        this.country = this.defaultBillingAddress.map(val -> val.getCountry());
        this.addressLine1 = this.defaultBillingAddress.map(val -> val.getLine1());
        // A missing second line becomes "" so the prefill always gets a string.
        this.addressLine2 = this.defaultBillingAddress.map(val -> (val.getLine2() == null) ? "" : val.getLine2());
        this.city = this.defaultBillingAddress.map(val -> val.getTown());
        this.region = this.defaultBillingAddress.map(val -> val.getRegion());
        this.postalCode = this.defaultBillingAddress.map(val -> val.getPostalCode());

        // Unwrapping drops empty selections, so regions and region labels update only when a
        // country is actually chosen.
        Observable<Countries> selectedCountry = controller.getSelectedCountryAsObservable().compose(RxOptional.<Countries>unwrap());
        regionNumberType = selectedCountry.map(Countries::regionNumberType);
        regions = selectedCountry.map(value -> new ArrayList<>(value.getRegions()));

        // Each call passes two predicates to formObservable.track, the first as the pass-through
        // test and the second as the validity test; for country both just require a selection.
        showCountryError = validateAddressInput(controller, controller.getSelectedCountryAsObservable(),
                optional -> optional.isPresent(), optional -> optional.isPresent());

        showAddressLine1Error = validateAddressInput(controller, controller.getAddressLine1AsObservable(),
                string -> !StringUtils.isNullOrEmpty(string),
                string -> !StringUtils.isNullOrEmpty(string));

        showCityError = validateAddressInput(controller, controller.getCityAsObservable(),
                string -> !StringUtils.isNullOrEmpty(string),
                string -> !StringUtils.isNullOrEmpty(string));

        // An explicit region choice passes through, but Regions.None is not counted as valid.
        showRegionError = validateAddressInput(controller, controller.getSelectedRegionAsObservable(),
                optional -> optional.isPresent(),
                optional -> optional.isPresent() && optional.orNull() != Regions.None);

        // Combined with the saved-address rule in validateAddressInput, the picker error clears
        // when either add-new is chosen or a saved address is selected.
        showAddressPickerError = validateAddressInput(controller, controller.getIsAddNewAddressSelected(), isAddNewAddress -> isAddNewAddress, isAddNewAddress -> isAddNewAddress);

        countries = Observable.just(Arrays.asList(Countries.values()));

        // Each selected country yields a postal-code pattern, and switchMap replaces the previous
        // validation stream so the code is rechecked against the new pattern.
        showPostalCodeError = controller.getSelectedCountryAsObservable().compose(RxOptional.<Countries>unwrap()).map(country -> {
            switch (country) {
                case Canada:
                    // Letters match either case and the separator is optional, so "K1A 0B1",
                    // "k1a-0b1" and "K1A0B1" all match.
                    return "^" +
                            "[A-Za-z]\\d[A-Za-z]" + // H0H
                            "[ -]?" + // optional space or dash
                            "\\d[A-Za-z]\\d" + // 0H0
                            "$";
                case UnitedStates:
                    // "12345" and "12345-6789" match, but "123456789" does not, because the
                    // four-digit suffix needs its dash.
                    return "^" +
                            "[0-9]{5}" + // 12345
                            "(?:" + // begin optional wrapping
                                "-[0-9]{4}" + // -1234
                            ")?" + // end optional wrapping
                            "$";
                default:
                    return "";
            }
        }).switchMap(regex -> validateAddressInput(controller, controller.getPostalCodeAsObservable(),
                string -> !StringUtils.isNullOrEmpty(string),
                string -> string.matches(regex)));

        regionType = selectedCountry.map(Countries::regionType);
        
        // Use the picked saved address, or build a new one from the form fields
        billingAddress = controller.getSelectedAddressAsObservable().switchMap(addressOptional -> {
            // With no saved address, the form fields are combined, and nothing is emitted until
            // every field stream, including a selected country, has emitted once; an unselected
            // region becomes Regions.None, and the constant "" fills the constructor's last
            // argument.
            if (!addressOptional.isPresent()) {
                return Observable.combineLatest(
                        selectedCountry,
                        controller.getAddressLine1AsObservable(),
                        controller.getAddressLine2AsObservable(),
                        controller.getPostalCodeAsObservable(),
                        controller.getSelectedRegionAsObservable().map(optional -> optional.orDefault(() -> Regions.None)),
                        controller.getCityAsObservable(),
                        Observable.just(""),
                        BillingAddress::new);
            }

            // Picking a saved address makes switchMap drop the form combination, so later field
            // edits no longer change the submitted address.
            return Observable.just(addressOptional.get());
        });

        // The formatted text follows whichever address billingAddress currently holds.
        formattedAddress = billingAddress.map(billingAddress -> billingAddress.getFormattedAddress());
    }

    // A field counts as valid whenever a saved address is selected
    private <T> Observable<StringResourceAccessor> validateAddressInput(ISelectBillingAddressViewController controller, Observable<T> observable,
                                                                         Predicate<T> through, Predicate<T> isValid) {

        // Nothing emits until both the field and the selected-address stream have emitted; the
        // tracked result maps to the required-field message when invalid and to the empty accessor
        // otherwise, and distinctUntilChanged passes only changes of message.
        return Observable.combineLatest(observable, controller.getSelectedAddressAsObservable(), Pair<T, Optional<BillingAddress>>::new)
                .compose(formObservable.track(
                    pair -> (pair.second.isPresent()) || through.apply(pair.first),
                    pair -> (pair.second.isPresent()) || isValid.apply(pair.first)
                ))
                .map(formError -> formError.isValid() != true)
                .map(isInvalid -> (isInvalid) ? new StringResourceAccessor(R.string.textfield_label_required_field) : StringResourceAccessor.Companion.getEmpty())
                .distinctUntilChanged();
    }
}
