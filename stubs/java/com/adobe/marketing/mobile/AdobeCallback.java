/*
 * Stand-in for the Adobe Experience Platform Mobile SDK v1 class com.adobe.marketing.mobile.AdobeCallback
 * (no registry serves it). A plain stand-in: nothing is sent anywhere; callers get an answer they can go on with.
 */
package com.adobe.marketing.mobile;


public interface AdobeCallback<T> {
    void call(T value);
}
