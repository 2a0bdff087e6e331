/*
 * Builds and immediately shows an LDGenericDialog whose title, body and single button label all
 * come from the given activity's string resources.
 */
package com.allelin.common.ui.dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.allelin.cnc.R;
import com.allelin.common.util.ButtonAction;

public class LearnMorePcidDialog {
    public static void show(AppCompatActivity appCompatActivity) {
        // The click lambda passed with the button label has an empty body and does nothing of its
        // own.
        LDGenericDialog.builder(appCompatActivity)
                .title(appCompatActivity.getResources().getString(R.string.profile_alert_pc_id_learn_more_title))
                .body(appCompatActivity.getResources().getString(R.string.profile_alert_pc_id_learn_more_body))
                .action(new ButtonAction(appCompatActivity.getResources().getString(R.string.profile_alert_pc_id_learn_more_button_title), view -> {
                }))
                .build()
                .show();
    }
}
