/*
 * Stand-in for the vendored bot-defence SDK's missing NetworkProvider: the SDK's own HTTP
 * settings (the time allowed for an update and the callback that checks certificates).
 */
package com.talradex.network;

import android.content.Context;

import com.talradex.APIGuard;

import java.util.concurrent.TimeUnit;

public class NetworkProvider {

    private final APIGuard.Callback callback;
    private final long timeoutMillis;

    public NetworkProvider(Context context, APIGuard.Callback callback, long timeout, TimeUnit unit) {
        this.callback = callback;
        this.timeoutMillis = unit.toMillis(timeout);
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }
}
