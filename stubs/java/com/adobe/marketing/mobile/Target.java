/*
 * Stand-in for the Adobe Experience Platform Mobile SDK v1 class com.adobe.marketing.mobile.Target
 * (no registry serves it). A plain stand-in: nothing is sent anywhere; a location answers the offer a test set
 * for it (the content the service would serve), every other location its default content, and a prefetch answers
 * no error.
 */
package com.adobe.marketing.mobile;


import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Target {

    private static final Map<String, String> offers = new HashMap<>();

    private Target() {
    }

    /** Sets the content the service serves for a location (its mbox name); null takes it away. */
    public static synchronized void setOffer(String mboxName, String content) {
        if (content == null) {
            offers.remove(mboxName);
        } else {
            offers.put(mboxName, content);
        }
    }

    public static void registerExtension() {
        MobileCore.registerExtension("Target");
    }

    public static void retrieveLocationContent(List<TargetRequest> requests, TargetParameters parameters) {
        if (requests == null) {
            return;
        }
        for (TargetRequest request : requests) {
            String offer;
            synchronized (Target.class) {
                offer = offers.get(request.getMboxName());
            }
            if (request.getContentCallback() != null) {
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
