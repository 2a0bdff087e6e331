/*
 * Stand-in for the Adobe Experience Platform Mobile SDK v1 class com.adobe.marketing.mobile.UserProfile
 * (no registry serves it). A plain stand-in: nothing is sent anywhere; registering the extension records it with MobileCore.
 */
package com.adobe.marketing.mobile;


public final class UserProfile {

    private UserProfile() {
    }

    public static void registerExtension() {
        MobileCore.registerExtension("UserProfile");
    }
}
