/*
 * Stand-in for the Adobe Experience Platform Mobile SDK v1 class com.adobe.marketing.mobile.Analytics
 * (no registry serves it). A plain stand-in: nothing is sent anywhere; the tracking identifier is empty.
 */
package com.adobe.marketing.mobile;


public final class Analytics {

    private Analytics() {
    }

    public static void registerExtension() {
        MobileCore.registerExtension("Analytics");
    }

    public static void getTrackingIdentifier(AdobeCallback<String> callback) {
        if (callback != null) {
            callback.call(null);
        }
    }
}
