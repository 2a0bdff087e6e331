/*
 * Stand-in for the Adobe Experience Platform Mobile SDK v1 class com.adobe.marketing.mobile.VisitorID
 * (no registry serves it). A plain stand-in: nothing is sent anywhere; identifiers are kept by Identity.
 */
package com.adobe.marketing.mobile;


public class VisitorID {

    public enum AuthenticationState {
        UNKNOWN,
        AUTHENTICATED,
        LOGGED_OUT
    }
}
