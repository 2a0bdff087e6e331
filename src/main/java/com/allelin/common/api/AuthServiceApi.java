package com.allelin.common.api;

import com.allelin.common.api.models.AuthResponse;

import io.reactivex.Observable;

/**
 * Auth service API interface. Names are important
 */
public interface AuthServiceApi {

    /**
     * This method will make an auth call to the authentication service in auth
     */
    interface auth {

        /**
         * Each call emits a Response wrapper; failures arrive as Response.error rather than as an
         * Rx error whenever the implementation wraps them.
         */
        Observable<Response<AuthResponse>> asObservable(String username, String password);

    }

    /**
     * This method will convert an authorization code into a value for the access
     * token in the auth response
     */
    @SuppressWarnings("WeakerAccess")
    interface authCode {

        /**
         * version is a boxed Integer, so null is a legal argument at the type level.
         */
        Observable<Response<AuthResponse>> asObservable(String code, String toEmailAddress, Integer version,
                String deviceIdentifier);

    }

    /**
     * This method will make a call to get access back which will be used as a new session
     */
    interface guestAuth {

        /**
         * Takes no credentials; the returned AuthResponse stands in for a fresh guest session.
         */
        Observable<Response<AuthResponse>> asObservable();
    }
}
