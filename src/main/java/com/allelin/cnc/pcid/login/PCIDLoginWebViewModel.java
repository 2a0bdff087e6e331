/*
 * Turns the PCID client's events into the streams the login screen renders. init must run before
 * any getter, because it builds every stream and issues the first token request through the
 * controller. A client login starts a backend sign-in with the returned tokens. The shared result
 * is then split, so a failure either opens enrollment or shows an error dialog. Loading visibility
 * follows page loads and the sign-in call.
 */
package com.allelin.cnc.pcid.login;

import androidx.core.util.Pair;

import ca.allelin.pcid.login.factory.FailedToLoginResult;
import ca.allelin.pcid.login.rxjava2.RxPCIDClient;

import com.allelin.common.api.Response;
import com.allelin.common.api.errors.LDError;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.managers.AuthManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * The view model for [PCIDLoginWebViewController]
 */
public class PCIDLoginWebViewModel {
    private final AuthManager authManager;
    private final ApiValuesManager apiManager;
    private PublishSubject<Boolean> showLoadingSubject = PublishSubject.create();
    private Observable<Boolean> showLoading;
    private Observable<String> showEnrollView;
    private Observable<Unit> showFailedAuthDialog;
    private Observable<FailedToLoginResult> onFailedToLogin;
    private Observable<Pair<RxPCIDClient, String>> refreshWithClientAndScope;
    private final RxPCIDClient pcidClient;

    @Inject
    public PCIDLoginWebViewModel(AuthManager authManager, ApiValuesManager apiManager, RxPCIDClient pcidClient) {
        this.authManager = authManager;
        this.apiManager = apiManager;
        this.pcidClient = pcidClient;
    }

    public Observable<Boolean> getShowLoading() {
        return showLoading;
    }

    public Observable<String> getShowEnrollView() {
        return showEnrollView;
    }

    public Observable<Unit> getShowFailedAuthDialog() {
        return showFailedAuthDialog;
    }

    public Observable<FailedToLoginResult> getOnFailedToLogin() {
        return onFailedToLogin;
    }

    public Observable<Pair<RxPCIDClient, String>> getRefreshWithClientAndScope() {
        return refreshWithClientAndScope;
    }

    public void init(IPCIDLoginWebViewController controller) {
        // getScope runs inside map, so each refresh reads the scope configured at that moment.
        this.refreshWithClientAndScope = controller.getRefreshAsObservable().map(u -> new Pair<>(pcidClient, getScope()));
        controller.refreshWithClientAndScope(pcidClient, getScope());

        onFailedToLogin = pcidClient.getOnFailedToLogin();

        //Hide loading once a page has loaded, show it again once the PCID login succeeds
        showLoading = Observable.merge(
                pcidClient.getOnPageLoad().map(r -> false),
                pcidClient.getOnLogin().map(l -> true),
                showLoadingSubject);

        // switchMap drops the result of an earlier backend sign-in still in flight when a newer
        // client login arrives. share lets both the dialog and enrollment streams subscribe while
        // the sign-in call runs once per login, not once per subscriber.
        Observable<? extends Response> loginAttempt = pcidClient.getOnLogin().observeOn(Schedulers.io())
                .doOnNext(loginSuccessResult -> showLoadingSubject.onNext(true))
                .switchMap(loginSuccessResult -> authManager.loginWithPCID(loginSuccessResult.getAccessToken(), loginSuccessResult.getIdToken(), loginSuccessResult.getRefreshToken()))
                .doOnNext(userResponse -> showLoadingSubject.onNext(false))
                .share();

        // Successful responses reach neither this stream nor the enrollment stream.
        showFailedAuthDialog = loginAttempt
                .filter(response -> !response.isSuccessful())
                .map(Response::getError)
                .filter(ldError -> ldError.getErrorClass() != LDError.ApiErrorClass.CUSTOM_SHARED_SIGN_ON_USER_NOT_FOUND_EXCEPTION)
                .map(ldError -> Unit.INSTANCE);

        // A user-not-found error with no pre-authentication token is dropped here and is also kept
        // out of the dialog, so it shows nothing.
        showEnrollView = loginAttempt
                .filter(response -> !response.isSuccessful())
                .map(Response::getError)
                .filter(ldError -> ldError.getErrorClass() == LDError.ApiErrorClass.CUSTOM_SHARED_SIGN_ON_USER_NOT_FOUND_EXCEPTION)
                .filter(ldError -> ldError.preAuthenticationToken != null)
                .map(LDError::getPreAuthenticationToken);
    }

    private String getScope() {
        // The scope is read from the current API values on each call rather than cached.
        return apiManager.getCurrent().getPcidConfiguration().getPcidRedirectScope();
    }
}
