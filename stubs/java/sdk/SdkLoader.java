/*
 * Stand-in for the vendored bot-defence SDK's missing SdkLoader: starts the SDK for an app with
 * its API key, either reporting to a callback or blocking the calling thread. A missing context
 * or key fails the start.
 */
package sdk;

import android.content.Context;

public final class SdkLoader {

    private SdkLoader() {
    }

    public static void load(Context context, String apiKey, Callback callback) {
        try {
            loadBlocking(context, apiKey);
        } catch (IllegalArgumentException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess();
    }

    public static void loadBlocking(Context context, String apiKey) {
        if (context == null) {
            throw new IllegalArgumentException("no context");
        }
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("no API key");
        }
    }

    public interface Callback {
        void onSuccess();

        void onFailure(Throwable throwable);
    }
}
