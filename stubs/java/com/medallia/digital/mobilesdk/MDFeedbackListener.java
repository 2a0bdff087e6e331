/*
 * Stand-in for the Medallia Digital SDK class com.medallia.digital.mobilesdk.MDFeedbackListener (no registry
 * serves it). A plain stand-in: no feedback service is reached.
 */
package com.medallia.digital.mobilesdk;


public interface MDFeedbackListener {
    void onFeedbackSubmitted(String feedbackUUID, long timestamp, String payload);
}
