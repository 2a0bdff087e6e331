/*
 * Maps a clicked dialog button to true for DialogButton.Positive and false for any other button.
 */
package com.allelin.pcx.fulfillmentmethods

import ca.allelin.pizazz.component.extension.DialogButton
import io.reactivex.functions.Function

internal object BookingChangeErrorPositiveMapper : Function<DialogButton, Boolean> {
    override fun apply(t: DialogButton) = t == DialogButton.Positive
}
