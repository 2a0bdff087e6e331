/*
 * Stand-in for the Adobe Experience Platform Mobile SDK v1 class com.adobe.marketing.mobile.Identity
 * (no registry serves it). A plain stand-in: nothing is sent anywhere; the Experience Cloud id is made on this device once per run.
 */
package com.adobe.marketing.mobile;


import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Identity {

    private static final String EXPERIENCE_CLOUD_ID = UUID.randomUUID().toString().replace("-", "");
    private static final Map<String, String> identifiers = new HashMap<>();
    private static VisitorID.AuthenticationState authenticationState = VisitorID.AuthenticationState.UNKNOWN;

    private Identity() {
    }

    public static void registerExtension() {
        MobileCore.registerExtension("Identity");
    }

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        if (callback != null) {
            callback.call(EXPERIENCE_CLOUD_ID);
        }
    }

    public static synchronized void syncIdentifiers(Map<String, String> ids, VisitorID.AuthenticationState state) {
        if (ids != null) {
            identifiers.putAll(ids);
        }
        authenticationState = state;
    }
}
