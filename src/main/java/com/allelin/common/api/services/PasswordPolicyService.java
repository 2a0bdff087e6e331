/*
 * Retrofit interface that posts a password policy breach request to a caller-supplied full URL and
 * returns the breach status.
 */
package com.allelin.common.api.services;

import com.allelin.common.api.models.PasswordPolicyBreachRequest;
import com.allelin.common.api.models.PasswordPolicyBreachResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PasswordPolicyService {

    @POST
    Observable<PasswordPolicyBreachResponse> checkBreachStatus(
        @Url String url,
        @Body PasswordPolicyBreachRequest request
    );
}
