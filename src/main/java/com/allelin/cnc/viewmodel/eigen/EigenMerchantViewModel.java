/*
 * Drives a web view that runs a wallet checkout (Masterpass or Visa Checkout) and saves the result
 * as a payment method. init wires the controller's origin URL, merchant, current-URI stream and
 * message posts into output observables: scripts to inject when the page reaches the origin root,
 * a loading flag, and success or cancel signals. A returned wallet message is accepted only when
 * its MKEY matches a SHA-256 hash of the message plus a configured password. It is then decoded
 * from URL-safe Base64 JSON, and success results are sent to the add-payment API. The getters
 * return null until init has run, and nothing happens until a caller subscribes.
 */
package com.allelin.cnc.viewmodel.eigen;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.google.gson.Gson;
import com.allelin.cart.optionals.Optional;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.viewcontroller.paymentmethods.EigenMerchantQueryResponse;
import com.allelin.cnc.viewcontroller.paymentmethods.IEigenMerchantWebViewController;
import com.allelin.cnc.viewcontroller.paymentmethods.Merchant;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.models.customer.AddPaymentMethodRequest;
import com.allelin.common.api.models.customer.AddPaymentMethodResponse;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.util.LDUtilities;
import com.allelin.common.util.StringUtils;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

import lombok.Getter;

public class EigenMerchantViewModel {

    /**
     * Format with two %s slots, filled in order with the redirect URL and the merchant name by
     * runSetupJavascript.
     */
    private static final String baseScriptStringFormat = "log(\"Setting up redirect URLs\");EigenDev.SetConfig('RedirectURL', '%s');EigenDev.SetConfig('MerchantName', '%s');initializeEigenCart();";
    private static final String MASTERPASS_CHECKOUT_SCRIPT_STRING = "checkoutWithMasterpass();";
    private static final String VISA_CHECKOUT_SCRIPT_STRING = "checkoutWithVisaCheckout();";
    private static final String CALLBACKS_SCRIPT_STRING = "setUpCallbacks();";

    /**
     * Path the Masterpass redirect lands on; the redirect URL handed to the page and the filter on
     * incoming URIs both use it, so they always agree.
     */
    private static final String EigenRedirectPath = "/RedirectPath";
    private static final String EigenIntermediateRedirectPath = "/ProjectEmbassy/RedirectTarget.php";
    private static final String EigenIntermediateRedirectStatusQueryItemKey = "mpstatus";
    private final CustomerServiceApi.addPayment addPayment;
    private final ApiValuesManager apiValuesManager;

    /**
     * Each output observable is assigned only in init and is null before it.
     */
    @Getter private Observable<String> runSetupJavascript;
    @Getter private Observable<String> runCheckoutJavascript;
    @Getter private Observable<String> runCallbackJavascript;
    @Getter private Observable<Boolean> isLoading;
    @Getter private Observable<Object> addSuccessful;
    @Getter private Observable<Object> addCanceled;

    @Inject
    public EigenMerchantViewModel(final CustomerServiceApi.addPayment addPayment, final ApiValuesManager apiValuesManager) {
        this.addPayment = addPayment;
        this.apiValuesManager = apiValuesManager;
    }

    /**
     * Each of these three getters walks the configuration chain from apiValuesManager.getCurrent()
     * on every call; none of them caches a value.
     */
    public String getMerchantName() {
        return apiValuesManager.getCurrent().getEigenConfiguration().getThirdPartyPaymentConfiguration().getMerchantName();
    }

    public String getMerchantScript() {
        return apiValuesManager.getCurrent().getEigenConfiguration().getThirdPartyPaymentConfiguration().getMerchantScriptUrl();
    }

    public String getRedirectUrl() {
        return apiValuesManager.getCurrent().getEigenConfiguration().getThirdPartyPaymentConfiguration().getRedirectUrl();
    }

    public void init(IEigenMerchantWebViewController controller) {
        // The origin is read once here, so later changes to the controller's origin are not seen
        // by these streams.
        final Observable<String> originUrl = Observable.just(controller.getOriginUrl());

        // For an origin X this yields X/RedirectPath, the URL the setup script gives the page as
        // its redirect target.
        final Observable<String> redirectUrl = originUrl.map(origin -> origin + EigenRedirectPath);
        // merchants emits the controller's merchant once, so every withLatestFrom below sees the
        // merchant chosen when init ran.
        final Observable<Merchant> merchants = Observable.just(controller.getMerchant());
        // Wallet results from either source, with unusable ones dropped by the unwrap; share lets
        // addPaymentResults and addCanceled use one upstream subscription rather than each
        // decoding the same message.
        final Observable<EigenMerchantQueryResponse> queryResponses =
                Observable.merge(
                        // Masterpass Redirect
                        merchants.filter(merchant -> merchant == Merchant.MASTERPASS)
                                .switchMap(merchant -> controller.getCurrentUriAsObservable())
                                .filter(url -> EigenRedirectPath.equals(url.getPath()))
                                .map(url -> {
                                    // Masterpass returns the Base64 message and its MKEY as query
                                    // parameters; either may be null, which extractQueryResponse
                                    // turns into an empty result.
                                    final String message = url.getQueryParameter("Message");
                                    final String mkey = url.getQueryParameter("MKEY");

                                    return extractQueryResponse(controller.getContext(), message, mkey);
                                }),

                        // VisaCheckout Post Result
                        controller.getMessagePostAsObservable()
                                .map(messagePost -> extractQueryResponse(controller.getContext(), messagePost.body, messagePost.mkey))
                )
                        // Unwrap the RxOptional
                        .compose(RxOptional.unwrap())
                        .share();


        // Only success-status responses become add requests, built from the decoded response and
        // the merchant; flatMap lets several requests be in flight at once, and share keeps extra
        // subscribers of addSuccessful from sending the request again.
        final Observable<Response<AddPaymentMethodResponse>> addPaymentResults = queryResponses
                // Keep only successful responses
                .filter(response -> response.getResponseData().getStatus() == EigenMerchantQueryResponse.Status.success)
                // Get currently selected merchant for the request
                .withLatestFrom(merchants, Pair::create)
                // Transform to AddPaymentRequest
                .map(pair -> AddPaymentMethodRequest.from(pair.first, pair.second))
                // Submit request
                .flatMap(addPayment::asObservable)
                .share();

        // Emits whenever the current URI equals the origin plus a trailing slash: for origin X,
        // the URI X/ matches while X and X/page do not. The three script streams share it so they
        // fire on the same page load.
        final Observable<Pair<String, Uri>> originMatches = Observable
                .combineLatest(
                        // Construct URL with trailing slash
                        originUrl.map(origin -> origin + "/"),
                        // Current URI
                        controller.getCurrentUriAsObservable(),
                        // Combine into a Pair
                        Pair::new)
                // Filter to entries where they match
                .filter(pair -> pair.first.equals(pair.second.toString()))
                .share();

        // String::format receives the format, then the redirect URL, then the merchant name, so
        // the order of the two withLatestFrom sources must match the %s order.
        runSetupJavascript =
                originMatches
                        // Transform to setup script
                        .map(entry -> baseScriptStringFormat)
                        .withLatestFrom(redirectUrl, Observable.just(controller.getMerchantName()), String::format);

        runCheckoutJavascript =
                originMatches
                        // Get currently selected merchant
                        .withLatestFrom(merchants, (origin, merchant) -> merchant)
                        // Transform into checkout with script
                        .map(merchant -> {
                            // Any merchant other than the two wallets yields an empty Optional,
                            // which the unwrap drops, so no checkout script runs.
                            switch (merchant) {
                                case VISACHECKOUT: return Optional.create(VISA_CHECKOUT_SCRIPT_STRING);
                                case MASTERPASS: return Optional.create(MASTERPASS_CHECKOUT_SCRIPT_STRING);
                                default: return Optional.<String>nill();
                            }
                        })
                        // Unwrap the RxOptional
                        .compose(RxOptional.unwrap());

        // Emits the callbacks script only when the merchant is Visa Checkout; for Masterpass,
        // originMatches still fires the setup and checkout scripts but not this one.
        runCallbackJavascript =
                originMatches
                        // Ensure currently selected merchant is visacheckout
                        .compose(LDTranformers.filterWithLatestFrom(merchants, (origin, merchant) -> merchant == Merchant.VISACHECKOUT))
                        // Transform into configuration script
                        .map(entry -> CALLBACKS_SCRIPT_STRING);

        // True while the web view shows a host other than the merchant host (or the origin host
        // when no merchant host is set), and true before any URI arrives; a URI with no host
        // counts as not loading.
        isLoading =
                controller.getCurrentUriAsObservable()
                        // Extract hosts to compare
                        .map(currentUri -> {
                            // Parsed on each URI, so the comparison uses the controller's values
                            // at that moment.
                            final String originHost = Uri.parse(controller.getOriginUrl()).getHost();
                            final String merchantHost = TextUtils.isEmpty(controller.getMerchantHost()) ? originHost : controller.getMerchantHost();

                            return currentUri.getHost() != null && !currentUri.getHost().equals(merchantHost);
                        })
                        .startWith(true);

        // Only responses whose isSuccessful is true are signalled; a failed add request produces
        // nothing on any output of this class.
        addSuccessful = addPaymentResults
                .filter(Response::isSuccessful)
                .map(response -> com.allelin.common.util.Object.NULL);

        // Cancels come straight from decoded responses and never reach the API.
        addCanceled = queryResponses
                .filter(response -> response.getResponseData().getStatus() == EigenMerchantQueryResponse.Status.cancel)
                .map(response -> com.allelin.common.util.Object.NULL);
    }

    /**
     * Returns empty when the context, message or MKEY is missing or the MKEY check fails. The
     * check runs on the message as received, before StringUtils.paddBase64String adjusts it for
     * decoding.
     */
    private Optional<EigenMerchantQueryResponse> extractQueryResponse(Context context, String message, String mkey) {
        if (context == null || message == null || mkey == null || !isEncodedMessageValidForMKEY(message, mkey)) {
            return Optional.nill();
        }

        String decoded = StringUtils.paddBase64String(message);
        return decodeMessage(decoded);
    }

    private Optional<EigenMerchantQueryResponse> decodeMessage(String base64URLSafeMessage) {
        final EigenMerchantQueryResponse queryResponse;

        // Base64.decode throws IllegalArgumentException on malformed input; inside init's map this
        // becomes an error on the stream rather than an empty result.
        byte[] decoded = Base64.decode(base64URLSafeMessage.getBytes(), Base64.URL_SAFE);
        final String json =  new String(decoded, StandardCharsets.UTF_8);
        queryResponse = new Gson().fromJson(json, EigenMerchantQueryResponse.class);

        return Optional.create(queryResponse);
    }

    private boolean isEncodedMessageValidForMKEY(String encodedMessage, String mkey) {
        String hashedMessage = null;

        try {
            // The expected MKEY is the result of LDUtilities.encryptSha256 applied to the encoded
            // message with the configured MKey password appended.
            hashedMessage = LDUtilities.encryptSha256(encodedMessage + apiValuesManager.getCurrent().getEigenConfiguration().getThirdPartyPaymentConfiguration().getMKeyPassword());
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // If hashing throws, hashedMessage stays null, so the equality check below rejects the
            // message.
            e.printStackTrace();
        }

        // An empty MKEY is rejected outright; otherwise the match must be exact, including letter
        // case.
        return mkey.length() > 0 && mkey.equals(hashedMessage);
    }
}
