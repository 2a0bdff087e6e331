/*
 * Stand-in for the Medallia Digital SDK class com.medallia.digital.mobilesdk.FormTriggerType (no registry
 * serves it). A plain stand-in: no feedback service is reached.
 */
package com.medallia.digital.mobilesdk;


public enum FormTriggerType {
    invite,
    code,
    appRating
}
