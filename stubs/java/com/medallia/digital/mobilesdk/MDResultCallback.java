/*
 * Stand-in for the Medallia Digital SDK class com.medallia.digital.mobilesdk.MDResultCallback (no registry
 * serves it). A plain stand-in: no feedback service is reached.
 */
package com.medallia.digital.mobilesdk;


public interface MDResultCallback {
    void onSuccess();

    void onError(MDExternalError error);
}
