/*
 * A non-cancelable AlertDialog that shows an optional title and message, created only through the
 * nested Builder. Builder gathers plain text and string resource ids and hands them to the private
 * constructor. onCreate inflates the layout and binds the two text views, and onStart then writes
 * the stored values into them. A view is made visible only when a value for it was given.
 */
package com.allelin.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.common.ui.widget.LDTextView;

import pco.offers.R;

public class LDGenericLoadingDialog extends AlertDialog {

    /**
     * Sentinel meaning no resource id was given; both the dialog fields and the Builder fields
     * start at it, and init() skips any id equal to it.
     */
    private static final int INVALID_RESOURCE = -1;

    /**
     * Assigned by ButterKnife.bind in onCreate, so the field is null until then and init() must
     * not run earlier.
     */
    @BindView(R.id.title)
    LDTextView titleTextView;

    @BindView(R.id.message)
    LDTextView messageTextView;

    private CharSequence title;

    private CharSequence message;

    private int titleResId = INVALID_RESOURCE;

    private int messageResId = INVALID_RESOURCE;

    /**
     * Private, so instances come only from Builder.build(); the theme is taken from the cnc R
     * class, not the imported one.
     */
    private LDGenericLoadingDialog(final Context context, final CharSequence title, final CharSequence message, final int titleResId, final int messageResId) {
        super(context, com.allelin.cnc.R.style.AppTheme_Widget_Dialog_Fixed_Major);
        this.title = title;
        this.message = message;
        this.titleResId = titleResId;
        this.messageResId = messageResId;
    }

    public static Builder builder(final Context context) {
        return new Builder(context);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.allelin.cnc.R.layout.dialog_generic_loading);
        // Must follow setContentView: the binding looks up required views in the window, and it
        // would throw if the layout were not yet set.
        ButterKnife.bind(this);
        // The dialog can't be dismissed by the back key or by touching outside, so whoever shows
        // it must dismiss it.
        setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreate has bound the views, and again on every later start, reapplying the
        // same stored values.
        init();
    }

    /**
     * Null or empty text and INVALID_RESOURCE are skipped, leaving that view as the layout defines
     * it. Resource ids are applied after text, so if both title("A") and titleResId(x) are set,
     * the string for x is the one shown.
     */
    private void init() {
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
            titleTextView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(message)) {
            messageTextView.setText(message);
            messageTextView.setVisibility(View.VISIBLE);
        }
        if (titleResId != INVALID_RESOURCE) {
            titleTextView.setText(titleResId);
            titleTextView.setVisibility(View.VISIBLE);
        }
        if (messageResId != INVALID_RESOURCE) {
            messageTextView.setText(messageResId);
            messageTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fields mirror the dialog's; anything not set stays null or INVALID_RESOURCE and is then
     * ignored by init().
     */
    public static class Builder {

        private Context context;

        private CharSequence title;

        private CharSequence message;

        private int titleResId = INVALID_RESOURCE;

        private int messageResId = INVALID_RESOURCE;

        Builder(final Context context) {
            this.context = context;
        }

        public Builder title(final CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder message(final CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder titleResId(final int titleResId) {
            this.titleResId = titleResId;
            return this;
        }

        public Builder messageResId(final int messageResId) {
            this.messageResId = messageResId;
            return this;
        }

        /**
         * Each call creates a new dialog from the current values, so one Builder can produce
         * several dialogs.
         */
        public LDGenericLoadingDialog build() {
            return new LDGenericLoadingDialog(context, title, message, titleResId, messageResId);
        }
    }
}
