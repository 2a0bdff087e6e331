package com.allelin.common.util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.allelin.cnc.R;
import com.allelin.cnc.viewmodel.PaymentError;
import com.allelin.common.api.errors.LDError;

/**
 * The app's standard alerts.
 */
public class DialogFactory {

    private DialogFactory() {
    }

    /**
     * Tells the user that a required field is empty.
     */
    public static AlertDialog missingRequired(Context context) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.error_alert_sorry_title)
                .setMessage(R.string.textfield_label_required_field)
                .setPositiveButton(R.string.alert_ok, null)
                .create();
    }

    /**
     * Shows the message that fits the error.
     */
    public static AlertDialog error(Context context, LDError error) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.error_alert_sorry_title)
                .setMessage(LDErrorUtils.getLocalizedErrorMessage(context, error))
                .setPositiveButton(R.string.alert_ok, null)
                .create();
    }

    /**
     * Shows a payment failure with its own title and message.
     */
    public static AlertDialog error(Context context, PaymentError error) {
        return new AlertDialog.Builder(context)
                .setTitle(error.getTitle())
                .setMessage(error.getMessage())
                .setPositiveButton(R.string.alert_ok, null)
                .create();
    }
}
