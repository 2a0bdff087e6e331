/*
 * Stand-in for the Medallia Digital SDK class com.medallia.digital.mobilesdk.MDCallback (no registry
 * serves it). A plain stand-in: no feedback service is reached.
 */
package com.medallia.digital.mobilesdk;


public interface MDCallback {
    void onSuccess(String success);

    void onError(MDExternalError error);
}
