/*
 * Builds the RxJava operator chains that network calls are composed with. The chains retry a call
 * once after refreshing the auth tokens when it fails with HTTP 401. Except in marketplaceChain,
 * they also run the call on the io scheduler and turn the result or final error into a Response,
 * reporting errors to NetworkErrorManager. refresh() supplies the retryWhen handler.
 * getRefreshObs() keeps one refresh stream in static fields that every instance shares. The
 * constructor has the app component inject the fields, so they are set before any chain is built.
 */
package com.allelin.common.api.managers;

import android.content.Context;

import com.allelin.common.LDApp;
import com.allelin.common.api.Response;
import com.allelin.common.api.errors.LDError;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.Auth;
import com.allelin.common.util.LDLog;
import com.allelin.common.util.LDTranformers;
import com.allelin.repositories.AuthRepository;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import retrofit2.HttpException;

public class NetworkRequestManager {

    @Inject Context context;
    @Inject ApiValuesManager apiValuesManager;
    @Inject SessionManager sessionManager;
    @Inject LDDatabase database;
    @Inject ActiveNetworkRequestManager activeNetworkRequestManager;
    @Inject NetworkErrorManager networkErrorManager;
    @Inject AppInfoRepository appInfoRepository;
    @Inject AuthRepository authRepository;

    /**
     * A boxed Integer. Comparing it with the int status code in refresh() unboxes it, so the
     * comparison is by value.
     */
    private static final Integer UNAUTHORIZED = 401;
    /**
     * Static, so refreshed auths from any instance go to the same subject, which delivers each one
     * only to current subscribers.
     */
    private static PublishSubject<Auth> authPublishSubject = PublishSubject.create();
    /**
     * Built lazily by getRefreshObs(), never reset once built, and shared by all instances.
     */
    private static Observable<Auth> refreshObs;

    public NetworkRequestManager() {
        LDApp.getAppComponent().inject(this);
    }

    /**
     * Wraps a request in a simple response schema, without tracking it as an active request.
     *
     * @return Networks transformation chain
     */
    public <T> ObservableTransformer<T, Response<T>> simpleNetworkChain() {
        // subscribeOn comes first, so the request and each retry resubscription run on io.
        // retryWhen sits before onErrorReturn, so only errors the refresh handler gives up on
        // become error Responses.
        return observable -> observable.subscribeOn(Schedulers.io())
                                       .map(Response::<T>success)
                                       .retryWhen(refresh())
                                       .onErrorReturn(throwable -> {
                                           LDError error = LDError.from(throwable);
                                           networkErrorManager.handleError(error);
                                           return Response.<T>error(error);
                                       });
    }

    /**
     * Only adds the auth refresh retry, without wrapping the response.
     *
     * @return Networks transformation chain
     */
    public <T> ObservableTransformer<T, T> marketplaceChain() {
        // Errors that refresh() does not retry reach the subscriber unchanged, and no scheduler is
        // set here.
        return observable -> observable.retryWhen(refresh());
    }

    /**
     * Wrapping the common network chain.
     *
     * @return Networks transformation chain
     */
    public <T> NetworkTransformer<T> networkChain() {
        // Each call builds a new transformer from this instance's injected fields. Its apply
        // methods use the enclosing instance's refresh().
        return new NetworkTransformer<T>(
                activeNetworkRequestManager,
                networkErrorManager,
                sessionManager,
                apiValuesManager,
                database,
                context,
                appInfoRepository);
    }

    /**
     * Starts the shared token refresh and returns the stream that emits the refreshed auth.
     *
     * @return Refreshed auth stream
     */
    private synchronized Observable<Auth> getRefreshObs() {
        // Only the first call builds the stream. synchronized keeps two calls on this instance
        // from both building it.
        if(refreshObs == null) {
            // Takes one stored auth and asks the auth repository for new tokens, using the PCID
            // settings and the stored refresh token. It copies the new tokens onto the stored
            // auth, saves it and publishes it. share() lets callers that subscribe while a refresh
            // is running join it rather than start another.
            refreshObs =
                    database.getAuthManager()
                            .getDefaultValueAsObservable()
                            .take(1)
                            .flatMapMaybe(currentAuth -> {
                                // A failed token fetch signs the user out and then completes
                                // empty. The switchIfEmpty below turns that into an
                                // IllegalStateException.
                                return authRepository.fetchRefreshToken(
                                        apiValuesManager.getCurrent().getPcidConfiguration().getPcidEnvironment(),
                                        database.getAuthManager().getAuth().getRefreshToken(),
                                        apiValuesManager.getCurrent().getPcidConfiguration().getPcidClientId(),
                                        apiValuesManager.getCurrent().getPcidConfiguration().getPcidClientSecret(),
                                        context)
                                        .doOnError(throwable -> {
                                            LDLog.crashlytics("NetworkRequestManager: signout due to fetchRefreshToken api error ", throwable);
                                            sessionManager.signout();
                                        })
                                        .onErrorComplete();
                            })
                            .observeOn(Schedulers.io())
                            .map(authorization -> {
                                // Re-reads the stored auth rather than building a new one, so only
                                // the two token fields change. When either value is null, the
                                // stored auth is returned as is.
                                Auth auth = database.getAuthManager().getAuth();
                                if (auth != null && authorization != null) {
                                    LDLog.crashlytics("NetworkRequestManager: update auth tokens", null);
                                    auth.setAuthToken(authorization.getAccessToken());
                                    auth.setRefreshToken(authorization.getRefreshToken());
                                }
                                return auth;
                            })
                            .doOnNext(auth -> database.getAuthManager().insert(auth))
                            .doOnNext(auth -> authPublishSubject.onNext(auth))
                            .share();
        }
        // A new subscription is made on each call, so a refresh that has already completed runs
        // again. A refresh that ends without an Auth is reported as an error.
        return refreshObs.switchIfEmpty(Observable.error(new IllegalStateException("Token refresh returned no auth")));
    }

    /**
     * Refresh a users auth tokens on a 401 and retry the original request; signs the user out if the refresh fails
     * or a second retry is needed.
     */
    public Function<? super Observable<Throwable>, ? extends ObservableSource<?>> refresh() {
        // Created once per refresh() call and shared by every subscription of the chain this
        // handler is attached to. It is raised before a refresh and reset to zero when the refresh
        // emits.
        AtomicInteger retryCount = new AtomicInteger(0);

        // retryWhen calls this once per subscription. A non-zero retryCount at that moment means a
        // refresh was started and has not emitted a new auth. In that case signout runs at once,
        // when the handler is called rather than on an error.
        return throwableObservable -> {
            // if a retry already happened, sign the user out
            if (retryCount.get() > 0) {
                // With a retry already used, the user is signed out and every later error is passed
                // on to the subscriber.
                sessionManager.signout();
                return throwableObservable.flatMap(throwable -> {
                    LDLog.crashlytics("NetworkRequestManager: signout due to retrycount > 0 " + throwable.getMessage(), throwable);
                    return Observable.error(throwable);
                });
            }

            // Counts 401s within this subscription, so a second one signs the user out.
            AtomicInteger attempts = new AtomicInteger(0);

            // Non-HTTP errors are passed on, so they end the request instead of being retried.
            return throwableObservable
                    .flatMap(throwable -> (throwable instanceof HttpException) ? Observable.just(throwable) : Observable.error(throwable))
                    .map(throwable -> (HttpException) throwable)
                    .flatMap(throwable -> (throwable.code() != UNAUTHORIZED) ? Observable.error(throwable) : Observable.just(throwable))
                    .flatMap(throwable -> {
                        // Worked case: on the first 401, getAndIncrement returns 0 and a refresh
                        // follows. If the retried request also returns 401, it returns 1, and the
                        // user is signed out with that 401 passed on.
                        if (attempts.getAndIncrement() > 0) {
                            LDLog.crashlytics("NetworkRequestManager: signout due to repeated 401", throwable);
                            sessionManager.signout();
                            return Observable.<HttpException>error(throwable);
                        }
                        return Observable.just(throwable);
                    })
                    .compose(LDTranformers.filterWithLatestFrom(sessionManager.getSessionStateAsObservable(), (throwable, state) -> {
                        // When the latest session state is not authed, the 401 is thrown so the
                        // retries end with it. Otherwise true is returned.
                        if (!state.isAuthed()) {
                            throw throwable;
                        }
                        return state.isAuthed();
                    }))

                    .observeOn(Schedulers.io())
                    .doOnNext(pair -> retryCount.getAndIncrement())
                    .flatMap(pair -> {
                        // issue fetchAuth to refresh auths token
                        LDLog.crashlytics("NetworkRequestManager: call RxPcidRefreshToken fetchAuth", null);
                        // Each value emitted here makes retryWhen resubscribe the original
                        // request. A refresh error, including the IllegalStateException for an
                        // empty refresh, signs the user out and ends the request with that error.
                        return getRefreshObs()
                                .doOnError(throwable -> {
                                    LDLog.crashlytics("NetworkRequestManager: signout due to fetchAuth api error", throwable);
                                    sessionManager.signout();
                                });
                    })
                    .doOnNext(newCache -> {
                        // reset the retry count once a refresh succeeds
                        retryCount.set(0);
                    });
        };
    }

    /**
     * Applies the network chain to Observable and Maybe sources.
     */
    public class NetworkTransformer<T> implements ObservableTransformer<T, Response<T>>, MaybeTransformer<T, Response<T>> {

        /**
         * These fields shadow the enclosing instance's fields of the same names inside this class.
         */
        final ActiveNetworkRequestManager activeNetworkRequestManager;
        final NetworkErrorManager networkErrorManager;
        final SessionManager sessionManager;
        final ApiValuesManager apiValuesManager;
        final LDDatabase database;
        final Context context;
        final AppInfoRepository appInfoRepository;

        public NetworkTransformer(
                ActiveNetworkRequestManager activeNetworkRequestManager,
                NetworkErrorManager networkErrorManager,
                SessionManager sessionManager,
                ApiValuesManager apiValuesManager,
                LDDatabase database,
                Context context,
                AppInfoRepository appInfoRepository) {
            this.activeNetworkRequestManager = activeNetworkRequestManager;
            this.networkErrorManager = networkErrorManager;
            this.sessionManager = sessionManager;
            this.apiValuesManager = apiValuesManager;
            this.database = database;
            this.context = context;
            this.appInfoRepository = appInfoRepository;
        }

        @Override
        public MaybeSource<Response<T>> apply(Maybe<T> upstream) {
            // On the Maybe path the call is not tracked as active. firstElement keeps only the
            // first value after any retries, and an empty source completes without a Response.
            return upstream.subscribeOn(Schedulers.io())
                           .toObservable()
                           .retryWhen(refresh())
                           .firstElement()
                           .map(Response::<T>success)
                           .onErrorReturn(throwable -> {
                               LDError error = LDError.from(throwable);
                               networkErrorManager.handleError(error);
                               return Response.<T>error(error);
                           });
        }

        @Override
        public ObservableSource<Response<T>> apply(Observable<T> upstream) {
            // bindLifecycleTo is applied before retryWhen, so each retry resubscription enqueues a
            // new request id. The failed attempt's id is dequeued when that attempt terminates.
            return upstream.compose(activeNetworkRequestManager.<T>bindLifecycleTo())
                           .subscribeOn(Schedulers.io())
                           .map(Response::<T>success)
                           .retryWhen(refresh())
                           .onErrorReturn(throwable -> {
                               LDError error = LDError.from(throwable);
                               networkErrorManager.handleError(error);
                               return Response.<T>error(error);
                           });
        }
    }


}
