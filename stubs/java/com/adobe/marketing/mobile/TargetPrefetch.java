/*
 * Stand-in for the Adobe Experience Platform Mobile SDK v1 class com.adobe.marketing.mobile.TargetPrefetch
 * (no registry serves it). A plain stand-in: nothing is sent anywhere; a location to prefetch.
 */
package com.adobe.marketing.mobile;


public class TargetPrefetch {

    private final String mboxName;
    private final TargetParameters targetParameters;

    public TargetPrefetch(String mboxName, TargetParameters targetParameters) {
        this.mboxName = mboxName;
        this.targetParameters = targetParameters;
    }

    public String getMboxName() {
        return mboxName;
    }
}
