/*
 * Dagger module for the account sync flow. It binds IAccountSyncRepository as a lambda that wires
 * form input observables into a request chain: guest auth, then account sync, then a session setup
 * using the stored Auth. Progress and failures are reported on a status subject. The module also
 * builds AccountSyncViewModel from that repository, the banner display name, and the privacy
 * policy and terms links read from app info.
 */
package com.allelin.common.di.modules.api;

import com.allelin.auth.accountsync.AccountSyncViewModel;
import com.allelin.auth.accountsync.IAccountSyncRepository;
import com.allelin.common.api.AuthServiceApi;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.AuthManager;
import com.allelin.common.api.models.EnrollCustomerRequest;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.models.BannerLink;
import com.allelin.common.ui.IBannerManager;

import dagger.Provides;

import io.reactivex.Observable;

import javax.inject.Singleton;

import kotlin.Unit;

@dagger.Module
public class AuthModule {
    @Singleton
    @Provides
    IAccountSyncRepository provideAccountSyncRepository(
            AuthServiceApi.guestAuth guestAuth,
            CustomerServiceApi.pcidAccountSync pcidAccountSync,
            AuthManager authManager,
            LDDatabase database) {
        // When triggerOb emits, the latest values of the five form observables become one
        // EnrollCustomerRequest, with nulls in its first and fifth constructor arguments. A
        // trigger that arrives before all five have emitted is dropped, since combineLatest has
        // produced nothing yet. switchMap cancels any in-flight guest auth or sync when a new
        // trigger arrives. statusSubject gets true only when guest auth is subscribed; later steps
        // only send false. doOnError does not swallow errors, so an error still ends the stream.
        return (firstNameOb, lastNameOb, emailOptInOb, smsOptInOb, postalCodeOb, triggerOb, statusSubject) -> triggerOb
                .withLatestFrom(Observable
                                .combineLatest(
                                        firstNameOb,
                                        lastNameOb,
                                        emailOptInOb,
                                        smsOptInOb,
                                        postalCodeOb,
                                        (firstName, lastName, emailOptIn, smsOptIn, postalCode) ->
                                                new EnrollCustomerRequest(
                                                        null,
                                                        firstName,
                                                        lastName,
                                                        postalCode,
                                                        null,
                                                        emailOptIn,
                                                        smsOptIn
                                                )
                                ),
                        (voidOb, enrollRequest) -> enrollRequest
                )
                .switchMap(enrollRequest -> guestAuth
                        .asObservable()
                        .map(voidResponse -> enrollRequest)
                        .doOnSubscribe(disposable -> statusSubject.onNext(true))
                        .doOnError(t -> statusSubject.onNext(false))
                )
                .switchMap(enrollRequest -> pcidAccountSync
                        .asObservable(enrollRequest)
                        .doOnNext(enrollCustomerResponseResponse -> {
                            if(!enrollCustomerResponseResponse.isSuccessful()) {
                                statusSubject.onNext(false);
                            }
                        })
                        .doOnError(t -> statusSubject.onNext(false))
                )
                .filter(Response::isSuccessful)
                .withLatestFrom(
                        database.getAuthManager().getDefaultValueAsObservable().take(1l),
                        (response, auth) -> auth
                )
                .switchMap(auth -> {
                    // The Auth is the first value of the default-auth observable, which
                    // withLatestFrom subscribes to when the chain is subscribed; responses that
                    // arrive before it emits are dropped. That Auth is inserted again before its
                    // id token is used to start the session.
                    database.getAuthManager().insert(auth);
                    return authManager
                            .setupPcidSession(auth.getIdToken())
                            .doOnNext(sessionResponse -> {
                                if(!sessionResponse.isSuccessful()) {
                                    statusSubject.onNext(false);
                                }
                            })
                            .doOnError(t -> statusSubject.onNext(false));
                })
                .map(sessionResponse -> Unit.INSTANCE);
    }

    @Provides
    AccountSyncViewModel provideAccountSyncViewModel(
            IAccountSyncRepository repository,
            IBannerManager bannerManager,
            AppInfoRepository appInfoRepository
    ) {
        // blockingFirst blocks the calling thread until app info emits, and the lookup runs twice,
        // once per link. The binding is not a singleton, so this repeats on every injection.
        BannerLink privacyPolicyLink = appInfoRepository
                .get().blockingFirst()
                .getBannerInfo(bannerManager.getBaseSiteId())
                .getBannerLink(BannerLink.Identifier.privacy_policy)
                .get();
        BannerLink termsLink = appInfoRepository
                .get().blockingFirst()
                .getBannerInfo(bannerManager.getBaseSiteId())
                .getBannerLink(BannerLink.Identifier.terms_and_conditions)
                .get();
        return new AccountSyncViewModel(
                repository,
                bannerManager.getBanner().getDisplayNameResId(),
                privacyPolicyLink.getUrl(),
                termsLink.getUrl()
        );
    }
}
