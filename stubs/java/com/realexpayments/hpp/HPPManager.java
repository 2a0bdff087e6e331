/*
 * Stand-in for com.realexpayments.hpp.HPPManager (Realex Payments HPP Android SDK, no registry
 * serves it). No payment page can be reached here, so the page answers its host (the activity,
 * when it is an HPPManagerListener) as cancelled: nothing is paid. A test may set the answer
 * beforehand with setPresetResult / setPresetError; it is used once.
 */
package com.realexpayments.hpp;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class HPPManager extends Fragment {

    private static Object presetResult;
    private static HPPError presetError;

    private final Map<String, String> supplementaryData = new HashMap<>();
    private HashMap<String, String> additionalHeaders = new HashMap<>();
    private String hppRequestProducerURL;
    private String hppURL;
    private String hppResponseConsumerURL;
    private String account;
    private String payerReference;
    private String billingCountry;
    private String billingCode;
    private boolean answered;

    public static Fragment newInstance(HPPManager manager) {
        return manager;
    }

    public static synchronized void setPresetResult(Object result) {
        presetResult = result;
        presetError = null;
    }

    public static synchronized void setPresetError(HPPError error) {
        presetError = error;
        presetResult = null;
    }

    public void setAdditionalHeaders(HashMap<String, String> headers) {
        additionalHeaders = headers;
    }

    public void setHppRequestProducerURL(String url) {
        hppRequestProducerURL = url;
    }

    public void setHppURL(String url) {
        hppURL = url;
    }

    public void setHppResponseConsumerURL(String url) {
        hppResponseConsumerURL = url;
    }

    public void setSupplementaryData(String key, String value) {
        supplementaryData.put(key, value);
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPayerReference(String payerReference) {
        this.payerReference = payerReference;
    }

    public void setBillingCountry(String billingCountry) {
        this.billingCountry = billingCountry;
    }

    public void setBillingCode(String billingCode) {
        this.billingCode = billingCode;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (answered) {
            return;
        }
        answered = true;
        Activity activity = getActivity();
        if (!(activity instanceof HPPManagerListener)) {
            return;
        }
        Object result;
        HPPError error;
        synchronized (HPPManager.class) {
            result = presetResult;
            error = presetError;
            presetResult = null;
            presetError = null;
        }
        @SuppressWarnings("unchecked")
        HPPManagerListener<Object> listener = (HPPManagerListener<Object>) activity;
        if (result != null) {
            listener.hppManagerCompletedWithResult(result);
        } else if (error != null) {
            listener.hppManagerFailedWithError(error);
        } else {
            listener.hppManagerCancelled();
        }
    }
}
