/*
 * Maps a dialog button to true only for Positive and to false for every other button.
 */
package com.allelin.pcx.fulfillmentmethods

import ca.allelin.pizazz.component.extension.DialogButton

import io.reactivex.functions.Function

object ConfirmItemChangesPositiveCheck : Function<DialogButton, Boolean> {
    override fun apply(dialogButton: DialogButton): Boolean {
        return dialogButton == DialogButton.Positive
    }
}
