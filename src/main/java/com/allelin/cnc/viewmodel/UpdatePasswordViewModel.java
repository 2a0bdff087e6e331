/*
 * Drives a password update form. It checks that the two password fields match, enables the update
 * button, and on click sends the new password with the update token, optionally running a
 * password-policy breach check first. Once the server accepts the change, authManager.setup runs
 * and successfullyUpdatedPassword emits. init must be called with the view and the email/token
 * model before any output getter is used, because every output except error is null until then.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.IUpdatePasswordViewModel;
import com.allelin.common.api.ApiConstants;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.PasswordPolicyServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.AuthManager;
import com.allelin.common.api.models.PasswordPolicyBreachRequest;
import com.allelin.common.api.models.customer.UpdatePasswordRequest;
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

public class UpdatePasswordViewModel {

    //region Dependencies
    private final PasswordPolicyServiceApi.checkBreachStatus checkBreachStatus;
    private final CustomerServiceApi.updatePassword updatePassword;
    private final AppInfoRepository appInfoRepository;
    private final AuthManager authManager;
    private final ApiValuesManager apiValuesManager;

    //endregion

    //region Static Classes

    public static class UpdatePasswordConstructorModel {
        /**
         * Email and token are read only when a request is built inside the click pipelines, so
         * values set after init but before the click still take effect.
         */
        String email;

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        String updatePasswordToken;

        public String getUpdatePasswordToken() {
            return updatePasswordToken;
        }

        public void setUpdatePasswordToken(String updatePasswordToken) {
            this.updatePasswordToken = updatePasswordToken;
        }
    }
    //endregion

    //region Outputs

    private Observable<Boolean> isUpdateButtonEnabled;
    public Observable<Boolean> getIsUpdateButtonEnabled() {
        return isUpdateButtonEnabled;
    }

    private Observable<Object> successfullyUpdatedPassword;
    public Observable<Object> getSuccessfullyUpdatedPassword() {
        return successfullyUpdatedPassword;
    }

    private Observable<Optional<StringResourceAccessor>> showConfirmPasswordError;
    public Observable<Optional<StringResourceAccessor>> getShowConfirmPasswordError() {
        return showConfirmPasswordError;
    }

    /**
     * BehaviorSubject replays the latest error signal, so a late subscriber still receives the
     * most recent error.
     */
    private BehaviorSubject<Object> errorSubject = BehaviorSubject.create();
    /**
     * The signal's content is discarded and each error becomes an empty string, so the view learns
     * only that an error happened.
     */
    private Observable<String> error = errorSubject.hide().map(_token -> "");
    public Observable<String> getError() {
        return error;
    }

    //endregion

    //region Constructors
    @Inject
    public UpdatePasswordViewModel(final PasswordPolicyServiceApi.checkBreachStatus checkBreachStatus,
                                   final CustomerServiceApi.updatePassword updatePassword,
                                   final AppInfoRepository appInfoRepository,
                                   final AuthManager authManager,
                                   final ApiValuesManager apiValuesManager) {
        super();
        this.checkBreachStatus = checkBreachStatus;
        this.updatePassword = updatePassword;
        this.appInfoRepository = appInfoRepository;
        this.authManager = authManager;
        this.apiValuesManager = apiValuesManager;
    }
    //endregion

    public void init(final IUpdatePasswordViewModel updatePasswordViewModel,
                     final UpdatePasswordConstructorModel updatePasswordConstructorModel) {

        // combineLatest emits nothing until both fields have emitted at least once, and a null
        // confirm text counts as not equal.
        Observable<Boolean> arePasswordsEqual = Observable.combineLatest(
                updatePasswordViewModel.getConfirmPasswordTextAsObservable(),
                updatePasswordViewModel.getPasswordTextAsObservable(),
                (confirmPassword, password) -> confirmPassword != null && confirmPassword.equals(password));

        // Emits an empty Optional when the fields match and otherwise the error message. It fires
        // again on each change to either field once both have emitted.
        showConfirmPasswordError =
                arePasswordsEqual.map(arePwordsEqual -> arePwordsEqual
                        ? Optional.<StringResourceAccessor>nill()
                        : Optional.create(new StringResourceAccessor(R.string.change_password_error_fields_incorrect_length)));

        // The inner startWith(false) lets the combination emit before the view reports validity.
        // The outer one keeps the button disabled until both password fields have emitted.
        isUpdateButtonEnabled = Observable.combineLatest(
                updatePasswordViewModel.getIsPasswordValidAsObservable().startWith(false),
                arePasswordsEqual,
                (arePasswordsValid, passwordsEqual) -> arePasswordsValid && passwordsEqual)
                .startWith(false);

        // Only the current password text is sent, once per subscription. A failed response
        // signals the error output.
        final Observable<Object> updatePasswordAndUpdateSession =
                 updatePasswordViewModel
                 .getPasswordTextAsObservable()
                 .take(1)
                 .flatMap(updatedPassword ->
                            updatePassword.asObservable(
                                    new UpdatePasswordRequest(updatedPassword,
                                            updatePasswordConstructorModel.getUpdatePasswordToken())))
                 .doOnNext(response -> {
                     // After this side effect the failed response is filtered out, so
                     // authManager.setup is reached only on success. Its result is then reduced to
                     // the NULL signal value.
                     if (!response.isSuccessful()) {
                         errorSubject.onNext(com.allelin.common.util.Object.NULL);
                     }
                 })
                 .filter(Response::isSuccessful)
                 .flatMap(ignored -> authManager.setup())
                 .map(ignored -> com.allelin.common.util.Object.NULL);


        // Breach-check path. It builds the request from the stored email and the current password
        // text, targets the password policy URL derived from the current API base URL, and moves
        // to the main thread so the view's strength meter can be changed from the callbacks.
        final Observable<Object> checkForBreachedPasswordUpdatePasswordAndUpdateSession =
                updatePasswordViewModel
                        .getPasswordTextAsObservable()
                        .take(1)
                        .flatMap(updatedPassword -> {
                                    PasswordPolicyBreachRequest request = new PasswordPolicyBreachRequest(true, updatePasswordConstructorModel.getEmail(), updatedPassword);
                                    String passwordPolicyServiceEndPoint = ApiConstants.createUrlForPasswordPolicyService(apiValuesManager.getCurrent().getBaseUrl());
                                    return checkBreachStatus.asObservable(passwordPolicyServiceEndPoint, request);
                                }
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(passwordPolicyBreachResponseResponse -> {
                            // An unsuccessful check marks the meter weak and is then stopped by
                            // the filter below. A successful check that warns of a weak password
                            // raises the error output but still continues.
                            if (!passwordPolicyBreachResponseResponse.isSuccessful()) {
                                updatePasswordViewModel.setStrengthMeterToWeak();
                            } else if ("PASSWORD_POLICY_WEAK_PASSWORD".equals(passwordPolicyBreachResponseResponse.getResult().getWarning())) {
                                errorSubject.onNext(com.allelin.common.util.Object.NULL);
                            }
                        })
                        .filter(Response::isSuccessful)
                        .flatMap(response -> {
                            // On a weak-password warning, the update waits for the view's proceed
                            // stream, and each emission of that stream starts one update. Without
                            // the warning, the update follows at once.
                            if ("PASSWORD_POLICY_WEAK_PASSWORD".equals(response.getResult().getWarning())) {
                               return updatePasswordViewModel.getUserWantsToProceedWithWeakPassword();
                            }
                            return Observable.just(com.allelin.common.util.Object.NULL);
                        })
                        .flatMap(ignored -> updatePasswordAndUpdateSession);
        // combineLatest emits again on each click and also each time appInfo changes. Every
        // emission starts a new pipeline and cancels the previous one.
        successfullyUpdatedPassword =
                Observable.combineLatest(
                        updatePasswordViewModel.getUpdatePasswordClickedAsObservable(),
                        appInfoRepository.get(),
                        (unit, appInfo) -> appInfo)
                        .switchMap(appInfo -> {
                            // The feature flag picks the pipeline for each emission. When the flag
                            // is set, the breach check must succeed before the update request is
                            // sent.
                            if (appInfo.isCheckBreachedCredentialsV1()) {
                                return checkForBreachedPasswordUpdatePasswordAndUpdateSession;
                            } else {
                                return updatePasswordAndUpdateSession;
                            }
                        });
    }
}
