package com.allelin.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Intents that hand the user over to another app: the dialer, mail, the browser, the system
 * settings of this app.
 */
public class IntentFactory {

    private static final String INSIDERS_URL = "https://insiders.example";

    private IntentFactory() {
    }

    public static Intent dial(String phoneNumber) {
        return new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
    }

    public static Intent email(String address) {
        return new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
    }

    public static Intent openUrl(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    public static Intent pcInsiders() {
        return openUrl(INSIDERS_URL);
    }

    /**
     * This app's page in the system settings (to grant a permission that was refused).
     */
    public static Intent settings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
