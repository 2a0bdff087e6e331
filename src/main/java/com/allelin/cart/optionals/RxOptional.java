/*
 * Adapts RxJava streams of Optional. One transformer drops empty optionals and emits the unwrapped
 * values. The other maps each optional to a result or to a default, so no item is dropped.
 */
package com.allelin.cart.optionals;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public class RxOptional {


    public static <T> OptionalUnwrapTransformer<T> unwrap() {
        return new OptionalUnwrapTransformer<>();
    }

    /**
     * Each upstream item produces exactly one downstream item: observableCreator's result for a
     * present value, or defaultCreator.create() for an empty one.
     */
    public static <T, R> ObservableTransformer<Optional<T>, R> unwrap(Function<T, R> observableCreator, Optional.DefaultCreator<R> defaultCreator) {
        return observable -> observable
                .map(optional -> {
                    if (optional.isPresent()) {
                        return observableCreator.apply(optional.get());
                    }
                    return defaultCreator.create();
                });
    }

    /**
     * One instance serves Flowable, Observable and Maybe through compose; each apply filters out
     * empty optionals before calling get, so get never throws here, and an empty Optional inside a
     * Maybe ends as an empty Maybe.
     */
    public static class OptionalUnwrapTransformer<T> implements ObservableTransformer<Optional<T>, T>,
            FlowableTransformer<Optional<T>, T>, MaybeTransformer<Optional<T>, T> {

        private OptionalUnwrapTransformer() {
        }

        @Override
        public Publisher<T> apply(Flowable<Optional<T>> upstream) {
            return upstream
                    .filter(Optional::isPresent)
                    .map(Optional::get);
        }

        @Override
        public ObservableSource<T> apply(Observable<Optional<T>> upstream) {
            return upstream
                    .filter(Optional::isPresent)
                    .map(Optional::get);
        }

        @Override
        public MaybeSource<T> apply(Maybe<Optional<T>> upstream) {
            return upstream
                    .filter(Optional::isPresent)
                    .map(Optional::get);
        }
    }
}
