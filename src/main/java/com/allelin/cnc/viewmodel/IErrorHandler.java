/*
 * Lets an implementer route failed responses to handlers by error type. filterErrors returns a
 * transformer that moves delivery to the Android main thread. For each unsuccessful response it
 * calls the consumer registered for that error type in buildErrorMap, falling back to the ANY
 * entry.
 */
package com.allelin.cnc.viewmodel;

import androidx.core.util.Pair;

import com.allelin.common.api.Response;
import com.allelin.common.api.errors.LDError;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

public interface IErrorHandler {

    @SuppressWarnings("WeakerAccess")
    default ObservableTransformer<Response, Response> filterErrors() {
        return observable -> observable
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    if (!response.isSuccessful()) {
                        final Map<LDError.ErrorType, Consumer<LDError>> errors = buildErrorMap();
                        if (errors.containsKey(response.getError().getErrorType())) {
                            errors.get(response.getError().getErrorType()).accept(response.getError());
                        } else if (errors.containsKey(LDError.ErrorType.ANY)) {
                            errors.get(LDError.ErrorType.ANY).accept(response.getError());
                        }
                    }
                });
    }

    Map<LDError.ErrorType, Consumer<LDError>> buildErrorMap();

    class ErrorPair extends Pair<LDError.ErrorType, Consumer<LDError>> {
        public ErrorPair(LDError.ErrorType first, Consumer<LDError> second) {
            super(first, second);
        }
    }

}
