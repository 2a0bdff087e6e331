/*
 * Drives the profile edit form: init wires the view controller's field streams into per-field
 * validity flags, a combined update request and a save result. A FormObservable built on the
 * shared save-click stream tracks each field and decides each submission. Only a passing
 * submission sends the latest request through the updateProfile API, and the response is mapped to
 * a success flag. Customer details are read separately from the local database. init must run
 * before any public stream field is read, because those fields are null until then.
 */
package com.allelin.cnc.viewmodel;

import android.text.TextUtils;

import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.viewinterfaces.IProfileViewController;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.models.PhoneNumber;
import com.allelin.common.api.models.UpdateCustomerProfileRequest;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.CustomerDetails;
import com.allelin.common.util.FormError;
import com.allelin.common.util.LDObject;
import com.allelin.common.util.StringUtils;
import com.allelin.common.util.activitytracker.FormObservable;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

public class ProfileViewModel {

    public Observable<CustomerDetails> customerDetails;
    public Observable<Boolean> firstNameValid;
    public Observable<Boolean> lastNameValid;
    public Observable<Boolean> phoneNumberValid;
    public Observable<Boolean> formResult;
    private final CustomerServiceApi.updateProfile updateProfileRequestApi;
    private final LDDatabase database;

    @Inject
    public ProfileViewModel(CustomerServiceApi.updateProfile UpdateProfileRequest,
                            LDDatabase database) {
        this.updateProfileRequestApi = UpdateProfileRequest;
        this.database = database;
    }

    private FormObservable profileChangesForm;
    private Observable<UpdateCustomerProfileRequest> request;

    public void init(final IProfileViewController iProfileViewController) {
        // share() lets the form and any other subscriber use a single subscription to the save
        // clicks.
        Observable<Unit> saveChangesClickedObservable = iProfileViewController.getSaveChangesClickedAsObservable().share();

        customerDetails = database.getCustomerDetailsManager().getCustomerDetails()
                .toObservable().compose(RxOptional.unwrap());

        // combineLatest emits only after all five fields have emitted, and then on every change. A
        // save that comes before that finds no request, and withLatestFrom below drops it.
        request = Observable.combineLatest(iProfileViewController.getFirstNameAsObservable(),
                iProfileViewController.getLastNameAsObservable(),
                iProfileViewController.getPhoneNumberExtensionAsObservable(),
                iProfileViewController.getPhoneNumberAsObservable().map(PhoneNumber::new),
                iProfileViewController.getEmailAsObservable(), (f, l, e, p, em) -> {
                    return new UpdateCustomerProfileRequest(
                            f,
                            l,
                            e,
                            LDObject.orNull(p, value -> !TextUtils.isEmpty(value.getUnformatted())),
                            em);
                }).share();

        profileChangesForm = new FormObservable(saveChangesClickedObservable);

        firstNameValid = iProfileViewController.getFirstNameAsObservable()
                .compose(profileChangesForm.track(name -> name.length() != 0))
                .map(FormError::isValid);

        lastNameValid = iProfileViewController.getLastNameAsObservable()
                .compose(profileChangesForm.track(name -> name.length() != 0))
                .map(FormError::isValid);

        phoneNumberValid = iProfileViewController.getPhoneNumberAsObservable()
                .compose(profileChangesForm.track(phone -> {
                    // An empty phone number counts as valid, so the field is optional; any other
                    // value must pass StringUtils.isPhoneNumberValid.
                    if (TextUtils.isEmpty(phone))
                        return true;

                    return StringUtils.isPhoneNumberValid(phone);
                }))
                .map(FormError::isValid);

        // Only submissions where the form reported true call the API, using the request that is
        // current at that moment; the controller's filterErrors runs before the success mapping.
        formResult = profileChangesForm.submitForm()
                .filter(aBoolean -> aBoolean)
                .withLatestFrom(request, (aBoolean, request) -> request)
                .flatMap(updateProfileRequestApi::asObservable)
                .compose(iProfileViewController.filterErrors())
                .map(Response::isSuccessful);
    }
}
