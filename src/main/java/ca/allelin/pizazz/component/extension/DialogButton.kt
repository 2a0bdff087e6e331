/*
 * Tells which of the dialog's three buttons a click came from.
 */
package ca.allelin.pizazz.component.extension

sealed class DialogButton {
    object Positive : DialogButton()
    object Negative : DialogButton()
    object Neutral : DialogButton()
}
