package com.allelin.common.util;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.allelin.pcxcore.LocaleUtils;

/**
 * Cookies the app's web views send.
 */
public final class CookieUtils {

    private static final String LANGUAGE_COOKIE = "lang";

    private CookieUtils() {
    }

    /**
     * Sets the app's language ("en" or "fr") as the language cookie for the url; the callback runs
     * once the cookie is stored, with whether it was.
     */
    public static void setLanguagePreference(String url, ValueCallback<Boolean> callback) {
        CookieManager.getInstance().setCookie(url, LANGUAGE_COOKIE + "=" + LocaleUtils.getLocaleLanguage(), callback);
    }
}
