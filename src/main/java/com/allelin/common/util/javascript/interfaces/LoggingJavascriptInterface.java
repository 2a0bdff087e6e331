package com.allelin.common.util.javascript.interfaces;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;

/**
 * The bridge stays callable from the page without any logging actually taking place.
 */
@SuppressWarnings("WeakerAccess, unused")
@SuppressLint("JavascriptInterface")
public class LoggingJavascriptInterface {

    // Messages from the page are accepted and ignored
    @JavascriptInterface
    public void log(String message) {}
}
