/*
 * Stand-in for the Medallia Digital SDK class com.medallia.digital.mobilesdk.MDExternalError (no registry
 * serves it). A plain stand-in: no feedback service is reached.
 */
package com.medallia.digital.mobilesdk;


public class MDExternalError {

    private final int errorCode;
    private final String message;

    public MDExternalError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
