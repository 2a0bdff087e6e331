/*
 * Stand-in for the Adobe Experience Platform Mobile SDK v1 class com.adobe.marketing.mobile.LoggingMode
 * (no registry serves it). A plain stand-in: nothing is sent anywhere; the level is only kept.
 */
package com.adobe.marketing.mobile;


public enum LoggingMode {
    ERROR,
    WARNING,
    DEBUG,
    VERBOSE
}
