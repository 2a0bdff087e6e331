/*
 * Stand-in for the Adobe Experience Platform Mobile SDK v1 class com.adobe.marketing.mobile.Target
 * (no registry serves it). A plain stand-in: nothing is sent anywhere; no offers exist, so every location answers its default content and a prefetch answers no error.
 */
package com.adobe.marketing.mobile;


import java.util.List;

public final class Target {

    private Target() {
    }

    public static void registerExtension() {
        MobileCore.registerExtension("Target");
    }

    public static void retrieveLocationContent(List<TargetRequest> requests, TargetParameters parameters) {
        if (requests == null) {
            return;
        }
        for (TargetRequest request : requests) {
            if (request.getContentCallback() != null) {
                request.getContentCallback().call(request.getDefaultContent());
            }
        }
    }

    public static void prefetchContent(List<TargetPrefetch> prefetches, TargetParameters parameters, AdobeCallback<String> callback) {
        // The callback's value is the error message; null means the prefetch went through.
        if (callback != null) {
            callback.call(null);
        }
    }

    public static void locationsDisplayed(List<String> mboxNames, TargetParameters parameters) {
    }
}
