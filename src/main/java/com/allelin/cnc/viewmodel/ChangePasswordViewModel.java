/*
 * Turns change-password clicks into forgot-password requests for the latest email from the view,
 * and exposes one event for each successful response.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.cnc.viewinterfaces.IChangePasswordViewController;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.models.ForgotPasswordRequest;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ChangePasswordViewModel {

    /**
     * Null until init. Clicks before any email has been emitted are dropped, and failed responses
     * emit nothing. The chain is not shared, so each subscriber makes its own request for each
     * click.
     */
    public Observable<com.allelin.common.util.Object> changePasswordSuccessful;
    private CustomerServiceApi.forgotPassword forgotPasswordRequest;

    @Inject
    public ChangePasswordViewModel(CustomerServiceApi.forgotPassword forgotPasswordRequest) {
        this.forgotPasswordRequest = forgotPasswordRequest;
    }


    public void init(IChangePasswordViewController view){
        changePasswordSuccessful = view.getChangePasswordClickedAsObservable()
                .withLatestFrom(view.getEmailAsObservable(), (clicked, email) -> email)
                .flatMap(email -> forgotPasswordRequest.asObservable(new ForgotPasswordRequest(email)))
                .filter(Response::isSuccessful)
                .map(response -> com.allelin.common.util.Object.NULL);
    }

}
