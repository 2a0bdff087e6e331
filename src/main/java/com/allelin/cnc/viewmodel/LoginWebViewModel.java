/*
 * Runs a web-based login screen: it builds the login URL with a PKCE S256 code challenge, turns
 * page events into UI streams, and exchanges the auth JSON posted by the page for a login. The
 * code verifier is created once, the first time getUrl runs, and the same value is later passed to
 * authManager.loginWithAuth so that it matches the challenge sent. init must run before
 * getShowUpdatePassword or getShowLoginError are read, because both fields stay null until then.
 * After that, onReceivedAuth feeds jwtAuthResponse, which drives the login stream built in init,
 * while setEmail supplies the email copied onto each response.
 */
package com.allelin.cnc.viewmodel;

import android.net.Uri;
import android.util.Base64;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.viewinterfaces.IWebLoginViewController;
import com.allelin.common.Banner;
import com.allelin.common.analytics.CrashlyticsManager;
import com.allelin.common.api.JwtAuthResponse;
import com.allelin.common.api.Response;
import com.allelin.common.api.errors.LDError;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.AuthManager;
import com.allelin.common.db.models.BannerLink;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.LDMap;
import com.allelin.common.util.LDTranformers;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

import javax.inject.Inject;

public class LoginWebViewModel implements IErrorHandler {
    private static final String TAG = LoginWebViewModel.class.getSimpleName();

    public enum LoadNavigationEvent {
        CREATE_ACCOUNT,
        FORGOT_PASSWORD;

        /**
         * The path must match one of the two strings exactly, so a path with a query string or a
         * trailing slash falls through to the empty Optional.
         */
        public static Optional<LoadNavigationEvent> getNavigationEvent(String url) {
            if (url.equals("/account/create-account")) {
                return Optional.create(CREATE_ACCOUNT);
            } else if (url.equals("/account/forgot-password")) {
                return Optional.create(FORGOT_PASSWORD);
            } else {
                return Optional.nill();
            }
        }
    }

    /**
     * Stays empty until createCodeVerifier first runs and is then fixed for this instance, so
     * every URL from getUrl carries the same challenge.
     */
    private String codeVerifier = "";
    private final AuthManager authManager;
    private final AppInfoRepository appInfoRepository;
    private final CrashlyticsManager crashlytics;
    private final IBannerManager bannerManager;

    private PublishSubject<Object> showCreateAccountSubject = PublishSubject.create();
    private PublishSubject<Object> showForgotPasswordDialogSubject = PublishSubject.create();
    /**
     * Starts as true so the spinner shows until the page reports it has loaded. onReceivedAuth
     * sets it back to true, and a login error that is shown sets it to false.
     */
    private BehaviorSubject<Boolean> showLoadingSubject = BehaviorSubject.createDefault(true);
    private PublishSubject<Object> reloadSubject = PublishSubject.create();
    private PublishSubject<String> showEnrollViewSubject = PublishSubject.create();
    /**
     * Being a BehaviorSubject, it replays the latest auth response to a late subscriber, so an
     * auth received before showLoginError is subscribed is still processed.
     */
    private BehaviorSubject<JwtAuthResponse> jwtAuthResponse = BehaviorSubject.create();

    private Observable<Object> showCreateAccount = showCreateAccountSubject.hide();
    private Observable<Object> showForgotPasswordDialog = showForgotPasswordDialogSubject.hide();
    private Observable<Boolean> showLoading = showLoadingSubject.hide();
    private Observable<Object> reloadPage = reloadSubject.hide();
    private Observable<String> showEnrollView = showEnrollViewSubject.hide();
    /**
     * Like showUpdatePassword, this stays null until init assigns it.
     */
    private Observable<String> showLoginError;
    private Observable<UpdatePasswordViewModel.UpdatePasswordConstructorModel> showUpdatePassword;

    private String email = "";

    @Inject
    public LoginWebViewModel(AuthManager authManager, AppInfoRepository appInfoRepository, CrashlyticsManager crashlytics, IBannerManager bannerManager) {
        this.authManager = authManager;
        this.appInfoRepository = appInfoRepository;
        this.crashlytics = crashlytics;
        this.bannerManager = bannerManager;
    }

    public Observable<Object> getShowCreateAccount() {
        return showCreateAccount;
    }

    public Observable<Object> getShowForgotPasswordDialog() {
        return showForgotPasswordDialog;
    }

    public Observable<Boolean> getShowLoading() {
        return showLoading;
    }

    public Observable<UpdatePasswordViewModel.UpdatePasswordConstructorModel> getShowUpdatePassword() {
        return showUpdatePassword;
    }

    public Observable<Object> getReloadPage() {
        return reloadPage;
    }

    public Observable<String> getShowEnrollView() {
        return showEnrollView;
    }

    public Observable<String> getShowLoginError() {
        return showLoginError;
    }

    public void init(IWebLoginViewController controller) {
        showUpdatePassword = authManager.getNeedsPasswordUpdate();

        // Hides the loading indicator once the page signals that loading finished successfully.
        controller.pageFinishedLoading()
                .doOnSuccess(event -> showLoadingSubject.onNext(false))
                .subscribe();

        // Forwards each retry click into reloadSubject so that getReloadPage emits and the view
        // can reload.
        controller.getRetryClickedAsObservable().compose(LDTranformers.bind(reloadSubject))
                .subscribe();

        showLoginError = jwtAuthResponse.switchMap((auth) -> authManager.loginWithAuth(auth, codeVerifier))
                .compose(filterErrors())
                .flatMap((response) ->
                     appInfoRepository
                             .getCurrentBannerInfoAsObservable()
                             .map((bannerInfo) -> bannerInfo
                                     .getBannerLink(BannerLink.Identifier.contact_us)
                                     .get().getUrl())
                             .map((url) -> Uri.parse(url))
                             .map((uri) -> new Pair<>(response, uri)))
                .filter((pair) -> !pair.first.isSuccessful())
                .filter((pair) -> pair.first.getError().getErrorType()
                        != LDError.ErrorType.CUSTOM_SHARED_SIGN_ON_USER_NOT_FOUND_EXCEPTION)
                .doOnNext((pair) -> {
                    showLoadingSubject.onNext(false);
                    // Logs the failure message before the contact link is emitted to the view.
                    crashlytics.log(pair.first.getError().getMessage());
                })
                .map((pair) -> pair.second.getHost() + pair.second.getPath());
    }

    public String getUrl() {
        Banner banner = bannerManager.getBanner();
        // A banner of NONE falls back to a fixed default, so a web URL can always be looked up.
        if (banner == Banner.NONE) banner = Banner.LOBLAWS;
        String weburl = bannerManager.getWebUrl(banner);
        Uri webUri = Uri.parse(weburl);
        // path() replaces any path on the base URL, and the query parameters are appended after
        // any query it already has.
        webUri = webUri.buildUpon()
                .path("/login")
                .appendQueryParameter("superstore_redirect", "false")
                .appendQueryParameter("code_challenge_method", "S256")
                .appendQueryParameter("code_challenge", createCodeChallenge())
                .build();
        return webUri.toString();
    }

    /**
     * Thirty-two random bytes encode as base64url without padding to 43 characters (256 bits / 6 ≈
     * 42.7, rounded up). Later calls return the stored value unchanged.
     */
    private String createCodeVerifier() {
        if (codeVerifier.equals("")) {
            SecureRandom secureRandom = new SecureRandom();
            byte[] codeVerifier = new byte[32];
            secureRandom.nextBytes(codeVerifier);
            this.codeVerifier = Base64.encodeToString(codeVerifier, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        }

        return codeVerifier;
    }

    // PKCE S256 challenge derived from the code verifier
    private String createCodeChallenge() {
        // The challenge is the base64url SHA-256 of the verifier's ASCII bytes, and the 32-byte
        // digest again encodes to 43 characters.
        String codeVerifier = createCodeVerifier();
        String codeChallenge = "";

        try {
            byte[] bytes = codeVerifier.getBytes("US-ASCII");
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(bytes, 0, bytes.length);
            byte[] digest = messageDigest.digest();
            // Like the verifier, NO_WRAP is set, so the encoded challenge carries no line break.
            codeChallenge =  Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            return codeChallenge;
        }
        return codeChallenge;
    }

    /**
     * Maps each web navigation event to its own one-shot subject, and the emitted value is only a
     * signal.
     */
    public void onReceivedNavigationEvent(LoadNavigationEvent event) {
        switch (event) {
            case FORGOT_PASSWORD:
                showForgotPasswordDialogSubject.onNext(com.allelin.common.util.Object.NULL);
                break;
            case CREATE_ACCOUNT:
                showCreateAccountSubject.onNext(com.allelin.common.util.Object.NULL);
                break;
        }
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void onReceivedAuth(String jwtAuthResponseAsJson) {
        // Shows loading before parsing. The email from setEmail is copied onto the parsed
        // response, and pushing it into jwtAuthResponse starts the login stream built in init.
        showLoadingSubject.onNext(true);
        Gson gson = new Gson();
        JwtAuthResponse jwt = gson.fromJson(jwtAuthResponseAsJson, JwtAuthResponse.class);
        jwt.setEmail(email);
        jwtAuthResponse.onNext(jwt);
    }

    @Override
    public Map<LDError.ErrorType, Consumer<LDError>> buildErrorMap() {
        return LDMap.ofEntries(
            new ErrorPair(LDError.ErrorType.CUSTOM_SHARED_SIGN_ON_USER_NOT_FOUND_EXCEPTION, (ldError) -> showEnrollViewSubject.onNext(ldError.getPreAuthenticationToken()))
        );
    }
}
