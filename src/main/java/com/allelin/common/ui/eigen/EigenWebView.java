/*
 * Shows a card payment form inside a WebView. It loads a bundled HTML page at the configured base
 * URL, points it at a signed token-request URL, and turns messages from the embedded frame into Rx
 * streams through a JavaScript bridge. setBillingAddress and setEigenConfiguration must both be
 * called before the page finishes loading, because miraSecureUrlString reads the address and the
 * configuration. onPageFinished starts the frame, submit fills the remaining fields and sends the
 * form, and postMessage emits form errors, payment errors or PaymentDetails. The page is reloaded
 * after an error or timeout so the form can be tried again.
 */
package com.allelin.common.ui.eigen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.util.Pair;

import com.google.gson.annotations.SerializedName;
import com.allelin.cart.optionals.Optional;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.models.customer.BillingAddress;
import com.allelin.common.db.converters.GsonConverter;
import com.allelin.common.util.LDLog;
import com.allelin.common.util.LDUtilities;
import com.allelin.common.util.javascript.interfaces.LoggingJavascriptInterface;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.json.JSONException;

public class EigenWebView extends WebView {
    /**
     * Prepended to eigenBaseUrl, which is held as a bare host because it also serves as the Uri
     * authority and as the expected origin authority.
     */
    private static final String URL_PROTOCOL = "https://";
    private static final String MIME_TYPE = "text/html";
    /**
     * These three keys are read from the query of the redirect URL carried by a FORM_REDIRECT
     * message.
     */
    private static final String EIGEN_RESPONSE_ACTION_CODE_KEY = "ActionCode";
    private static final String EIGEN_REPONSE_BANK_RESPONSE_KEY = "BankResponse";
    private static final String EIGEN_RESPONSE_AUTH_CODE_KEY = "ResponseCode";
    /**
     * These names serve both as query parameter names in the signed and redirect URLs and as DOM
     * element ids inside the frame.
     */
    private static final String EIGEN_FIELD_ADDRESS = "Address";
    private static final String EIGEN_FIELD_CITY = "City";
    private static final String EIGEN_FIELD_POSTAL_CODE = "PostalCode";
    private static final String EIGEN_FIELD_CARD_HOLDER_NAME = "CardHolderName";
    private static final String EIGEN_FIELD_CF_PROVINCE = "CF_Province";
    private static final String EIGEN_FIELD_CF_COUNTRY = "CF_Country";
    private static final String EIGEN_FIELD_EIGEN_TOKEN = "EigenToken";
    private static final String EIGEN_FIELD_CF_PRIMARY_CARD = "CF_PrimaryCard";
    private static final String EIGEN_FIELD_CF_EMAIL_ADDRESS = "CF_EmailAddress";

    @AllArgsConstructor
    @NoArgsConstructor
    @Data
    public static class PaymentDetails
    {
        private EigenUtils.EigenCardInfo eigenCardInfo;
        private String cardHolderName;
        private String expiry;
        private String cvv;
        private String address;
        private String town;
        private String region;
        private String country;
        private String postalCode;
        private String primaryCard;
        private String emailAddress;

        /**
         * A parameter missing from the URI becomes null. expiry and cvv are never set here, so
         * they stay null.
         */
        public static PaymentDetails fromUri(Uri uri)
        {
            PaymentDetails result = new PaymentDetails();
            result.eigenCardInfo = EigenUtils.getEigenCardInfo(uri.getQueryParameter(EIGEN_FIELD_EIGEN_TOKEN));
            result.cardHolderName = uri.getQueryParameter(EIGEN_FIELD_CARD_HOLDER_NAME);
            result.town = uri.getQueryParameter(EIGEN_FIELD_CITY);
            result.region = uri.getQueryParameter(EIGEN_FIELD_CF_PROVINCE);
            result.postalCode = uri.getQueryParameter(EIGEN_FIELD_POSTAL_CODE);
            result.country = uri.getQueryParameter(EIGEN_FIELD_CF_COUNTRY);
            result.primaryCard = uri.getQueryParameter(EIGEN_FIELD_CF_PRIMARY_CARD);
            result.address = uri.getQueryParameter(EIGEN_FIELD_ADDRESS);
            result.emailAddress = uri.getQueryParameter(EIGEN_FIELD_CF_EMAIL_ADDRESS);
            return result;
        }
    }

    /**
     * Gson fills description from either "Error" or, via the alternate name, "RedirectURL", so a
     * FORM_REDIRECT message carries its redirect URL in this field.
     */
    @Data
    public static class EigenMessage
    {
        /**
         * The SerializedName strings are the exact type names the frame sends in the "Type" field.
         */
        public enum Type
        {
            @SerializedName("FormError") FORM_ERROR,
            @SerializedName("FormReady") FORM_READY,
            @SerializedName("FormTimeout") FORM_TIMEOUT,
            @SerializedName("FieldSetValue") FIELD_SET_VALUE,
            @SerializedName("FormRedirect") FORM_REDIRECT,
            @SerializedName("InvalidMessage") INVALID_MESSAGE,
            @SerializedName("FormSubmit") FORM_SUBMIT,
            @SerializedName("FieldFocus") FIELD_FOCUS,
            @SerializedName("CardChange") CARD_CHANGE,
            @SerializedName("FieldBlur") FIELD_BLUR,
            @SerializedName("ExpiryChange") EXPIRY_CHANGE,
            @SerializedName("FieldChange") FIELD_CHANGE
        }

        @SerializedName("Type")
        private Type type;

        @SerializedName(alternate = "RedirectURL", value = "Error")
        private String description;

        private String fieldName;

        private String code;

        private String value;
    }

    /**
     * Cached so that reloads after an error or timeout reuse the page without reading the asset
     * again.
     */
    String htmlData;
    /**
     * Empty until setEigenConfiguration runs; while eigenBaseUrl is empty, isMiraSecureOrigin
     * rejects every message.
     */
    String eigenRedirectUrl = "";
    String eigenBaseUrl = "";
    String eigenSecret = "";
    String eigenMerchantId = "";

    private BillingAddress billingAddress;

    /**
     * Each subject is exposed only through its hide() view, so subscribers cannot cast it back and
     * emit. Emissions come from bridge calls, which Android runs on a WebView background thread,
     * not the main thread.
     */
    private PublishSubject<String> eiganToken = PublishSubject.create();
    private Observable<String> successfulEigenToken = eiganToken.hide();
    private PublishSubject<Object> hideErrorPageSubject = PublishSubject.create();
    private Observable<Object> hideErrorPage = hideErrorPageSubject.hide();
    private PublishSubject<EiganResponseUtils.PaymentResponseErrorCode> eiganError = PublishSubject.create();
    private Observable<EiganResponseUtils.PaymentResponseErrorCode> paymentError = eiganError.hide();
    private PublishSubject<PaymentDetails> eigenSuccess = PublishSubject.create();
    private Observable<PaymentDetails> submissionSuccess = eigenSuccess.hide();
    private PublishSubject<EigenMessage> formError = PublishSubject.create();
    private Observable<EigenMessage> submissionError = formError.hide();

    public EigenWebView(final Context context) {
        super(context);
        init();
    }

    public EigenWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EigenWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(BillingAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    public Observable<String> getSuccessfulEigenToken() {
        return successfulEigenToken;
    }

    public Observable<Object> getHideErrorPage() {
        return hideErrorPage;
    }

    public Observable<EiganResponseUtils.PaymentResponseErrorCode> getPaymentError() {
        return paymentError;
    }

    public Observable<PaymentDetails> getSubmissionSuccess() {
        return submissionSuccess;
    }

    public Observable<EigenMessage> getSubmissionError() {
        return submissionError;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init()
    {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowContentAccess(true);
        getSettings().setSupportMultipleWindows(true);
        getSettings().setAllowFileAccess(true);
        getSettings().setDatabaseEnabled(true);
        getSettings().setDomStorageEnabled(true);

        // Page scripts reach the inner JavascriptInterface through the global name interOp.
        addJavascriptInterface(new JavascriptInterface(), "interOp");

        setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // PublishSubject cannot emit null, so a placeholder object is sent. This callback
                // also fires for failed subresources, not only for the main page.
                hideErrorPageSubject.onNext(com.allelin.common.util.Object.NULL);
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Matches the redirect URL plus a trailing slash: with eigenRedirectUrl R, only a
                // finished load of R + "/" injects the listener script.
                if ((eigenRedirectUrl + "/").equals(url))
                {
                    evaluateJavascript(eigenScript(), (value) -> { /* ignored */ });
                }

                // The bundled HTML is always loaded with this base URL, so this branch runs after
                // the first load and after every reload, each time with a freshly signed URL.
                if (url.equals(URL_PROTOCOL + eigenBaseUrl + "/"))
                {
                    evaluateJavascript(String.format("loadPage('%s');", miraSecureUrlString()), (value) -> { /* ignored */ });
                }
            }
        });
    }

    public void setEigenConfiguration(ApiValuesManager.EigenConfiguration configuration)
    {
        eigenBaseUrl = configuration.getMiraSecureConfiguration().getBaseUrl();
        eigenRedirectUrl = configuration.getThirdPartyPaymentConfiguration().getRedirectUrl();
        eigenSecret = configuration.getMiraSecureConfiguration().getSecret();
        eigenMerchantId = configuration.getMiraSecureConfiguration().getMerchantId();

        // Only observeOn is applied, and it moves just downstream emissions. The callable,
        // including the WebView load, therefore runs synchronously on the thread that calls this
        // method.
        Observable.fromCallable(() -> {
            // This is blocking!
            htmlData = loadStaticHtml();
            loadDataWithBaseURL(URL_PROTOCOL + eigenBaseUrl + "/", htmlData,
                    MIME_TYPE, StandardCharsets.UTF_8.name(), null);
            return Observable.empty();
        }).observeOn(Schedulers.io()).subscribe();
    }

    /**
     * The parameter shadows the field of the same name; callers pass the value to extend.
     */
    public String createRedirectUrl(String eigenRedirectUrl) {
        return eigenRedirectUrl + "/account/processResponse/";
    }

    /**
     * billingAddress must be set first or this throws. Line1 and Line2 are joined with no
     * separator.
     */
    private String miraSecureUrlString()
    {
        Uri.Builder eigenUrlBuilder = new Uri.Builder();
        eigenUrlBuilder.scheme("https");
        eigenUrlBuilder.authority(eigenBaseUrl);
        eigenUrlBuilder.appendEncodedPath("MiraSecure/GetToken.php");
        List<Pair<String, String>> parameterList = Arrays.asList(
                new Pair<>("MerchantID", eigenMerchantId),
                new Pair<>("Amount", "1"),
                new Pair<>("Language", "EN"),
                new Pair<>("OriginServer", URL_PROTOCOL + eigenBaseUrl + "/"),
                new Pair<>("RedirectURL", createRedirectUrl(eigenRedirectUrl)),
                new Pair<>(EIGEN_FIELD_ADDRESS, billingAddress.getLine1() + billingAddress.getLine2()),
                new Pair<>(EIGEN_FIELD_CITY, billingAddress.getTown()),
                new Pair<>(EIGEN_FIELD_POSTAL_CODE, billingAddress.getPostalCode()));

        // MKEY is the SHA-256 of every name/value pair in order, followed by the secret
        StringBuilder signingInput = new StringBuilder();

        // The pairs are added to the query in list order, and the same order feeds the signing
        // input. For example, merchant M gives "MerchantIDMAmount1LanguageEN…" with the secret
        // appended last, so reordering the list changes MKEY.
        for(Pair<String, String> parameter : parameterList)
        {
            signingInput.append(parameter.first);
            signingInput.append(parameter.second);
            eigenUrlBuilder.appendQueryParameter(parameter.first, parameter.second);
        }

        signingInput.append(eigenSecret);

        try {
            // If hashing fails, MKEY is left out and the unsigned URL is still returned.
            eigenUrlBuilder.appendQueryParameter("MKEY", LDUtilities.encryptSha256(signingInput.toString()));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            LDLog.e("LDUtilities.encryptSha256 Exception", e);
        }

        try {
            // Decoding the whole built URL puts query values back in raw form in the string handed
            // to loadPage or to the frame src. An empty string is returned if decoding fails.
            return URLDecoder.decode(eigenUrlBuilder.build().toString(), StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            LDLog.e("URLDecoder Exception", e);
            return "";
        }
    }

    /**
     * Reads the asset line by line and joins the lines with no newline between them. On
     * IOException it returns whatever was read so far, which may be empty.
     */
    private String loadStaticHtml(){
        StringBuilder buf = new StringBuilder();
        try (InputStream html = getResources().getAssets().open("eigenIFrame.html"); BufferedReader in =
                new BufferedReader(new InputStreamReader(html, StandardCharsets.UTF_8.name())))
        {
        String str;while((str = in.readLine()) != null)
        buf.append(str);
        }
        catch (IOException e) {
            LDLog.e("Html IOException", e);
        }
        return buf.toString();
    }

    /**
     * Backslashes are doubled before quotes are escaped, so the backslashes added for quotes are
     * not doubled again: O'Brien becomes O\'Brien. A null value is formatted as the text null.
     */
    private static String generateSetValueJavascript(String key, String value)
    {
        // Escape the value so it stays inside the single-quoted JavaScript string
        String escapedValue = value == null ? null : value.replace("\\", "\\\\").replace("'", "\\'");
        return String.format("frame.contentWindow.document.getElementById('%s').value = '%s';", key, escapedValue);
    }

    /**
     * Region and country on billingAddress must be non-null. The returned Observable completes at
     * once with no items; the outcome arrives later through the submission and payment streams.
     */
    public Observable<PaymentDetails> submit(String emailAddress)
    {
        StringBuilder sb = new StringBuilder();

        sb.append(generateSetValueJavascript(EIGEN_FIELD_CF_PROVINCE, billingAddress.getRegion().toString()));
        sb.append(generateSetValueJavascript(EIGEN_FIELD_CF_COUNTRY, billingAddress.getCountry().toString()));
        sb.append(generateSetValueJavascript(EIGEN_FIELD_CF_EMAIL_ADDRESS, emailAddress));
        // Set as an unquoted number rather than through generateSetValueJavascript, so every
        // submission marks the card as primary.
        sb.append("frame.contentWindow.document.getElementById('CF_PrimaryCard').value = 1;");
        // sendRequest must come last so the form is sent only after all fields above are filled.
        sb.append("sendRequest();");

        evaluateJavascript(sb.toString(), (value) -> { /* ignored */ });

        return Observable.empty();
    }

    /**
     * Relies on log, onEvent and receiveMessage being defined by the bundled page. It sets the
     * frame source to the signed URL and trims the URL first.
     */
    private String eigenScript(){

        return String.format(
                "var MiraSecureServer = \"%s\";" +
                "log('Page loaded. Binding message event listener.');" +
                "onEvent(window, 'message', receiveMessage);" +
                "document.getElementById('MiraSecureFrame').src = \"%s\";",
                eigenBaseUrl, miraSecureUrlString().trim());
    }

    /**
     * Its methods are called on a WebView background thread, so any WebView work from here has to
     * be posted to the UI thread.
     */
    class JavascriptInterface extends LoggingJavascriptInterface {
        @Override
        @android.webkit.JavascriptInterface
        public void log(String message)
        {
            Log.d("EigenWebView", message);
        }

        /**
         * The origin is checked before parsing, so JSON from any other origin never reaches the
         * subjects. Message types not listed in the switch are ignored.
         */
        @android.webkit.JavascriptInterface
        public void postMessage(String message, String origin) throws JSONException {
            if (!isMiraSecureOrigin(origin))
            {
                log("Ignoring message from unexpected origin: " + origin);
                return;
            }
            EigenMessage eigenMessage = GsonConverter.toObject(message, EigenMessage.class);
            switch (eigenMessage.getType())
            {
                case FORM_ERROR:
                    formError.onNext(eigenMessage);
                    break;
                case FORM_REDIRECT:
                    // For redirect messages, description holds the RedirectURL field, and both the
                    // result codes and the card fields come from its query.
                    Uri uri = Uri.parse(eigenMessage.getDescription());

                    String actionCode = uri.getQueryParameter(EIGEN_RESPONSE_ACTION_CODE_KEY);
                    String authCode = uri.getQueryParameter(EIGEN_RESPONSE_AUTH_CODE_KEY);
                    String bankResponse = uri.getQueryParameter(EIGEN_REPONSE_BANK_RESPONSE_KEY);

                    // An error present in the returned Optional is emitted and the form is
                    // reloaded for another try. An absent error emits PaymentDetails built from
                    // the same redirect URI.
                    EiganResponseUtils.validateResponse(
                            Optional.create(authCode),
                            Optional.create(actionCode),
                            Optional.create(bankResponse)).ifPresentDo(
                            error -> {
                                eiganError.onNext(error);
                                // post moves the reload onto the UI thread. The reload runs
                                // onPageFinished again, which requests a new signed URL.
                                post(() -> loadDataWithBaseURL(URL_PROTOCOL + eigenBaseUrl + "/", htmlData,
                                        MIME_TYPE, StandardCharsets.UTF_8.name(), null));
                            }, () -> eigenSuccess.onNext(PaymentDetails.fromUri(uri))
                    );

                    break;
                case FORM_TIMEOUT:
                    // A timeout only reloads the cached page and emits nothing, so subscribers are
                    // not told about it.
                    post(() -> loadDataWithBaseURL(URL_PROTOCOL + eigenBaseUrl + "/", htmlData,
                            MIME_TYPE, StandardCharsets.UTF_8.name(), null));
                    break;
            }
        }

        @android.webkit.JavascriptInterface
        public void messageReceived(String message)
        {
            log("MSG RECVD: " + message);
        }

        private boolean isMiraSecureOrigin(String origin)
        {
            if (origin == null || eigenBaseUrl == null || eigenBaseUrl.isEmpty())
            {
                return false;
            }
            Uri originUri = Uri.parse(origin);
            return "https".equalsIgnoreCase(originUri.getScheme())
                    && eigenBaseUrl.equalsIgnoreCase(originUri.getEncodedAuthority());
        }
    }
}
