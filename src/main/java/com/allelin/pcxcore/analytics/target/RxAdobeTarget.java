/*
 * Wraps the callback-based AdobeTarget calls in RxJava Singles, so each subscription starts a new
 * Target request and the first callback value becomes the Single's success. The public methods
 * send no Target parameters and pass null to private overloads that accept them.
 */
package com.allelin.pcxcore.analytics.target;

import com.adobe.marketing.mobile.TargetParameters;
import com.allelin.pcxcore.Optional;
import com.allelin.pcxcore.OptionalKt;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

public class RxAdobeTarget {

    private RxAdobeTarget() { }

    public static Single<Optional<String>> prefetchContent(AdobeTarget.Location[] locations, boolean isDev) {
        return prefetchContent(locations, null, isDev);
    }

    public static Single<String> fetchLocation(AdobeTarget.Location location, String defaultContent, boolean isDev) {
        return fetchLocationContent(location, defaultContent, null, isDev)
                .onErrorResumeNext(Single::error);
    }

    private static Single<Optional<String>> prefetchContent(AdobeTarget.Location[] locations, TargetParameters parameters, boolean isDev) {
        // The prefetch result is wrapped with OptionalKt.getOptional before it is emitted, so
        // subscribers receive an Optional rather than the raw string.
        return Single.create((SingleEmitter<Optional<String>> emitter) -> AdobeTarget.prefetchLocationContent(locations, parameters, content ->
                emitter.onSuccess(OptionalKt.getOptional(content)), isDev)).onErrorResumeNext(Single::error);
    }

    private static Single<String> fetchLocationContent(AdobeTarget.Location location,
                                                String defaultContent,
                                                TargetParameters parameters,
                                                boolean isDev) {
        // emitter::onSuccess serves as the SDK callback; because a Single emits only once, any
        // later callback has no effect downstream.
        return Single.create((SingleEmitter<String> emitter) -> AdobeTarget.fetchLocation(location, defaultContent, parameters, emitter::onSuccess, isDev))
                .onErrorResumeNext(Single::error);
    }
}
