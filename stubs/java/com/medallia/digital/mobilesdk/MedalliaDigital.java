/*
 * Stand-in for the Medallia Digital SDK class com.medallia.digital.mobilesdk.MedalliaDigital (no registry
 * serves it). A plain stand-in: no feedback service is reached: custom parameters and listeners are kept, the locale is taken, and every form reports that it could not be shown.
 */
package com.medallia.digital.mobilesdk;


import java.util.HashMap;
import java.util.Map;

public final class MedalliaDigital {

    static final int ERROR_FORM_NOT_AVAILABLE = 4;

    private static final Map<String, Object> customParameters = new HashMap<>();
    private static String customLocale;
    private static MDFormListenerV2 formListener;
    private static MDFeedbackListener feedbackListener;

    private MedalliaDigital() {
    }

    public static synchronized void setCustomParameter(String name, Object value) {
        customParameters.put(name, value);
    }

    public static void updateCustomLocale(String locale, MDCallback callback) {
        customLocale = locale;
        if (callback != null) {
            callback.onSuccess(locale);
        }
    }

    public static void setFormListener(MDFormListenerV2 listener) {
        formListener = listener;
    }

    public static void setFeedbackListener(MDFeedbackListener listener) {
        feedbackListener = listener;
    }

    public static void showForm(String formId, MDResultCallback callback) {
        if (callback != null) {
            callback.onError(new MDExternalError(ERROR_FORM_NOT_AVAILABLE, "Form " + formId + " could not be shown"));
        }
    }
}
