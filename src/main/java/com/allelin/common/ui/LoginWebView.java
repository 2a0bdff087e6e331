/*
 * WebView that hosts the login page and reports to a LoginWebViewModel. setup must run first: it
 * stores the view model, sets up JavaScript and file access, installs LoginClient and the
 * groceryAndroidInterface bridge, and loads the start page. LoginClient routes URLs whose path
 * maps to a navigation event to the view model instead of loading them. After each page finishes,
 * LoginClient injects a bundled observer script and signals pageFinished. The page's JavaScript
 * calls JsonHandler to pass back the auth string and the email.
 */
package com.allelin.common.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.BuildConfig;
import com.allelin.cnc.viewmodel.LoginWebViewModel;
import com.allelin.common.util.CookieUtils;
import com.allelin.common.util.LDLog;
import com.allelin.common.util.StringUtils;

import io.reactivex.Maybe;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.io.InputStream;

public class LoginWebView extends WebView {

    private PublishSubject<Object> onPageFinished = PublishSubject.create();

    /**
     * Completes with the first page-finish event that arrives after subscription; because the
     * source is a PublishSubject, a subscriber that arrives after a page has finished waits for
     * the next one.
     */
    private Maybe<Object> pageFinished = onPageFinished.hide().take(1).firstElement();

    public LoginWebView(Context context) {
        super(context);
    }

    public LoginWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("AddJavascriptInterface")
    LoginWebViewModel viewModel;

    public Maybe<Object> getPageFinished() {
        return pageFinished;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setup(LoginWebViewModel viewModel) {

        // Stored before anything loads, because loadInitialPage, LoginClient and both bridge
        // methods read it.
        this.viewModel = viewModel;

        final WebSettings webSettings = LoginWebView.this.getSettings();
        // JavaScript must be on for the injected observer script and the groceryAndroidInterface
        // bridge to run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);

        LoginWebView.this.setWebViewClient(new LoginClient());

        addJavascriptInterface(new JsonHandler(), "groceryAndroidInterface");

        loadInitialPage();
    }

    public void loadInitialPage() {

        // Before setup has run there is no view model to supply a URL, so nothing loads.
        if (viewModel == null) {
            return;
        }

        // Clears every WebView cookie first, then loads the page only after the language
        // preference callback has run.
        CookieManager.getInstance().removeAllCookies(null);

        CookieUtils.setLanguagePreference(viewModel.getUrl(), (afterLang) -> {
            loadUrl(viewModel.getUrl());
        });
    }

    public class JsonHandler {

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void handleAuth(String auth) {
            // Called from page JavaScript on a WebView background thread, not the UI thread, and
            // passes the raw auth string to the view model.
            viewModel.onReceivedAuth(auth);
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void handleLoginButtonClick(String email) {
            LDLog.d("Setting email from js " + email );
            viewModel.setEmail(email.replace("\"", ""));
        }
    }

    @SuppressWarnings("WeakerAccess")
    class LoginClient extends WebViewClient {

        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading (WebView view, String url) {
            // Returning true stops the WebView from loading a URL whose path maps to a navigation
            // event; the string form is what devices below API 24 call.
            if (shouldOverrideUrlLoading(Uri.parse(url))) {
                return true;
            } else {
                super.shouldOverrideUrlLoading(view, url);
                return false;
            }
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading (WebView view, WebResourceRequest request) {
            if (shouldOverrideUrlLoading(request.getUrl())) {
                return true;
            } else {
                super.shouldOverrideUrlLoading(view, request);
                return false;
            }
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            handler.proceed(
                    StringUtils.convertIntArrayToString(BuildConfig.PCID_BASIC_AUTH_PWD_ARRAY),
                    StringUtils.convertIntArrayToString(BuildConfig.PCID_BASIC_AUTH_USERNAME_ARRAY)
            );
        }

        private boolean shouldOverrideUrlLoading(@NonNull final Uri url) {
            // Maps the URL path to a navigation event. When one exists, the view model receives it
            // and the load is claimed; otherwise the WebView loads the URL itself.
            final Optional<LoginWebViewModel.LoadNavigationEvent> event = LoginWebViewModel.LoadNavigationEvent.getNavigationEvent(url.getPath());
            event.ifPresentDo((e) -> viewModel.onReceivedNavigationEvent(e));
            return event.isPresent();
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);

            try {
                // The observer script is injected on every finished page before subscribers are
                // told; if reading the asset fails, the error is only logged and the event is
                // still emitted.
                loadScript();
            } catch (IOException e) {
                Log.e(this.getClass().getSimpleName(), "IoException", e);
            }

            // RxJava does not accept null items, so a shared marker object is emitted as the event
            // value.
            onPageFinished.onNext(com.allelin.common.util.Object.NULL);
        }

        private String getJavaScriptFileAsString(String fileName) throws IOException {
            AssetManager assetManager = getContext().getAssets();
            try (InputStream is = assetManager.open(fileName)) {
                // The buffer is sized by available(), and reads repeat until read returns 0 or -1.
                final byte[] buffer = new byte[is.available()];
                //noinspection StatementWithEmptyBody
                while (is.read(buffer) > 0) {
                    // buffer is used in conditional
                }
                // Base64 with NO_WRAP gives a single line with no quotes, so it fits inside the
                // single-quoted window.atob call in loadScript.
                return android.util.Base64.encodeToString(buffer, android.util.Base64.NO_WRAP);
            }
        }

        private void loadScript() throws IOException {
            String scriptData = getJavaScriptFileAsString("js/webLoginObserver.js");

            // Builds a self-invoking function that decodes the asset with window.atob and appends
            // it to the page head as a script element.
            String js = "(function(){"
                + "var parent = document.getElementsByTagName('head').item(0);"
                + "var script = document.createElement('script');"
                + "script.type = 'text/javascript';"
                + "script.innerHTML = window.atob('" + scriptData + "');"
                + "parent.appendChild(script)"
            + "})()";

            // A javascript: URL runs the code in the page already loaded instead of navigating
            // away.
            LoginWebView.this.loadUrl("javascript:" + js);
        }
    }
}
