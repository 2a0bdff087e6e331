package com.allelin.common.api;

import com.allelin.common.api.errors.LDError;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * This model class will wrap around any response from any api.
 *
 * @param <T> The type for the response
 */
public class Response<T> {
    /**
     * Exactly one of result and error is set by the factories; the other stays null.
     */
    private T result;
    private LDError error;
    private boolean isSuccessful;

    /**
     * Private so a Response is only built through success or error, which keeps the flag and
     * payload in agreement.
     */
    private Response(boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    /**
     * This will take in the result of any call
     *
     * @param result The object which is the response for the call
     */
    public static <T> Response<T> success(T result) {
        // A null result is accepted and still counts as successful.
        Response<T> rawResult = new Response<>(true);
        rawResult.result = result;

        return rawResult;
    }

    /**
     * This will take in an error
     *
     * @param error The error that was thrown in the call
     */
    public static <T> Response<T> error(LDError error) {
        // error may be null; isSuccessful stays false regardless.
        Response<T> rawResult = new Response<>(false);
        rawResult.error = error;

        return rawResult;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public T getResult() {
        return result;
    }

    public LDError getError() {
        return error;
    }

    /**
     * Generic factory so compose(Response.unwrapResult()) infers T from the stream.
     */
    public static <R> SuccessTransformer<R> unwrapResult() {
        return new SuccessTransformer<>();
    }

    /**
     * Implements both transformer types so one instance serves Observable and Maybe chains.
     */
    public static class SuccessTransformer<T> implements ObservableTransformer<Response<T>, T>,
            MaybeTransformer<Response<T>, T> {
        @Override
        public ObservableSource<T> apply(Observable<Response<T>> upstream) {
            // Failed responses are dropped silently, never turned into onError; a successful null
            // result makes map throw, since RxJava forbids null.
            return upstream.filter(Response::isSuccessful).map(Response<T>::getResult);
        }

        @Override
        public MaybeSource<T> apply(Maybe<Response<T>> upstream) {
            // If the Response is not successful, the Maybe completes empty.
            return upstream.filter(Response::isSuccessful).map(Response<T>::getResult);
        }
    }
}
