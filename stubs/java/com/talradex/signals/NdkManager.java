/*
 * Stand-in for the vendored bot-defence SDK's missing NdkManager: the SDK's native signal
 * collector, made for a context and handed to the agent session. No native library is shipped
 * with this project, so it carries no native calls.
 */
package com.talradex.signals;

import android.content.Context;

public final class NdkManager {

    private NdkManager() {
    }

    public static NdkManager create(Context context) {
        return new NdkManager();
    }
}
