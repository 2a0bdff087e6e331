/*
 * Receives postMessage calls from WebView JavaScript, parses the JSON string with Gson into the
 * configured class and passes the result to the registered callback.
 */
package com.allelin.common.util.javascript.interfaces;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class MessageJavascriptInterface<T> {
    private MessageJavascriptInterfaceCallback<T> callback;
    private final Class<T> type;

    public MessageJavascriptInterface(Class<T> type) {
        this.type = type;
    }

    public MessageJavascriptInterfaceCallback<T> getCallback() {
        return callback;
    }

    public void setCallback(MessageJavascriptInterfaceCallback<T> callback) {
        this.callback = callback;
    }

    /**
     * WebView runs JavaScript interface methods on a background thread, so both callback methods
     * run there.
     */
    @JavascriptInterface
    public void postMessage(String data) {
        // With no callback set, messages are dropped before any parsing.
        if (callback == null) return;

        Gson gson = new Gson();
        // Only JsonSyntaxException is routed to onException. Any other exception from parsing or
        // from the callback propagates to the caller.
        try {
            T message = gson.fromJson(data, type);
            callback.onMessageReceived(message);
        } catch (JsonSyntaxException e) {
            callback.onException(e);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public interface MessageJavascriptInterfaceCallback<T> {
        void onMessageReceived(T message);
        void onException(Throwable t);
    }
}
