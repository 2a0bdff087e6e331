/*
 * Stand-in for the Medallia Digital SDK class com.medallia.digital.mobilesdk.MDFormListenerV2 (no registry
 * serves it). A plain stand-in: no feedback service is reached; callers override the events they want.
 */
package com.medallia.digital.mobilesdk;


public abstract class MDFormListenerV2 {

    public void onFormDisplayed(long timestamp, String formUUID, FormTriggerType formType) {
    }

    public void onFormSubmitted(long timestamp, String formUUID, FormTriggerType formType) {
    }

    public void onFormDismissed(long timestamp, String formUUID, FormTriggerType formType) {
    }

    public void onFormClosed(long timestamp, String formUUID, FormTriggerType formType) {
    }
}
