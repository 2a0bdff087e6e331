package com.allelin.common.api;

import com.allelin.common.api.models.PasswordPolicyBreachRequest;
import com.allelin.common.api.models.PasswordPolicyBreachResponse;

import io.reactivex.Observable;

/**
 * Password policy service API interface. Names are important
 */
@SuppressWarnings("WeakerAccess")
public interface PasswordPolicyServiceApi {

    /**
     * This method will check if a password has a been breached
     */
    interface checkBreachStatus {
        /**
         * Takes a full absoluteUrl; build it with ApiConstants.createUrlForPasswordPolicyService.
         */
        Observable<Response<PasswordPolicyBreachResponse>> asObservable(String absoluteUrl,
                PasswordPolicyBreachRequest request);
    }
}
