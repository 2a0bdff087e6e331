/*
 * Reports each network error by printing its stack trace and then pushing it to a PublishSubject,
 * so only current subscribers receive it.
 */
package com.allelin.common.api.managers;

import com.allelin.common.api.errors.LDError;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class NetworkErrorManager {

    private PublishSubject<LDError> errors = PublishSubject.create();

    public Observable<LDError> getNetworkErrorsAsObservable() {
        return errors.hide();
    }

    public void handleError(LDError error) {
        error.getThrowable().printStackTrace();

        errors.onNext(error);
    }

}
