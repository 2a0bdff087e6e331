/*
 * Stand-in for the Adobe Experience Platform Mobile SDK v1 class com.adobe.marketing.mobile.Target
 * (no registry serves it). A plain stand-in: nothing is sent anywhere; a location answers the offer a test has set for it
 * with {@link #setOffer}, otherwise its default content, and a prefetch answers no error.
 */
package com.adobe.marketing.mobile;


import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Target {

    private static final Map<String, String> OFFERS = new HashMap<>();

    private Target() {
    }

    /** Sets the content that the given location (mbox) answers, as a campaign running for this user would. */
    public static void setOffer(String mboxName, String content) {
        OFFERS.put(mboxName, content);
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
                String offer = OFFERS.get(request.getMboxName());
                request.getContentCallback().call(offer != null ? offer : request.getDefaultContent());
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
